// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.pro.mvc.service;

import com.brivitra.merchantserver.api.pro.mvc.service.dto.ProCategoryInfoDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 商品分类
 */
public interface ProCategoryService {

    /**
     * BCRM 新建商户时建立它的商品分类, 返回建好的分类
     */
    @PostMapping("/pro-category/bcrm-create-pro-category")
    Result<List<ProCategoryInfoDTO>> bcrmCreateProCategory(@RequestParam("merNum") String merNum);
}
