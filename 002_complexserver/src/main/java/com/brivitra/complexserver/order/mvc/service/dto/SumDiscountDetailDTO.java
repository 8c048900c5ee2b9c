/*
 * Holds one summary of order discounts broken down by kind: a coupon count plus five BigDecimal
 * totals, filled through setters and read through getters with no logic between them. Because the
 * accessors are written out, Lombok's @Data generates only the remaining members, such as equals,
 * hashCode, toString and the no-argument constructor.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SumDiscountDetailDTO {

    /**
     * Boxed Integer, so it stays null rather than zero until a setter runs, and readers should not
     * unbox it without a null check.
     */
    private Integer couponCount; // 优惠券数量

    /**
     * The amount fields keep whatever scale the caller passes, and the generated equals compares
     * BigDecimal scale too, so 5.0 and 5.00 make two otherwise identical objects unequal.
     */
    private BigDecimal couponDiscountTotalAmount; // 优惠券优惠总金额

    private BigDecimal activityDiscountTotalAmount; // 活动优惠总金额

    private BigDecimal mbrLevelDiscountAmount; // 会员等级优惠总金额

    private BigDecimal overCutAmount; // 抹零优惠总金额

    private BigDecimal scoreCreditAmount; // 积分抵现总金额

    /**
     * 优惠券数量
     */
    public Integer getCouponCount() {
        return couponCount;
    }

    /**
     * 优惠券优惠总金额
     */
    public BigDecimal getCouponDiscountTotalAmount() {
        return couponDiscountTotalAmount;
    }

    /**
     * 活动优惠总金额
     */
    public BigDecimal getActivityDiscountTotalAmount() {
        return activityDiscountTotalAmount;
    }

    /**
     * 会员等级优惠总金额
     */
    public BigDecimal getMbrLevelDiscountAmount() {
        return mbrLevelDiscountAmount;
    }

    /**
     * 抹零优惠总金额
     */
    public BigDecimal getOverCutAmount() {
        return overCutAmount;
    }

    /**
     * 积分抵现总金额
     */
    public BigDecimal getScoreCreditAmount() {
        return scoreCreditAmount;
    }

    public void setCouponCount(Integer couponCount) {
        this.couponCount = couponCount;
    }

    public void setCouponDiscountTotalAmount(BigDecimal couponDiscountTotalAmount) {
        this.couponDiscountTotalAmount = couponDiscountTotalAmount;
    }

    public void setActivityDiscountTotalAmount(BigDecimal activityDiscountTotalAmount) {
        this.activityDiscountTotalAmount = activityDiscountTotalAmount;
    }

    public void setMbrLevelDiscountAmount(BigDecimal mbrLevelDiscountAmount) {
        this.mbrLevelDiscountAmount = mbrLevelDiscountAmount;
    }

    public void setOverCutAmount(BigDecimal overCutAmount) {
        this.overCutAmount = overCutAmount;
    }

    public void setScoreCreditAmount(BigDecimal scoreCreditAmount) {
        this.scoreCreditAmount = scoreCreditAmount;
    }
}
