/*
 * Describes how a payment is made, using shared enums for type, entry and terminal alongside a
 * payment code and member card id; @Data also generates equals and hashCode.
 */
package com.brivitra.complexserver.pay.mvc.service.command;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * 支付方式
 *
 */
@Data
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class PayMethod {

    /**
     * 支付方式
     */
    private PayTypeEnum payType;

    /**
     * 支付渠道
     */
    private PayEntryEnum payEntry;

    /**
     * The same PayTerminalEnum type marks the refund terminal in RefundCommand.
     */
    private PayTerminalEnum payTerminal;

    /**
     * 付款码
     */
    private String payCode;

    /**
     * 会员卡ID
     */
    private Long mbrCardId;

}
