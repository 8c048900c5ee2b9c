/*
 * Lombok-generated data carrier with a no-args constructor, an all-args constructor, a builder,
 * getters, setters and toString for the merchant, QR code, member, SKUs, pay entry and terminal,
 * card, coupon and amount fields it holds.
 */
package com.brivitra.complexserver.pro.mvc.service.command;

import com.brivitra.complexserver.order.mvc.service.command.BuySKU;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The all-args constructor takes the fields in declaration order, so reordering them changes its
 * parameter order for callers.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Getter
@Setter
@ToString
public class CreateProOrderAndMicroPayCommand {

    private static final Logger log = LoggerFactory.getLogger(CreateProOrderAndMicroPayCommand.class);

    private Long merchantId;
    private Long qrcodeId;
    private Long memberId;
    private List<BuySKU> skus;
    private PayEntryEnum payEntry;
    private PayTerminalEnum payTerminal;
    private Long mbrCardId;
    private String couponCode;
    private BigDecimal payAmountVerify;


}
