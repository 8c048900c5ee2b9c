package com.brivitra.complexserver.act.mvc.service.condition;

import lombok.Data;

import java.util.List;

/**
 * <p> 优惠券活动查询条件参数 </p>
 **/
@Data
public class FindActCouponCondition {

    /** 商户id */
    private Long merchantId;
    /** 活动状态 */
    private List<Byte> statuses;
    /** 发起来源 */
    private Integer promotionChannel;
}
