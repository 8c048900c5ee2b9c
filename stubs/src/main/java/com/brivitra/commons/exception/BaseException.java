// Stand-in for the maker's library com.brivitra.commons.exception: the base business exception.
package com.brivitra.commons.exception;

import lombok.Getter;

@Getter
public class BaseException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    private final String errCode;

    private final String errMessage;

    private final String path;

    public BaseException(String errMessage) {
        this("", errMessage);
    }

    public BaseException(String errCode, String errMessage) {
        this(errCode, errMessage, null);
    }

    public BaseException(String errCode, String errMessage, Throwable cause) {
        this(cause, null, errCode, errMessage);
    }

    public BaseException(Throwable cause, String path, String errCode, String errMessage) {
        super(errMessage, cause);
        this.path = path;
        this.errCode = errCode;
        this.errMessage = errMessage;
    }
}
