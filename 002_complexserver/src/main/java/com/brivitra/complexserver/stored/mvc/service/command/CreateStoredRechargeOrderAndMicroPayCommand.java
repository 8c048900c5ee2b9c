/*
 * Request body for the order-and-micropay endpoint, holding the shared recharge order fields plus
 * subAppid and subOpenId. It can be built through the builder, or bound from JSON via the
 * no-argument constructor and setters.
 */
package com.brivitra.complexserver.stored.mvc.service.command;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@NoArgsConstructor
public class CreateStoredRechargeOrderAndMicroPayCommand extends CreateStoredRechargeOrderCommand {

    private String subAppid;
    private String subOpenId;


    @Builder
    public CreateStoredRechargeOrderAndMicroPayCommand(
        Long rechargeRuleId,
        BigDecimal rechargeAmount,
        Long mbrCardId,
        Long merchantId,
        Long staffId,
        PayEntryEnum payEntry,
        PayTypeEnum payType,
        PayTerminalEnum payTerminal, String subAppid, String subOpenId) {
        // Arguments must follow the base class field order; four of them are Long, so a swap still
        // compiles but misassigns ids.
        super(rechargeRuleId, rechargeAmount, mbrCardId, merchantId, staffId, payEntry, payType, payTerminal);
        this.subAppid = subAppid;
        this.subOpenId = subOpenId;
    }
}
