// Stand-in for the maker's library com.brivitra.dream.common: where an upload was stored.
package com.brivitra.dream.common.upload;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class UploadResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Path relative to the access domain. */
    private String path;
}
