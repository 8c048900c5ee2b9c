package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员
 */
@FeignClient(name = "mbr-server")
public interface MbrServiceClient extends MbrService {
}
