/*
 * Describes one shift record: its own id, merchant, start and end times, payEntry and cardSpecId,
 * plus the same kinds of count and amount totals and two score totals.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class GasShiftsRecordDTO {
    /**
     * shiftRecordId and the startTime/endTime window have no counterpart in
     * GasShiftsRecordCountDTO.
     */
    private Long shiftRecordId;
    private Long merchantId;
    private Date startTime;
    private Date endTime;
    private Long payEntry;
    private Long cardSpecId;
    private BigDecimal totalAmount;
    private Integer totalCount;
    private BigDecimal realAmountTotal;
    private BigDecimal refundTotalAmount;
    private Integer refundTotalCount;
    private BigDecimal discountTotalAmount;
    private Integer discountTotalCount;
    private BigDecimal rechargeTotalAmount;
    private Integer rechargeTotalCount;
    private BigDecimal rechargeGiftTotalAmount;
    private Integer giftScoreTotal;
    private Integer consumeScoreTotal;
}
