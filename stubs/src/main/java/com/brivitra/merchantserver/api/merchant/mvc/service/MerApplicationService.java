// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service;

import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerApplicationCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.GetMerApplicationCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerApplicationDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 商户应用 (如 unipay 的 appid/appsecret)
 */
public interface MerApplicationService {

    @PostMapping("/mer-application/get")
    Result<MerApplicationDTO> get(@RequestBody GetMerApplicationCondition condition);

    @PostMapping("/mer-application/save")
    Result save(@RequestBody SaveMerApplicationCommand command);
}
