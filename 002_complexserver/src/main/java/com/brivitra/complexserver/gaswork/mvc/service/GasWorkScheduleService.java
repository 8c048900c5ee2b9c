/*
 * Declares the HTTP contract for work schedules, with every path under
 * /complex-srv/gas-work-schedule. Init and execute are POSTs that take a command body and return
 * the schedule detail. List and both detail lookups are GETs, and cloud print is a POST that
 * returns nothing. Only the list wraps its page in Result; the rest return bare DTOs or void.
 */
package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.command.WorkScheduleCloudPrintCommand;
import com.brivitra.complexserver.gaswork.mvc.service.command.WorkScheduleExecuteCommand;
import com.brivitra.complexserver.gaswork.mvc.service.command.WorkScheduleInitCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.WorkScheduleDetailCondition;
import com.brivitra.complexserver.gaswork.mvc.service.condition.WorkScheduleListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.WorkScheduleDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.WorkScheduleListDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/complex-srv/gas-work-schedule")
public interface GasWorkScheduleService {

    @PostMapping(value = "/init")
    WorkScheduleDetailDTO init(@RequestBody WorkScheduleInitCommand command);

    @PostMapping(value = "/execute")
    WorkScheduleDetailDTO execute(@RequestBody WorkScheduleExecuteCommand command);

    /**
     * The paging condition is bound from the request body even though the mapping is GET.
     */
    @GetMapping(value = "/list")
    Result<PageResponse<WorkScheduleListDTO>> list(@RequestBody WorkScheduleListCondition condition);

    @GetMapping(value = "/detail")
    WorkScheduleDetailDTO detail(@RequestBody WorkScheduleDetailCondition condition);

    /**
     * This overloads detail by parameter type, and the id comes from the path segment, so /detail
     * and /detail/{id} stay separate routes.
     */
    @GetMapping(value = "/detail/{workScheduleId}")
    WorkScheduleDetailDTO detail(@PathVariable(value = "workScheduleId") Long workScheduleId);

    @PostMapping(value = "/cloud-print")
    void cloudPrint(@RequestBody WorkScheduleCloudPrintCommand command);
}
