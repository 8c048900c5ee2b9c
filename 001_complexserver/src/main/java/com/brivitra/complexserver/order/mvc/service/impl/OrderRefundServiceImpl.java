/*
 * Returns the refund records of one order as DTOs. It builds a mapper example that matches on
 * order id, loads the matching rows through the refund mapper, and copies each row's same-named
 * properties into a new OrderRefundDTO, keeping the order in which the mapper returned them.
 */
package com.brivitra.complexserver.order.mvc.service.impl;

import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderRefundMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefundExample;
import com.brivitra.complexserver.order.mvc.service.OrderRefundService;
import com.brivitra.complexserver.order.mvc.service.dto.OrderRefundDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderRefundServiceImpl implements OrderRefundService {

    @Autowired
    private AutoOrderRefundMapper autoOrderRefundMapper;

    @Override
    public Result<List<OrderRefundDTO>> findByOrderId(@PathVariable("orderId") Long orderId) {
        AutoOrderRefundExample example = new AutoOrderRefundExample();
        // or() opens a single criteria group, so order id equality is the query's only condition.
        example.or().andOrderIdEqualTo(orderId);
        List<AutoOrderRefund> autoOrderRefunds = autoOrderRefundMapper.selectByExample(example);
        if (autoOrderRefunds != null && autoOrderRefunds.size() > 0){
            List<OrderRefundDTO> orderRefundDTOS = new ArrayList<>();
            for (AutoOrderRefund autoOrderRefund : autoOrderRefunds) {
                OrderRefundDTO dto = new OrderRefundDTO();
                BeanUtils.copyProperties(autoOrderRefund, dto);
                orderRefundDTOS.add(dto);
            }
            return ResultUtils.success(orderRefundDTOS);
        }
        // Reached when the mapper returns null or no rows; callers then get a successful result
        // whose data is null rather than an empty list.
        return ResultUtils.success(null);
    }
}
