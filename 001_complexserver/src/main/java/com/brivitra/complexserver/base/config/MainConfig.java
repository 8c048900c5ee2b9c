/*
 * Root Spring configuration: scans all of com.brivitra.complexserver, imports the MyBatis, Druid,
 * WeChat, Redis and Feign configurations, binds TmpAppidReplaceProperties and registers shared
 * helper beans. The two number generators have distinct bean names so they can be injected by
 * qualifier.
 */
package com.brivitra.complexserver.base.config;

import com.brivitra.complexserver.base.config.feign.FeignConfig;
import com.brivitra.complexserver.order.mvc.innerservice.pay.TmpAppidReplaceProperties;
import com.brivitra.dream.common.component.UrlComponent;
import com.brivitra.dream.common.config.RedisConfig;
import com.brivitra.dream.common.context.SpringContext;
import com.brivitra.dream.common.gen.Gen;
import com.brivitra.dream.common.gen.SnowFlake;
import com.brivitra.dream.common.gen.SnowFlakeGenImpl;
import com.brivitra.dream.common.upload.oss.AliyunOssClient;
import com.brivitra.dream.common.validation.TextValidation;

import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;

@Configuration
@ComponentScan("com.brivitra.complexserver")
@Import({MybatisConfig.class,DruidConfig.class, WxConfig.class, RedisConfig.class, FeignConfig.class})
@EnableConfigurationProperties(TmpAppidReplaceProperties.class)
public class MainConfig {

    @Bean("orderNumberGen")
    public Gen orderNumberGen() {
        // Uses the same SnowFlake arguments (1, 1) as orderRefundNumberGen, but each generator
        // gets its own SnowFlake instance.
        SnowFlake snowFlake = new SnowFlake(1 , 1);
        return new SnowFlakeGenImpl(snowFlake,null);
    }

    @Bean("orderRefundNumberGen")
    public Gen orderRefundNumberGen() {
        SnowFlake snowFlake = new SnowFlake(1 , 1);
        return new SnowFlakeGenImpl(snowFlake,null);
    }

    @Bean
    public TextValidation textValidation(){
        return new TextValidation();
    }

    @Bean
    public AliyunOssClient aliyunOssClient(){
        return new AliyunOssClient();
    }

    @Bean
    public SpringContext springContext(){
        // WxConfig autowires this bean.
        return new SpringContext();
    }

    @Bean
    public UrlComponent urlComponent(){
        return new UrlComponent();
    }
}
