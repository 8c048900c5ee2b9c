// Stand-in for the maker's library com.brivitra.microservice.common: the result of a service call.
package com.brivitra.microservice.common;

import java.io.Serializable;

import lombok.Data;

@Data
public class Result<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean success;

    private String errCode;

    private String errMsg;

    private T data;
}
