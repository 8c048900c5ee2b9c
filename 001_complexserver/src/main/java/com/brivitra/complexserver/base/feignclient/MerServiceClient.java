/*
 * Feign client that calls the merchant-server service through the MerService interface.
 */
package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.merchant.mvc.service.MerService;

import org.springframework.cloud.openfeign.FeignClient;

@FeignClient("merchant-server")
public interface MerServiceClient extends MerService {
}
