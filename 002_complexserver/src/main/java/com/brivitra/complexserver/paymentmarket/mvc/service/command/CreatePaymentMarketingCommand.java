/*
 * Holds a rule's amount, period and scope with Lombok accessors; the generated equals compares
 * scope lists in order, so [0, 1] differs from [1, 0].
 */
package com.brivitra.complexserver.paymentmarket.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 保存支付后营销规则: id为空时新建
 */
@Data
public class CreatePaymentMarketingCommand {

    private Long id;

    private Long merchantId;

    private BigDecimal amount;

    private Date startTime;

    private Date endTime;

    /**
     * 适用人群: 0 会员, 1 非会员
     */
    private List<Integer> scope;
}
