/*
 * Rule-matching criteria; isMember marks a member with 1, while the rule scope lists mark one with
 * 0.
 */
package com.brivitra.complexserver.paymentmarket.mvc.service.condition;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class PaymentMarketingMatchCondition {

    private Long merchantId;

    /**
     * 订单金额
     */
    private BigDecimal amount;

    /**
     * 1 会员
     */
    private Integer isMember;
}
