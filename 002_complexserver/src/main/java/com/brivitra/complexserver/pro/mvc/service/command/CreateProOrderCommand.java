/*
 * Carries the request body for both create endpoints. It names the merchant side (merchant, staff,
 * payment code, device serial), the payer (member, available score, app and open ids), the sku
 * bought, and the amounts, payment method and discount.
 */
package com.brivitra.complexserver.pro.mvc.service.command;

import com.brivitra.complexserver.pay.mvc.service.command.PayDiscount;
import com.brivitra.complexserver.pay.mvc.service.command.PayMethod;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * Lombok generates the accessors, equals/hashCode, toString and both constructors. The all-args
 * constructor takes the fields in declaration order, so reordering the fields changes its
 * parameter order.
 */
@NoArgsConstructor
@Data
@AllArgsConstructor
@ToString
public class CreateProOrderCommand {

    //商户id
    private Long merchantId;

    //员工id
    private Long staffId;

    //收款码id
    private Long qrcodeId;

    //会员id
    private Long memberId;

    //会员可用积分
    private Long availableScore;

    //规格id
    private Long skuId;

    //输入金额
    private BigDecimal inputAmount;

    //实付金额
    private BigDecimal checkRealPayAmount;

    //支付方式
    private PayMethod payMethod;

    //支付优惠
    private PayDiscount payDiscount;

    //商米sn
    private String sunmiMsn;

    //sub公众号appId
    private String subAppid;

    //微信openId
    private String subOpenId;

}
