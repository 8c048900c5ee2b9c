package com.brivitra.complexserver.wx.mvc.innerservice;

/**
 * Writes authorizer refresh tokens into the Redis-backed open platform config storage.
 */
public interface WxOpenCacheInnerService {

    /**
     * 刷新公众号AuthorizerRefreshToken至Redis缓存
     * @param appid appid
     * @param authorizerRefreshToken authorizerRefreshToken
     */
    void cacheMpAuthorizerRefreshToken(String appid, String authorizerRefreshToken);

    /**
     * 同步所有公众号至缓存
     */
    void cacheAllMpAuthorizerRefreshToken();
}
