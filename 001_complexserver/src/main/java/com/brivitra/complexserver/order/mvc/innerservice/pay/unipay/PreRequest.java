package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description: 统一下单请求参数
 *
 **/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class PreRequest {

    /**
     * 渠道appid
     */
    private String appid;

    /**
     * 商户编号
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
     * 商品描述
     */
    private String body;

    /**
     * 商品详情
     */
    private String detail;

    /**
     * 商户订单号
     */
    private String outOrderNumber;

    /**
     * 交易金额
     */
    private BigDecimal transactionFee;

    /**支付请求上下文地址
     * 必填项，参照具体渠道规则
     */
    private String redirectUrl;

    /**支付成功通知地址
     * 必填项，参照具体渠道规则
     */
    private String callbackUrl;

}
