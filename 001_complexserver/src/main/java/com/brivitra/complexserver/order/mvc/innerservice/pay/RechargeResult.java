package com.brivitra.complexserver.order.mvc.innerservice.pay;

import lombok.Data;

/**
 * 充值结果
 */
@Data
public class RechargeResult {

    /**
     * 支付跳转地址
     */
    private String redirectUrl;
}
