/*
 * Callback request body: signature, timestamp, nonce, appid and request content; main prints an
 * empty instance as JSON.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 微信事件回调查询条件
 *
 */
@AllArgsConstructor
@Builder
@Data
@NoArgsConstructor
public class WxCallbackEventCondition {

    private String msgSignature;

    private String timestamp;

    private String nonce;

    private String appid;

    private String bufferedReader;
    public static void main(String[] args) {
        // WriteMapNullValue keeps the null fields, so all five property names show in the
        // pretty-printed output.
        System.out.println(JSON.toJSONString(new WxCallbackEventCondition(), SerializerFeature.PrettyFormat,  SerializerFeature.WriteMapNullValue));
    }


}
