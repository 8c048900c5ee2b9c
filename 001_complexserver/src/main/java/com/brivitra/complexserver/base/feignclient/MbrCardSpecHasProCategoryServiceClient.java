package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasProCategoryService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 会员卡规格有商品分类
 */
@FeignClient("mbr-server")
public interface MbrCardSpecHasProCategoryServiceClient extends MbrCardSpecHasProCategoryService {
}
