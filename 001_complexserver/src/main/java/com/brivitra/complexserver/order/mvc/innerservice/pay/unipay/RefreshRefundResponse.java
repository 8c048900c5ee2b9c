package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 刷新退款返回
 */
@Data
public class RefreshRefundResponse {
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
     * 退款状态:
     *    	一次性付款(即时到账)： 00  退款中,01 退款成功,02 退款失败
     * 		周期性付款(周期扣费)： 00 退款中，01 退款成功，02 退款失败
     */
    private String status;


    /**
     * 退款金额  订单金额，包括主扫宝优惠、活动优惠、卡券、积分抵扣
     */
    private BigDecimal refundFee;

    /**
     * 主扫宝优惠、活动优惠、卡券、积分抵扣等属于折扣的退款金额
     */

    private BigDecimal refundDiscountFee;

    /**
     * 实际退款金额(退款金额)
     */
    private BigDecimal refundRealPayFee;

    /**
     * 扣减商户的金额(从商户从新预存款扣减部分)
     */
    private BigDecimal refundPaidInFee;


    /**
     * 商家订单号
     */
    private String outOrderNumber;


    /**
     * 原支付流水号
     */
    private String transactionNumber;


    /**
     * 商家退款单号
     */
    private String outRefundNumber;


    /**
     * 退款流水号
     */
    private String refundTransactionNumber;

}
