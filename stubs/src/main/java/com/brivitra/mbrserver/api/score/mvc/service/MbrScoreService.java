// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.score.mvc.service;

import com.brivitra.mbrserver.api.score.mvc.service.condition.MbrScoreListCondition;
import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreListDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 积分服务
 */
public interface MbrScoreService {

    /**
     * 商户在时间段内的积分流水, 按类型分组合计
     */
    @PostMapping("/mbr-score/find-mbr-score-group-count")
    Result<List<MbrScoreListDTO>> findMbrScoreGroupCount(@RequestBody MbrScoreListCondition condition);

    /**
     * 会员累计获得的积分 (不包在 Result 里)
     */
    @GetMapping("/mbr-score/count-mbr-score")
    Long countMbrScore(@RequestParam("memberId") Long memberId);
}
