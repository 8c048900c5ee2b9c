// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.pro.mvc.service;

import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.Map;

/**
 * 商品
 */
public interface ProService {

    /**
     * BCRM 新建商户时建立它的商品, 返回 商品名(GasIndustryEnum.name) -> 商品id
     */
    @PostMapping("/pro/save-bcrm-sync")
    Result<Map<String, Long>> saveBcrmSync(@RequestParam("merNum") String merNum);
}
