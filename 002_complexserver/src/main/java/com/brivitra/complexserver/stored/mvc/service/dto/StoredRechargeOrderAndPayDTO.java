/*
 * Holds one stored-value card recharge order as a flat record. It carries the card specification,
 * the order identity, the pay entry, the recharge time and amount, and the gift details. It also
 * holds the member's contact data and the card's money and score balances after the recharge. The
 * gift list holds the gift as Gift rows of type, content and display text.
 */
package com.brivitra.complexserver.stored.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Nothing gets a default value, so a builder call that skips gift, balances or amounts leaves
 * those fields null.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@Builder
@AllArgsConstructor
public class StoredRechargeOrderAndPayDTO {

    /**
     * 储值卡规格id
     */
    private Long cardSpecId;

    /**
     * 储值卡名称
     */
    private String cardSpecName;

    /**
     * 充值订单号
     */
    private String orderNumber;

    /**
     * 支付方式
     */
    private Integer payEntry;

    /**
     * 充值时间
     */
    private Date rechargeTime;

    /**
     * 充值金额
     */
    private BigDecimal rechargeAmount;

    /**
     * 赠送类型
     */
    private Integer giftType;

    /**
     * 储值卡赠送金额
     */
    private BigDecimal giftAmount;

    /**
     * 赠送积分额度
     */
    private Long giftScore;

    /**
     * 赠送优惠券
     */
    private String giftCouponName;

    /**
     * 储值卡余额
     */
    private BigDecimal storedBanlance;

    /**
     * 会员手机号
     */
    private String mbrMobile;

    /**
     * 姓名
     */
    private String mbrName;

    /**
     * 储值卡积分余额
     */
    private Long scoreBanlance;

    /**
     * 充值订单id
     */
    private Long orderId;

    /**
     * 赠送内容
     */
    private List<Gift> gift;

    /**
     * 创建时间
     */
    private Date createTime;

    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    public static class Gift {

        /**
         * 赠送类型
         */
        private Byte giftType;

        /**
         * 赠送内容
         */
        private String giftContent;

        /**
         * 赠送文字
         */
        private String text;
    }
}
