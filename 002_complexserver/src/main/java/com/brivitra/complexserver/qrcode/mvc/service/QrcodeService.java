/*
 * Declares the HTTP contract for QR-code records under /complex-srv-qrcode. It offers lookups by
 * numeric id or by code string, a listing by condition, and save, modify and delete commands that
 * each take a JSON request body. Every response is wrapped in Result. No mapping sets an HTTP
 * method, so each path accepts any method.
 */
package com.brivitra.complexserver.qrcode.mvc.service;

import com.brivitra.complexserver.qrcode.mvc.service.command.DeleteQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.ModifyQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SaveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SyncActiveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.condition.FindQrcodeCondition;
import com.brivitra.complexserver.qrcode.mvc.service.dto.QrcodeDTO;
import com.brivitra.microservice.common.Result;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/complex-srv-qrcode")
public interface QrcodeService {

    /**
     * No HTTP method is set, so any method maps here.
     */
    @RequestMapping(value = "/get/{qrcodeId}")
    Result<QrcodeDTO> get(@PathVariable("qrcodeId") Long qrcodeId);

    @RequestMapping(value = "/get-by-code/{code}")
    Result<QrcodeDTO> getByCode(@PathVariable("code") String code);

    /**
     * The filter arrives as a JSON body, so callers must send a body even for this read.
     */
    @RequestMapping(value = "/find-by-condition")
    Result<List<QrcodeDTO>> findByCondition(@RequestBody FindQrcodeCondition condition);

    @RequestMapping(value = "/save")
    Result save(@RequestBody SaveQrcodeCommand command);

    @RequestMapping(value = "/modify")
    Result modify(@RequestBody ModifyQrcodeCommand command);

    /**
     * Deletion is exposed under the /logout path rather than /delete, so clients must call that
     * path.
     */
    @RequestMapping(value = "/logout")
    Result delete(@RequestBody DeleteQrcodeCommand command);

    /**
     * The signature lets ZXing encoding failures and I/O errors propagate to the caller.
     */
    @Deprecated
    @RequestMapping(value = "/sync-active")
    Result syncActive(@RequestBody SyncActiveQrcodeCommand command) throws IOException, WriterException;

}
