package com.brivitra.complexserver.wx.mvc.service;

import com.brivitra.complexserver.wx.mvc.service.condition.WxAuthorizeEventCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxCallbackEventCondition;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 小程序和公众号开放平台委托授权服务
 *
 */
@RequestMapping("/complex-srv/wx-oauth")
public interface WxOpenService {

    /**
     * 获取授权跳转地址
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-authorize-url")
    Result<WxMpDTO> getAuthorizeUrl(@RequestParam("merchantId") Long merchantId);

    /**
     * 授权事件（授权事件、取消授权事件)
     *
     * @param condition 签名、时间戳、随机字符串及请求内容
     */
    @RequestMapping("/oauth-event")
    void authorizeEvent(@RequestBody WxAuthorizeEventCondition condition);

    /**
     * 公众号消息与事件接收URL
     *
     * @param condition 签名、时间戳、随机字符串、公众号appId及请求内容
     * @return 响应内容
     */
    @RequestMapping("/receive-msg")
    String receiveMsg(@RequestBody WxCallbackEventCondition condition);

    /**
     * 授权事件接收URL
     *
     * @param authCode   授权码
     * @param merchantId 商户id
     */
    @RequestMapping("/oauth-callback")
    void oauthCallBack(@RequestParam(value = "authCode") String authCode, @RequestParam(value = "merchantId") Long merchantId);

}
