package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasWorkRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordListDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 上下班记录接口
 *
 */
@RequestMapping(value = "/complex-srv/gas-work-record")
public interface GasWorkRecordService {

    /**
     * 上下班记录列表
     *
     * @param condition
     */
    @GetMapping(value = "/find-list")
    Result<PageResponse<GasWorkRecordListDTO>> workRecordList(@RequestBody GasWorkRecordListCondition condition);

    /**
     * 上下班详情
     *
     * @param merchantId   商户id
     * @param workRecordId 上下班记录id
     */
    @GetMapping(value = "/get")
    Result<GasWorkRecordDetailDTO> workRecordDetail(@RequestParam(value = "merchantId") Long merchantId,
                                            @RequestParam(value = "workRecordId") Long workRecordId);

    /**
     * 交班统计保存
     *
     * @param command
     */
    @PostMapping(value = "/save")
    Result saveWorkRecord(@RequestBody SaveGasWorkRecordCommand command);

}
