/*
 * Holds a member's totals of discounts, spending and score; Lombok generates the accessors.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 会员累计优惠、消费和积分
 */
@Data
public class MbrHistoryAmountDTO {

    private BigDecimal totalDiscount;

    private BigDecimal totalUse;

    private Long totalScore;
}
