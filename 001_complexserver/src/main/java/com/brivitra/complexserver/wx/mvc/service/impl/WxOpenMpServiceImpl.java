/*
 * Exposes WeChat open-platform operations as REST endpoints acting for a merchant's authorized
 * official account. The OAuth methods build the authorize URL, exchange a code for a user token,
 * refresh that token and pull user info. Each goes through the WxMpService the component service
 * returns for an appid. getQrcodeLink creates a permanent QR code only when the merchant's record
 * stores no link, then saves it so later calls reuse it. Logged SDK failures become error results
 * with an empty code.
 */
package com.brivitra.complexserver.wx.mvc.service.impl;

import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.exception.WxException;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.service.WxOpenMpService;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrApplyAccessTokenCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrAuthorizeCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrGetUserinfoCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxMbrRefreshAccessTokenCondition;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMbrAccessTokenDTO;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMbrUserInfoDTO;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;
import com.brivitra.dream.common.component.UrlComponent;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.Objects;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.bean.result.WxMpOAuth2AccessToken;
import me.chanjar.weixin.mp.bean.result.WxMpQrCodeTicket;
import me.chanjar.weixin.mp.bean.result.WxMpUser;
import me.chanjar.weixin.open.api.WxOpenComponentService;
import me.chanjar.weixin.open.api.impl.WxOpenInRedisConfigStorage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.util.UriUtils;

@RestController
public class WxOpenMpServiceImpl implements WxOpenMpService {

    private static final Logger log = LoggerFactory.getLogger(WxOpenMpServiceImpl.class);

    /**
     * 获取用户code授权跳转的url
     */
    private final String AUTHORIZE_URL = "http://auth.wxgateway.example/transmit";

    /**
     * 授权认证服务器
     */
    private final String AUTHORIZE_HOST = "http://auth.wxgateway.example";

    @Autowired
    private WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage;

    @Autowired
    private WxOpenComponentService wxOpenComponentService;

    @Autowired
    private UrlComponent urlComponent;

    @Autowired
    private WxMpInnerService wxMpInnerService;


    @Override
    public Result<String> genAuthorizeUrl(@RequestBody WxMbrAuthorizeCondition condition) {
        // The gateway's redirect path takes the caller's redirect URL percent-encoded as UTF-8, so
        // its own ? and & stay inside the url parameter. For example, x?a=1&b=2 becomes
        // url=x%3Fa%3D1%26b%3D2.
        StringBuilder builder = new StringBuilder();
        try {
            // 组装url
            builder.append(AUTHORIZE_HOST)
                    .append("/redirect?url=")
                    .append(UriUtils.encode(condition.getRedirectUrl(), "utf-8"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // 调用wx sdk生成url
        String authorizationUrl = wxOpenComponentService.oauth2buildAuthorizationUrl(condition.getAppId(),
                builder.toString(), condition.getScope(), condition.getState());
        // The SDK URL names appId as the authorizing account and carries scope and state through.
        // After consent, WeChat sends the code to the gateway URL built above.
        return ResultUtils.success(authorizationUrl);
    }

    @Override
    public Result<WxMbrAccessTokenDTO> getUserAccessToken(@RequestBody WxMbrApplyAccessTokenCondition condition) {
        // The code is exchanged through the authorizer's service for appId. A null token and a
        // WxErrorException both reach the error result below, while other runtime exceptions
        // propagate. Fields are copied into the DTO by matching property names.
        try {
            // 申请access_token
            WxMpOAuth2AccessToken wxMpOAuth2AccessToken = wxOpenComponentService.getWxMpServiceByAppid(condition.getAppId()).oauth2getAccessToken(condition.getCode());
            if (wxMpOAuth2AccessToken != null) {
                WxMbrAccessTokenDTO dto = new WxMbrAccessTokenDTO();
                BeanUtils.copyProperties(wxMpOAuth2AccessToken, dto);
                return ResultUtils.success(dto);
            }
        } catch (WxErrorException e) {
            log.error("获取用户accessToken失败", e);
        }
        return ResultUtils.error("", "获取用户accessToken失败");
    }

    @Override
    public Result<WxMbrAccessTokenDTO> refreshUserAccessToken(@RequestBody WxMbrRefreshAccessTokenCondition condition) {
        // Same flow as getUserAccessToken, but keyed by the refresh token instead of a code.
        try {
            // 刷新access_token
            WxMpOAuth2AccessToken wxMpOAuth2AccessToken = wxOpenComponentService.getWxMpServiceByAppid(condition.getAppId()).oauth2refreshAccessToken(condition.getRefreshToken());
            if (wxMpOAuth2AccessToken != null) {
                WxMbrAccessTokenDTO dto = new WxMbrAccessTokenDTO();
                BeanUtils.copyProperties(wxMpOAuth2AccessToken, dto);
                return ResultUtils.success(dto);
            }
        } catch (WxErrorException e) {
            log.error("刷新用户accessToken失败", e);
        }
        return ResultUtils.error("", "刷新用户accessToken失败");
    }

    @Override
    public Result<WxMbrUserInfoDTO> getUserInfo(@RequestBody WxMbrGetUserinfoCondition condition) {
        // The token object carries only the caller's access token and openId, with no expiry or
        // refresh token set.
        WxMpOAuth2AccessToken token = new WxMpOAuth2AccessToken();
        token.setAccessToken(condition.getAccessToken());
        token.setOpenId(condition.getOpenId());
        try {
            //拉取用户信息
            WxMpUser wxMpUser = wxOpenComponentService.getWxMpServiceByAppid(condition.getAppid()).oauth2getUserInfo(token, condition.getLang());
            if (wxMpUser != null) {
                WxMbrUserInfoDTO dto = new WxMbrUserInfoDTO();
                BeanUtils.copyProperties(wxMpUser, dto);
                return ResultUtils.success(dto);
            }
        } catch (WxErrorException e) {
            log.error("刷新用户信息失败", e);
        }
        return ResultUtils.error("", "刷新用户信息失败");
    }

    @Override
    public Result<String> getQrcodeLink(@PathVariable("merchantId") Long merchantId) {
        // A merchant without a record gets a success result with no data.
        AutoWxMp wxmp = wxMpInnerService.getByMerchantId(merchantId, false);
        if (wxmp != null) {
            String qrcodeLink = wxmp.getQrcodeLink();
            if (StringUtils.isBlank(qrcodeLink)) {
                // Objects.equals treats a null status as not authorized, so the exception is
                // thrown before any WeChat call.
                if (!Objects.equals(WxMpDTO.STATE_AUTHORIZED, wxmp.getStatus())) {
                    throw new WxException("", "商户公众号未授权与微信第三方平台");
                }
                //请求永久二维码
                WxMpQrCodeTicket wxMpQrCodeTicket = null;
                try {
                    // Scene id 1 is used for every merchant, and the ticket is issued under that
                    // merchant's own authorizer appid.
                    wxMpQrCodeTicket = wxOpenComponentService.getWxMpServiceByAppid(wxmp.getAuthorizerAppid()).getQrcodeService().
                            qrCodeCreateLastTicket(1);
                } catch (WxErrorException e) {
                    log.error("请求永久二维码异常", e);
                    return ResultUtils.error("", "请求永久二维码异常");
                }
                // A new entity carrying only the id and the link is passed to updateById, so the
                // other values read into wxmp are not part of the update. The next call finds the
                // stored link and skips the WeChat request.
                AutoWxMp newWxmp = new AutoWxMp();
                newWxmp.setId(wxmp.getId());
                newWxmp.setQrcodeLink(wxMpQrCodeTicket.getUrl());
                wxMpInnerService.updateById(newWxmp);
                qrcodeLink = wxMpQrCodeTicket.getUrl();
            }
            return ResultUtils.success(qrcodeLink);
        }
        return ResultUtils.success();
    }
}
