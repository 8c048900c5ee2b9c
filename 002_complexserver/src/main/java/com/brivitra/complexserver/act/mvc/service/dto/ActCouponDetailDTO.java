/*
 * Carries a coupon's name and its discount text on top of ActCouponDTO, with equality, hashing and
 * a text form built from these two strings only. equals and hashCode read the same two fields
 * through their getters, so two instances that are equal always hash alike.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

/**
 * @Description 〈优惠券活动详情〉
 */
public class ActCouponDetailDTO extends ActCouponDTO {

    /**
     * 优惠券名称
     */
    private String couponName;
    /**
     * 优惠券优惠内容
     */
    private String discountContent;


    public String getCouponName() {
        return couponName;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActCouponDetailDTO)) return false;
        final ActCouponDetailDTO other = (ActCouponDetailDTO) o;
        // Asking the other object's canEqual keeps the test symmetric when a subclass overrides
        // canEqual to accept only its own type.
        if (!other.canEqual(this)) return false;
        final Object this$couponName = this.getCouponName();
        final Object other$couponName = other.getCouponName();
        // Two null names count as equal; a null on one side only makes the objects unequal.
        if (this$couponName == null ? other$couponName != null : !this$couponName.equals(other$couponName))
            return false;
        final Object this$discountContent = this.getDiscountContent();
        final Object other$discountContent = other.getDiscountContent();
        if (this$discountContent == null ? other$discountContent != null : !this$discountContent.equals(other$discountContent))
            return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActCouponDetailDTO;
    }

    public int hashCode() {
        final int PRIME = 59;
        // Starts at 1 and folds each field in as result*59 plus its hash, or 43 for null; with
        // both fields null the result is (1*59+43)*59+43 = 6061.
        int result = 1;
        final Object $couponName = this.getCouponName();
        result = result * PRIME + ($couponName == null ? 43 : $couponName.hashCode());
        final Object $discountContent = this.getDiscountContent();
        result = result * PRIME + ($discountContent == null ? 43 : $discountContent.hashCode());
        return result;
    }

    public String toString() {
        return "ActCouponDetailDTO(couponName=" + this.getCouponName() + ", discountContent=" + this.getDiscountContent() + ")";
    }
}
