package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;
import com.brivitra.microservice.common.Result;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 每升立减活动设置明细
 */
@RequestMapping("/complex-srv/gas-litre-activity-detail")
public interface GasLitreActivityDetailService {

    /**
     * 查询列表中已经生效的立减金额
     * @param ids 立减活动id集合
     * @return 立减活动明细集合
     */
    @GetMapping("/find-current-subtract-prices")
    Result<List<GasLitreActivityDetailDTO>> findCurrentSubtractPrices(@RequestBody List<Long> ids);
}
