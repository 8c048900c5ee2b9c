/*
 * Holds one group's order totals, a count and three amounts, tagged with a free-form groupBy
 * string that names the group.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * @Description 分组统计订单，金额相关字段
 **/
@Data
public class SumOrderAmountGroupDTO {

    /**
     * Stays null until set, because no zero default is applied.
     */
    private Integer count;

    private BigDecimal orderTotalAmount;

    private BigDecimal realPayTotalAmount;

    private BigDecimal discountTotalAmount;

    /**
     * Plain String with no format check, so rows differing only in case, such as "A" and "a", are
     * unequal under the generated equals and hashCode.
     */
    private String groupBy;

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

    public String getGroupBy() {
        return groupBy;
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

    public void setGroupBy(String groupBy) {
        this.groupBy = groupBy;
    }
}
