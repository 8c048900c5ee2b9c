package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.merchant.mvc.service.WorkService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 工作台
 */
@FeignClient("merchant-server")
public interface MerWorkServiceClient extends WorkService {
}
