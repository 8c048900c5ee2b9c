/*
 * Request body that identifies one payment by merchant order number or transaction number, with
 * app ID, merchant number, nonce and signature; Lombok generates its accessors, builder and
 * constructors.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder relies on the all-args constructor, which Lombok would not generate for it once the
 * no-args constructor is declared.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class RefreshRequest {

    /**
     * 	商户应用ID
     */
    private String appid;

    /**
     * 商户号
     */
    private String merchantNo;


    /**
     * 随机字符串
     */
    private String nonceStr;


    /**
     * 签名
     */
    private String sign;

    /**
     * 商家订单号
     */
    private String outOrderNumber;

    /**
     * 第三方支付流水号
     */
    private String transactionNumber;

}
