package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.condition.FindTotalDiscountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.MbrHistoryAmountDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDetailDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * OrderService
 * Complex 订单模块 远程接口
 */
@RequestMapping("/complex-srv/order")
public interface OrderService {

    /**
     * 按订单id 查询订单数据
     * @param orderId 订单id
     * @return 订单详情
     */
    @GetMapping(value = "/get/{orderId}")
    Result<OrderDTO> get(@PathVariable("orderId") Long orderId);

    /**
     * 按订单号 查询订单数据
     * @param orderNumber 订单号
     * @return 订单详情
     */
    @GetMapping(value = "/get-by-ordernumber/{orderNumber}")
    Result<OrderDTO> getByOrderNumber(@PathVariable("orderNumber") String orderNumber);

    /**
     * 按订单id 查询订单详情
     * @param orderId 订单id
     * @return 订单详情
     */
    @GetMapping(value = "/get-detail/{orderId}")
    Result<OrderDetailDTO> getDetail(@PathVariable("orderId") Long orderId);

    /**
     * 商户端-会员-会员详情-会员总优惠
     */
    @GetMapping(value = "/find-total-discount")
    Result<MbrHistoryAmountDTO> findTotalDiscount(@RequestBody FindTotalDiscountCondition condition);
}
