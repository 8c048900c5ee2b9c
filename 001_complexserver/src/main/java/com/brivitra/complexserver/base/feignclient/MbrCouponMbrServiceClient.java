package com.brivitra.complexserver.base.feignclient;

import com.brivitra.mbrserver.api.coupon.mvc.service.MbrCouponMbrService;

import org.springframework.cloud.openfeign.FeignClient;

/**
 * 优惠劵-会员优惠劵关系
 */
@FeignClient(name = "mbr-server")
public interface MbrCouponMbrServiceClient extends MbrCouponMbrService {
}
