package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.coupon.mvc.service.MbrCouponService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 优惠券
 */

@FeignClient(name = "mbr-server")
public interface MbrCouponServiceClient extends MbrCouponService {
}
