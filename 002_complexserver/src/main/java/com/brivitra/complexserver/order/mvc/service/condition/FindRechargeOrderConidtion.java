/*
 * Order query condition for recharge orders, adding mobile, card spec and recharge type filters.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import com.brivitra.dream.common.enums.OrderTypeEnum;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = false)
public class FindRechargeOrderConidtion extends FindOrderCondition {

    private String mobile;

    private Long cardSpecId;

    /**
     * Primitive byte, so it reads as 0 rather than null when never set.
     */
    private byte rechargeType;

    @Override
    public Integer getType() {
        return OrderTypeEnum.RECHARGE.value;
    }
}
