/*
 * Carries a summary as a mutable bean: eight BigDecimal totals, a nested discount breakdown, a
 * card amount and three lists of named rows. Lombok @Data generates accessors, equals, hashCode
 * and toString; unset fields stay null.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.List;

@Data
public class GasWorkRecordDataSummaryDTO {

    private BigDecimal orderTotalAmount;
    private BigDecimal discountTotalAmount;
    private BigDecimal realPayTotalAmount;
    private BigDecimal realMobilePayTotalAmount;
    private BigDecimal realCashPayTotalAmount;
    private BigDecimal realRechargeTotalAmount;
    private BigDecimal giftStoredTotalAmount;
    private BigDecimal refundTotalAmount;
    private DiscountDetail discountDetail;
    private BigDecimal swipeCardAmount;
    private List<DataSummaryDetail> realPayDetails;
    private List<DataSummaryDetail> mbrCardConsumerDetails;
    private List<DataSummaryDetail> rechargeDetails;

    /**
     * One summary row pairing a label with a count and an amount; the all-args constructor takes
     * name, count, totalAmount in declaration order.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataSummaryDetail{
        private String name;
        private Integer count;
        private BigDecimal totalAmount;
    }

    /**
     * The all-args constructor takes the six fields in declaration order, where
     * couponDiscountCount is the only Integer among BigDecimals.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DiscountDetail {
        private BigDecimal couponDiscountTotalAmount;
        private Integer couponDiscountCount;
        private BigDecimal itreActivityDiscountTotalAmount;
        private BigDecimal mbrLevelDiscountAmount;
        private BigDecimal overCutAmount;
        private BigDecimal scoreCreditAmount;
    }
}
