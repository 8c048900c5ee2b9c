/*
 * Holds the recharge order fields shared by both pay commands; subclasses add their
 * payment-specific fields and pass these eight through the generated constructor.
 */
package com.brivitra.complexserver.stored.mvc.service.command;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

/**
 * The generated all-arguments constructor takes fields in declaration order, which the subclass
 * super calls depend on; reordering fields here silently reorders those parameters.
 */
@AllArgsConstructor
@NoArgsConstructor
@Data
public abstract class CreateStoredRechargeOrderCommand {

    /**
     * 充值规则编号
     */
    protected Long rechargeRuleId;

    /**
     * 充值金额
     */
    protected BigDecimal rechargeAmount;

    /**
     * 储值卡id
     */
    protected Long mbrCardId;

    /**
     * 商户编号
     */
    protected Long merchantId;

    /**
     * 员工编号
     */
    protected Long staffId;

    /**
     * 入口类型
     */
    protected PayEntryEnum payEntry;

    /**
     * 支付类型
     */
    protected PayTypeEnum payType;

    /**
     * 支付终端
     */
    protected PayTerminalEnum payTerminal;
}
