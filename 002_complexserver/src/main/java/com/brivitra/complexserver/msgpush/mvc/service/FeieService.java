/*
 * Declares the HTTP contract under /feie-printer for managing printers. It adds a printer from a
 * device save command, removes one by serial number, prints a receipt from a pay-order event, and
 * returns a printer's status as a string.
 */
package com.brivitra.complexserver.msgpush.mvc.service;

import com.brivitra.complexserver.device.mvc.service.command.SaveDeviceCommand;
import com.brivitra.dream.common.mqevent.MqPayOrderEvent;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Removal and status lookup are GET calls with the serial number in the path. Add and print take
 * JSON request bodies.
 */
@RequestMapping("/feie-printer")
public interface FeieService {

    /**
     * 新增打印机
     * @param command
     */
    @PostMapping("/add")
    void addPrinter(@RequestBody SaveDeviceCommand command);

    /**
     * 删除打印机
     * @param sn
     */
    @GetMapping("/del/{sn}")
    void delPrinter(@PathVariable("sn") String sn);

    /**
     * 打印小票
     * @param event
     */
    @PostMapping("/print")
    void print(@RequestBody MqPayOrderEvent event);

    /**
     * 查询打印机状态
     * @param sn
     * @return
     */
    @GetMapping("/query-status/{sn}")
    String findPrinterStatus(@PathVariable("sn") String sn);

}
