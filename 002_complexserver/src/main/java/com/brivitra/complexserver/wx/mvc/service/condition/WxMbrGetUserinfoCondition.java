/*
 * Carries the parameters of a user-info request; Lombok generates accessors, a builder and both
 * constructors, and each @RequestParam names the request parameter its field maps to.
 */
package com.brivitra.complexserver.wx.mvc.service.condition;

import com.brivitra.complexserver.wx.mvc.service.annotation.RequestParam;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class WxMbrGetUserinfoCondition {

    /**
     * Values defined here for the lang field.
     */
    public static final String LANG_CHINA = "zh_CN";

    public static final String LANG_CHINA_TAIWAN = "zh_TW";

    @RequestParam("access_token")
    private String accessToken;
    private String appid;
    @RequestParam("openid")
    private String openId;
    @RequestParam("lang")
    private String lang;

}
