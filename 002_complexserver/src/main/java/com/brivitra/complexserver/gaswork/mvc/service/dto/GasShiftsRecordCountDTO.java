/*
 * Holds one set of totals with Integer counts and BigDecimal money sums for sales, refunds,
 * discounts and recharges, alongside merchantId, payEntry, cardSpecId and type fields.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class GasShiftsRecordCountDTO {
    private Long merchantId;
    private Long payEntry;
    private Long cardSpecId;
    private Long type;
    private Integer totalCount;
    private BigDecimal totalAmount;
    private BigDecimal realAmountTotal;
    private BigDecimal refundTotalAmount;
    private Integer refundTotalCount;
    private BigDecimal discountTotalAmount;
    private Integer discountTotalCount;
    private Integer giftScoreTotal;
    private Integer rechargeTotalCount;
    private BigDecimal rechargeTotalAmount;
    private BigDecimal rechargeGiftTotalAmount;
}
