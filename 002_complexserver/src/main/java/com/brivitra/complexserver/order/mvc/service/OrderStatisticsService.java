package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.condition.FindConsumedOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindRechargeOrderConidtion;
import com.brivitra.complexserver.order.mvc.service.condition.SumOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderRechargeDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumConsumerOrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumRechargeDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import java.math.BigDecimal;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 商户中心统计中心
 * 订单报表
 */
@RequestMapping("/complex-srv/order-statistics")
public interface OrderStatisticsService {

    /**
     * 消费订单列表
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "/find-consumed-order-list")
    Result<PageResponse<OrderDTO>> findConsumedOrders(@RequestBody FindConsumedOrderCondition condition);


    /**
     * 充值订单列表
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "/find-recharge-order-list")
    Result<PageResponse<OrderRechargeDTO>> findRechargeOrders(@RequestBody FindRechargeOrderConidtion condition);


    /**
     * 订单金额统计
     * @return
     */
    @RequestMapping(value = "/sum-order-amount")
    Result<BigDecimal> sumOrderAmount(@RequestBody SumOrderAmountCondition condition);


    /**
     * 会员消费类型汇总（交易成功of前by商户&门店+时间）
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "/sum-consumer-order")
    Result<SumConsumerOrderDTO> sumConsumerOrder(@RequestBody FindConsumedOrderCondition condition);


    /**
     * 储值明细汇总
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-sum-recharge-order")
    Result<SumRechargeDTO> sumRechargeOrder(@RequestBody FindRechargeOrderConidtion condition);
}
