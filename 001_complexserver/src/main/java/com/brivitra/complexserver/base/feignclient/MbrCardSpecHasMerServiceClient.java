package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasMerService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员卡规格商家关系
 */
@FeignClient("mbr-server")
public interface MbrCardSpecHasMerServiceClient extends MbrCardSpecHasMerService {
}
