/*
 * Exception type for the QR code module; each constructor forwards its arguments unchanged to
 * BaseException.
 */
package com.brivitra.complexserver.qrcode.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

/**
 * 二维码模块异常
 *
 */
public class QrcodeException extends BaseException {

    /**
     * Supplies an empty string as the message rather than leaving it unset.
     */
    public QrcodeException() {
        super("");
    }

    public QrcodeException(String errorMessage) {
        super(errorMessage);
    }

    public QrcodeException(String errorCode, String errorMessage) {
        super(errorCode, errorMessage);
    }

    public QrcodeException(String errorCode, String errorMessage, Throwable t) {
        super(errorCode, errorMessage, t);
    }
}
