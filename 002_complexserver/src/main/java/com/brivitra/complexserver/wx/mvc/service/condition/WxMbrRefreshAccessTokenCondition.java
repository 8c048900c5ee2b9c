/*
 * Pairs an app id with a refresh token; Lombok generates the accessors.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import lombok.Data;

/**
 * 刷新会员access_token的条件
 */
@Data
public class WxMbrRefreshAccessTokenCondition {

    private String appId;

    private String refreshToken;
}
