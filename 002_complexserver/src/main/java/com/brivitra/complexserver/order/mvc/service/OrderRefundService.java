/*
 * Declares a Spring-annotated HTTP contract that returns, wrapped in a Result, the refund order
 * records belonging to one order id.
 */
package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.dto.OrderRefundDTO;
import com.brivitra.microservice.common.Result;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The class path prefixes the method path, so the lookup is GET
 * /complex-srv/refundorder/find-by-orderid/{orderId}.
 */
@RequestMapping("/complex-srv/refundorder")
public interface OrderRefundService {
    /**
     * 根据订单id查找该订单的退款订单记录
     * @param orderId
     * @return
     */
    @GetMapping("/find-by-orderid/{orderId}")
    Result<List<OrderRefundDTO>> findByOrderId(@PathVariable("orderId") Long orderId);
}
