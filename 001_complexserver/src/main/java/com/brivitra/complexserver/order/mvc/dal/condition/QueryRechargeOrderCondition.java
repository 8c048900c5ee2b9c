/*
 * Recharge-order filter: every order filter plus memberId and a list of memberCardIds.
 */
package com.brivitra.complexserver.order.mvc.dal.condition;

import lombok.Data;

import java.util.List;

@Data
public class QueryRechargeOrderCondition extends QueryOrderCondition {

    /**
     * 发卡商会员ID
     */
    private Long memberId;
    /**
     * 商户下的会员卡ID
     */
    private List<Long> memberCardIds;
}
