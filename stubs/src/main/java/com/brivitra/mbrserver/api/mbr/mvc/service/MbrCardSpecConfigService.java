// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.ModifyMbrCardSpecConfigCommand;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 会员卡规格配置
 */
public interface MbrCardSpecConfigService {

    @PostMapping("/mbr-card-spec-config/modify")
    Result modifyMbrCardSpecConfig(@RequestBody ModifyMbrCardSpecConfigCommand command);
}
