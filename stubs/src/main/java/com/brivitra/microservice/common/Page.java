// Stand-in for the maker's library com.brivitra.microservice.common: paging parameters of a query.
package com.brivitra.microservice.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class Page implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer pageNO = 1;

    private Integer pageSize = 10;
}
