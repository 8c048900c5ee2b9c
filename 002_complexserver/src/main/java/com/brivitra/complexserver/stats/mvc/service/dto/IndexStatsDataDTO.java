/*
 * Carries home-page statistics: order amount, order count, recharge amount and new member count,
 * each paired with a ring-ratio value, plus an order time series and two lists of named
 * amount-and-proportion items. Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.brivitra.complexserver.stats.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 *    首页统计数据
 *
 */
@Data
public class IndexStatsDataDTO {

    private BigDecimal orderAmount;
    private BigDecimal orderAmountRingRatio;
    private Integer orderCount;
    private BigDecimal orderCountRingRatio;
    private BigDecimal rechargeAmount;
    private BigDecimal rechargeAmountRingRatio;
    private Integer newMbrCount;
    private BigDecimal newMbrCountRingRatio;

    /**
     * 营业情况
     */
    private List<OrderStatsItem> orderStatsData;

    /**
     * 销量占比
     */
    private List<StatsItem> oilStatisData;

    /**
     * 收款方式
     */
    private List<StatsItem> payEntryStatisData;

    /**
     * Shared item shape for both the oil and pay-entry lists: a name with an amount and its
     * proportion.
     */
    @Data
    public static class StatsItem {
        private String name;
        private BigDecimal amount;
        private BigDecimal proportion;

        public StatsItem(String name, BigDecimal amount, BigDecimal proportion) {
            this.name = name;
            this.amount = amount;
            this.proportion = proportion;
        }

        public StatsItem() {
        }
    }

    @Data
    public static class OrderStatsItem {
        private String time;
        private BigDecimal amount;

        public OrderStatsItem(String time, BigDecimal amount) {
            this.time = time;
            this.amount = amount;
        }

        /**
         * Needed for the same reason as in StatsItem, since declaring the two-argument constructor
         * removes the implicit no-argument one.
         */
        public OrderStatsItem() {
        }
    }

}
