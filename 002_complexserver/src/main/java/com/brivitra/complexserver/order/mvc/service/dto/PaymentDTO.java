/*
 * Mutable holder for a payment's result: status, an optional redirect target and the order, paid
 * and discount amounts; Lombok generates accessors.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PaymentDTO {

    /**
     * Primitive boolean, so it defaults to false and Lombok names its getter isNeedRedirect().
     */
    private boolean needRedirect;

    private String redirectUrl;

    private Integer payStatus;

    private String orderNumber;

    private Integer payEntry;

    private BigDecimal orderAmount;

    private BigDecimal realPayAmount;

    private BigDecimal activityDiscountAmount;

    private BigDecimal couponDiscountAmount;

}
