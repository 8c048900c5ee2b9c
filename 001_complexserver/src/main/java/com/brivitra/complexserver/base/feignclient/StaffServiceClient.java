package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.merchant.mvc.service.StaffService;

import org.springframework.cloud.netflix.feign.FeignClient;

/**
 * 员工
 */
@FeignClient("merchant-server")
public interface StaffServiceClient extends StaffService {
}
