/*
 * Sends template messages for a merchant through its authorized official account via the WeChat
 * open platform component service. It resolves the merchant's binding, then turns the member
 * message type into a platform template number. It fetches the account-specific template id from
 * Redis, or on a miss obtains it by adding the template to the account and stores it. Finally it
 * stamps that id on the message and sends it. WeChat errors are logged and rethrown as
 * BaseException.
 */
package com.brivitra.complexserver.wx.mvc.innerservice.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.common.ComplexRedisConst;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpMsgTemplateInnerService;
import com.brivitra.dream.common.enums.MbrMsgEnum;
import com.brivitra.dream.common.enums.WxMsgTemplateEnum;

import java.util.Objects;

import me.chanjar.weixin.common.error.WxErrorException;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateIndustry;
import me.chanjar.weixin.mp.bean.template.WxMpTemplateMessage;
import me.chanjar.weixin.open.api.WxOpenComponentService;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

@Service
public class WxMpMsgTemplateInnerServiceImpl implements WxMpMsgTemplateInnerService {


    private static final Logger log = LoggerFactory.getLogger(WxMpMsgTemplateInnerServiceImpl.class);

    @Autowired
    private WxOpenComponentService wxOpenComponentService;
    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    @Autowired
    private WxMpInnerService wxMpInnerService;

    @Override
    public void sendMsgTemplate(Long merchantId, MbrMsgEnum msgType, WxMpTemplateMessage message) {

        // Passing required=true makes an unbound merchant fail here, before any Redis or WeChat
        // call.
        AutoWxMp wxMp = wxMpInnerService.getByMerchantId(merchantId, true);

        String wxMsgTemplateNO = WxMsgTemplateEnum.of(msgType).templateNO;
        // The key combines merchant and template number because template ids are issued per
        // official account. The same template number therefore maps to a different id for each
        // merchant.
        String templateIdKey = ComplexRedisConst.wxMsgTemplateIdKey(merchantId, wxMsgTemplateNO);
        String templateId = stringRedisTemplate.opsForValue().get(templateIdKey);
        // Only the first send for a merchant/template pair reaches WeChat to add the template. The
        // id is stored without expiry, so later sends reuse it until the key is removed.
        if(StringUtils.isBlank(templateId)){
            templateId = getTemplateId(wxMp, wxMsgTemplateNO);
            stringRedisTemplate.opsForValue().set(templateIdKey, templateId);
        }

        // The caller's message object is mutated, so it now carries this account's template id.
        message.setTemplateId(templateId);
        try {
            wxOpenComponentService.getWxMpServiceByAppid(wxMp.getAuthorizerAppid()).getTemplateMsgService().sendTemplateMsg(message);
        } catch (WxErrorException e) {
            // The message is serialized to JSON for the log so the failed payload can be
            // inspected.
            log.error("发送微信消息模板失败:merchantId={},msgType={},message={}", merchantId, msgType, JSON.toJSONString(message));
            throw new BaseException("", "发送微信消息模板失败", e);
        }
    }

    private String getTemplateId(AutoWxMp wxMp, String wxMsgTemplateNO){
        try {
            return wxOpenComponentService.getWxMpServiceByAppid(wxMp.getAuthorizerAppid()).getTemplateMsgService().addTemplate(wxMsgTemplateNO);
        } catch (WxErrorException e) {
            // Only error code 45027 triggers a recovery attempt. It resets the account's industry,
            // then retries adding the template once.
            if(Objects.equals(45027, e.getError().getErrorCode())){
                //行业模板修改风控，需要重新设置行业

                try {
                    // The industry pair is built from the fixed codes "2" and "10".
                    WxMpTemplateIndustry industry = new WxMpTemplateIndustry(new WxMpTemplateIndustry.Industry("2"), new WxMpTemplateIndustry.Industry("10"));
                    wxOpenComponentService.getWxMpServiceByAppid(wxMp.getAuthorizerAppid()).getTemplateMsgService().setIndustry(industry);
                    return wxOpenComponentService.getWxMpServiceByAppid(wxMp.getAuthorizerAppid()).getTemplateMsgService().addTemplate(wxMsgTemplateNO);
                } catch (WxErrorException e1) {
                    e1.printStackTrace();
                }
            }
            // Reached when the error is not 45027 or the retry fails. The thrown exception wraps
            // the original addTemplate error, and a retry failure only appears in the stack trace.
            throw new BaseException("", "获取模板Id失败", e);
        }
    }
}
