/*
 * Mutable holder for a payment's queried state, including pay time and merchant; Lombok's @Data
 * generates getters, setters, equals and hashCode.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PaymentQueryDTO {
    private Integer payStatus;
    private String orderNumber;
    private Integer payEntry;
    private Date payTime;
    private Long merchantId;
    private BigDecimal orderAmount;
    private BigDecimal realPayAmount;
    /**
     * One discount total, unlike the separate activity and coupon discounts in PaymentDTO.
     */
    private BigDecimal discountAmount;

}
