/*
 * Carries the outcome of one payment attempt back to the caller: whether to redirect and to where,
 * the pay status, order number and pay entry code, plus the original price, the amount actually
 * paid, and the activity and coupon discounts.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

/**
 * Lombok adds accessors and equals/hashCode/toString, an all-arguments constructor and a builder;
 * builder fields left unset stay null, and needRedirect stays false.
 */
@Data
@AllArgsConstructor
@Builder
public class PayResult {

    /**
     * 是否需要重定向
     */
    private boolean needRedirect;
    /**
     * 重定向的地址
     */
    private String redirectUrl;

    /**
     * 支付状态
     */
    private Integer payStatus;

    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 支付方式
     * @see com.brivitra.dream.common.enums.PayEntryEnum
     */
    private Integer payEntry;

    /**
     * 订单原价
     */
    private BigDecimal orderAmount;

    /**
     * 实际支付金额
     */
    private BigDecimal realPayAmount;

    /**
     * 活动优惠金额
     */
    private BigDecimal activityDiscountAmount;

    /**
     * 优惠券优惠金额
     */
    private BigDecimal couponDiscountAmount;
}
