package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Description: 退款查询 请求参数
 * outOrderNumber、transactionNumber、outRefundNumber、refundTransactionNumber 4个参数选一个即可
 *
 **/
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@ToString
public class RefreshRefundRequest {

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
     * 商户订单号（outOrderNumber、transactionNumber、outRefundNumber、refundTransactionNumber 4个参数选一个即可）
     */
    private String outOrderNumber;

    /**
     * 交易流水号（outOrderNumber、transactionNumber、outRefundNumber、refundTransactionNumber 4个参数选一个即可）
     */
    private String transactionNumber;


    /**
     * 退款编号（outOrderNumber、transactionNumber、outRefundNumber、refundTransactionNumber 4个参数选一个即可）
     */
    private String outRefundNumber;

    /**
     * 退款流水号（outOrderNumber、transactionNumber、outRefundNumber、refundTransactionNumber 4个参数选一个即可）
     */
    private String refundTransactionNumber;


}
