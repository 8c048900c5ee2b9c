package com.brivitra.complexserver.msg.mvc.service.exception;

/**
 * The type factory for msg exception.
 *
 */
public final class MsgExceptionFactory {


    /**
     * 创建一个验证信息模块的异常.
     *
     * @param exceptionType the exception type
     * @return the msg exception
     */
    public static MsgException create(MsgExceptionType exceptionType) {
        // Only the frequency case gets its own message. Every other type, OTHER included, gets the
        // generic one.
        switch (exceptionType) {
            case GENERATE_VERIFICATION_CODE_FREQUENTLY:
                return create(MsgExceptionType.GENERATE_VERIFICATION_CODE_FREQUENTLY, "请求过于频繁,请稍候重试");

            default:
                return create(exceptionType, "未知异常");

        }
    }


    /**
     * 创建一个验证信息模块的异常.
     *
     * @param exceptionType the exception type
     * @param errorMessage the error message
     * @return the msg exception
     */
    public static MsgException create(MsgExceptionType exceptionType, String errorMessage) {

        // The type picks only the message and is not stored on the exception.
        return new MsgException("",errorMessage);

    }

}
