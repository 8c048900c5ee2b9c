/*
 * Holds a new QR code's fields with Lombok accessors; unlike ModifyQrcodeCommand it carries
 * merchantId and has no id.
 */
package com.brivitra.complexserver.qrcode.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 新增收款二维码
 */
@Data
public class SaveQrcodeCommand {

    private Long merchantId;

    private String name;

    /**
     * 固定金额
     */
    private BigDecimal amount;

    private String description;

    /**
     * 关联员工
     */
    private Long staffId;
}
