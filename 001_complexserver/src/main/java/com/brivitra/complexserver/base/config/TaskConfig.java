package com.brivitra.complexserver.base.config;

import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * @description: 使用默认线程池
 **/
@EnableScheduling
@Configuration
public class TaskConfig {

}
