package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员卡
 */
@FeignClient(name = "mbr-server")
public interface MbrCardServiceClient extends MbrCardService {
}
