/*
 * Adds a discount type and a cash-card type to the base activity cache criteria. Both constructors
 * pass the shared fields to the parent constructor.
 */
package com.brivitra.complexserver.act.mvc.service.condition;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * <p> 活动缓存条件汇总信息 </p>
 **/
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ActOverCacheCondition extends ActCacheCondition {
    /** 优惠类型 */
    private Byte discountType;
    /** 使用的储蓄卡的类型 */
    private Byte cashCardType;

    public ActOverCacheCondition(Long queryMerchantId, Long id) {
        super(queryMerchantId, id);
    }

    /**
     * The six shared values go to the parent constructor first. The two discount fields are then
     * set here.
     */
    public ActOverCacheCondition(Long queryMerchantId, Date time, Long mbrLevelId, Long skuId, Integer payEntry,
                                 Boolean useConpon, Byte discountType, Byte cashCardType) {
        super(queryMerchantId, time, mbrLevelId, skuId, payEntry, useConpon);
        this.discountType = discountType;
        this.cashCardType = cashCardType;
    }
}
