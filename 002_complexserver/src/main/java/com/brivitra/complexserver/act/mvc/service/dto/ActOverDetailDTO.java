/*
 * Describes an amount-threshold promotion on top of BaseActDetailDTO: three byte codes for the
 * discount and payment settings, a list of tier rows and a list of oils it covers. equals,
 * hashCode and toString work on these five fields only, visiting them in the same order. They
 * reach into each list element through that element's own equals, hashCode and toString. The
 * getters hand out the stored lists themselves, so changing a returned list changes this object
 * and its hash.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import java.util.List;

public class ActOverDetailDTO extends BaseActDetailDTO {

    /** 优惠方式  */
    private Byte discountType;

    /** 现金卡类型 */
    private Byte cashCardType;

    /** 用户现金支付方式 */
    private Byte cashType;

    /** 阶梯活动设置 */
    private List<ActOverItemDTO> items;

    /** 油品范围 */
    private List<ActOilDTO> oilLimitList;

    public Byte getDiscountType() {
        return discountType;
    }

    public Byte getCashCardType() {
        return cashCardType;
    }

    public Byte getCashType() {
        return cashType;
    }

    public List<ActOverItemDTO> getItems() {
        return items;
    }

    public List<ActOilDTO> getOilLimitList() {
        return oilLimitList;
    }

    public void setDiscountType(Byte discountType) {
        this.discountType = discountType;
    }

    public void setCashCardType(Byte cashCardType) {
        this.cashCardType = cashCardType;
    }

    public void setCashType(Byte cashType) {
        this.cashType = cashType;
    }

    /**
     * The list is stored as given, not copied; later changes the caller makes to it show through
     * this object.
     */
    public void setItems(List<ActOverItemDTO> items) {
        this.items = items;
    }

    public void setOilLimitList(List<ActOilDTO> oilLimitList) {
        this.oilLimitList = oilLimitList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActOverDetailDTO)) return false;
        final ActOverDetailDTO other = (ActOverDetailDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$discountType = this.getDiscountType();
        final Object other$discountType = other.getDiscountType();
        // The byte codes are compared by value through Byte.equals, so two separately boxed 1s
        // match.
        if (this$discountType == null ? other$discountType != null : !this$discountType.equals(other$discountType))
            return false;
        final Object this$cashCardType = this.getCashCardType();
        final Object other$cashCardType = other.getCashCardType();
        if (this$cashCardType == null ? other$cashCardType != null : !this$cashCardType.equals(other$cashCardType))
            return false;
        final Object this$cashType = this.getCashType();
        final Object other$cashType = other.getCashType();
        if (this$cashType == null ? other$cashType != null : !this$cashType.equals(other$cashType)) return false;
        final Object this$items = this.getItems();
        final Object other$items = other.getItems();
        // Tier lists must hold equal rows in the same order to match; an empty list and a null
        // list are not equal.
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        final Object this$oilLimitList = this.getOilLimitList();
        final Object other$oilLimitList = other.getOilLimitList();
        if (this$oilLimitList == null ? other$oilLimitList != null : !this$oilLimitList.equals(other$oilLimitList))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActOverDetailDTO;
    }

    /**
     * Folds the five fields as result*59 plus each hash, or 43 for null; Byte.hashCode is the byte
     * value, so discountType 1 with cashCardType null gives 1*59+1 = 60, then 60*59+43 = 3583, and
     * so on.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $discountType = this.getDiscountType();
        result = result * PRIME + ($discountType == null ? 43 : $discountType.hashCode());
        final Object $cashCardType = this.getCashCardType();
        result = result * PRIME + ($cashCardType == null ? 43 : $cashCardType.hashCode());
        final Object $cashType = this.getCashType();
        result = result * PRIME + ($cashType == null ? 43 : $cashType.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $oilLimitList = this.getOilLimitList();
        result = result * PRIME + ($oilLimitList == null ? 43 : $oilLimitList.hashCode());
        return result;
    }

    /**
     * Each list prints through its elements' toString, so the text grows with the number of tiers
     * and oils.
     */
    public String toString() {
        return "ActOverDetailDTO(discountType=" + this.getDiscountType() + ", cashCardType=" + this.getCashCardType() + ", cashType=" + this.getCashType() + ", items=" + this.getItems() + ", oilLimitList=" + this.getOilLimitList() + ")";
    }
}
