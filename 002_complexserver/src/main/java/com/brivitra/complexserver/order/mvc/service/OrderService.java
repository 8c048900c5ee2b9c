package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.command.UpdateOrderRemarkCommand;
import com.brivitra.complexserver.order.mvc.service.condition.FindTotalDiscountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.MbrHistoryAmountDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDetailDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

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
    OrderDTO get(@PathVariable("orderId") Long orderId);

    /**
     * 按订单号 查询订单数据
     * @param orderNumber 订单号
     * @return 订单详情
     */
    @GetMapping(value = "/get-by-ordernumber/{orderNumber}")
    OrderDTO getByOrderNumber(@PathVariable("orderNumber") String orderNumber);

    /**
     * 按订单id 查询订单详情
     * @param orderId 订单id
     * @return 订单详情
     */
    @GetMapping(value = "/get-detail/{orderId}")
    OrderDetailDTO getDetail(@PathVariable("orderId") Long orderId, @RequestParam(value = "refresh", defaultValue = "false") Boolean refresh);

    /**
     * 按订单号 查询订单详情
     * @param orderNumber 订单号
     * @return 订单详情
     */
    @GetMapping(value = "/get-detail")
    OrderDetailDTO getDetailByOrderNumber(@RequestParam("orderNumber") String orderNumber, @RequestParam(value = "refresh", defaultValue = "false") Boolean refresh);


    /**
     * 商户端-会员-会员详情-会员总优惠
     */
    @GetMapping(value = "/find-total-discount")
    Result<MbrHistoryAmountDTO> findTotalDiscount(@RequestBody FindTotalDiscountCondition condition);

    /**
     * 云打印
     * @param orderId
     */
    @GetMapping("/cloud-print/{orderId}")
    void cloudPrint(@PathVariable("orderId") Long orderId);

    /**
     * 修改订单备注
     * @param command
     */
    @PostMapping("/update-order-remark")
    void updateOrderRemark(@RequestBody UpdateOrderRemarkCommand command);
}
