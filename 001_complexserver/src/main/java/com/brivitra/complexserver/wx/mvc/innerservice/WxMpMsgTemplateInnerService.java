/*
 * Sends a WeChat template message on behalf of a merchant for a given member message type.
 */
package com.brivitra.complexserver.wx.mvc.innerservice;

import com.brivitra.dream.common.enums.MbrMsgEnum;

import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;

public interface WxMpMsgTemplateInnerService {

    void sendMsgTemplate(Long merchantId, MbrMsgEnum msgType, WxMpTemplateMessage message);

}
