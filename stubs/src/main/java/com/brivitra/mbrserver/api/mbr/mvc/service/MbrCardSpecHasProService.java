// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCommand;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 会员卡规格有商品
 */
public interface MbrCardSpecHasProService {

    @PostMapping("/mbr-card-spec-has-pro/save")
    Result save(@RequestBody List<SaveMbrCardSpecHasProCommand> commands);
}
