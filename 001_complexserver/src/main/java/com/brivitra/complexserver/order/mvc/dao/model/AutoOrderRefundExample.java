/*
 * Example for refund queries, matching by order id or by refund number.
 */
package com.brivitra.complexserver.order.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoOrderRefundExample extends BaseExample<AutoOrderRefundExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andOrderIdEqualTo(Long value) {
            addCriterion("order_id =", value);
            return this;
        }

        /**
         * Both conditions in one Criteria must hold together, while putting them in separate
         * branches through or() accepts either.
         */
        public Criteria andRefundNumberEqualTo(String value) {
            addCriterion("refund_number =", value);
            return this;
        }
    }
}
