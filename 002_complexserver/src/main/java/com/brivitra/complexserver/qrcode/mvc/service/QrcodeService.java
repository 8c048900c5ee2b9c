package com.brivitra.complexserver.qrcode.mvc.service;

import com.brivitra.complexserver.qrcode.mvc.service.command.LogoutQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.ModifyQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SaveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SyncActiveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.condition.FindQrcodeCondition;
import com.brivitra.complexserver.qrcode.mvc.service.dto.BadgeDTO;
import com.brivitra.complexserver.qrcode.mvc.service.dto.QrcodeBaseDTO;
import com.brivitra.complexserver.qrcode.mvc.service.dto.QrcodeDTO;
import com.brivitra.dream.common.enums.BrowserEnum;
import com.brivitra.microservice.common.Result;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Every path below is appended to this prefix, so /get is served at /complex-srv-qrcode/get.
 */
@RequestMapping("/complex-srv-qrcode")
public interface QrcodeService {

    /**
     * No HTTP method is set, so any method maps here; both merchantId and qrcodeId are required
     * query parameters.
     */
    @RequestMapping(value = "/get")
    QrcodeDTO get(
            @RequestParam("merchantId") Long merchantId,
            @RequestParam("qrcodeId") Long qrcodeId
    );

    @RequestMapping(value = "/get-base")
    QrcodeBaseDTO getBase(
            @RequestParam("merchantId") Long merchantId,
            @RequestParam("qrcodeId") Long qrcodeId
    );

    @RequestMapping(value = "/find-by-condition")
    List<QrcodeDTO> findByCondition(@RequestBody FindQrcodeCondition condition);

    @RequestMapping(value = "/save")
    void save(@RequestBody SaveQrcodeCommand command);

    @RequestMapping(value = "/modify")
    void modify(@RequestBody ModifyQrcodeCommand command);

    @RequestMapping(value = "/logout")
    void logout(@RequestBody LogoutQrcodeCommand command);

    /**
     * GET only; browser is bound from the enum constant's name.
     */
    @GetMapping("/get-auth-jump-url")
    String getAuthJumpUrl(@RequestParam("code") String code, @RequestParam("browser") BrowserEnum browserEnum);

    /**
     * Deprecated, and callers must handle IOException and ZXing's WriterException, which is thrown
     * when the barcode encoding fails.
     */
    @Deprecated
    @RequestMapping(value = "/sync-active")
    Result syncActive(@RequestBody SyncActiveQrcodeCommand command) throws IOException, WriterException;

    /**
     * Looks up the badge for a single merchant, given as a required query parameter.
     */
    @RequestMapping(value = "/get-wx-public-qrcode")
    BadgeDTO getWxPublicQrcode(@RequestParam("merchantId") Long merchantId);

}
