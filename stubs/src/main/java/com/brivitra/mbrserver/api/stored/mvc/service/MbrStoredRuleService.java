// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.stored.mvc.service;

import com.brivitra.mbrserver.api.stored.mvc.service.dto.MbrStoredRechargeRuleDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 会员储值规则
 */
public interface MbrStoredRuleService {

    @GetMapping("/mbr-stored-rule/get")
    Result<MbrStoredRechargeRuleDTO> get(@RequestParam("ruleId") Long ruleId);

    @PostMapping("/mbr-stored-rule/find-by-ids")
    Result<List<MbrStoredRechargeRuleDTO>> findByIds(@RequestBody List<Long> ruleIds);
}
