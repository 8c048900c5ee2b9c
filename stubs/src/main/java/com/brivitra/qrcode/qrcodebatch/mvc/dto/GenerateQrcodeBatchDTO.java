// Stand-in for the API of qrcode-service (QR code peer service), written from complex-server's calls.
package com.brivitra.qrcode.qrcodebatch.mvc.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 生成的二维码: 编号与内容
 */
@Data
public class GenerateQrcodeBatchDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String qrcodeNumber;
    private String qrcodeContent;
}
