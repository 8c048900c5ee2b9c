package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.merchant.mvc.service.MerApplicationService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 商户申请信息
 */
@FeignClient("merchant-server")
public interface MerApplicationServiceClient extends MerApplicationService {
}
