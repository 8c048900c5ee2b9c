/*
 * Snapshot of an order's payment state, returned by queryOrder: status, order number, pay entry
 * code, pay time, merchant id and amounts. Unlike PayResult, it gives one combined discount, not
 * separate activity and coupon figures.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class QueryOrderResult {
    /**
     * 支付状态
     */
    private Integer payStatus;
    /**
     * 订单号
     */
    private String orderNumber;

    /**
     * 支付方式
     * @see com.brivitra.dream.common.enums.PayEntryEnum
     */
    private Integer payEntry;

    /**
     * 支付时间
     */
    private Date payTime;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 订单原价
     */
    private BigDecimal orderAmount;

    /**
     * 实际支付金额
     */
    private BigDecimal realPayAmount;

    /**
     * 折扣金额
     */
    private BigDecimal discountAmount;
}
