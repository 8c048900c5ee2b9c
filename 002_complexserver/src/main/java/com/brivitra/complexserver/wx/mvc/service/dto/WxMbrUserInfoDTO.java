/*
 * Holds a member's WeChat profile; Lombok's equals and toString treat the privileges array element
 * by element, not by reference.
 */
package com.brivitra.complexserver.wx.mvc.service.dto;

import lombok.Data;

/**
 * 会员的微信用户信息
 */
@Data
public class WxMbrUserInfoDTO {

    private String openId;

    private String nickname;

    private Integer sex;

    private String language;

    private String city;

    private String province;

    private String country;

    private String headImgUrl;

    private String unionId;

    private String[] privileges;
}
