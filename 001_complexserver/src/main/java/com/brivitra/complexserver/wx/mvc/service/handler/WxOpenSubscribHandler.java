/*
 * Handles WeChat official-account subscribe events by logging each incoming message as JSON. The
 * handler sends no reply.
 */
package com.brivitra.complexserver.wx.mvc.service.handler;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.common.session.WxSessionManager;
import me.chanjar.weixin.mp.api.WxMpMessageHandler;
import me.chanjar.weixin.mp.api.WxMpService;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 接收关注事件处理
 */
public class WxOpenSubscribHandler implements WxMpMessageHandler {

    private static final Logger log = LoggerFactory.getLogger(WxOpenSubscribHandler.class);


    @Override
    public WxMpXmlOutMessage handle(WxMpXmlMessage wxMessage, Map<String, Object> context, WxMpService wxMpService, WxSessionManager sessionManager) throws WxErrorException {
        // Returning null means the message router has no passive reply to send, so the new
        // follower gets no message from this handler.
        log.info("接收关注事件:{}", JSON.toJSONString(wxMessage));
        return null;
    }
}
