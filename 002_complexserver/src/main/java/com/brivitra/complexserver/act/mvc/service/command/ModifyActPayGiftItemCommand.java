/*
 * Holds one gift tier: the fueling amount threshold, and which coupon (by coupon table id) is
 * given and how many.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;

@ApiModel
@Data
public class ModifyActPayGiftItemCommand {


    @ApiModelProperty("加油满XX元")
    private BigDecimal amountLimit;

    @ApiModelProperty("赠送卡券张数")
    private Integer giftCouponQuantity;

    @ApiModelProperty("赠送卡券Id,coupon表Id")
    private Long giftCouponId;
}
