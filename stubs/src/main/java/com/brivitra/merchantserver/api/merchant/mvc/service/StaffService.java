// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service;

import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.QueryStaffListCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 商户员工
 */
public interface StaffService {

    /**
     * 按手机号查员工, 没有时 data 为 null
     */
    @GetMapping("/staff/find-by-mobile")
    Result<StaffDTO> findByMobile(@RequestParam("mobile") String mobile);

    @PostMapping("/staff/save")
    Result save(@RequestBody SaveStaffCommand command);

    @GetMapping("/staff/get-info")
    Result<StaffDTO> getInfo(@RequestParam("staffId") Long staffId);

    @PostMapping("/staff/find-by-ids")
    Result<List<StaffDTO>> findByIds(@RequestBody QueryStaffListCondition condition);

    @PostMapping("/staff/query-list")
    Result<PageResponse<StaffDTO>> queryList(@RequestBody QueryStaffListCondition condition);

    @PostMapping("/staff/modify")
    Result modify(@RequestBody ModifyStaffCommand command);
}
