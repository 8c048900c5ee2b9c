/*
 * Carries coupon analysis results: received and consumed counts, people receiving, cost and
 * proportion amounts, and two lists of per-time counts. Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.brivitra.complexserver.stats.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 *
 *    优惠券分析
 *
 */
@Data
public class CouponAnalysisDTO {

    private Integer receiveCouponCount;
    private Integer receivePeopleCount;
    private Integer consumedCouponCount;
    private BigDecimal marketingCost;
    private BigDecimal consumedProportion;
    private BigDecimal bringConsumption;

    private List<StatsItem> receivedStats;

    private List<StatsItem> consumedStats;

    @Data
    public static class StatsItem {
        private String time;
        private Integer number;

        public StatsItem(String time, Integer number) {
            this.time = time;
            this.number = number;
        }

        /**
         * Declared because the two-argument constructor removes the implicit no-argument one.
         */
        public StatsItem() {
        }
    }

}
