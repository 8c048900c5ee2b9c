package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Every field is a wrapper type that starts null, so an unset total must be null-checked before
 * any arithmetic.
 */
@Data
public class GasShiftsRecordDTO {
    private Long shiftRecordId;
    private Long merchantId;
    private Date startTime;
    private Date endTime;
    private Long payEntry;
    private BigDecimal totalAmount;
    private BigDecimal realAmountTotal;
    private BigDecimal refundTotalAmount;
    private BigDecimal discountTotalAmount;
    private BigDecimal rechargeTotalAmount;
    private BigDecimal rechargeGiftTotalAmount;
    private Integer giftScoreTotal;
    private Integer consumeScoreTotal;
}
