/*
 * Sets out what each payment channel must support, across one order's life: pay, query its
 * payment, close it, refund, query the refund, and take asynchronous pay callbacks. PaymentFactory
 * returns an implementation by pay entry or by number prefix.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.command.RefundCommand;
import com.brivitra.complexserver.order.mvc.service.command.UnipayAsyncCallbackCommand;

public interface PaymentInnerService {

    /**
     * 支付
     */
    PayResult pay(PayCommand command);

    /**
     * 根据订单号查询支付情况
     */
    QueryOrderResult queryOrder(String orderNumber);

    /**
     * 关闭订单
     * @return true 关闭成功
     */
    boolean orderClose(String orderNumber);

    /**
     * 退款
     */
    RefundResult refund(RefundCommand command);

    /**
     * 查询退款
     */
    RefundResult queryRefund(String orderRefundNumber);

    /**
     * 异步支付回调
     */
    void asyncPayCallback(UnipayAsyncCallbackCommand command);
}
