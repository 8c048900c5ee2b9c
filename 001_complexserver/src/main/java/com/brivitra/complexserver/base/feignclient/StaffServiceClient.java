package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.merchant.mvc.service.StaffService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 员工
 */
@FeignClient("merchant-server")
public interface StaffServiceClient extends StaffService {
}
