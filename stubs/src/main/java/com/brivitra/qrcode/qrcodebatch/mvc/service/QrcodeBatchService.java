// Stand-in for the API of qrcode-service (QR code peer service), written from complex-server's calls.
package com.brivitra.qrcode.qrcodebatch.mvc.service;

import com.brivitra.microservice.common.Result;
import com.brivitra.qrcode.qrcodebatch.mvc.command.ActivateQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.GenerateSingleQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.UntiedQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.GenerateQrcodeBatchDTO;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 二维码批次
 */
public interface QrcodeBatchService {

    /**
     * 为商户生成一个二维码
     */
    @PostMapping("/qrcode-batch/generate-single-qrcode-batch")
    Result<GenerateQrcodeBatchDTO> generateSingleQrcodeBatch(@RequestBody GenerateSingleQrcodeBatchCommand command);

    /**
     * 解除二维码与商户的绑定
     */
    @PostMapping("/qrcode-batch/untied-qrcode-batch")
    Result untiedQrcodeBatch(@RequestBody UntiedQrcodeBatchCommand command);

    /**
     * 激活二维码
     */
    @PostMapping("/qrcode-batch/activate-qrcode-batch")
    Result activateQrcodeBatch(@RequestBody ActivateQrcodeBatchCommand command);
}
