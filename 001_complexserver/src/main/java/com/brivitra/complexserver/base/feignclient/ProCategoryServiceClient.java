package com.brivitra.complexserver.base.feignclient;

import com.brivitra.merchantserver.api.pro.mvc.service.ProCategoryService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 商品分类
 */
@FeignClient("merchant-server")
public interface ProCategoryServiceClient extends ProCategoryService {
}
