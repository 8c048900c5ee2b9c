package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrConfigService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员配置
 */
@FeignClient("mbr-server")
public interface MbrConfigServiceClient extends MbrConfigService {
}
