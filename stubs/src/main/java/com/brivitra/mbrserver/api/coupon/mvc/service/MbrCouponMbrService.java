// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service;

import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponMbrDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 优惠劵-会员优惠劵关系
 */
public interface MbrCouponMbrService {

    @PostMapping("/mbr-coupon-mbr/get-by-ids")
    Result<List<MbrCouponMbrDTO>> getByIds(@RequestBody List<Long> ids);
}
