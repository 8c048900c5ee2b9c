/*
 * Holds an error code and message for payment failures by passing both to its base exception.
 */
package com.brivitra.complexserver.order.mvc.service.exception;

import com.brivitra.commons.exception.BaseException;

public class PaymentException extends BaseException {

    PaymentException() {
        super("");
    }

    public PaymentException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }

}
