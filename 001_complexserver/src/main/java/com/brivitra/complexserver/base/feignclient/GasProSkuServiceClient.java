package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.pro.mvc.service.GasProSkuService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 商品的sku服务
 */
@FeignClient("merchant-server")
public interface GasProSkuServiceClient extends GasProSkuService {
}
