// Stand-in for the API of qrcode-service (QR code peer service), written from complex-server's calls.
package com.brivitra.qrcode.qrcodebatch.mvc.command;

import lombok.Data;

import java.io.Serializable;

@Data
public class GenerateSingleQrcodeBatchCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantNo;
}
