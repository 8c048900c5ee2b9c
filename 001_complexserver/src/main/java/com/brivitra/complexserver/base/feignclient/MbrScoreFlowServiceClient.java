package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreFlowService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 积分流水
 */
@FeignClient(name = "mbr-server")
public interface MbrScoreFlowServiceClient extends MbrScoreFlowService {
}
