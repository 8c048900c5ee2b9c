/*
 * Request body for the order-and-pay endpoint, holding the shared recharge order fields plus
 * payCode and sunmiMsn. It has accessors, a builder over all ten values and a no-argument
 * constructor for JSON binding.
 */
package com.brivitra.complexserver.stored.mvc.service.command;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * The generated toString does not call the superclass, so it prints only payCode and sunmiMsn and
 * leaves out the amount, ids and enums.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
public class CreateStoredRechargeOrderAndPayCommand extends CreateStoredRechargeOrderCommand {

    private String payCode;
    private String sunmiMsn;

    @Builder
    public CreateStoredRechargeOrderAndPayCommand(
        Long rechargeRuleId,
        BigDecimal rechargeAmount,
        Long mbrCardId,
        Long merchantId,
        Long staffId,
        PayEntryEnum payEntry,
        PayTypeEnum payType,
        PayTerminalEnum payTerminal, String payCode, String sunmiMsn) {
        super(rechargeRuleId, rechargeAmount, mbrCardId, merchantId, staffId, payEntry, payType, payTerminal);
        this.payCode = payCode;
        this.sunmiMsn = sunmiMsn;
    }
}
