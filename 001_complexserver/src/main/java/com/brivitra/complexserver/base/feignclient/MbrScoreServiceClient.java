package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 积分服务
 */
@FeignClient("mbr-server")
public interface MbrScoreServiceClient extends MbrScoreService {
}
