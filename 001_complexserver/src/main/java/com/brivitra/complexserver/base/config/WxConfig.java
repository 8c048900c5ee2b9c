/*
 * Wires the WeChat open-platform SDK in three steps. First, a Redis-backed config storage holds
 * the component appid, secret, AES key and token from WxConfigProperties. Then an open service
 * uses that storage, and a component service is built on the open service. Each bean takes the
 * previous one as a parameter, so Spring creates them in that order.
 */
package com.brivitra.complexserver.base.config;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.dream.common.context.SpringContext;
import com.brivitra.dream.common.wx.wxconfig.WxConfigProperties;

import me.chanjar.weixin.open.api.WxOpenComponentService;
import me.chanjar.weixin.open.api.WxOpenService;
import me.chanjar.weixin.open.api.impl.WxOpenComponentServiceImpl;
import me.chanjar.weixin.open.api.impl.WxOpenInRedisConfigStorage;
import me.chanjar.weixin.open.api.impl.WxOpenServiceImpl;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.data.redis.connection.jedis.JedisConnectionFactory;

import redis.clients.jedis.JedisPool;

@Configuration
@EnableConfigurationProperties(WxConfigProperties.class)
public class WxConfig {

    private static final Logger log = LoggerFactory.getLogger(WxConfig.class);

    @Autowired
    private SpringContext springContext;

    /**
     * 微信第三方平台
     * @param wxConfigProperties 微信第三方平台配置
     * @return 微信第三方
     */
    @Bean
    public WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage(WxConfigProperties wxConfigProperties,
                                                                 JedisConnectionFactory jedisConnectionFactory) {
        JedisPool jedisPool = null;
        try {
            // Reads the private "pool" field of the JedisConnectionFactory by reflection, with
            // access forced, so the SDK storage shares the application's JedisPool. If the field
            // doesn't exist, readField throws IllegalArgumentException, which this catch doesn't
            // handle.
            jedisPool = (JedisPool)FieldUtils.readField(jedisConnectionFactory, "pool", true);
        } catch (IllegalAccessException e) {
            // A reflection access failure stops creation of this bean, and with it the three
            // WeChat beans.
            throw new BaseException("初始化WxOpenInRedisConfigStorage的jedispool失败.");
        }
        // The SDK storage keeps the component's tickets and tokens in Redis through this pool, so
        // every instance using the same Redis sees them.
        WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage = new WxOpenInRedisConfigStorage(jedisPool);
        //微信第三方用
        wxOpenInRedisConfigStorage.setComponentAppId(wxConfigProperties.getComponentAppid());
        wxOpenInRedisConfigStorage.setComponentAppSecret(wxConfigProperties.getComponentAppSecret());
        wxOpenInRedisConfigStorage.setComponentAesKey(wxConfigProperties.getEncodingAesKey());
        wxOpenInRedisConfigStorage.setComponentToken(wxConfigProperties.getVerifyToken());
        return wxOpenInRedisConfigStorage;
    }

    @Bean
    public WxOpenService wxOpenService(WxOpenInRedisConfigStorage wxOpenInRedisConfigStorage) {
        WxOpenServiceImpl wxOpenService = new WxOpenServiceImpl();
        // The open service reads every component setting from the storage, which is why the
        // storage is fully filled in before it is injected here.
        wxOpenService.setWxOpenConfigStorage(wxOpenInRedisConfigStorage);
        return wxOpenService;
    }

    @Bean
    public WxOpenComponentService wxOpenComponentService(WxOpenService wxOpenService) {
        // Component-level calls go through the wrapped open service and therefore use the same
        // Redis storage.
        return new WxOpenComponentServiceImpl(wxOpenService);
    }
}
