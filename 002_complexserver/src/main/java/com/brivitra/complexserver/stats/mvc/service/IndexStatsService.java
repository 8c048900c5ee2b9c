/*
 * Declares index-page statistics endpoints. A search takes a merchant and date-type condition as a
 * JSON body, and two GET test paths take no input.
 */
package com.brivitra.complexserver.stats.mvc.service;

import com.brivitra.complexserver.stats.mvc.service.condition.IndexStatsCondition;
import com.brivitra.complexserver.stats.mvc.service.dto.IndexStatsDataDTO;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 首页统计服务
 */
@RequestMapping(value = "/complex-srv/index-stats")
public interface IndexStatsService {

    /**
     * 首页统计
     */
    @RequestMapping(value = "/search-data")
    IndexStatsDataDTO searchData(@RequestBody IndexStatsCondition condition);

    /**
     * Neither test endpoint takes parameters or returns a response body.
     */
    @GetMapping("/test")
    void test();

    @GetMapping("/test2")
    void test2();
}
