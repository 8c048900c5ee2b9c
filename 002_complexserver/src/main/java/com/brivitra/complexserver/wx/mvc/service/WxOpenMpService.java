package com.brivitra.complexserver.wx.mvc.service;

import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrApplyAccessTokenCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrAuthorizeCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrGetUserinfoCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrRefreshAccessTokenCondition;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMbrAccessTokenDTO;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMbrUserInfoDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 平台公众号菜单服务
 *
 */
@RequestMapping("/complex-srv/wx-mbr-oauth")
public interface WxOpenMpService {

    /**
     * 生成授权链接
     * @param condition {@link WxMbrAuthorizeCondition}
     * @return Result
     */
    @RequestMapping("/get-authorize-url")
    Result<String> genAuthorizeUrl(@RequestBody WxMbrAuthorizeCondition condition);

    /**
     * 申请商家用户AccessToken
     * @param condition {@link WxMbrApplyAccessTokenCondition}
     * @return Result
     */
    @RequestMapping("/apply-accesstoken")
    Result<WxMbrAccessTokenDTO> getUserAccessToken(@RequestBody WxMbrApplyAccessTokenCondition condition);

    /**
     * 刷新商家用户AccessToken
     * @param condition {@link WxMbrRefreshAccessTokenCondition}
     * @return Result
     */
    @RequestMapping("/refresh-accesstoken")
    Result<WxMbrAccessTokenDTO> refreshUserAccessToken(@RequestBody WxMbrRefreshAccessTokenCondition condition);

    /**
     * 获取商家用户个人信息
     * @param condition {@link WxMbrGetUserinfoCondition} 获取条件
     * @return Result
     */
    @RequestMapping("/get-userinfo")
    Result<WxMbrUserInfoDTO> getUserInfo(@RequestBody WxMbrGetUserinfoCondition condition);

    /**
     * 生成商户专用的免密二维码链接
     *
     * @param merchantId 商户ID
     * @return Result 二维码链接
     */
    @RequestMapping("/get-qrcode-link/{merchantId}")
    Result<String> getQrcodeLink(@PathVariable("merchantId") Long merchantId);

}
