/*
 * Unified order response fields: app and merchant ids, nonce and signature, both order numbers and
 * the payment URL, all held as strings.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.Data;

/**
 * 统一下单 返回
 */
@Data
public class PreResponse {

    private String appid;

    private String merchantNo;

    private String nonceStr;

    private String sign;

    /**
     * 商户订单号
     */
    private String outOrderNumber;

    /**
     * 支付平台交易单号
     */
    private String transactionNumber;

    /**
     * 支付地址
     */
    private String paymentUrl;
}
