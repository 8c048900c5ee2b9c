package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.condition.FindConsumedOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindRechargeOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindSumOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindSumOrderAmountGroupByCondition;
import com.brivitra.complexserver.order.mvc.service.condition.StatisticsOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.StoredReportCondition;
import com.brivitra.complexserver.order.mvc.service.condition.SumOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderRechargeDTO;
import com.brivitra.complexserver.order.mvc.service.dto.StoredReportCountDTO;
import com.brivitra.complexserver.order.mvc.service.dto.StoredReportTrendItemDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumConsumerOrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumOrderAmountDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumOrderAmountGroupDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumRechargeDTO;
import com.brivitra.microservice.common.PageResponse;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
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
    PageResponse<OrderDTO> findConsumedOrders(@RequestBody FindConsumedOrderCondition condition);


    /**
     * 充值订单列表
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "/find-recharge-order-list")
    PageResponse<OrderRechargeDTO> findRechargeOrderList(@RequestBody FindRechargeOrderCondition condition);


    /**
     * 订单金额统计
     * @return
     */
    @RequestMapping(value = "/sum-order-amount")
    BigDecimal sumOrderAmount(@RequestBody SumOrderAmountCondition condition);


    /**
     * 会员消费类型汇总（交易成功of前by商户&门店+时间）
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "/sum-consumer-order")
    SumConsumerOrderDTO sumConsumerOrder(@RequestBody StatisticsOrderCondition condition);


    /**
     * 储值明细汇总
     * @param condition
     * @return
     */
    @RequestMapping(value = "/search-sum-recharge-order")
    SumRechargeDTO searchSumRechargeOrder(@RequestBody FindRechargeOrderCondition condition);


    /**
     * 汇总订单金额
     * @param condition
     * @return
     */
    @RequestMapping(value = "sum-order-amount2")
    SumOrderAmountDTO sumOrderAmount2(@RequestBody FindSumOrderAmountCondition condition);


    /**
     * 汇总订单金额分时段
     * @param condition 查询条件
     * @return
     */
    @RequestMapping(value = "sum-order-amount2-group-by")
    List<SumOrderAmountGroupDTO> sumOrderAmount2GroupBy(@RequestBody FindSumOrderAmountGroupByCondition condition);


    /**
     * 汇总统计
     * @param condition
     * @return
     */
    @GetMapping("/get-stored-report-count")
    StoredReportCountDTO getStoredReportCount(@RequestBody StoredReportCondition condition);

    /**
     * 储值明细
     * @param condition
     * @return
     */
    @GetMapping("/find-stored-report-items")
    List<StoredReportTrendItemDTO> findStoredReportItems(@RequestBody StoredReportCondition condition);
}
