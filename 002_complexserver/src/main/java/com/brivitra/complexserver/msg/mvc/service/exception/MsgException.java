/*
 * Messaging-module exception whose constructors each forward their arguments unchanged to
 * BaseException.
 */
package com.brivitra.complexserver.msg.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

class MsgException extends BaseException {

    /**
     * Message-only form; the resulting error code is whatever BaseException assigns.
     */
    MsgException(String errMessage) {

        super(errMessage);

    }

    MsgException(String errCode, String errMessage) {

        super(errCode,errMessage);

    }

    MsgException(String errCode, String errMessage, Throwable e) {
        super(errCode, errMessage, e);
    }

    MsgException(Throwable cause, String path, String errCode, String errMessage) {
        super(cause, path, errCode, errMessage);
    }

}
