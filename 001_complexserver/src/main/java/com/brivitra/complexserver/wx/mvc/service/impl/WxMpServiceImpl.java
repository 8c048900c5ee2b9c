package com.brivitra.complexserver.wx.mvc.service.impl;

import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.service.WxMpService;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class WxMpServiceImpl implements WxMpService {

    @Autowired
    private WxMpInnerService wxMpInnerService;

    /**
     * A merchant with no record still gets a success result with null data. Callers must check the
     * data, not the status. Properties are copied by matching names, and the QR link by hand.
     */
    @Override
    public Result<WxMpDTO> getByMerchantId(@PathVariable("merchantId")Long merchantId) {
        AutoWxMp wxOauthInfo = wxMpInnerService.getByMerchantId(merchantId, false);
        if (wxOauthInfo != null) {
            WxMpDTO wxMpDTO = new WxMpDTO();
            BeanUtils.copyProperties(wxOauthInfo, wxMpDTO);
            wxMpDTO.setQrcodeUrl(wxOauthInfo.getQrcodeLink());
            return ResultUtils.success(wxMpDTO);
        }
        return ResultUtils.success(null);
    }
}
