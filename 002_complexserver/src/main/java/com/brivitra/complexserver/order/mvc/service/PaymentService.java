/*
 * Declares, through Spring mapping annotations, the HTTP contract for payment, refund and recharge
 * orders, for the asynchronous pay callback, and for issuing and verifying pay authorisation.
 * Command objects arrive as JSON request bodies. The payment and refund queries instead take their
 * order or refund number from the URL path. Every answer is wrapped in a Result, so callers read
 * the payload from that wrapper rather than from a bare DTO.
 */
package com.brivitra.complexserver.order.mvc.service;

import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.command.RechargeCommand;
import com.brivitra.complexserver.order.mvc.service.command.RefundCommand;
import com.brivitra.complexserver.order.mvc.service.command.UnipayAsyncCallbackCommand;
import com.brivitra.complexserver.order.mvc.service.dto.PaymentDTO;
import com.brivitra.complexserver.order.mvc.service.dto.PaymentQueryDTO;
import com.brivitra.complexserver.order.mvc.service.dto.RechargeDTO;
import com.brivitra.complexserver.order.mvc.service.dto.RefundDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every mapping below is a POST, including the two query lookups, and each path is appended to
 * this prefix, so paying is POST /complex-srv/order/payment/pay. checkPayAuth binds the whole raw
 * request body to a single String, and payAuth reads no input at all.
 */
@RequestMapping("/complex-srv/order/payment")
public interface PaymentService {
    /**
     * 支付
     */
    @PostMapping("/pay")
    Result<PaymentDTO> pay(@RequestBody PayCommand command);

    /**
     * 支付查询
     */
    @PostMapping("/pay-query/{orderNumber}")
    Result<PaymentQueryDTO> payQuery(@PathVariable("orderNumber") String orderNumber);


    /**
     * 退款订单退款
     * */
    @PostMapping("/refund")
    Result<RefundDTO> refund(@RequestBody RefundCommand command);

    /**
     * 根据退款编号，查询退款记录
     */
    @PostMapping("/refund-query/{refundNumber}")
    Result<RefundDTO> refundQuery(@PathVariable("refundNumber") String refundNumber);

    /**
     * 创建一个充值订单
     *
     * @param command
     * @return
     */
    @PostMapping("/recharge")
    Result<RechargeDTO> recharge(@RequestBody RechargeCommand command);

    /**
     * 支付异步回调
     */
    @PostMapping("/async-callback")
    Result<Boolean> asyncPayCallback(@RequestBody UnipayAsyncCallbackCommand command);

    /**
     * 支付授权
     */
    @PostMapping("/pay-auth")
    Result<String> payAuth();

    /**
     * 验签
     * @param data
     * @return
     */
    @PostMapping("/check-pay-auth")
    Result<Boolean> checkPayAuth(@RequestBody String data);
}
