/*
 * A mutable data carrier that describes one member-card recharge request. Lombok generates
 * accessors, constructors, toString and a builder for it. It carries the payment channel, the
 * merchant and operator, the member and card, and either a recharge rule id or a custom amount.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

@Data
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class RechargeCommand {

    private PayEntryEnum payEntry;

    private PayTypeEnum payType;

    private PayTerminalEnum payTerminal;

    private Long merchantId;

    private String merNum;

    private Long opStaffId;

    private Long opUserId;

    private Long mbrId;

    private Long mbrCardId;

    private Long rechargeRuleId;

    /**
     * The amount is a BigDecimal so it stays exact; any field the builder does not set stays null.
     */
    private BigDecimal customRechargeAmount;

}
