/*
 * Carries the JSON body read by PayService.refund, naming the order, merchant, staff, amount and
 * terminal of a refund; main shows the serialized shape.
 */
package com.brivitra.complexserver.pay.mvc.service.command;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * 退款请求参数
 *
 */
@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
public class RefundCommand {

    private String orderNumber;

    private Long merchantId;

    private Long staffId;

    private BigDecimal amount;

    private PayTerminalEnum refundTerminal;

    /**
     * Fills an instance and prints fastjson's pretty-printed output to stdout, showing the field
     * names and enum form the refund endpoint receives.
     */
    public static void main(String[] args) {
        RefundCommand refundCommand = new RefundCommand();
        refundCommand.setOrderNumber("89215497002086174720");
        refundCommand.setMerchantId(57L);
        refundCommand.setStaffId(672L);
        // The String constructor keeps exactly 0.02, while new BigDecimal(0.02) would carry the
        // double's binary rounding error.
        refundCommand.setAmount(new BigDecimal("0.02"));
        refundCommand.setRefundTerminal(PayTerminalEnum.POS);
        System.out.println(JSON.toJSONString(refundCommand, SerializerFeature.PrettyFormat));
    }

}
