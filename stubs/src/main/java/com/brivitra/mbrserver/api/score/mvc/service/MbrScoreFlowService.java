// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service;

import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreFlowDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 积分流水
 */
public interface MbrScoreFlowService {

    @GetMapping("/mbr-score-flow/find-score-flow-by-order-id")
    Result<List<MbrScoreFlowDTO>> findScoreFlowByOrderId(@RequestParam("orderId") Long orderId);
}
