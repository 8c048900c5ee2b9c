// Stand-in for the maker's library com.brivitra.microservice.common: one page of a query result.
package com.brivitra.microservice.common;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class PageResponse<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long total;

    private List<T> items;
}
