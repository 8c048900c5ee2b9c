package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreExchangeRecordService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员积分兑换记录
 */
@FeignClient("mbr-server")
public interface MbrScoreExchangeRecordFeignClient extends MbrScoreExchangeRecordService {
}
