/*
 * Holds the criteria for looking up cached activities as a Lombok data bean, so equals, hashCode
 * and toString cover all seven fields. Each constructor fills one subset of the fields and leaves
 * the rest null.
 */
package com.brivitra.complexserver.act.mvc.service.condition;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * <p> 活动缓存条件 </p>
 **/
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ActCacheCondition {
    /** 商户id */
    private Long queryMerchantId;
    /** 活动id */
    private Long id;
    /** 当前时间 */
    private Date time;
    /** 会员等级id */
    private Long mbrLevelId;
    /** 商品id */
    private Long skuId;
    /** 支付入口 */
    private Integer payEntry;
    /** 是否用券 */
    private Boolean useConpon;

    /**
     * Builds a lookup for one activity of one merchant. Time, level, sku, pay-entry and coupon
     * stay null.
     */
    public ActCacheCondition(Long queryMerchantId, Long id) {
        this.queryMerchantId = queryMerchantId;
        this.id = id;
    }

    /**
     * Builds a rule-matching lookup with no activity id.
     */
    public ActCacheCondition(Long queryMerchantId, Date time, Long mbrLevelId, Long skuId, Integer payEntry, Boolean useConpon) {
        this.queryMerchantId = queryMerchantId;
        this.time = time;
        this.mbrLevelId = mbrLevelId;
        this.skuId = skuId;
        this.payEntry = payEntry;
        this.useConpon = useConpon;
    }
}
