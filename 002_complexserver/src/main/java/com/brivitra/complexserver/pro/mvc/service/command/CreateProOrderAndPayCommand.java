/*
 * Same Lombok-generated carrier shape as the QR-code variant, but holding user, staff, pay type
 * and pay code fields instead of a QR code id.
 */
package com.brivitra.complexserver.pro.mvc.service.command;

import com.brivitra.complexserver.order.mvc.service.command.BuySKU;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * The all-args constructor follows this field order too, so adding or moving a field shifts its
 * parameters.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Setter
@Getter
@ToString
public class CreateProOrderAndPayCommand {

    private Long merchantId;
    private Long userId;
    private Long staffId;
    private Long memberId;
    private List<BuySKU> skus;
    private PayEntryEnum payEntry;
    private PayTerminalEnum payTerminal;
    private PayTypeEnum payType;
    private String payCode;
    private Long mbrCardId;
    private String couponCode;
    private BigDecimal payAmountVerify;


}
