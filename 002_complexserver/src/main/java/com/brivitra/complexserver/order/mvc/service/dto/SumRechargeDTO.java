/*
 * Holds aggregated recharge figures as a mutable Lombok bean with accessors, a builder and both
 * constructors; amounts are BigDecimal and the order count a Long, so unset fields stay null.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;

@Getter
@Setter
@ToString
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class SumRechargeDTO {
    private BigDecimal realStorageAmount;
    private BigDecimal giftAmount;
    private BigDecimal totalAmount;
    private BigDecimal storedValueBalance;
    private Long storedOrderCount;
    private BigDecimal realIncomeArrive;
    private BigDecimal handlingFee;
}
