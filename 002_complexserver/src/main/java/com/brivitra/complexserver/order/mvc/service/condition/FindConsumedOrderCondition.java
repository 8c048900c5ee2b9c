/*
 * Order query condition adding staff and pay-entry filters to the inherited order filters.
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
public class FindConsumedOrderCondition extends FindOrderCondition {

    private Long staffId;

    private Integer payEntry;

    /**
     * Overrides the inherited type with a constant consumer order value on every call.
     */
    @Override
    public Integer getType() {
        return OrderTypeEnum.CONSUMER.value;
    }
}
