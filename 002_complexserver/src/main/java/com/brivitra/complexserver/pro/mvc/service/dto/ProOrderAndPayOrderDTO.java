/*
 * Describes one order for display: its identity, payment entry and terminal, status and times,
 * purchased goods, amounts and the member's card and score details. Two nested static types hold
 * per-item prices and member information. Lombok generates accessors and constructors for all
 * three types, but only the outer type gets a builder.
 */
package com.brivitra.complexserver.pro.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @ClassName: ProOrderAndPayOrderDTO
 */
@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class ProOrderAndPayOrderDTO {

    private Long id;
    private String orderNumber;
    private Integer payEntry;
    private Integer payTerminal;
    private Integer status;
    private Date payTime;
    private List<Goods> goodsList;
    private BigDecimal amount;
    private BigDecimal realPayAmount;
    private BigDecimal discountAmount;
    private MbrInfo mbrInfo;
    private Date createTime;

    /**
     * A single purchased item, where the unit price actually paid sits beside the original unit
     * price.
     */
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Goods {

        private Long id;
        private String skuName;
        private BigDecimal buyUnitPrice;
        private BigDecimal originalUnitPrice;
    }
    /**
     * A snapshot of the member tied to the order: phone, name, card spec name and id, stored-value
     * balance, available and newly earned scores, and the coupon used.
     */
    @Getter
    @Setter
    @ToString
    @AllArgsConstructor
    @NoArgsConstructor
    public static class MbrInfo {

        private String mobile;
        private String cardSpecName;
        private Long cardSpecId;
        private String mbrName;
        //储值卡余额
        private BigDecimal cardStoredBalance;

        //会员可用积分
        private Long availableScore;

        //支付成功获得的积分
        private Long addedScore;

        //支付时使用的卡券名称,无则为空
        private String usedCouponName;
    }
}
