package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.command.GoToWorkCommand;
import com.brivitra.complexserver.gaswork.mvc.service.command.HandOverWorkCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordDataSummaryCondition;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordDataSummaryDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordListDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import java.util.Date;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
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
     * 当前上下班详情
     *
     * @param merchantId 商户id
     * @param staffId    员工id
     * @return GasWorkRecordDetailDTO
     */
    @GetMapping(value = "/current-work-record-detail")
    GasWorkRecordDetailDTO currentWorkRecordDetail(@RequestParam(value = "merchantId") Long merchantId,
                                                   @RequestParam(value = "staffId") Long staffId);

    /**
     * 上下班详情
     *
     * @param merchantId   商户id
     * @param workRecordId 上下班记录id
     */
    @GetMapping(value = "/get")
    GasWorkRecordDetailDTO workRecordDetail(@RequestParam(value = "merchantId") Long merchantId,
                                            @RequestParam(value = "workRecordId") Long workRecordId);

    /**
     * 刷新上下班详情
     *
     * @param merchantId   商户id
     * @param workRecordId 上下班记录id
     * @param staffId      员工id
     * @return GasWorkRecordDetailDTO
     */
    @GetMapping("/refresc-work-record-detail")
    GasWorkRecordDetailDTO refreshWorkRecordDetail(@RequestParam(value = "merchantId") Long merchantId,
                                                   @RequestParam(value = "workRecordId") Long workRecordId,
                                                   @RequestParam(value = "staffId") Long staffId);

    /**
     * 上班
     *
     * @param command
     */
    @PostMapping(value = "/go-to-work")
    Result goToWork(@RequestBody GoToWorkCommand command);

    /**
     * 定时执行
     *
     * @param workScheduleId
     * @param endTime
     * @param staffId
     */
    @PostMapping(value = "/schedule-execute")
    void scheduleExecute(@RequestParam(value = "workScheduleId") Long workScheduleId,
                         @RequestParam(value = "endTime") Date endTime,
                         @RequestParam(value = "staffId") Long staffId);

    /**
     * 交班
     *
     * @param command
     */
    @PostMapping(value = "/hand-over-work")
    GasWorkRecordDetailDTO handOverWork(@RequestBody HandOverWorkCommand command);

    /**
     * 获取上下班状态
     *
     * @param staffId
     */
    @GetMapping(value = "/get-work-status")
    Integer workStatus(@RequestParam(value = "staffId") Long staffId);

    /**
     * 排班数据汇总
     *
     * @param condition
     */
    @RequestMapping(value = "/query-data-summary")
    GasWorkRecordDataSummaryDTO queryDataSummary(@RequestBody GasWorkRecordDataSummaryCondition condition);

    /**
     * 云打印
     *
     * @param workRecordId
     */
    @GetMapping(value = "/cloud-print/{workRecordId}")
    void cloudPrint(@PathVariable(value = "workRecordId") Long workRecordId);

}
