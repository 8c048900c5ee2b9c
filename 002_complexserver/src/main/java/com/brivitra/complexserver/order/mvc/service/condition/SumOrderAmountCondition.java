/*
 * Order query condition that picks which order amount total to compute through a numeric code.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

import javax.validation.constraints.NotNull;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class SumOrderAmountCondition extends FindOrderCondition {

    /**
     * Codes for sumType: consumptive, recharge, member consumptive and non-member consumptive
     * totals.
     */
    public static final int SUM_CONSUMPTIVE_AMOUNT = 0;
    public static final int SUM_RECHARGE_AMOUNT = 1;
    public static final int SUM_MBR_CONSUMPTIVE_AMOUNT = 2;
    public static final int SUM_NONMBR_CONSUMPTIVE_AMOUNT = 3;

    /**
     * Bean validation rejects a missing code.
     */
    @NotNull
    private Integer sumType;

}
