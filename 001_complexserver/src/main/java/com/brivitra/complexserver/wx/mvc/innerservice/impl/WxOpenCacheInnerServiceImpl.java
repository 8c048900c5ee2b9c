/*
 * Writes official-account authorizer refresh tokens into the open platform's Redis-backed config
 * storage, either for one account or for all authorized rows. WxMpInnerServiceImpl calls the
 * single-account method after every save and update. The bulk method reads every wx_mp row back
 * through WxMpInnerService, which injects this service in turn.
 */
package com.brivitra.complexserver.wx.mvc.innerservice.impl;

import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.innerservice.WxMpInnerService;
import com.brivitra.complexserver.wx.mvc.innerservice.WxOpenCacheInnerService;
import com.brivitra.complexserver.wx.mvc.service.dto.WxMpDTO;

import java.util.List;
import java.util.Objects;

import me.chanjar.weixin.open.api.impl.WxOpenInRedisConfigStorage;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class WxOpenCacheInnerServiceImpl implements WxOpenCacheInnerService {

    private static final Logger log = LoggerFactory.getLogger(WxOpenCacheInnerServiceImpl.class);

    @Autowired
    private WxMpInnerService wxMpInnerService;
    @Autowired
    private WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage;

    @Override
    public void cacheMpAuthorizerRefreshToken(String appid, String authorizerRefreshToken) {
        // A null, empty or whitespace appid or token makes this a no-op, so partial updates never
        // overwrite a stored token.
        if(StringUtils.isAnyBlank(appid, authorizerRefreshToken)){
            return;
        }
        log.info("更新公众号AuthorizerRefreshToken至Redis,\t{}", appid);
        wxOpenInRedisConfigStorage.setAuthorizerRefreshToken(appid, authorizerRefreshToken);
    }

    @Override
    public void cacheAllMpAuthorizerRefreshToken() {
        List<AutoWxMp> list = wxMpInnerService.getAll();
        // With no rows, nothing is logged or written.
        if(!list.isEmpty()){
            log.info("**微信开放平台**同步公众号AuthorizerRefreshToken至Redis");
            list.stream()
                    //已授权
                    .filter(e -> Objects.equals(WxMpDTO.STATE_AUTHORIZED, e.getStatus()))
                    .forEach(autoWxMp -> {
                                // This writes straight to storage and skips the blank check of
                                // cacheMpAuthorizerRefreshToken. Cancelled rows are filtered out
                                // above, so their old tokens are left as they are in Redis.
                                wxOpenInRedisConfigStorage.setAuthorizerRefreshToken(autoWxMp.getAuthorizerAppid(), autoWxMp.getAuthorizerRefreshToken());
                    });
        }
    }
}
