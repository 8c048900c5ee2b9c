/*
 * Activity cache criteria for pay-gift lookups. It adds no fields of its own.
 */
package com.brivitra.complexserver.act.mvc.service.condition;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * <p> 支付条件 </p>
 **/
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ActPayGiftCacheCondition extends ActCacheCondition {

    /**
     * Keyed only by merchant and activity id.
     */
    public ActPayGiftCacheCondition(Long queryMerchantId, Long id) {
        super(queryMerchantId, id);
    }
}
