package com.brivitra.complexserver.order.mvc.innerservice.pay.unipay;

import com.fasterxml.jackson.annotation.JsonFormat;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付刷新 返回
 */
@Data
public class RefreshResponse {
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
     * 订单状态，00未支付，01支付成功，02支付失败 ,03正在撤销,04撤销成功,05撤销失败,06已转入退款
     */
    private String status;


    /**
     * 商家订单号
     */
    private String  outOrderNumber;


    /**
     * 第三方支付流水号
     */
    private String transactionNumber;


    /**
     * 总金额  订单金额，包括主扫宝优惠、活动优惠、卡券、积分抵扣
     */
    private BigDecimal transactionFee;

    /**
     * 实际支付金额
     */
    private BigDecimal realPayFee;

    /**
     * 主扫宝优惠、活动优惠、卡券、积分抵扣等属于折扣的部分
     */

    private BigDecimal discountFee;

    /**
     * 实际到商户的金额(结算金额 )
     */
    private BigDecimal paidInFee;


    /**
     * 第三方支付时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss",timezone = "GMT+8")
    private Date payTime;


    /**
     * 付款方账户
     */
    private String payerId;


}
