// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.mbr.mvc.service;

import com.brivitra.mbrserver.api.mbr.mvc.service.condition.MbrCondition;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.Mbr;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;

import java.util.List;

/**
 * 会员
 */
public interface MbrService {

    @GetMapping("/mbr/get-by-id")
    Result<Mbr> getById(@RequestParam("mbrId") Long mbrId);

    @GetMapping("/mbr/get-by-mobile-and-merchant-id")
    Result<Mbr> getByMobileAndMerchantId(@RequestParam("mobile") String mobile, @RequestParam("merchantId") Long merchantId);

    @PostMapping("/mbr/find-mbr-ids")
    Result<List<Mbr>> findMbrIds(@RequestBody MbrCondition condition);
}
