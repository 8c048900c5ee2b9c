/*
 * Filter for order-amount queries: takes every order filter from QueryOrderCondition and adds
 * amountType, meant to hold one of the codes 0, 1 or 2 defined here, plus consumptiveSource.
 */
package com.brivitra.complexserver.order.mvc.dal.condition;

import lombok.Data;

@Data
public class CountOrderAmountCondition extends QueryOrderCondition {

    /**
     * 原始金额
     */
    public static final Integer AMOUNT_TYPE_ORIGINAL = 0;
    /**
     * 已实收
     */
    public static final Integer AMOUNT_TYPE_REAL = 1;
    /**
     * 已优惠
     */
    public static final Integer AMOUNT_TYPE_DISCOUNT = 2;

    /**
     * {@link CountOrderAmountCondition#AMOUNT_TYPE_ORIGINAL }, {@link CountOrderAmountCondition#AMOUNT_TYPE_REAL }, {@link CountOrderAmountCondition#AMOUNT_TYPE_DISCOUNT }
     */
    private Integer amountType;

    private Integer consumptiveSource;
}
