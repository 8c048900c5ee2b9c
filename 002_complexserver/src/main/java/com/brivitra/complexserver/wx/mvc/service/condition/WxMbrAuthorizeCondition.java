/*
 * Inputs for a member authorization link; scope expects one of the two listed snsapi values, and
 * state takes any string.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import lombok.Data;

/**
 * 生成会员网页授权链接的条件
 */
@Data
public class WxMbrAuthorizeCondition {

    /**
     * 授权给第三方平台的公众号appid
     */
    private String appId;

    /**
     * 授权后跳转的地址
     */
    private String redirectUrl;

    /**
     * snsapi_base / snsapi_userinfo
     */
    private String scope;

    private String state;
}
