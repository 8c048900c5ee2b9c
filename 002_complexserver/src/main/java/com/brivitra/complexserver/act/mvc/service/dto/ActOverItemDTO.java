/*
 * Holds one tier row of an amount-threshold promotion: a threshold amount, the amount returned or
 * deducted, a member level, a cash-card payment proportion and two ids. It can be built empty and
 * filled by the setters, or filled at once by the six-argument constructor; neither path checks
 * the values. equals and hashCode cover all six fields in the same order. Changing any field
 * through a setter therefore changes both equality and hash, so an instance should not be changed
 * while it sits in a hash-based collection.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import java.math.BigDecimal;

public class ActOverItemDTO {

    /** 活动ID */
    private Long id;

    /** 限加油机加油OVER金额数据ID */
    private Long actOverId;

    /** 满足活动金额 */
    private BigDecimal amountLimit;

    /** 返/减金额 */
    private BigDecimal discountAmount;

    /** 会员等级 */
    private ActMbrLevelDTO mbrLevel;
    
    /** 现金卡支付比例 */
    private Integer cashProportion;

    public Long getId() {
        return id;
    }

    public Long getActOverId() {
        return actOverId;
    }

    public BigDecimal getAmountLimit() {
        return amountLimit;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns the stored ActMbrLevelDTO reference, so edits made to it are seen by this row.
     */
    public ActMbrLevelDTO getMbrLevel() {
        return mbrLevel;
    }

    public Integer getCashProportion() {
		return cashProportion;
	}

    public void setId(Long id) {
        this.id = id;
    }

    public void setActOverId(Long actOverId) {
        this.actOverId = actOverId;
    }

    public void setAmountLimit(BigDecimal amountLimit) {
        this.amountLimit = amountLimit;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setMbrLevel(ActMbrLevelDTO mbrLevel) {
        this.mbrLevel = mbrLevel;
    }

    public void setCashProportion(Integer cashProportion) {
		this.cashProportion = cashProportion;
	}

	@Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ActOverItemDTO)) return false;
        final ActOverItemDTO other = (ActOverItemDTO) o;
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$actOverId = this.getActOverId();
        final Object other$actOverId = other.getActOverId();
        if (this$actOverId == null ? other$actOverId != null : !this$actOverId.equals(other$actOverId)) return false;
        final Object this$amountLimit = this.getAmountLimit();
        final Object other$amountLimit = other.getAmountLimit();
        // amountLimit and discountAmount use BigDecimal.equals, which counts scale, so 100 and
        // 100.00 make two rows unequal.
        if (this$amountLimit == null ? other$amountLimit != null : !this$amountLimit.equals(other$amountLimit))
            return false;
        final Object this$discountAmount = this.getDiscountAmount();
        final Object other$discountAmount = other.getDiscountAmount();
        if (this$discountAmount == null ? other$discountAmount != null : !this$discountAmount.equals(other$discountAmount))
            return false;
        final Object this$mbrLevel = this.getMbrLevel();
        final Object other$mbrLevel = other.getMbrLevel();
        // Member levels are compared with ActMbrLevelDTO.equals, and null matches only null.
        if (this$mbrLevel == null ? other$mbrLevel != null : !this$mbrLevel.equals(other$mbrLevel)) return false;
        final Object this$cashProportion = this.getCashProportion();
        final Object other$cashProportion = other.getCashProportion();
        if (this$cashProportion == null ? other$cashProportion != null : !this$cashProportion.equals(other$cashProportion)) return false;
        return true;
    }

    protected boolean canEqual(Object other) {
        return other instanceof ActOverItemDTO;
    }

    /**
     * Folds the six fields in declaration order as result*59 plus each hash, with 43 for null; id
     * 5 gives 1*59+5 = 64, and a null actOverId then gives 64*59+43 = 3819.
     */
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $actOverId = this.getActOverId();
        result = result * PRIME + ($actOverId == null ? 43 : $actOverId.hashCode());
        final Object $amountLimit = this.getAmountLimit();
        result = result * PRIME + ($amountLimit == null ? 43 : $amountLimit.hashCode());
        final Object $discountAmount = this.getDiscountAmount();
        result = result * PRIME + ($discountAmount == null ? 43 : $discountAmount.hashCode());
        final Object $mbrLevel = this.getMbrLevel();
        result = result * PRIME + ($mbrLevel == null ? 43 : $mbrLevel.hashCode());
        final Object $cashProportion = this.getCashProportion();
        result = result * PRIME + ($cashProportion == null ? 43 : $cashProportion.hashCode());
        return result;
    }

    /**
     * The member level appears in whatever form its own toString returns.
     */
    public String toString() {
        return "ActOverItemDTO(id=" + this.getId() + ", actOverId=" + this.getActOverId() + ", amountLimit=" + this.getAmountLimit() + ", discountAmount=" + this.getDiscountAmount() + ", mbrLevel=" + this.getMbrLevel() + ", cashProportion=" + this.getCashProportion() + ")";
    }
    
    /**
     * Assigns each argument straight to its field, with no checks or copies; nulls are accepted.
     */
    public ActOverItemDTO(Long id, Long actOverId, BigDecimal amountLimit, BigDecimal discountAmount,
			ActMbrLevelDTO mbrLevel, Integer cashProportion) {
		super();
		this.id = id;
		this.actOverId = actOverId;
		this.amountLimit = amountLimit;
		this.discountAmount = discountAmount;
		this.mbrLevel = mbrLevel;
		this.cashProportion = cashProportion;
	}

	/**
	 * Leaves every field null until the setters fill it.
	 */
	public ActOverItemDTO() {
		super();
	}
}
