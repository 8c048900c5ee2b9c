// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service;

import com.brivitra.mbrserver.api.coupon.mvc.service.command.CheckCouponCommand;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.CheckCouponDTO;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponDTO;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

import java.util.List;

/**
 * 优惠券
 */
public interface MbrCouponService {

    @PostMapping("/mbr-coupon/find-by-ids")
    Result<List<MbrCouponDTO>> findByIds(@RequestBody List<Long> couponIds);

    /**
     * 校验优惠券可否用于此次支付, 返回可抵扣金额
     */
    @PostMapping("/mbr-coupon/check-coupon")
    Result<CheckCouponDTO> checkCoupon(@RequestBody CheckCouponCommand command);
}
