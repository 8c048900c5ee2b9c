// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.pro.mvc.service;

import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 商品的sku服务
 */
public interface GasProSkuService {

    @PostMapping("/gas-pro-sku/find-by-ids")
    Result<List<GasProSkuDTO>> findByIds(@RequestBody List<Long> skuIds);
}
