/*
 * Exposes one endpoint, /complex-srv/data-analysis/yesterday, that accepts a JSON array of
 * merchant ids and returns no body.
 */
package com.brivitra.complexserver.stats.mvc.service;

import java.util.List;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping(value = "/complex-srv/data-analysis")
public interface DataStatisticsService {

    @RequestMapping("/yesterday")
    void statisticsYesterdayData(@RequestBody List<Long> merchantIdList);

}
