/*
 * Holds a refund result; Lombok's @Data supplies accessors, equals, hashCode and toString, and the
 * implicit no-argument constructor lets it be filled through setters.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 退款认返回
 */
@Data
public class RefundResponse {

    private String appid;

    private String merchantNo;

    private String nonceStr;

    private String sign;

    private String refundTransactionNumber;

    private String status;

    private BigDecimal refundDiscountFee;

    private BigDecimal refundRealPayFee;

    private BigDecimal refundPaidInFee;

    /**
     * These fields repeat RefundRequest's names and types, so values can be compared with the
     * request field by field.
     */
    private String outOrderNumber;

    private String transactionNumber;

    private String outRefundNumber;

    private String refundDesc;

    private BigDecimal transactionFee;

    private BigDecimal refundFee;


}
