// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.CreateMbrConfigCommand;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 会员配置
 */
public interface MbrConfigService {

    @PostMapping("/mbr-config/save")
    Result save(@RequestBody CreateMbrConfigCommand command);
}
