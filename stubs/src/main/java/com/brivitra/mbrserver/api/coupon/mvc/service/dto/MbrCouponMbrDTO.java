// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;

/**
 * 会员优惠券关系
 */
@Data
public class MbrCouponMbrDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long couponId;
}
