// Stand-in for the maker's library com.brivitra.dream.common: the OSS client, storing files in a local folder.
package com.brivitra.dream.common.upload.oss;

import com.brivitra.dream.common.upload.UploadContent;
import com.brivitra.dream.common.upload.UploadResult;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.springframework.beans.factory.annotation.Value;

public class AliyunOssClient {

    @Value("${oss.local-dir:${java.io.tmpdir}/complex-server-oss}")
    private String localDir;

    @Value("${oss.access-domain:}")
    private String accessDomain;

    public String getAccessDomain() {
        return accessDomain.isEmpty() ? "file:" + folder() + "/" : accessDomain;
    }

    public UploadResult upload(UploadContent content) throws IOException {
        Files.createDirectories(folder());
        try (InputStream in = content.getInputStream()) {
            Files.copy(in, folder().resolve(content.getFileName()), StandardCopyOption.REPLACE_EXISTING);
        }
        return new UploadResult(content.getFileName());
    }

    public boolean deleteFile(String key) {
        try {
            return Files.deleteIfExists(folder().resolve(key));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private Path folder() {
        return Paths.get(localDir).toAbsolutePath().normalize();
    }
}
