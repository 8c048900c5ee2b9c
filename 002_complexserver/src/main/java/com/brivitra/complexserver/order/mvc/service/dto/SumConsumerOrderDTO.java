/*
 * Carries aggregated consumer order figures for a summary: totals, order count, payments,
 * discounts, refunds, fees and stored-value amounts.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * chargeAmount starts as an empty HashMap keyed by String, so it is non-null unless a setter
 * replaces it.
 */
@Data
public class SumConsumerOrderDTO {
    /**
     * 总交易
     */
    private BigDecimal orderTotalAmount;
    /**
     * 订单数量
     */
    private Long orderNum;
    /**
     * 实际收款
     */
    private BigDecimal realPayAmount;
    /**
     * 优惠金额
     */
    private BigDecimal discountPrice;
    /**
     * 已入账
     */
    private BigDecimal paidIn;
    /**
     * 储值 各类卡金额总和
     */
    private Map<String,BigDecimal> chargeAmount = new HashMap<>();
    /**
     * 退款金额
     */
    private BigDecimal refundAmount;
    /**
     * 商户到账
     */
    private BigDecimal realIncomeArrive;
    /**
     * 手续费
     */
    private BigDecimal handlingFee;
}
