/*
 * Holds a member token set with Lombok accessors; expiresIn is a nullable Integer, so check it
 * before unboxing.
 */
package com.brivitra.complexserver.wx.mvc.service.dto;

import lombok.Data;

/**
 * 会员网页授权access_token
 */
@Data
public class WxMbrAccessTokenDTO {

    private String accessToken;

    private Integer expiresIn;

    private String refreshToken;

    private String openId;

    private String scope;

    private String unionId;
}
