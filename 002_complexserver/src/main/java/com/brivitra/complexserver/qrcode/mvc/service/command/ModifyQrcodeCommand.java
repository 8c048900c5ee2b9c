/*
 * Holds an id and editable fields with Lombok accessors; fields left unset, amount included, stay
 * null.
 */
package com.brivitra.complexserver.qrcode.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 修改收款二维码
 */
@Data
public class ModifyQrcodeCommand {

    private Long id;

    private String name;

    private BigDecimal amount;

    private String description;

    private Long staffId;
}
