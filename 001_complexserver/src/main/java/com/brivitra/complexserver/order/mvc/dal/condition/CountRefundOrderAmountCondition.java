/*
 * Refund-amount filter: the order-amount filter plus a refund time window, with status starting at
 * 1.
 */
package com.brivitra.complexserver.order.mvc.dal.condition;

import lombok.Data;

import java.util.Date;

@Data
public class CountRefundOrderAmountCondition extends CountOrderAmountCondition {

    private Integer status = 1;
    /**
     * 退款开始时间
     */
    private Date refundTimeStart;
    /**
     * 退款结束时间
     */
    private Date refundTimeEnd;
}
