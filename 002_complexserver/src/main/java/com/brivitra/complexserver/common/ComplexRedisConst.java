/*
 * Builds Redis key strings that all start with MODULE and a colon, e.g. key("x") gives "cpx:x" and
 * lockKey("x") gives "cpx:lock:x".
 */
package com.brivitra.complexserver.common;

public class ComplexRedisConst {

    private static final String SEPARATOR = ":";

    public static String MODULE = "cpx";

    /**
     * 微信消息模板ID redis key
     */
    public static final String WX_MSG_TID_KEY = "wx_msg_tid";

    public static final String LOCK_KEY = "lock";

    /**
     * MODULE is read on each call, so a later change to it alters every key built afterwards.
     */
    private static StringBuilder prefix(){
        StringBuilder sb = new StringBuilder(64);
        sb.append(MODULE).append(SEPARATOR);
        return sb;
    }

    public static final String key(String key){
        return prefix().append(key).toString();
    }

    /**
     * 微信消息模板ID redis Key
     */
    public static final String wxMsgTemplateIdKey(Long merchantId,String wxMsgTemplateNO){
        // No separator is added between the constant and the template number: merchant 7 with
        // template "A1" gives "cpx:wx_msg_tidA1:7".
        return prefix().append(WX_MSG_TID_KEY).append(wxMsgTemplateNO).append(SEPARATOR).append(merchantId).toString();
    }

    /**
     * 创建redis 锁key
     */
    public static final String lockKey(String key){

        return prefix().append(LOCK_KEY).append(SEPARATOR).append(key).toString();
    }
}
