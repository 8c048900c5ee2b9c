package com.brivitra.complexserver.base.feignclient;

import com.brivitra.informservice.inform.mvc.service.InformService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 消息通知服务
 */
@FeignClient(value = "inform-service")
public interface InformServiceClient extends InformService {
}
