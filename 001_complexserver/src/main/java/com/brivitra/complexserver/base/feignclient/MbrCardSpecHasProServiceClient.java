package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasProService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员卡规格有商品
 */
@FeignClient("mbr-server")
public interface MbrCardSpecHasProServiceClient extends MbrCardSpecHasProService {
}
