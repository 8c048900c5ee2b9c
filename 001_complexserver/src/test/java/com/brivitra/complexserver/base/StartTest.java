/*
 * Checks that a request to a path the server does not map still returns a Result, with success
 * false and the generic busy message.
 */
package com.brivitra.complexserver.base;

import com.brivitra.complexserver.ServerTestBase;
import com.brivitra.microservice.common.Result;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class StartTest extends ServerTestBase {

    @Test
    public void anUnknownPathAnswersAnErrorResult() {
        Result result = rest.getForObject("/complex-srv/no-such-path", Result.class);
        assertFalse(result.isSuccess());
        assertEquals("系统繁忙", result.getErrMsg());
    }
}
