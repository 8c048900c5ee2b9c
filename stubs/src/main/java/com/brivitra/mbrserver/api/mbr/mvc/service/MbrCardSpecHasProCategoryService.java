// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCategoryCommand;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 会员卡规格有商品分类
 */
public interface MbrCardSpecHasProCategoryService {

    @PostMapping("/mbr-card-spec-has-pro-category/save")
    Result save(@RequestBody List<SaveMbrCardSpecHasProCategoryCommand> commands);
}
