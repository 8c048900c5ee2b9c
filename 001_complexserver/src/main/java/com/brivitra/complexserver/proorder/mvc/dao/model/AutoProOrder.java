/*
 * Serializable goods-order row attached to an order by orderId. It holds quantity, amount, the
 * coupon and activity discounts and a reference to the member's coupon.
 */
package com.brivitra.complexserver.proorder.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品转单
 */
@Data
public class AutoProOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long orderId;

    private BigDecimal amount;

    private BigDecimal quantity;

    private BigDecimal couponDiscountAmount;

    private BigDecimal activityDiscountAmount;

    /**
     * 使用的会员优惠券id
     */
    private Long mbrHasCouponId;
}
