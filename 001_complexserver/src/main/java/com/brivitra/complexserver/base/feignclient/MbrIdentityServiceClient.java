package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrIdentityService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员身份信息
 */
@FeignClient("mbr-server")
public interface MbrIdentityServiceClient extends MbrIdentityService {
}
