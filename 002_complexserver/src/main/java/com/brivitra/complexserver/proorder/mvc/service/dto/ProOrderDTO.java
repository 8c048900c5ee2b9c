/*
 * Carries one ProOrder row's amounts, quantity and coupon link with Lombok accessors; quantity is
 * a BigDecimal, so a fraction such as 12.35 fits.
 */
package com.brivitra.complexserver.proorder.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ProOrderDTO {

    private Long id;

    private Long orderId;

    private BigDecimal amount;

    private BigDecimal quantity;

    private BigDecimal couponDiscountAmount;

    private BigDecimal activityDiscountAmount;

    private Long mbrHasCouponId;
}
