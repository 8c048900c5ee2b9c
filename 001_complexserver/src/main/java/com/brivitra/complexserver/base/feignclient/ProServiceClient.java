package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.pro.mvc.service.ProService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 *商品表
 */
@FeignClient("merchant-server")
public interface ProServiceClient extends ProService {
}
