// Stand-in for the API of qrcode-service (QR code peer service), written from complex-server's calls.
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class ActivateQrcodeBatchCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private String qrcodeNumber;
    private String merchantNo;
    private String name;
    private BigDecimal amount;
    private String detail;
    private String industryQrcodeCode;
    private Long industryUrlId;
}
