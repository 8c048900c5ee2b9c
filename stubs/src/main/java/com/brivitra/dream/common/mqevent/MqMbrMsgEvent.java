// Stand-in for the maker's library com.brivitra.dream.common: the RocketMQ member message event (DREAM_ONE_TOPIC:MBR_MSG_TAG), read with fastjson.
package com.brivitra.dream.common.mqevent;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.JavaObjectDeserializer;
import com.brivitra.dream.common.enums.MbrMsgEnum;
import com.brivitra.dream.common.mqevent.mbrmsg.MbrMsgBody;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import lombok.Data;

@Data
public class MqMbrMsgEvent<T extends MbrMsgBody> implements Serializable {

    private static final long serialVersionUID = 1L;

    private MbrMsgEnum msgType;

    private Long merchantId;

    /** openid of the member in the merchant's WeChat account */
    private String openid;

    /** page the message links to */
    private String url;

    @JSONField(deserializeUsing = BodyDeserializer.class)
    private T mbrMsgBody;

    /**
     * fastjson keeps one deserializer per class, built on the first parse. Being a
     * JavaObjectDeserializer, fastjson swaps it for the body class named by the type argument
     * (MqMbrMsgEvent<RechargeGiftMoney>); a raw MqMbrMsgEvent reads the body as MbrMsgBody.
     */
    public static class BodyDeserializer extends JavaObjectDeserializer {

        @Override
        public <B> B deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
            return super.deserialze(parser, type instanceof TypeVariable ? MbrMsgBody.class : type, fieldName);
        }
    }
}
