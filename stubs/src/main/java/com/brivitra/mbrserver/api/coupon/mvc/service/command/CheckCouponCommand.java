// Stand-in for the API of mbr-server (member peer service), written from complex-server's calls.
package com.brivitra.mbrserver.api.coupon.mvc.service.command;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 校验优惠券
 */
@Data
public class CheckCouponCommand implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long merchantId;
    private Long userId;
    private BigDecimal amount;
    private String verifyCode;
    private Integer verifyTerminal;
    private List<Long> skuIds;
    private Integer payEntry;
}
