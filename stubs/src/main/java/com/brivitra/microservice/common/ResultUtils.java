// Stand-in for the maker's library com.brivitra.microservice.common: builds and reads Result.
package com.brivitra.microservice.common;

import com.brivitra.commons.exception.BaseException;

import java.util.Objects;

public final class ResultUtils {

    private ResultUtils() {
    }

    public static <T> Result<T> success() {
        return success(null);
    }

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setSuccess(true);
        result.setData(data);
        return result;
    }

    public static <T> Result<T> error(String errCode, String errMsg) {
        return error(errCode, errMsg, null);
    }

    public static <T> Result<T> error(String errCode, String errMsg, T data) {
        Result<T> result = new Result<>();
        result.setSuccess(false);
        result.setErrCode(errCode);
        result.setErrMsg(errMsg);
        result.setData(data);
        return result;
    }

    public static <T> Result<T> error(BaseException e) {
        return error(e.getErrCode(), e.getErrMessage());
    }

    public static <T> T extractData(Result<T> result) {
        return extractData(result, false, null);
    }

    public static <T> T extractData(Result<T> result, boolean nullAllowed) {
        return extractData(result, nullAllowed, null);
    }

    public static <T> T extractData(Result<T> result, Class<? extends BaseException> exceptionClass) {
        return extractData(result, false, exceptionClass);
    }

    /**
     * The data of a successful result; a failed result, or null data unless nullAllowed, throws
     * exceptionClass (built with its (errCode, errMessage) constructor) or else BaseException.
     */
    public static <T> T extractData(Result<T> result, boolean nullAllowed, Class<? extends BaseException> exceptionClass) {
        if (!result.isSuccess()) {
            throw newException(exceptionClass, result.getErrCode(), result.getErrMsg());
        }
        if (result.getData() == null && !nullAllowed) {
            throw newException(exceptionClass, "", "服务返回数据为空");
        }
        return result.getData();
    }

    public static <T> void expectIs(Result<T> result, T expected) {
        T data = extractData(result, true);
        if (!Objects.equals(expected, data)) {
            throw new BaseException("", "服务返回值不符合预期:" + data);
        }
    }

    private static BaseException newException(Class<? extends BaseException> exceptionClass, String errCode, String errMsg) {
        if (exceptionClass != null) {
            try {
                return exceptionClass.getConstructor(String.class, String.class).newInstance(errCode, errMsg);
            } catch (ReflectiveOperationException e) {
                return new BaseException(errCode, errMsg, e);
            }
        }
        return new BaseException(errCode, errMsg);
    }
}
