/*
 * Serializable refund row tied to an order by orderId. It carries the server's own refund number,
 * the refunded BigDecimal amount and refundTime, with the order's pay time held alongside.
 */
package com.brivitra.complexserver.order.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 退款单
 */
@Data
public class AutoOrderRefund implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long orderId;

    private String refundNumber;

    /**
     * 支付平台退款单号
     */
    private String outRefundNumber;

    private BigDecimal amount;

    /**
     * 退款状态 OrderRefundStatusEnum
     */
    private Integer status;

    /**
     * 原订单支付时间
     */
    private Date payTime;

    private Date refundTime;

    private Date createTime;
}
