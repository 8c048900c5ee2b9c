/*
 * Carries the IDs for deleting one QR code; Lombok @Data generates accessors, and
 * deleteQrcodeService defaults to true.
 */
package com.brivitra.complexserver.qrcode.mvc.service.command;

import lombok.Data;

@Data
public class DeleteQrcodeCommand {
    /**
     * 二维码id
     */
    private Long id;
    /**
     * 商户号
     */
    private Long merchantId;

    /**
     * 扣率编号
     */
    private String merNum;

    /**
     * 在删除二维码信息是否删除二维码服务对应信息
     */
    private Boolean deleteQrcodeService = true;

}
