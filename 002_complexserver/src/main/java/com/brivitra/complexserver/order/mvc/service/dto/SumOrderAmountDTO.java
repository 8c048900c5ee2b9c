/*
 * Carries one aggregate over a set of orders: an order count and four BigDecimal totals, stored
 * and returned through plain accessors with no computation.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SumOrderAmountDTO {

    /**
     * Null until set, like every field here, because no default of zero is applied anywhere in the
     * class.
     */
    private Integer count;

    private BigDecimal orderTotalAmount;

    private BigDecimal realPayTotalAmount;

    /**
     * Nothing here ties this total to orderTotalAmount minus realPayTotalAmount; each value is
     * stored exactly as given, so any consistency between the totals depends on the code that
     * fills the object.
     */
    private BigDecimal discountTotalAmount;

    private BigDecimal counterFeeTotalAmount;

    public Integer getCount() {
        return count;
    }

    public BigDecimal getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public BigDecimal getRealPayTotalAmount() {
        return realPayTotalAmount;
    }

    public BigDecimal getDiscountTotalAmount() {
        return discountTotalAmount;
    }

    public BigDecimal getCounterFeeTotalAmount() {
        return counterFeeTotalAmount;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public void setRealPayTotalAmount(BigDecimal realPayTotalAmount) {
        this.realPayTotalAmount = realPayTotalAmount;
    }

    public void setDiscountTotalAmount(BigDecimal discountTotalAmount) {
        this.discountTotalAmount = discountTotalAmount;
    }

    public void setCounterFeeTotalAmount(BigDecimal counterFeeTotalAmount) {
        this.counterFeeTotalAmount = counterFeeTotalAmount;
    }
}
