/*
 * Mutable holder for a refund's status, numbers, amount and timestamps, with Lombok-generated
 * accessors.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class RefundDTO {

    private Integer status;

    private String orderRefundNumber;

    private String orderNumber;

    private BigDecimal refundAmount;

    /**
     * The request time and completion time are kept separately.
     */
    private Date requestRefundTime;

    private Date refundTime;

}
