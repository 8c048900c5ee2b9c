/*
 * Names the merchant by a string number rather than merchantId; name, amount, description and
 * staffId match SaveQrcodeCommand, and code and url are added.
 */
package com.brivitra.complexserver.qrcode.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 同步在二维码服务激活的二维码
 */
@Data
public class SyncActiveQrcodeCommand {

    /**
     * 商户编号
     */
    private String merchantNum;

    /**
     * 二维码编号
     */
    private String code;

    private String name;

    private BigDecimal amount;

    private String description;

    private Long staffId;

    /**
     * 二维码内容
     */
    private String url;
}
