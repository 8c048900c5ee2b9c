package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.pro.mvc.service.ProService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 *商品表
 */
@FeignClient("merchant-server")
public interface ProServiceClient extends ProService {
}
