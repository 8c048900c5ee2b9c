package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.condition.WorkRecordCondition;
import com.brivitra.complexserver.gaswork.mvc.service.condition.WorkStatusCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.WorkRecordDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.WorkUserDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 上下班相关接口
 *
 */
@RequestMapping(value = "/complex-srv/work")
public interface WorkService {


    /**
     * 上下班用户列表
     *
     * @param condition
     */
    @GetMapping(value = "/find-list")
    List<WorkUserDTO> getWorkUserList(@RequestBody WorkStatusCondition condition);

    /**
     * 上下班记录列表
     *
     * @param condition
     */
    @GetMapping(value = "/work-record-list")
    PageResponse<WorkRecordDetailDTO> workRecordList(@RequestBody WorkRecordCondition condition);

}
