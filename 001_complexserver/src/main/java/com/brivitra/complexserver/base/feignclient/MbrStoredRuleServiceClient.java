package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.stored.mvc.service.MbrStoredRuleService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员储值规则
 */
@FeignClient(name = "mbr-server")
public interface MbrStoredRuleServiceClient extends MbrStoredRuleService {
}
