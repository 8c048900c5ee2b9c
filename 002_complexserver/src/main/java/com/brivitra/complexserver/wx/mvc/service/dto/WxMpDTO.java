/*
 * Holds an authorizer account record tied to a merchant: app id, access and refresh tokens,
 * profile details and authorization status, with Lombok-generated accessors.
 */
package com.brivitra.complexserver.wx.mvc.service.dto;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WxMpDTO {

    private Long id;

    private Long merchantId;

    private String authorizerAppid;

    private String authorizationInfo;

    private String authorizerAccessToken;

    private String authorizerAppScrect;

    private String nickName;

    private String headImg;

    private String serviceTypeInfo;

    private String verifyTypeInfo;

    private String userName;

    private String alias;

    private String businessInfo;

    private String qrcodeUrl;

    /**
     * Kept as a string; the STATE_ constants below define two of its values.
     */
    private String status;

    private String authorizerRefreshToken;

    private String oauthUrl;

    /**
     * Status codes for the status field, distinct strings rather than numbers.
     */
    public static final String STATE_CANCEL_AUTHORIZE = "0";
    public static final String STATE_AUTHORIZED = "1";

}
