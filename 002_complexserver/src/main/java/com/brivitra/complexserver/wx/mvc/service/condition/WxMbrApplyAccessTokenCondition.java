/*
 * Pairs an app id with an authorization code; Lombok generates the accessors.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import lombok.Data;

/**
 * 用授权code申请会员access_token的条件
 */
@Data
public class WxMbrApplyAccessTokenCondition {

    private String appId;

    private String code;
}
