/*
 * Holds one coupon item of a pay-gift activity: a spend threshold, which coupon to give and how
 * many, plus display text.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 付赠活动条目优惠券子项
 */
@Data
 public class ActPayGiftItemDTO {
     private Long id;
     private Long actPayGiftId;
     private BigDecimal amountLimit;
     private Integer giftCouponQuantity;
     private Long giftCouponId;
     private String couponName;
     private String couponContent;
}
