/*
 * Query criteria for QR codes with Lombok accessors; each filter is a nullable reference.
 */
package com.brivitra.complexserver.qrcode.mvc.service.condition;

import lombok.Data;

/**
 * 查询收款二维码
 */
@Data
public class FindQrcodeCondition {

    private Long merchantId;

    /**
     * 名称模糊匹配
     */
    private String nameFilter;

    private Long staffId;
}
