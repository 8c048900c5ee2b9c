/*
 * Holds one row of order totals grouped by proSkuId, pairing that key and skuName with a quantity
 * sum, an order count and three amount totals. It has only field storage and accessors; Lombok's
 * @Data adds equals, hashCode and toString over all seven fields, since the getters and setters
 * already exist.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class SumOrderAmountGroupByOilDTO {

    /**
     * Grouping key of the row; two instances carrying the same proSkuId stay separate objects,
     * because nothing in this class merges or looks them up.
     */
    private Long proSkuId;

    private String skuName;

    /**
     * Kept as BigDecimal rather than an integer type, so fractional quantities keep their full
     * scale when stored and compared.
     */
    private BigDecimal totalQuantity;

    private Integer count;

    private BigDecimal orderTotalAmount;

    private BigDecimal realPayTotalAmount;

    private BigDecimal discountTotalAmount;

    public Long getProSkuId() {
        return proSkuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public BigDecimal getTotalQuantity() {
        return totalQuantity;
    }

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

    public void setProSkuId(Long proSkuId) {
        this.proSkuId = proSkuId;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setTotalQuantity(BigDecimal totalQuantity) {
        this.totalQuantity = totalQuantity;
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
}
