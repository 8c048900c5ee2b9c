/*
 * Carries one payment's command, amounts, coupon, goods and member card between pay steps, with
 * Lombok supplying accessors and a builder. Its helper methods classify the payment from the
 * command.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.dream.common.enums.OrderTypeEnum;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;

import java.math.BigDecimal;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class PayContext {
    private PayCommand payCommand;
    private BigDecimal orderAmount = BigDecimal.ZERO;
    private BigDecimal realPayAmount = BigDecimal.ZERO;
    private BigDecimal activityDiscountAmount = BigDecimal.ZERO;
    private BigDecimal couponDiscountAmount = BigDecimal.ZERO;
    private Long couponMbrId;
    private OrderGoods orderGoods;
    private MbrCardDTO mbrCard = null;

    /**
     * Every field is assigned from its argument, so the ZERO and null initializers above are
     * overwritten; a null argument leaves that amount null.
     */
    public PayContext(PayCommand payCommand, BigDecimal orderAmount, BigDecimal realPayAmount, BigDecimal activityDiscountAmount, BigDecimal couponDiscountAmount, Long couponMbrId, OrderGoods orderGoods, MbrCardDTO mbrCard) {
        this.payCommand = payCommand;
        this.orderAmount = orderAmount;
        this.realPayAmount = realPayAmount;
        this.activityDiscountAmount = activityDiscountAmount;
        this.couponDiscountAmount = couponDiscountAmount;
        this.couponMbrId = couponMbrId;
        this.orderGoods = orderGoods;
        this.mbrCard = mbrCard;
    }


    public boolean isMember() {
        // All three helpers need payCommand to be non-null; a null member id means a non-member
        // payment.
        return payCommand.getMbrId() != null;
    }

    public boolean isRecharge() {
        return OrderTypeEnum.RECHARGE.equals(payCommand.getOrderType());
    }

    /**
     * Both type checks are false when the order type is neither value, including null.
     */
    public boolean isConsumer() {
        return OrderTypeEnum.CONSUMER.equals(payCommand.getOrderType());
    }

}
