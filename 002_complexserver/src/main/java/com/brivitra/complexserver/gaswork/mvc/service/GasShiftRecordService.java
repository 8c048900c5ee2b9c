/*
 * Declares the HTTP endpoints for shift handover records: saving a record, listing records,
 * exporting one record or a collected summary, and checking whether the merchant's end-of-day
 * handover has been entered. The list and the summary export read the same
 * GasShiftRecordListCondition from the request body. export-record takes merchantId and
 * shiftRecordId as query parameters, and get-shifts-date takes merchantId. Every method returns a
 * Result wrapper.
 */
package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasShiftRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasShiftRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordExportDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordListDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * All five endpoint paths below are relative to this prefix.
 */
@RequestMapping("/complex-srv/gas-shift-record")
public interface GasShiftRecordService {

    /**
     * 交班记录保存
     * @param command
     */
    @PostMapping("/save")
    Result saveShiftRecord(@RequestBody SaveGasShiftRecordCommand command);

    /**
     * 交班记录列表
     * @param condition
     * @return
     */
    @GetMapping("/find-list")
    Result<GasShiftsRecordListDTO> shiftRecordList(@RequestBody GasShiftRecordListCondition condition);

    /**
     * 交班记录导出
     * @param merchantId
     * @param shiftRecordId
     * @return
     */
    @GetMapping("/export-record")
    Result<GasShiftsRecordExportDTO> exportRecord(@RequestParam("merchantId")Long merchantId,@RequestParam("shiftRecordId")Long shiftRecordId);

    /**
     * 交班记录汇总表导出
     * @param condition
     * @return
     */
    @GetMapping("/export-collect")
    Result<GasShiftsRecordExportDTO> exportCollect(@RequestBody GasShiftRecordListCondition condition);

    /**
     * 根据商户Id 判断当日 结束班 交班是否录入
     * @param merchantId
     * @return
     */
    @GetMapping("/get-shifts-date")
    Result getShiftsDate(@RequestParam("merchantId")Long merchantId);
}
