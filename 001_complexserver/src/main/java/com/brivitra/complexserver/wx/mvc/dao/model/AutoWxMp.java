/*
 * Serializable row of a merchant's authorized official account. It holds the authorizer app id,
 * its refresh token, a status code kept as a String and the account's QR link.
 */
package com.brivitra.complexserver.wx.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;

/**
 * 商户授权给微信第三方平台的公众号
 */
@Data
public class AutoWxMp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String authorizerAppid;

    private String authorizerRefreshToken;

    /**
     * 0=取消授权 1=已授权
     */
    private String status;

    /**
     * 公众号永久二维码链接
     */
    private String qrcodeLink;
}
