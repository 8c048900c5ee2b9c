// Stand-in for the maker's library com.brivitra.dream.common: a file to upload.
package com.brivitra.dream.common.upload;

import java.io.InputStream;

import lombok.AllArgsConstructor;
import lombok.Getter;

@Getter
@AllArgsConstructor
public class UploadContent {

    private String fileName;

    private InputStream inputStream;
}
