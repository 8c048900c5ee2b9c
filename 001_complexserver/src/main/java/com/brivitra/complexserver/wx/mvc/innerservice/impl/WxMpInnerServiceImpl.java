/*
 * Manages wx_mp binding records through AutoWxMpMapper and keeps the Redis copy of each account's
 * authorizer refresh token in step. Writes go to the database first and then to
 * WxOpenCacheInnerService. That service injects this one back to read all rows, and field
 * injection lets Spring resolve the mutual dependency. Reads build an AutoWxMpExample and return
 * the mapper's rows as they are, with no caching on the read side.
 */
package com.brivitra.complexserver.wx.mvc.innerservice.impl;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.wx.mvc.dao.mapper.AutoWxMpMapper;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMpExample;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.innerservice.WxOpenCacheInnerService;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class WxMpInnerServiceImpl implements WxMpInnerService {

    private static final Logger log = LoggerFactory.getLogger(WxMpInnerServiceImpl.class);

    @Autowired
    private AutoWxMpMapper autoWxMpMapper;

    /**
     * Only save and updateById use this field. unauthorized changes status without touching the
     * cached token.
     */
    @Autowired
    private WxOpenCacheInnerService wxOpenCacheInnerService;

    @Override
    public AutoWxMp getByMerchantId(Long merchantId, boolean required) {
        AutoWxMpExample example = new AutoWxMpExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        List<AutoWxMp> autoWxMps = autoWxMpMapper.selectByExample(example);
        // A merchant should have one row. If there are duplicates, the method logs a warning and
        // returns whichever row the query lists first, so the result among duplicates depends on
        // query order.
        if(autoWxMps != null && autoWxMps.size() > 0){
            if(autoWxMps.size() > 1){
                log.warn("商户Id:{}在wx_mp存在多条记录!!!", merchantId);
            }
            return autoWxMps.get(0);
        }
        // An empty result with required=false yields null, so callers passing false must handle
        // null.
        if(required){
            throw new BaseException("", "商户(" + merchantId + ")未授权与微信第三方平台");
        }
        return null;
    }

    @Override
    public void unauthorized(String appid) {
        AutoWxMpExample example = new AutoWxMpExample();
        example.createCriteria().andAuthorizerAppidEqualTo(appid);
        List<AutoWxMp> list = autoWxMpMapper.selectByExample(example);
        if(!list.isEmpty()){
            list.forEach(e -> {
                // A fresh object carrying only the id and the new status is built so the selective
                // update targets just the status column. Every row with this appid is marked
                // cancelled, not only the first.
                AutoWxMp wxMp = new AutoWxMp();
                wxMp.setId(e.getId());
                wxMp.setStatus(WxMpDTO.STATE_CANCEL_AUTHORIZE);
                autoWxMpMapper.updateByPrimaryKeySelective(wxMp);
            });
        }
    }

    @Override
    public void save(AutoWxMp autoWxMp) {
        Assert.notNull(autoWxMp);
        // The insert happens before caching. The cache call silently skips if the appid or token
        // is blank.
        autoWxMpMapper.insertSelective(autoWxMp);
        //同步缓存
        wxOpenCacheInnerService.cacheMpAuthorizerRefreshToken(autoWxMp.getAuthorizerAppid(), autoWxMp.getAuthorizerRefreshToken());
    }

    @Override
    public void updateById(AutoWxMp autoWxMp) {
        Validate.isTrue(autoWxMp != null && null != autoWxMp.getId());
        // The update record often holds only the changed fields. If its appid or refresh token is
        // null, the Redis entry is left untouched rather than cleared.
        autoWxMpMapper.updateByPrimaryKeySelective(autoWxMp);
        //同步缓存
        wxOpenCacheInnerService.cacheMpAuthorizerRefreshToken(autoWxMp.getAuthorizerAppid(), autoWxMp.getAuthorizerRefreshToken());
    }

    @Override
    public List<AutoWxMp> getAll() {
        // An empty example has no criteria, so every wx_mp row is returned, including cancelled
        // ones.
        AutoWxMpExample example = new AutoWxMpExample();
        return autoWxMpMapper.selectByExample(example);
    }
}
