/*
 * Carries an order refund's ids, numbers, amount, status and times with Lombok accessors; the
 * Integer status is null until set.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OrderRefundDTO {

    private Long id;

    private Long orderId;

    private String refundNumber;

    private String outRefundNumber;

    private BigDecimal amount;

    private Integer status;

    private Date payTime;

    private Date refundTime;

    private Date createTime;
}
