/*
 * Carries a QR code record with Lombok accessors, with staffName beside staffId plus create and
 * update times; the getters hand out the stored Date objects themselves.
 */
package com.brivitra.complexserver.qrcode.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 收款二维码
 */
@Data
public class QrcodeDTO {

    private Long id;

    private Long merchantId;

    private String name;

    private String code;

    /**
     * 二维码图片地址
     */
    private String url;

    private Long staffId;

    private String staffName;

    private BigDecimal amount;

    private String description;

    private Date createTime;

    private Date updateTime;
}
