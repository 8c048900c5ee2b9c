/*
 * Carries the result of creating an order and taking a micro-payment: whether the caller must
 * redirect and to where, the payment link and info, the status, and the split of the order amount
 * into paid and discounted parts. Lombok generates the accessors, builder and constructors.
 */
package com.brivitra.complexserver.pro.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @className: ProOrderAndMicroPayDTO
 */
@Builder
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class ProOrderAndMicroPayDTO {
    private Boolean needRedirect = false;
    private String paymentUrl;
    private String redirectUrl;
    private String payInfo;
    private Integer payStatus;
    private String orderNumber;
    // 支付入口
    private Integer payEntry;
    //订单金额
    private BigDecimal orderAmount;
    //实际支付金额
    private BigDecimal realPayAmount;
    //折扣总金额（包含会员优惠金额和卡券减免金额）
    private BigDecimal discountAmount;
    //会员优惠金额
    private BigDecimal activityDiscountAmount;
    //卡券减免金额
    private BigDecimal couponDiscountAmount;
    /**
     * Builds a redirect-only result, and every other field stays null.
     */
    public ProOrderAndMicroPayDTO (Boolean needRedirect, String redirectUrl) {
        this.needRedirect = needRedirect;
        this.redirectUrl = redirectUrl;
    }
}
