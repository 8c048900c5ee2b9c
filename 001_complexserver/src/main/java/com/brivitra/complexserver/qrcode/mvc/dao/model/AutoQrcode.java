/*
 * Serializable row for a merchant's payment QR code. It holds the name, the code number from the
 * QR service, the stored image path, the assigned staff member, a fixed amount and a description.
 */
package com.brivitra.complexserver.qrcode.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 商户收款二维码
 */
@Data
public class AutoQrcode implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String name;

    /**
     * 二维码服务的二维码编号
     */
    private String code;

    /**
     * 二维码图片在OSS上的路径
     */
    private String url;

    private Long staffId;

    /**
     * 固定金额
     */
    private BigDecimal amount;

    private String description;

    private Date createTime;

    private Date updateTime;
}
