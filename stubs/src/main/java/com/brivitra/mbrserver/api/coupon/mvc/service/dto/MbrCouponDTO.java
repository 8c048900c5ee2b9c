// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service.dto;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 优惠券
 */
@Data
public class MbrCouponDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String couponNumber;
    private String name;
    private BigDecimal amount;
    private Byte type;
}
