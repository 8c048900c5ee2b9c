/*
 * Starts the service as a Spring Cloud application with a servlet web server, registers Feign
 * clients found in the feignclient package and pulls in the beans from MainConfig.
 */
package com.brivitra.complexserver.base.main;

import com.brivitra.complexserver.base.config.MainConfig;

import org.springframework.boot.WebApplicationType;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.cloud.client.SpringCloudApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.annotation.Import;

/**
 * 业务逻辑服务
 *
 */
@SpringCloudApplication
@EnableFeignClients(basePackages = {"com.brivitra.complexserver.base.feignclient"})
@Import({MainConfig.class})
public class ComplexServerApplication {
    public static void main(String[] args) {
        // The builder sets the servlet web type explicitly, so Spring Boot does not pick it from
        // the classpath.
        new SpringApplicationBuilder(ComplexServerApplication.class)
                .web(WebApplicationType.SERVLET)
                .run(args);
    }
}
