package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.stored.mvc.service.MbrStoredService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员储值
 */
@FeignClient("mbr-server")
public interface MbrStoredServiceClient extends MbrStoredService {
}
