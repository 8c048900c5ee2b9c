// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 优惠券校验结果: 可抵扣金额与会员优惠券id
 */
@Data
public class CheckCouponDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private BigDecimal amount;
    private Long couponMbrId;
}
