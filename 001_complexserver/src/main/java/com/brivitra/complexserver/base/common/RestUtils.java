/*
 * Wraps RestTemplate calls so that failures raised as exceptions come back as Result values
 * instead. get and post both go through request, which sets a JSON Accept header, reads the body
 * as a Result and rebuilds a success or error Result from it. HTTP 4xx and 5xx errors, unknown
 * status codes, socket timeouts and any other Exception are each turned into an error Result with
 * its own code. The caller passes in the RestTemplate, so timeouts, pooling and converters come
 * from that instance.
 */
package com.brivitra.complexserver.base.common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.boot.web.client.RestTemplateBuilder;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.client.UnknownHttpStatusCodeException;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * rest请求工具类
 */
public class RestUtils {

    private static final Logger log = LoggerFactory.getLogger(RestUtils.class);

    /**
     * Error code used when the failure's cause is a SocketTimeoutException; the server may still
     * have done the work, so callers can check for this code to tell a timeout apart from a
     * definite failure.
     */
    public static final String socketTimeoutCode = "898989";

    /**
     * respType must describe a Result type because the body is read as Result; the value returned
     * is a rebuilt Result, cast unchecked to T. The params' properties go in the query string, since the
     * pooled client sends no body with a GET.
     */
    public static final <T> T get(RestTemplate restTemplate,String url, Object params, Type respType) {
        // fastjson turns params into a flat name/value map, and each top-level property becomes
        // one query parameter: {a:1,b:"x"} on /p gives /p?a=1&b=x.
        UriComponentsBuilder builder = UriComponentsBuilder.fromUriString(url);
        if (params != null) {
            JSON.parseObject(JSON.toJSONString(params)).forEach((name, value) -> builder.queryParam(name, value));
        }
        return request(restTemplate,builder.build().toUriString(), HttpMethod.GET, null, respType);
    }

    /**
     * params is the request body; with the converters set in RestTemplateConfig, a plain object is
     * written as JSON by the Jackson converter.
     */
    public static final <T> T post(RestTemplate restTemplate,String url, Object params, Type respType) {
        return request(restTemplate,url, HttpMethod.POST, params, respType);
    }

    /**
     * Unlike post, this returns the raw body as text, and any HTTP or I/O exception reaches the
     * caller.
     */
    public static final String testPost(RestTemplate restTemplate,String url, Object params) {
        return restTemplate.postForObject(url, params,String.class);
    }

    private static <T> T request(RestTemplate restTemplate,String url, HttpMethod method, Object params,
                                 Type respType) {
        // Wraps the runtime Type so that exchange deserializes the body into the generic Result
        // the caller named.
        ParameterizedTypeReference parameterizedType = ParameterizedTypeReference.forType(respType);

        try {
            List<MediaType> accept = new ArrayList<>(8);
            accept.add(MediaType.APPLICATION_JSON);
            HttpHeaders headers = new HttpHeaders();
            headers.setAccept(accept);
            // Only Accept is set; the body's content type is left to whichever converter writes
            // params.
            HttpEntity entity = new HttpEntity(params, headers);
            ResponseEntity<Result<?>> exchange = restTemplate
                    .exchange(url, method, entity, parameterizedType);
            // Statuses that don't throw, such as 201, are only logged, and the body is still read
            // below.
            if (!HttpStatus.OK.equals(exchange.getStatusCode())) {
                log.warn("请求返回状态异常,code:{}", exchange.getStatusCode());
            }
            Result<?> result = exchange.getBody();
            //返回成功
            if (result.isSuccess()) {
                // Builds a new Result from the remote one, keeping only data on success, or only
                // errCode and errMsg on failure.
                return (T) ResultUtils.success(result.getData());
            }
            return (T) ResultUtils.error(result.getErrCode(), result.getErrMsg());
        } catch (HttpClientErrorException | HttpServerErrorException e) {
            // The code is the status's text form and the message is the raw response body.
            return (T) ResultUtils.error(e.getStatusCode().toString(), e.getResponseBodyAsString());
        } catch (UnknownHttpStatusCodeException uex) {
            // Status codes that HttpStatus doesn't know end up here, and their status text becomes
            // the code.
            return (T) ResultUtils.error(uex.getStatusText(), uex.getResponseBodyAsString());
        } catch (Exception e) {
            e.printStackTrace();
            // A read timeout arrives wrapped, typically in a ResourceAccessException, so the cause
            // is tested rather than e itself.
            Throwable cause = e.getCause();
            if (cause != null) {
                if (cause instanceof SocketTimeoutException) {
                    return (T) ResultUtils.error(socketTimeoutCode, "等待服务端响应超时,业务可能处理成功!");
                }
            }
            // Every other Exception gives an empty code and the exception message.
            return (T) ResultUtils.error("", e.getMessage());
        }
    }

    /**
     * Manual check: builds its own client with a 2 s connect timeout and a 5 s read timeout, then
     * prints the Result of a GET to a local endpoint.
     */
    public static void main(String[] args) {
        RestTemplate restTemplate = new RestTemplateBuilder().setConnectTimeout(2000)
                .setReadTimeout(5000).build();
        Map<String, Object> map = new HashMap<>();
        Type type = new TypeReference<Result<Map>>() {
        }.getType();
        Result<Map> objectResult = get(restTemplate,"http://localhost:8126/mer/common/test?start=" + System.currentTimeMillis(), null, type);
        System.out.println(JSON.toJSONString(objectResult));
    }
}
