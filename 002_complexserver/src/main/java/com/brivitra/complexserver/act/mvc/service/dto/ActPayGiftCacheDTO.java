/*
 * Holds one pay-gift promotion: its id, target type, allowed payment codes, eligible member
 * levels, a coupon stacking flag, eligible oils and a list of Item tiers. Each tier pairs an
 * amount threshold with a coupon id and a coupon count. The payment codes, level ids and oil ids
 * are sets, so their order does not affect equality, while the tiers are a list, so their order
 * does. equals, hashCode and toString use all seven fields in declaration order, and Item does the
 * same with its three fields, so the outer hash reaches every tier through List.hashCode. The
 * accessors store and return references as they are.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * @Description 满付促销活动缓存对象
 */
public class ActPayGiftCacheDTO {

    /** 汽油新增加油会员促销活动ID*/
    private Long id;

    /** 促销目标
     *     1：个人会员
     *     2：企业会员 */
    private Byte targetType;

    /** 会员支付方式
     *          0-现金
     *          1-微信 */
    private Set<Integer> payLimit;

    /** 享受活动会员等级 */
    private Set<Long> getSpecifiedMbrLevels;

    /** 优惠券是否支持多次叠加(企业会员)
     *               true-支持
     *               false-不支持 */
    private Boolean andCoupon;

    /** 适用油品 */
    private Set<Long> oilLimit;

    /** 活动设置 */
    private List<Item> items;



    public Long getId() {
        return id;
    }

    public Byte getTargetType() {
        return targetType;
    }

    public Set<Integer> getPayLimit() {
        return payLimit;
    }

    /**
     * The getter is named getGetSpecifiedMbrLevels as it stands and returns the
     * getSpecifiedMbrLevels field; toString labels the value getSpecifiedMbrLevels.
     */
    public Set<Long> getGetSpecifiedMbrLevels() {
        return getSpecifiedMbrLevels;
    }

    public Boolean getAndCoupon() {
        return andCoupon;
    }

    public Set<Long> getOilLimit() {
        return oilLimit;
    }

    public List<Item> getItems() {
        return items;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTargetType(Byte targetType) {
        this.targetType = targetType;
    }

    /**
     * Stores the caller's set itself, so adding codes to it afterwards changes this object's
     * equality and hash.
     */
    public void setPayLimit(Set<Integer> payLimit) {
        this.payLimit = payLimit;
    }

    public void setGetSpecifiedMbrLevels(Set<Long> getSpecifiedMbrLevels) {
        this.getSpecifiedMbrLevels = getSpecifiedMbrLevels;
    }

    public void setAndCoupon(Boolean andCoupon) {
        this.andCoupon = andCoupon;
    }

    public void setOilLimit(Set<Long> oilLimit) {
        this.oilLimit = oilLimit;
    }

    public void setItems(List<Item> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActPayGiftCacheDTO)) return false;
        final ActPayGiftCacheDTO other = (ActPayGiftCacheDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$targetType = this.getTargetType();
        final Object other$targetType = other.getTargetType();
        if (this$targetType == null ? other$targetType != null : !this$targetType.equals(other$targetType))
            return false;
        final Object this$payLimit = this.getPayLimit();
        final Object other$payLimit = other.getPayLimit();
        // Set equality ignores order, so {0,1} and {1,0} match whichever Set class holds them; a
        // null set matches only null.
        if (this$payLimit == null ? other$payLimit != null : !this$payLimit.equals(other$payLimit)) return false;
        final Object this$getSpecifiedMbrLevels = this.getGetSpecifiedMbrLevels();
        final Object other$getSpecifiedMbrLevels = other.getGetSpecifiedMbrLevels();
        if (this$getSpecifiedMbrLevels == null ? other$getSpecifiedMbrLevels != null : !this$getSpecifiedMbrLevels.equals(other$getSpecifiedMbrLevels))
            return false;
        final Object this$andCoupon = this.getAndCoupon();
        final Object other$andCoupon = other.getAndCoupon();
        // A null andCoupon and Boolean.FALSE differ here, so an unset flag is not the same as
        // false for equality.
        if (this$andCoupon == null ? other$andCoupon != null : !this$andCoupon.equals(other$andCoupon)) return false;
        final Object this$oilLimit = this.getOilLimit();
        final Object other$oilLimit = other.getOilLimit();
        if (this$oilLimit == null ? other$oilLimit != null : !this$oilLimit.equals(other$oilLimit)) return false;
        final Object this$items = this.getItems();
        final Object other$items = other.getItems();
        // Tier lists match only element by element in the same order, using Item.equals.
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActPayGiftCacheDTO;
    }

    /**
     * Folds the seven fields as result*59 plus each hash, or 43 for null. Set.hashCode is the sum
     * of the element hashes, so payLimit {0,1} contributes 1. With id 2 and a null targetType the
     * chain starts 1*59+2 = 61, then 61*59+43 = 3642, then 3642*59+1 = 214879.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $targetType = this.getTargetType();
        result = result * PRIME + ($targetType == null ? 43 : $targetType.hashCode());
        final Object $payLimit = this.getPayLimit();
        result = result * PRIME + ($payLimit == null ? 43 : $payLimit.hashCode());
        final Object $getSpecifiedMbrLevels = this.getGetSpecifiedMbrLevels();
        result = result * PRIME + ($getSpecifiedMbrLevels == null ? 43 : $getSpecifiedMbrLevels.hashCode());
        final Object $andCoupon = this.getAndCoupon();
        // Boolean.hashCode is 1231 for true and 1237 for false, both distinct from the 43 used for
        // null.
        result = result * PRIME + ($andCoupon == null ? 43 : $andCoupon.hashCode());
        final Object $oilLimit = this.getOilLimit();
        result = result * PRIME + ($oilLimit == null ? 43 : $oilLimit.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        return result;
    }

    public String toString() {
        return "ActPayGiftCacheDTO(id=" + this.getId() + ", targetType=" + this.getTargetType() + ", payLimit=" + this.getPayLimit() + ", getSpecifiedMbrLevels=" + this.getGetSpecifiedMbrLevels() + ", andCoupon=" + this.getAndCoupon() + ", oilLimit=" + this.getOilLimit() + ", items=" + this.getItems() + ")";
    }

    /**
     * 满付促销活动信息
     */
    public static class Item {

        /** 满足活动金额 */
        private BigDecimal amountLimit;

        /** 优惠券数量 */
        private Integer giftCouponQuantity;

        /** 优惠券ID */
        private Long giftCouponId;

        /**
         * Item declares no constructor, so a new Item has all three fields null until its setters
         * run.
         */
        public BigDecimal getAmountLimit() {
            return amountLimit;
        }

        public Integer getGiftCouponQuantity() {
            return giftCouponQuantity;
        }

        public Long getGiftCouponId() {
            return giftCouponId;
        }

        public void setAmountLimit(BigDecimal amountLimit) {
            this.amountLimit = amountLimit;
        }

        public void setGiftCouponQuantity(Integer giftCouponQuantity) {
            this.giftCouponQuantity = giftCouponQuantity;
        }

        public void setGiftCouponId(Long giftCouponId) {
            this.giftCouponId = giftCouponId;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof Item)) return false;
            final Item other = (Item) o;
            // Calling canEqual on the other Item keeps equality symmetric with any subclass that
            // narrows canEqual.
            if (!other.canEqual(this)) return false;
            final Object this$amountLimit = this.getAmountLimit();
            final Object other$amountLimit = other.getAmountLimit();
            // amountLimit uses BigDecimal.equals, so thresholds of 50 and 50.0 differ by scale and
            // the two Items are unequal.
            if (this$amountLimit == null ? other$amountLimit != null : !this$amountLimit.equals(other$amountLimit))
                return false;
            final Object this$giftCouponQuantity = this.getGiftCouponQuantity();
            final Object other$giftCouponQuantity = other.getGiftCouponQuantity();
            if (this$giftCouponQuantity == null ? other$giftCouponQuantity != null : !this$giftCouponQuantity.equals(other$giftCouponQuantity))
                return false;
            final Object this$giftCouponId = this.getGiftCouponId();
            final Object other$giftCouponId = other.getGiftCouponId();
            if (this$giftCouponId == null ? other$giftCouponId != null : !this$giftCouponId.equals(other$giftCouponId))
                return false;
            return true;
        }

        protected boolean canEqual(Object other) {
            return other instanceof Item;
        }

        /**
         * Folds the three fields as result*59 plus each hash, or 43 for null; an Item with
         * giftCouponQuantity 2 and the rest null gives 102, then 102*59+2 = 6020, then 6020*59+43
         * = 355223.
         */
        public int hashCode() {
            final int PRIME = 59;
            int result = 1;
            final Object $amountLimit = this.getAmountLimit();
            result = result * PRIME + ($amountLimit == null ? 43 : $amountLimit.hashCode());
            final Object $giftCouponQuantity = this.getGiftCouponQuantity();
            result = result * PRIME + ($giftCouponQuantity == null ? 43 : $giftCouponQuantity.hashCode());
            final Object $giftCouponId = this.getGiftCouponId();
            result = result * PRIME + ($giftCouponId == null ? 43 : $giftCouponId.hashCode());
            return result;
        }

        /**
         * The text is prefixed with ActPayGiftCacheDTO.Item and is what appears for each tier
         * inside the outer toString.
         */
        public String toString() {
            return "ActPayGiftCacheDTO.Item(amountLimit=" + this.getAmountLimit() + ", giftCouponQuantity=" + this.getGiftCouponQuantity() + ", giftCouponId=" + this.getGiftCouponId() + ")";
        }
    }

}
