/*
 * Holds one shift-handover summary row, tied to a shift record, merchant, payment entry and card
 * specification, with the received, paid, refunded, discounted and recharged amounts and counts.
 * Lombok's @Data generates the getters and setters. The hand-written toString, equals and hashCode
 * take the place of the versions Lombok would otherwise generate. equals and hashCode both read
 * all seventeen fields through the getters, so two rows are equal only when every field matches,
 * including the id and both timestamps.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/***
 * 交班汇总数据
 */
@Data
public class AutoGasShiftCount implements Serializable {

    /**
     * Fixing the serial version at 1 stops Java serialization from deriving one from the class
     * shape, so a field change does not by itself make older serialized copies unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * id
     */
    private Long id;

    /**
     * 交班id
     */
    private Long gasShiftRecordId;

    /**
     * 商户
     */
    private Long merchantId;
    /**
     * 付款入口
     */
    private Long payEntry;
    /**
     * 卡规格id
     */
    private Long cardSpecId;

    /**
     * 收款总金额
     */
    private BigDecimal totalAmount;

    /**
     * 收款人数
     */
    private Integer totalCount;

    /**
     * 支付总金额
     */
    private BigDecimal realAmountTotal;

    /**
     * 退款总金额
     */
    private BigDecimal refundTotalAmount;

    /**
     * 退款总笔数
     */
    private Integer refundTotalCount;

    /**
     * 优惠总金额
     */
    private BigDecimal discountTotalAmount;

    /**
     * 优惠总笔数
     */
    private Integer discountTotalCount;

    /**
     * 充值总金额
     */
    private BigDecimal rechargeTotalAmount;
    /**
     * 充值总笔数
     */
    private Integer rechargeTotalCount;
    /**
     * 充值赠送总金额
     */
    private BigDecimal rechargeGiftTotalAmount;
    /**
     * 创建时间
     */
    private Date createTime;
    /**
     * 更新时间
     */
    private Date updateTime;

    /**
     * Prints the simple class name, the content hash and every field in declaration order, with
     * null fields shown as the word null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getSimpleName());
        sb.append(" [");
        // This is the content-based hashCode below, not an identity hash, so equal rows print the
        // same value and the value shifts whenever any field changes.
        sb.append("Hash = ").append(hashCode());
        sb.append(", id=").append(id);
        sb.append(", gasShiftRecordId=").append(gasShiftRecordId);
        sb.append(", merchantId=").append(merchantId);
        sb.append(", payEntry=").append(payEntry);
        sb.append(", cardSpecId=").append(cardSpecId);
        sb.append(", totalAmount=").append(totalAmount);
        sb.append(", totalCount=").append(totalCount);
        sb.append(", realAmountTotal=").append(realAmountTotal);
        sb.append(", refundTotalAmount=").append(refundTotalAmount);
        sb.append(", refundTotalCount=").append(refundTotalCount);
        sb.append(", discountTotalAmount=").append(discountTotalAmount);
        sb.append(", discountTotalCount=").append(discountTotalCount);
        sb.append(", rechargeTotalAmount=").append(rechargeTotalAmount);
        sb.append(", rechargeTotalCount=").append(rechargeTotalCount);
        sb.append(", rechargeGiftTotalAmount=").append(rechargeGiftTotalAmount);
        sb.append(", createTime=").append(createTime);
        sb.append(", updateTime=").append(updateTime);
        sb.append("]");
        return sb.toString();
    }

    /**
     * Two instances are equal when all seventeen fields match pair by pair; two nulls count as a
     * match and a null against a value counts as a mismatch.
     */
    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null) {
            return false;
        }
        // Comparing exact classes instead of using instanceof means a subclass instance never
        // equals this class, which keeps equals symmetric.
        if (getClass() != that.getClass()) {
            return false;
        }
        AutoGasShiftCount other = (AutoGasShiftCount) that;
        // Amounts are compared with BigDecimal.equals, which also compares scale, so a totalAmount
        // of 1.0 against one of 1.00 makes the rows unequal; dates match only to the same
        // millisecond.
        return (this.getId() == null ? other.getId() == null : this.getId().equals(other.getId()))
                && (this.getGasShiftRecordId() == null ? other.getGasShiftRecordId() == null : this.getGasShiftRecordId().equals(other.getGasShiftRecordId()))
                && (this.getMerchantId() == null ? other.getMerchantId() == null : this.getMerchantId().equals(other.getMerchantId()))
                && (this.getPayEntry() == null ? other.getPayEntry() == null : this.getPayEntry().equals(other.getPayEntry()))
                && (this.getCardSpecId() == null ? other.getCardSpecId() == null : this.getCardSpecId().equals(other.getCardSpecId()))
                && (this.getTotalAmount() == null ? other.getTotalAmount() == null : this.getTotalAmount().equals(other.getTotalAmount()))
                && (this.getTotalCount() == null ? other.getTotalCount() == null : this.getTotalCount().equals(other.getTotalCount()))
                && (this.getRealAmountTotal() == null ? other.getRealAmountTotal() == null : this.getRealAmountTotal().equals(other.getRealAmountTotal()))
                && (this.getRefundTotalAmount() == null ? other.getRefundTotalAmount() == null : this.getRefundTotalAmount().equals(other.getRefundTotalAmount()))
                && (this.getRefundTotalCount() == null ? other.getRefundTotalCount() == null : this.getRefundTotalCount().equals(other.getRefundTotalCount()))
                && (this.getDiscountTotalAmount() == null ? other.getDiscountTotalAmount() == null : this.getDiscountTotalAmount().equals(other.getDiscountTotalAmount()))
                && (this.getDiscountTotalCount() == null ? other.getDiscountTotalCount() == null : this.getDiscountTotalCount().equals(other.getDiscountTotalCount()))
                && (this.getRechargeTotalAmount() == null ? other.getRechargeTotalAmount() == null : this.getRechargeTotalAmount().equals(other.getRechargeTotalAmount()))
                && (this.getRechargeTotalCount() == null ? other.getRechargeTotalCount() == null : this.getRechargeTotalCount().equals(other.getRechargeTotalCount()))
                && (this.getRechargeGiftTotalAmount() == null ? other.getRechargeGiftTotalAmount() == null : this.getRechargeGiftTotalAmount().equals(other.getRechargeGiftTotalAmount()))
                && (this.getCreateTime() == null ? other.getCreateTime() == null : this.getCreateTime().equals(other.getCreateTime()))
                && (this.getUpdateTime() == null ? other.getUpdateTime() == null : this.getUpdateTime().equals(other.getUpdateTime()));
    }

    /**
     * Folds in the same seventeen fields that equals checks, so equal rows always give equal
     * hashes.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each step multiplies the running value by 31 and adds the field's hash, with null adding
        // 0. Starting from 1, an id of 1 gives 32 and an id of 2 gives 33, so the ids already
        // separate two otherwise identical rows.
        result = prime * result + ((getId() == null) ? 0 : getId().hashCode());
        result = prime * result + ((getGasShiftRecordId() == null) ? 0 : getGasShiftRecordId().hashCode());
        result = prime * result + ((getMerchantId() == null) ? 0 : getMerchantId().hashCode());
        result = prime * result + ((getPayEntry() == null) ? 0 : getPayEntry().hashCode());
        result = prime * result + ((getCardSpecId() == null) ? 0 : getCardSpecId().hashCode());
        result = prime * result + ((getTotalAmount() == null) ? 0 : getTotalAmount().hashCode());
        result = prime * result + ((getTotalCount() == null) ? 0 : getTotalCount().hashCode());
        result = prime * result + ((getRealAmountTotal() == null) ? 0 : getRealAmountTotal().hashCode());
        result = prime * result + ((getRefundTotalAmount() == null) ? 0 : getRefundTotalAmount().hashCode());
        result = prime * result + ((getRefundTotalCount() == null) ? 0 : getRefundTotalCount().hashCode());
        result = prime * result + ((getDiscountTotalAmount() == null) ? 0 : getDiscountTotalAmount().hashCode());
        result = prime * result + ((getDiscountTotalCount() == null) ? 0 : getDiscountTotalCount().hashCode());
        result = prime * result + ((getRechargeTotalAmount() == null) ? 0 : getRechargeTotalAmount().hashCode());
        result = prime * result + ((getRechargeTotalCount() == null) ? 0 : getRechargeTotalCount().hashCode());
        result = prime * result + ((getRechargeGiftTotalAmount() == null) ? 0 : getRechargeGiftTotalAmount().hashCode());
        result = prime * result + ((getCreateTime() == null) ? 0 : getCreateTime().hashCode());
        result = prime * result + ((getUpdateTime() == null) ? 0 : getUpdateTime().hashCode());
        // The int products wrap around on overflow, so the returned hash can be negative, which
        // the equals/hashCode contract allows.
        return result;
    }
}
