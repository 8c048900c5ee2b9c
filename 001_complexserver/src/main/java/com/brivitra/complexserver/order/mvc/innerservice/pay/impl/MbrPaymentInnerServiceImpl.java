/*
 * Takes payments and refunds against a member card balance. A payment is checked against the
 * card's available amount, deducted through the member card service unless it is zero, and then
 * saved as an already-paid order, with no redirect or async callback. A refund is capped at the
 * order's real paid amount minus earlier refunds, credited back to the card, and recorded as
 * already successful. Closing, refund queries and number generation build on the order and refund
 * helpers shared with the abstract base class.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.impl;

import com.brivitra.complexserver.base.common.PaymentConst;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayContext;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RefundResult;
import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.command.RefundCommand;
import com.brivitra.complexserver.order.mvc.service.command.UnipayAsyncCallbackCommand;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.OrderRefundStatusEnum;
import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardService;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 支付服务
 */
@Service
public class MbrPaymentInnerServiceImpl extends AbstractPaymentInnerServiceImpl {

    private static final Logger log = LoggerFactory.getLogger(MbrPaymentInnerServiceImpl.class);

    /**
     * Remote member card service, used both to deduct balance on payment and to credit it back on
     * refund.
     */
    @Autowired
    private MbrCardService mbrCardService;

    /**
     * Runs in one transaction that rolls back on any exception, so a failed check or card call
     * leaves no order rows saved.
     */
    @Override
    @Transactional (rollbackFor = Exception.class)
    public PayResult pay(PayCommand command) {
        PayContext payContext = prePay(command);

        BigDecimal realPayAmount = payContext.getRealPayAmount();

        MbrCardDTO mbrCard = payContext.getMbrCard();

        // The real amount is the one after discounts from prePay. For example, a real amount of 30
        // against an available amount of 25 throws here, before the card is touched.
        if (realPayAmount.compareTo(mbrCard.getAvailableAmount()) > 0) {
            throw new PaymentException("", "会员卡余额不足!");
        }

        // A zero real amount, such as an order fully covered by discounts, skips the card call but
        // still creates a paid order.
        if (realPayAmount.compareTo(BigDecimal.ZERO) != 0) {
            Result<Boolean> subtractBalanceResult = mbrCardService.paySuccess(command.getMbrCardId(),
                realPayAmount);
            // The card call must return true; the order is saved only after the deduction has
            // succeeded.
            ResultUtils.expectIs(subtractBalanceResult, true);
        }

        // The order is written with PAY_SUCCESS and a pay time at once, because card payment
        // completes synchronously.
        AutoOrder autoOrder = genOrder(payContext);
        autoOrder.setOrderNumber(genOrderNumber());
        autoOrder.setStatus(OrderStatusEnum.PAY_SUCCESS.vlaue);
        autoOrder.setPayTime(new Date());
        autoOrderMapper.insertSelective(autoOrder);

        saveProOrderInfo(payContext, autoOrder);

        PayResult payResult = PayResult.builder().needRedirect(false).payStatus(OrderStatusEnum.PAY_SUCCESS.vlaue)
            .orderNumber(autoOrder.getOrderNumber()).payEntry(command.getPayEntry().value)
            .orderAmount(payContext.getOrderAmount()).realPayAmount(payContext.getRealPayAmount())
            .activityDiscountAmount(payContext.getActivityDiscountAmount())
            .couponDiscountAmount(payContext.getCouponDiscountAmount()).build();

        // The result is built before postPay, so post-payment work cannot change what the caller
        // gets back.
        postPay(payContext, autoOrder);
        return payResult;
    }

    @Override
    public void postPay(PayContext payContext, AutoOrder order) {
        // Card payments do no extra work beyond the shared success handling.
        postPaySuccess(order);
    }

    @Override
    @Transactional (rollbackFor = Exception.class)
    public boolean orderClose(String orderNumber) {
        AutoOrder autoOrder = orderInnerService.get(orderNumber, true);
        // Only states that OrderStatusEnum.canClose accepts may be closed; anything else throws.
        boolean canClose = OrderStatusEnum.canClose(autoOrder.getStatus());
        if (!canClose) {
            throw new PaymentException("", "当前订单状态:" + autoOrder.getStatus() + ",不可以关闭!");
        }

        // A fresh object with only id and status set makes the selective update change just the
        // status column.
        AutoOrder newOrder = new AutoOrder();
        newOrder.setId(autoOrder.getId());
        newOrder.setStatus(OrderStatusEnum.CLOSED.vlaue);
        int rows = autoOrderMapper.updateByPrimaryKeySelective(newOrder);

        return rows > 0;
    }

    @Override
    @Transactional (rollbackFor = Exception.class)
    public RefundResult refund(RefundCommand command) {
        AutoOrder autoOrder = orderInnerService.get(command.getOrderNumber(), true);
        boolean canRefund = OrderStatusEnum.canRefund(autoOrder.getStatus());
        if (!canRefund) {
            throw new PaymentException("", "当前订单状态:" + autoOrder.getStatus() + ",不可以退款!");
        }

        // The refundable amount is what was actually paid minus all earlier refunds. For example,
        // a paid amount of 100 with 60 already refunded allows at most 40, so a request for 50
        // throws.
        BigDecimal historyRefundAmount = orderInnerService.queryHistoryRefundAmount(autoOrder.getId());
        BigDecimal canRefundAmount = autoOrder.getRealPayAmount()
            .subtract(historyRefundAmount);
        if (command.getAmount().compareTo(canRefundAmount) > 0) {
            throw new PaymentException("", "退款金额不可大于可退金额!");
        }

        // The card is credited before the refund row is written, so the row exists only when the
        // credit has returned true.
        Result<Boolean> subtractBalanceResult = mbrCardService.refundSuccess(autoOrder.getMbrCardId(),
            command.getAmount());
        ResultUtils.expectIs(subtractBalanceResult, true);

        AutoOrderRefund refund = new AutoOrderRefund();
        refund.setAmount(command.getAmount());
        refund.setOrderId(autoOrder.getId());
        refund.setPayTime(autoOrder.getPayTime());
        refund.setRefundNumber(genOrderRefundNumber());
        // Marked successful at once, with refund and request times set to the same instant, since
        // the card credit has already happened.
        refund.setStatus(OrderRefundStatusEnum.SUCCESSFULLY.value);

        Date now = new Date();
        refund.setRefundTime(now);
        refund.setCreateTime(now);

        autoOrderRefundMapper.insertSelective(refund);

        // Receives the refunded total from before this refund, with the new refund record passed
        // separately.
        postRefundSuccess(historyRefundAmount, autoOrder, refund);

        RefundResult refundResult = RefundResult.builder().orderNumber(autoOrder.getOrderNumber())
            .orderRefundNumber(refund.getRefundNumber()).refundAmount(refund.getAmount())
            .refundTime(refund.getRefundTime())
            .requestRefundTime(refund.getCreateTime()).status(refund.getStatus()).build();

        return refundResult;
    }

    @Override
    public RefundResult queryRefund(String refundNumber) {
        // Loads the refund first, then its parent order through the stored order id, to get the
        // order number.
        AutoOrderRefund refund = orderRefundInnerService.get(refundNumber, true);
        AutoOrder autoOrder = orderInnerService.get(refund.getOrderId(), true);

        RefundResult refundResult = RefundResult.builder().orderNumber(autoOrder.getOrderNumber())
            .orderRefundNumber(refund.getRefundNumber()).refundAmount(refund.getAmount())
            .requestRefundTime(refund.getCreateTime())
            .refundTime(refund.getRefundTime())
            .status(refund.getStatus()).build();

        return refundResult;
    }

    /**
     * Card payments never go through an async flow, so this callback always throws.
     */
    @Override
    public void asyncPayCallback(UnipayAsyncCallbackCommand command) {
        throw new PaymentException("", "会员卡支付不支持异步支付回调!");
    }

    @Override
    String genOrderNumber() {
        // The member prefix keeps card order numbers apart from those of other payment channels.
        return orderNumberGen.generate(PaymentConst.MBR_ORDER_PREFIX);
    }

    @Override
    String genOrderRefundNumber() {
        return orderRefundNumberGen.generate(PaymentConst.MBR_ORDER_REFUND_PREFIX);
    }

}
