// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service;

import com.brivitra.merchantserver.api.merchant.mvc.service.condition.WorkRecordCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.WorkRecordDetailDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 员工当班记录
 */
public interface WorkService {

    @PostMapping("/work/work-record-list")
    Result<PageResponse<WorkRecordDetailDTO>> workRecordList(@RequestBody WorkRecordCondition condition);

    @GetMapping("/work/work-record-detail")
    Result<WorkRecordDetailDTO> workRecordDetail(@RequestParam("merchantId") Long merchantId, @RequestParam("workRecordId") Long workRecordId);
}
