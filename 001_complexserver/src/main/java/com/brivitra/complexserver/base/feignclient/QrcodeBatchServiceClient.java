package com.brivitra.complexserver.base.feignclient;

import com.brivitra.qrcode.qrcodebatch.mvc.service.QrcodeBatchService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 码批次
 */
@FeignClient(name = "qrcode-service")
public interface QrcodeBatchServiceClient extends QrcodeBatchService {
}
