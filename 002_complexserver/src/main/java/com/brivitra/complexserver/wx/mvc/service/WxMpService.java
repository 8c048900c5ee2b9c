package com.brivitra.complexserver.wx.mvc.service;

import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 微信公众号模块查询服务
 *
 */
@RequestMapping("/complex-srv/wx-oauth-info")
public interface WxMpService {

    /**
     * 根据商户号获取微信公众号信息
     *
     * @param merchantId 商户id
     * @return {@link Result<WxMpDTO>}
     */
    @GetMapping("/get/{merchantId}")
    Result<WxMpDTO> getByMerchantId(@PathVariable("merchantId") Long merchantId);
}
