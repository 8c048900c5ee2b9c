package com.brivitra.complexserver.base.config.feign;

import org.springframework.context.annotation.Configuration;

/**
 * Feign客户端配置: 这些客户端只用默认的编解码器与Spring MVC注解, 服务地址见application.yml (&lt;服务名&gt;.ribbon.listOfServers)
 */
@Configuration
public class FeignConfig {
}
