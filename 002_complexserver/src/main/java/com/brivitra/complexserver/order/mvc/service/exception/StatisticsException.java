/*
 * Holds an error code and message for statistics failures via its base exception.
 */
package com.brivitra.complexserver.order.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

public class StatisticsException extends BaseException {

    /**
     * Only code in this package can call this; it passes an empty string up.
     */
    StatisticsException() {
        super("");
    }

    public StatisticsException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

}
