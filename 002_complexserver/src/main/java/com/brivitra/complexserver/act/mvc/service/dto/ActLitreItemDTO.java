/*
 * Describes one fuel SKU in a per-litre promotion: its id, name, unit price and discount per unit.
 * equals compares all four fields in order and hashCode folds the same four, so the two agree. The
 * prices are BigDecimal and are compared with BigDecimal.equals.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import java.math.BigDecimal;

public class ActLitreItemDTO {

    /** 支持促销活动的汽油ID  */
    private Long id;

    /** 汽油名称  */
    private String skuName;

    /** 汽油单价 */
    private BigDecimal skuPrice;
    /** 汽油单价优惠金额 */
    private BigDecimal unitDiscountAmount;

    public Long getId() {
        return id;
    }

    public String getSkuName() {
        return skuName;
    }

    public BigDecimal getSkuPrice() {
        return skuPrice;
    }

    public BigDecimal getUnitDiscountAmount() {
        return unitDiscountAmount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public void setSkuPrice(BigDecimal skuPrice) {
        this.skuPrice = skuPrice;
    }

    public void setUnitDiscountAmount(BigDecimal unitDiscountAmount) {
        this.unitDiscountAmount = unitDiscountAmount;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActLitreItemDTO)) return false;
        final ActLitreItemDTO other = (ActLitreItemDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // Each field check returns false at the first mismatch; a null matches only another null.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$skuName = this.getSkuName();
        final Object other$skuName = other.getSkuName();
        if (this$skuName == null ? other$skuName != null : !this$skuName.equals(other$skuName)) return false;
        final Object this$skuPrice = this.getSkuPrice();
        final Object other$skuPrice = other.getSkuPrice();
        // BigDecimal.equals also compares scale, so a price of 7.5 and one of 7.50 make the two
        // items unequal.
        if (this$skuPrice == null ? other$skuPrice != null : !this$skuPrice.equals(other$skuPrice)) return false;
        final Object this$unitDiscountAmount = this.getUnitDiscountAmount();
        final Object other$unitDiscountAmount = other.getUnitDiscountAmount();
        if (this$unitDiscountAmount == null ? other$unitDiscountAmount != null : !this$unitDiscountAmount.equals(other$unitDiscountAmount))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActLitreItemDTO;
    }

    /**
     * Folds id, skuName, skuPrice and unitDiscountAmount in that order as result*59 plus each
     * hash, with 43 standing for null; with all four null the chain runs 102, 6061, 357642,
     * 21100921.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $skuName = this.getSkuName();
        result = result * PRIME + ($skuName == null ? 43 : $skuName.hashCode());
        final Object $skuPrice = this.getSkuPrice();
        result = result * PRIME + ($skuPrice == null ? 43 : $skuPrice.hashCode());
        final Object $unitDiscountAmount = this.getUnitDiscountAmount();
        result = result * PRIME + ($unitDiscountAmount == null ? 43 : $unitDiscountAmount.hashCode());
        return result;
    }

    /**
     * Prices print through BigDecimal.toString, so the scale set by the caller shows, for example
     * 7.50 rather than 7.5.
     */
    public String toString() {
        return "ActLitreItemDTO(id=" + this.getId() + ", skuName=" + this.getSkuName() + ", skuPrice=" + this.getSkuPrice() + ", unitDiscountAmount=" + this.getUnitDiscountAmount() + ")";
    }
}
