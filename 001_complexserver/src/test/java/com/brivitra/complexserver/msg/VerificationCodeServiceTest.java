/*
 * Exercises the message code endpoints. generate stores a caller-chosen code under a cache key for
 * a mobile number, and validate checks a code against that key.
 */
package com.brivitra.complexserver.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.complexserver.ServerTestBase;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class VerificationCodeServiceTest extends ServerTestBase {

    @Test
    public void codeIsSentOnceInItsIntervalAndValidOnce() {
        // A fresh key each run. A second generate on the same key is refused with an error
        // message, and the stored code 2468 passes validation only once.
        String key = "test:sms:" + System.nanoTime();
        assertTrue(generate(key, "13800050001").getBoolean("success"));
        JSONObject again = generate(key, "13800050001");
        assertFalse(again.getBoolean("success"));
        assertEquals("请求过于频繁,请稍候重试", again.getString("errMsg"));

        assertFalse(validate(key, "9999").getBoolean("data"));
        assertTrue(validate(key, "2468").getBoolean("data"));
        assertFalse(validate(key, "2468").getBoolean("data"));
    }

    @Test
    public void invalidRequestIsRefused() {
        // A five-digit mobile makes generate fail.
        assertFalse(generate("test:sms:" + System.nanoTime(), "12345").getBoolean("success"));
    }

    private JSONObject generate(String key, String mobile) {
        JSONObject command = new JSONObject();
        command.put("cacheKey", key);
        command.put("mobile", mobile);
        command.put("code", "2468");
        // Parses the raw JSON text, so success, errMsg and data can be read without a DTO.
        return JSON.parseObject(rest.postForObject("/complex/msg/generate", command, String.class));
    }

    private JSONObject validate(String key, String code) {
        JSONObject command = new JSONObject();
        command.put("cacheKey", key);
        command.put("code", code);
        return JSON.parseObject(rest.postForObject("/complex/msg/validate", command, String.class));
    }
}
