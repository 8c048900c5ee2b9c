/*
 * Holds merchant, member and member-card identifiers as a discount-total filter; equality compares
 * only these three fields.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
public class FindTotalDiscountCondition {

    private Long merchantId;

    private Long memberId;

    private Long mbrCardId;

}
