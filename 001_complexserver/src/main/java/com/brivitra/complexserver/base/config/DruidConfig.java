/*
 * Supplies a DataSource bean as a Druid pool created with no settings, so every connection setting
 * reaches it through property binding rather than code.
 */
package com.brivitra.complexserver.base.config;

import com.alibaba.druid.pool.DruidDataSource;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

import javax.sql.DataSource;

/**
 * Druid连接池, 取spring.datasource.*配置
 */
@Configuration
public class DruidConfig {

    @Bean
    @ConfigurationProperties(prefix = "spring.datasource")
    public DataSource dataSource() {
        return new DruidDataSource();
    }
}
