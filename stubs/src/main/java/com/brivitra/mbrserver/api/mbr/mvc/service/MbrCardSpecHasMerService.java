// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.MbrCardSpecHasMerSaveCommand;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 会员卡规格商家关系
 */
public interface MbrCardSpecHasMerService {

    @PostMapping("/mbr-card-spec-has-mer/save")
    Result save(@RequestBody List<MbrCardSpecHasMerSaveCommand> commands);
}
