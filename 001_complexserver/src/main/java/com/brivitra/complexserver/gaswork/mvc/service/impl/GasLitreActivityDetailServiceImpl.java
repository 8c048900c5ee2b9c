/*
 * Returns the current per-litre reductions for a list of SKU ids read from the request body. The
 * list goes unchanged to the detail mapper's findCurrentSubtractPrices query, and whatever rows
 * come back are wrapped in a success Result.
 */
package com.brivitra.complexserver.gaswork.mvc.service.impl;

import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasLitreActivityDetailDalMapper;
import com.brivitra.complexserver.gaswork.mvc.service.GasLitreActivityDetailService;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class GasLitreActivityDetailServiceImpl implements GasLitreActivityDetailService {

    @Autowired
    private GasLitreActivityDetailDalMapper gasLitreActivityDetailDalMapper;


    @Override
    public Result<List<GasLitreActivityDetailDTO>> findCurrentSubtractPrices(@RequestBody List<Long> skuIds) {
        // Neither the list nor the rows are checked here. An empty result still returns success,
        // and a mapper exception propagates out of the method.
        List<GasLitreActivityDetailDTO> validBySkuIds = gasLitreActivityDetailDalMapper.findCurrentSubtractPrices(skuIds);

        return ResultUtils.success(validBySkuIds);
    }
}
