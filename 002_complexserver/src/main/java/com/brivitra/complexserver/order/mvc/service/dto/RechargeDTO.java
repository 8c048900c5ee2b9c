/*
 * Wraps one string field with Lombok-generated accessors, equals and toString.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

@Data
public class RechargeDTO {

    /**
     * 支付跳转地址
     */
    private String redirectUrl;
}
