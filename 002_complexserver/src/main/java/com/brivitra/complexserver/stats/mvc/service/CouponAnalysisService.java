/*
 * Declares coupon analysis endpoints under /complex-srv/coupon-analysis. One is a test GET that
 * takes a required query parameter, and the other is a find that returns one CouponAnalysisDTO.
 */
package com.brivitra.complexserver.stats.mvc.service;

import com.brivitra.complexserver.stats.mvc.service.condition.QueryCouponAnalysisCondition;
import com.brivitra.complexserver.stats.mvc.service.dto.CouponAnalysisDTO;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping(value = "/complex-srv/coupon-analysis")
public interface CouponAnalysisService {

    @GetMapping("/test")
    ResponseEntity<String> test(@RequestParam("param") String param);

    /**
     * This GET reads its condition from the request body, so clients must attach a JSON body to
     * the GET.
     */
    @GetMapping("/find")
    CouponAnalysisDTO find(@RequestBody QueryCouponAnalysisCondition condition);

}
