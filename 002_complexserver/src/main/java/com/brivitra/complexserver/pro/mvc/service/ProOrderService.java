/*
 * Defines the HTTP contract for pro orders. The two create endpoints take the same
 * CreateProOrderCommand and differ only in the payment result they return. The query endpoints
 * return a page of orders filtered by FindProOrderCondition, details for a list of order ids, and
 * a score-credit total over such a list.
 */
package com.brivitra.complexserver.pro.mvc.service;

import com.brivitra.complexserver.pro.mvc.service.command.CreateProOrderCommand;
import com.brivitra.complexserver.pro.mvc.service.condition.FindProOrderCondition;
import com.brivitra.complexserver.pro.mvc.service.dto.ProOrderAndMicroPayDTO;
import com.brivitra.complexserver.pro.mvc.service.dto.ProOrderAndPayOrderDTO;
import com.brivitra.complexserver.pro.mvc.service.dto.ProOrderDTO;
import com.brivitra.complexserver.pro.mvc.service.dto.ProOrderDetailDTO;
import com.brivitra.complexserver.pro.mvc.service.dto.SumScoreCreditDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/complex-srv/pro-order")
public interface ProOrderService {

    /**
     * 创建订单并付款码支付
     * @param command
     * @return ProOrderAndMicroPayDTO
     */
    @PostMapping("/create-and-micropay")
    ProOrderAndMicroPayDTO createProOrderAndMicroPay(@RequestBody CreateProOrderCommand command);

    /**
     * 创建订单并支付
     * @param command
     * @return ProOrderAndPayOrderDTO
     */
    @PostMapping("/create-and-pay")
    ProOrderAndPayOrderDTO createProOrderAndPay(@RequestBody CreateProOrderCommand command);

    /**
     * 查询订单
     * @return PageResponse<ProOrderDTO>
     */
    @RequestMapping("/find-simple-order-list")
    PageResponse<ProOrderDTO> findSimpleOrderList(@RequestBody FindProOrderCondition condition);

    /**
     * 根据orderId查询订单详情
     * @param orderIds
     * @return List<ProOrderDetailDTO>
     */
    @RequestMapping("/find-detail-by-orderids")
    List<ProOrderDetailDTO> findDetailByOrderIds(@RequestBody List<Long> orderIds);

    /**
     * 统计积分抵扣
     * @param orderIds
     * @return SumScoreCreditDTO
     */
    @GetMapping("/sum-score-credit")
    SumScoreCreditDTO sumScoreCredit(@RequestBody List<Long> orderIds);
}
