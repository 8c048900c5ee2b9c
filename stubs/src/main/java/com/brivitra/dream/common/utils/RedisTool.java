// Stand-in for the maker's library com.brivitra.dream.common: simple Redis locks.
package com.brivitra.dream.common.utils;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.core.StringRedisTemplate;

public class RedisTool {

    private final StringRedisTemplate redisTemplate;

    public RedisTool(StringRedisTemplate redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    /** SET key NX EX seconds: true when this call took the lock. */
    public boolean addLock(String key, int seconds) {
        return Boolean.TRUE.equals(redisTemplate.opsForValue().setIfAbsent(key, "1", seconds, TimeUnit.SECONDS));
    }

    public void unLock(String key) {
        redisTemplate.delete(key);
    }
}
