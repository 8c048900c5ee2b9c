/*
 * Runs the merchant side of a WeChat Open Platform third-party authorization as REST endpoints. It
 * builds the pre-authorization link a merchant follows, stores the authorizer app id and refresh
 * token when that link calls back, and receives the encrypted authorization and message pushes.
 * Every WeChat call goes through the injected open-platform service, and decryption uses the
 * Redis-backed config storage that holds the component credentials. Account messages either get a
 * local reply for two fixed app ids or go through the message router, so init must run before
 * receiveMsg.
 */
package com.brivitra.complexserver.wx.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.wx.mvc.dao.mapper.AutoWxMpMapper;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMpExample;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.service.WxOpenService;
import com.brivitra.complexserver.wx.mvc.service.condition.WxAuthorizeEventCondition;
import com.brivitra.complexserver.wx.mvc.service.condition.WxCallbackEventCondition;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;
import com.brivitra.complexserver.wx.mvc.service.handler.WxOpenSubscribHandler;
import com.brivitra.dream.common.wx.wxconfig.WxConfigProperties;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.List;
import java.util.Objects;

import javax.annotation.PostConstruct;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.bean.kefu.WxMpKefuMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlMessage;
import me.chanjar.weixin.mp.bean.message.WxMpXmlOutMessage;
import me.chanjar.weixin.open.api.impl.WxOpenInRedisConfigStorage;
import me.chanjar.weixin.open.api.impl.WxOpenMessageRouter;
import me.chanjar.weixin.open.bean.auth.WxOpenAuthorizationInfo;
import me.chanjar.weixin.open.bean.message.WxOpenXmlMessage;
import me.chanjar.weixin.open.bean.result.WxOpenQueryAuthResult;
import me.chanjar.weixin.open.util.WxOpenCryptUtil;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WxOpenServiceImpl implements WxOpenService {

    private static final Logger log = LoggerFactory.getLogger(WxOpenServiceImpl.class);

    private static final String SUCCESS = "success";

    @Value("${domain.b}")
    private String merchantDomain;//商户系统域名

    @Autowired
    private WxConfigProperties wxConfigProperties;

    @Autowired
    private AutoWxMpMapper autoWxMpMapper;

    @Autowired
    private WxMpInnerService wxMpInnerService;

    @Autowired
    private WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage;

    @Autowired
    private me.chanjar.weixin.open.api.WxOpenService wxOpenService;

    private WxOpenMessageRouter wxOpenMessageRouter;

    @PostConstruct
    public void init() {
        wxOpenMessageRouter = new WxOpenMessageRouter(wxOpenService);
        // The only rule: subscribe events are handled synchronously by WxOpenSubscribHandler, and
        // any other message matches nothing and is dropped by the router.
        wxOpenMessageRouter.rule().async(false).msgType("event").event("subscribe").handler(new WxOpenSubscribHandler()).end();
    }

    @Override
    public Result<WxMpDTO> getAuthorizeUrl(@RequestParam("merchantId") Long merchantId) {
        WxMpDTO wxMpDTO = new WxMpDTO();
        AutoWxMpExample autoWxMpExample = new AutoWxMpExample();
        autoWxMpExample.createCriteria().andMerchantIdEqualTo(merchantId);
        List<AutoWxMp> autoWxMps = autoWxMpMapper.selectByExample(autoWxMpExample);
        // With several rows for one merchant the first row's status wins; with no rows the
        // merchant is reported with the cancelled status, the same as one who revoked access.
        if(Objects.nonNull(autoWxMps) && autoWxMps.size() > 0){
            wxMpDTO.setStatus(autoWxMps.get(0).getStatus());
        }else{
            wxMpDTO.setStatus(WxMpDTO.STATE_CANCEL_AUTHORIZE);
        }

        // The link is built whatever the stored status is, so an already authorized merchant still
        // gets a fresh link.
        try {
            String preAuthUrl = wxOpenService.getWxOpenComponentService().getPreAuthUrl(merchantDomain + wxConfigProperties.getCallBackPath() + merchantId);

            wxMpDTO.setOauthUrl(preAuthUrl);
            return ResultUtils.success(wxMpDTO);
        } catch (WxErrorException e) {
            e.printStackTrace();
        }

        // Reached only when building the link throws; the error code is empty.
        return ResultUtils.error("", "拼接微信公众号授权第三方平台链接失败");
    }

    @Override
    public void authorizeEvent(@RequestBody WxAuthorizeEventCondition condition) {
        // Verifies the message signature and decrypts the body with the timestamp, nonce and the
        // component credentials held in the Redis storage.
        WxOpenXmlMessage inMessage = WxOpenXmlMessage.fromEncryptedXml(condition.getBufferedReader
                (), this.wxOpenInRedisConfigStorage, condition.getTimestamp(), condition.getNonce(),
                condition.getMsgSignature());
        log.info("\n授权事件接收：\n{} ", inMessage.toString());

        // 处理授权信息
        try {
            // Lets the library apply component events to its own state; a WxErrorException is only
            // logged, and the switch below still runs.
            wxOpenService.getWxOpenComponentService().route(inMessage);
        } catch (WxErrorException e) {
            log.info("授权事件接收处理错误", e);
        }

        String infoType = inMessage.getInfoType();
        // Only "unauthorized" has a local effect, marking the authorizer app id as revoked through
        // the inner service; every other info type is ignored here.
        switch (infoType) {
            case "unauthorized":
                wxMpInnerService.unauthorized(inMessage.getAuthorizerAppid());
                break;
            default:
                break;
        }

    }

    @Override
    public String receiveMsg(@RequestBody WxCallbackEventCondition condition) {
        log.info("微信第三方平台消息与事件接收:{}", JSON.toJSONString(condition));

        String appid = condition.getAppid();

        // Decrypts into the account-message form that the router and preOnline both read.
        WxMpXmlMessage inMessage = WxOpenXmlMessage.fromEncryptedMpXml(condition.getBufferedReader
                (), wxOpenInRedisConfigStorage, condition.getTimestamp(), condition
                .getNonce(), condition.getMsgSignature());

        log.info("解密消息:{}", JSON.toJSONString(inMessage));

        boolean checkSignature = wxOpenService.getWxOpenComponentService().checkSignature(condition
                .getTimestamp(), condition.getNonce(), condition.getMsgSignature());
        log.info("checkSignature:{}", checkSignature);

        /**
         * 来自这两个AppId的消息直接在本地处理,不走路由
         */
        if (StringUtils.equalsAnyIgnoreCase(appid,
                "wxd101a85aa106f53e",
                "wx6ff900551a5d6338"
        )) {
            // For these app ids the body returned to WeChat is whatever preOnline builds, instead
            // of the fixed success text.
            return preOnline(appid, inMessage);
        }

        /**
         * 路由关注事件
         */
        wxOpenMessageRouter.route(inMessage);

        // The router's result is discarded; WeChat always gets the literal text "success" for
        // routed messages.
        return SUCCESS;
    }

    /**
     * Answers three fixed kinds of message. Text equal to the test string gets an encrypted
     * passive reply with sender and receiver swapped. Text starting with "QUERY_AUTH_CODE:" has
     * that prefix stripped and "_from_api" appended, so "QUERY_AUTH_CODE:abc" sends "abc_from_api"
     * through the customer-service API. Any event sends its event name plus "from_callback" the
     * same way.
     */
    private String preOnline(String appid, WxMpXmlMessage inMessage) {
        String out = "";
        try {
            if (StringUtils.equals(inMessage.getMsgType(), "text")) {
                if (StringUtils.equals(inMessage.getContent(),
                        "TESTCOMPONENT_MSG_TYPE_TEXT")) {
                    out = new WxOpenCryptUtil(wxOpenInRedisConfigStorage).encrypt(WxMpXmlOutMessage
                            .TEXT().content("TESTCOMPONENT_MSG_TYPE_TEXT_callback")
                            .fromUser(inMessage.getToUser())
                            .toUser(inMessage.getFromUser()).build()
                            .toXml());
                } else if (StringUtils.startsWith(inMessage.getContent(), "QUERY_AUTH_CODE:")) {
                    String msg = inMessage.getContent().replace("QUERY_AUTH_CODE:", "") +
                            "_from_api";
                    WxMpKefuMessage kefuMessage = WxMpKefuMessage.TEXT().content(msg).toUser
                            (inMessage.getFromUser()).build();
                    this.wxOpenService.getWxOpenComponentService()
                            .getWxMpServiceByAppid(appid)
                            .getKefuService().sendKefuMessage(kefuMessage);
                }
            } else if (StringUtils.equals(inMessage.getMsgType(), "event")) {
                WxMpKefuMessage kefuMessage = WxMpKefuMessage.TEXT().content(inMessage.getEvent()
                        + "from_callback").toUser(inMessage.getFromUser()).build();
                this.wxOpenService.getWxOpenComponentService()
                        .getWxMpServiceByAppid(appid)
                        .getKefuService().sendKefuMessage(kefuMessage);
            }
        } catch (WxErrorException e) {
            // A failed send or encryption is logged, and the method still returns whatever out
            // holds.
            log.error("微信第三方平台全网发布错误", e);
        }
        // Non-empty only for the test-string text case; the other replies go out through the
        // customer-service API.
        return out;
    }

    /**
     * Exchanges the one-time auth code for the authorizer's app id and refresh token, then stores
     * them against the merchant.
     */
    @Override
    public void oauthCallBack(@RequestParam("authCode") String authCode, @RequestParam
            ("merchantId") Long merchantId) {
        WxOpenQueryAuthResult queryAuth = null;
        try {
            queryAuth = wxOpenService.getWxOpenComponentService().getQueryAuth(authCode);
        } catch (WxErrorException e) {
            log.error("微信开发平台获取授权信息失败", e);
            // On failure nothing is stored, and the merchant keeps its previous record and status.
            return;
        }
        WxOpenAuthorizationInfo authorizationInfo = null;
        if (queryAuth != null && (authorizationInfo = queryAuth.getAuthorizationInfo()) != null) {
            // Gives an upsert keyed by merchant: a new row is saved if none exists, otherwise the
            // existing row is updated.
            AutoWxMp autoWxMp = wxMpInnerService.getByMerchantId(merchantId, false);
            AutoWxMp newInfo = new AutoWxMp();
            newInfo.setMerchantId(merchantId);
            newInfo.setAuthorizerAppid(authorizationInfo.getAuthorizerAppid());
            newInfo.setAuthorizerRefreshToken(authorizationInfo.getAuthorizerRefreshToken());
            // Set on both paths, so authorizing again after a revocation restores the authorized
            // status.
            newInfo.setStatus(WxMpDTO.STATE_AUTHORIZED);
            if(autoWxMp == null) {
                wxMpInnerService.save(newInfo);
            }else {
                // Copying the existing id makes updateById target that merchant's row instead of
                // adding a second one.
                newInfo.setId(autoWxMp.getId());
                wxMpInnerService.updateById(newInfo);
            }
        }
    }
}
