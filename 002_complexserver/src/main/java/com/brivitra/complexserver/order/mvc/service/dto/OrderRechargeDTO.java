/*
 * Extends the order bean with recharge gift fields. Because callSuper = false, equals and hashCode
 * ignore every inherited order field.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class OrderRechargeDTO extends OrderDTO{

    //展示打印的充值优惠文案
    private String giftDisplayText;

    //充值规则的赠送
    private Byte giftType;

    private String giftContent;

    private String giftContentName;
}
