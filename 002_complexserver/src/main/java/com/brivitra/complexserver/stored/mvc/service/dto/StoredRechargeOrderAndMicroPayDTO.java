/*
 * Carries what a caller needs to finish paying for a new recharge order: a payment link, a page to
 * return to afterwards, and payment information text.
 */
package com.brivitra.complexserver.stored.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The builder relies on the explicit all-args constructor, because the declared no-args
 * constructor stops builder from generating one itself.
 */
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Setter
@Getter
@Builder
public class StoredRechargeOrderAndMicroPayDTO {

    /**
     * 支付链接
     */
    private String paymentUrl;

    /**
     * 回跳页面
     */
    private String redirectUrl;

    /**
     * 支付信息
     */
    private String payInfo;
}
