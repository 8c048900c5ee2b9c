/*
 * Carries a refund request's parameters; Lombok generates accessors, a builder and both
 * constructors, so it can be built fluently or set field by field.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * 退款请求参数
 */
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class RefundRequest {

    private String appid;

    private String merchantNo;

    private String nonceStr;

    private String sign;

    private String outOrderNumber;

    private String transactionNumber;

    private String outRefundNumber;

    private String refundDesc;

    /**
     * Both amounts are BigDecimal so sums stay exact decimals, free of floating-point rounding.
     */
    private BigDecimal transactionFee;

    private BigDecimal refundFee;

}
