/*
 * WeChat module exception that forwards either a message or a code and message to BaseException.
 */
package com.brivitra.complexserver.wx.mvc.exception;

import com.brivitra.commons.exception.BaseException;

public class WxException extends BaseException {

    public WxException(String errMessage) {
        super(errMessage);
    }

    public WxException(String errCode, String errMessage) {
        super(errCode, errMessage);
    }
}
