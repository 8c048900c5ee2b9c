package com.brivitra.complexserver.pay.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 支付中涉及的优惠
 *
 */
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PayDiscount {

    /**
     * 积分抵现活动Id
     */
    private Long actScoreCreditId;

    /**
     * 抵扣积分
     */
    private Long actCreditScore;

    /**
     * 积分抵现金额
     */
    private BigDecimal creditAmount;

    /**
     * 按升优惠活动Id
     */
    private Long actLitreId;

    /**
     * 满就送活动Id
     */
    private Long actOverId;

    /**
     * 优惠券码
     */
    private String couponCode;

}
