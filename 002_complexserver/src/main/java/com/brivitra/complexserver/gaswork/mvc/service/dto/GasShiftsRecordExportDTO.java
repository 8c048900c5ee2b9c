/*
 * Holds a shift handover's export totals: the time span, points given and used, discount amount
 * and count, and one nested breakdown per payment channel. Lombok's @Data supplies the accessors,
 * equals, hashCode and toString.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 交班记录导出
 *
 */

@Data
public class GasShiftsRecordExportDTO {


    /**
     * Kept as text; the class checks no format or order against endTime.
     */
    private String startTime;

    private String endTime;

    // 赠积分
    private Integer giftScoreTotal;
    // 使用积分数
    private Integer consumeScoreTotal;

    //减免
    private  BigDecimal discountTotalAmount;
    //减免次数
    private Integer discountTotalCount;

    //微信
    private  ShiftsRecordExport wxPay;
    //加气卡
    private  ShiftsRecordExport petrolCard;
    //柴油卡
    private  ShiftsRecordExport dieselsCard;

    /**
     * Shared shape for the consumption, refund and recharge figures of each channel.
     */
    @Data
    public static class ShiftsRecordExport{

        //消费
        // 合计消费
        private BigDecimal totalAmount;
        // 消费
        private Integer totalCount;
        // 实收
        private BigDecimal realAmountTotal;

        //退款
        // 合计退款
        private BigDecimal refundTotalAmount;
        // 退款
        private Integer refundTotalCount;

        //充值
        // 合计充值
        private BigDecimal rechargeTotalAmount;
        // 充值次数
        private Integer rechargeTotalCount;
        // 赠送金额
        private BigDecimal rechargeGiftTotalAmount;
    }


}
