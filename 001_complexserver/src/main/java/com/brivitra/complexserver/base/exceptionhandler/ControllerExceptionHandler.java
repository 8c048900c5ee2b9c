/*
 * Turns any exception that escapes a Spring MVC controller into a Result error body, always sent
 * with HTTP 200 and logged with the request URI. A BaseException keeps its own error code and
 * message, other exceptions get a fixed code, and NoHandlerFoundException has its own handler.
 */
package com.brivitra.complexserver.base.exceptionhandler;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.HttpStatus;
import org.springframework.web.bind.annotation.ControllerAdvice;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.servlet.NoHandlerFoundException;

@ControllerAdvice
public class ControllerExceptionHandler {
    private static final Logger log = LoggerFactory.getLogger(ControllerExceptionHandler.class);

    /**
     * Forcing status 200 means clients must read the error code in the Result body, not the HTTP
     * status.
     */
    @ExceptionHandler(value = Exception.class)
    @ResponseStatus(value = HttpStatus.OK)
    @ResponseBody
    public Result exceptionHandle(HttpServletRequest request, HttpServletResponse response, Throwable throwable) {

        log.error("请求路径:{},出现异常:{}", request.getRequestURI(), throwable);
        // A BaseException carries its own code and message, which are passed through unchanged.
        if (throwable instanceof BaseException) {
            BaseException base = (BaseException) throwable;
            return ResultUtils.error(base.getErrCode(), base.getErrMessage());
        }

        String message = throwable.getMessage();
        // Any other exception's message reaches the client; a null, empty or whitespace-only
        // message falls back to the default text.
        return ResultUtils.error("000000",StringUtils.defaultIfBlank(message, "系统繁忙"));
    }

    /**
     * Spring picks the most specific matching handler, so NoHandlerFoundException comes here
     * instead of the generic handler.
     */
    @ExceptionHandler(value = NoHandlerFoundException.class)
    @ResponseStatus(value = HttpStatus.OK)
    @ResponseBody
    public Result noHandlerFoundException(HttpServletRequest request, HttpServletResponse response, Exception e) {
        log.error("请求路径:{},出现NoHandlerFoundException:{}", request.getRequestURI(), e);
        // The code is empty and the text is fixed, so the exception's message never reaches the
        // client.
        return ResultUtils.error("", "系统繁忙");
    }
}
