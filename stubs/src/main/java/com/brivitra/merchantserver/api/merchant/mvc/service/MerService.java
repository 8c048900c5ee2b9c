// Stand-in for the API of merchant-server (merchant peer service), written from complex-server's calls.
package com.brivitra.merchantserver.api.merchant.mvc.service;

import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 商户
 */
public interface MerService {

    @GetMapping("/mer/get-info")
    Result<MerInfoDTO> getInfo(@RequestParam("merchantId") Long merchantId);

    @GetMapping("/mer/get-info-by-mer-num")
    Result<MerInfoDTO> getInfoByMerNum(@RequestParam("merNum") String merNum);

    @PostMapping("/mer/save-info")
    Result<MerInfoDTO> saveInfo(@RequestBody SaveMerCommand command);

    @PostMapping("/mer/modify-info")
    Result modifyInfo(@RequestBody ModifyMerCommand command);
}
