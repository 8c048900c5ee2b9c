package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecConfigService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员卡规格配置
 */
@FeignClient("mbr-server")
public interface MbrCardSpecConfigServiceClient extends MbrCardSpecConfigService {
}
