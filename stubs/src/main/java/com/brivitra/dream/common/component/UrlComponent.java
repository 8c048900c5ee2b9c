// Stand-in for the maker's library com.brivitra.dream.common: the public domain of the B side.
package com.brivitra.dream.common.component;

import org.springframework.beans.factory.annotation.Value;

public class UrlComponent {

    @Value("${domain.b}")
    private String bDomain;

    public String getbDomain() {
        return bDomain;
    }
}
