// Stand-in for the maker's library com.brivitra.dream.common: settings of the WeChat Open Platform component.
package com.brivitra.dream.common.wx.wxconfig;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "wx")
public class WxConfigProperties {

    private String componentAppid;

    private String componentAppSecret;

    private String encodingAesKey;

    private String verifyToken;

    /** Path of the authorization callback, followed by the merchant id. */
    private String callBackPath;
}
