/*
 * Gas-work service exception that carries an error code and message, passing both unchanged to
 * BaseException.
 */
package com.brivitra.complexserver.gaswork.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * @ClassName GasException
 */
public class GasException extends BaseException {

    public GasException(String errCode,String errMessage) {
        super(errCode,errMessage);
    }

}
