package com.brivitra.complexserver.msg.mvc.service.exception;

/**
 * The enum msg exception type.
 *
 */
public enum MsgExceptionType {

    /**
     * MsgExceptionFactory gives this type its own message; other types get a generic one.
     */
    GENERATE_VERIFICATION_CODE_FREQUENTLY,

    OTHER

}
