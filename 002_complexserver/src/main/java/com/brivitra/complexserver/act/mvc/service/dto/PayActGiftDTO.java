package com.brivitra.complexserver.act.mvc.service.dto;

import com.brivitra.complexserver.paymentmarket.mvc.service.dto.MbrCouponDetailDTO;
import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;

/**
 * @Description 赠送礼品活动
 */
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Data
public class PayActGiftDTO {
    /**
     * 商户ID
     */
    private Long                 merchantId;
    /**
     * 是否为会员
     */
    private Boolean              isMbr;
    /**
     * 赠送券张数
     */
    private Integer              giftCouponNum;
    /**
     * 赠送券
     */
    private MbrCouponDetailDTO   giftCoupon;
    /**
     * 汽油升数
     */
    private BigDecimal           petrolAmount  = BigDecimal.ZERO;
    /**
     * 柴油升数
     */
    private BigDecimal           dieselsAmount = BigDecimal.ZERO;

}
