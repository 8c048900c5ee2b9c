/*
 * Holds one shift-settlement row for a list response: the shift id, start and end times, order
 * count and amount, takings split by mobile, card-swipe, cash and member-card payment, the
 * discount total and the fuel litres. Lombok's @Data generates accessors, equals, hashCode and
 * toString, and the Swagger annotations mark each field required in the API docs with a sample
 * value.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class WorkScheduleListDTO {

    @ApiModelProperty(value = "班结id", example = "1", required = true)
    private Long workScheduleId;

    @ApiModelProperty(value = "上班时间", example = "1543459658000", required = true)
    private Date startTime;

    @ApiModelProperty(value = "下班时间", example = "1543459658000", required = true)
    private Date endTime;

    @ApiModelProperty(value = "订单金额", example = "12.66", required = true)
    private BigDecimal orderTotalAmount;

    @ApiModelProperty(value = "订单笔数", example = "12", required = true)
    private Long orderCount;

    @ApiModelProperty(value = "移动实收", example = "12.66", required = true)
    private BigDecimal realMobilePayTotalAmount;

    @ApiModelProperty(value = "刷卡实收", example = "12.66", required = true)
    private BigDecimal swipeCardTotalAmount;

    @ApiModelProperty(value = "现金实收", example = "12.66", required = true)
    private BigDecimal realCashPayTotalAmount;

    @ApiModelProperty(value = "会员卡付款", example = "12.66", required = true)
    private BigDecimal mbrCardConsumerTotalAmount;

    @ApiModelProperty(value = "优惠总额", example = "12.66", required = true)
    private BigDecimal discountTotalAmount;

    /**
     * Litres can be fractional, so this quantity is a BigDecimal like the amounts.
     */
    @ApiModelProperty(value = "油品升数", example = "12.66", required = true)
    private BigDecimal proSkuQuantity;

}
