/*
 * Carries the input of the pay endpoint. It holds channel, order type, pay method and terminal
 * enums, and who is acting: merchant, staff, operator, member and member card. It also holds what
 * is bought, through BuyGoods, and the recharge rule and amount. Values are set once, through the
 * builder or a constructor, and only read afterwards.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import com.brivitra.dream.common.enums.OrderTypeEnum;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import java.math.BigDecimal;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Lombok's builder calls the all-argument constructor. Once a no-argument constructor is declared,
 * Lombok no longer creates that constructor on its own, so both annotations are needed. Only
 * getters are generated, so no field has a setter.
 */
@Builder
@NoArgsConstructor
@AllArgsConstructor
@Getter
public class PayCommand {

    /**
     * 订单渠道 *
     */
    private PayEntryEnum payEntry;

    /**
     * 订单类型 *
     */
    private OrderTypeEnum orderType;

    /**
     * 支付方式 *
     */
    private PayTypeEnum payType;

    /**
     * 支付终端 *
     */
    private PayTerminalEnum payTerminal;

    /**
     * 二维码id *
     */
    private Long qrcodeId;

    /**
     * 卡券码 *
     */
    private String couponCode;

    /**
     * 商户id *
     */
    private Long merchantId;

    /**
     * 资格证号 *
     */
    private String merNum;

    /**
     * 商家员工id *
     */
    private Long opStaffId;

    /**
     * 操作人id，pc台或者AdminID或运营用户ID *
     */
    private Long opUserId;

    /**
     * 会员Id *
     */
    private Long mbrId;

    /**
     * 会员卡id *
     */
    private Long mbrCardId;

    /**
     * 购买商品 *
     */
    private BuyGoods buyGoods;

    /**
     * 充值规则id *
     */
    private Long rechargeRuleId;

    /**
     * 充值金额 *
     */
    private BigDecimal rechargeAmount;

}
