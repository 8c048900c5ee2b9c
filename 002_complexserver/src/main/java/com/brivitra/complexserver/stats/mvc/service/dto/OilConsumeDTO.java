/*
 * Carries the consumption totals for one oil product: litres, transaction count, original amount
 * and amount actually paid. Lombok generates accessors, equals/hashCode and both constructors.
 */
package com.brivitra.complexserver.stats.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class OilConsumeDTO {

    //油品名称
    private String oilName;
    //升数
    private BigDecimal quantity;
    //消费次数
    private Long count;
    //支付原金额
    private BigDecimal amount;
    //实际支付金额
    private BigDecimal realPayAmount;
}
