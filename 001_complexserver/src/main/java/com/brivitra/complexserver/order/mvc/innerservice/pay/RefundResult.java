/*
 * Holds the outcome of a refund: its status, the refund and order numbers, the amount, and the
 * after-sale request and refund times. Instances are made only through the Lombok builder or the
 * all-args constructor and are read through getters, since no setters are declared.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;

/**
 * Fields left unset on the builder stay null, so every getter here, including the boxed status,
 * may return null.
 */
@Builder
@AllArgsConstructor
public class RefundResult {
    /**
     * 退款状态
     */
    private Integer status;
    /**
     * 退款单号
     */
    private String orderRefundNumber;
    /**
     * 订单编号
     */
    private String orderNumber;
    /**
     * 退款金额
     */
    private BigDecimal refundAmount;
    /**
     * 申请售后时间
     */
    private Date requestRefundTime;
    /**
     * 退款时间
     */
    private Date refundTime;

    public Integer getStatus() {
        return status;
    }

    public String getOrderRefundNumber() {
        return orderRefundNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public Date getRequestRefundTime() {
        return requestRefundTime;
    }

    public Date getRefundTime() {
        return refundTime;
    }
}
