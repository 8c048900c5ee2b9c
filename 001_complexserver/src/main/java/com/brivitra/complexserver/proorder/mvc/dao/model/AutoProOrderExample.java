/*
 * Example for goods-order queries with a single condition, equality on order_id, to find the goods
 * order attached to an order.
 */
package com.brivitra.complexserver.proorder.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoProOrderExample extends BaseExample<AutoProOrderExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andOrderIdEqualTo(Long value) {
            addCriterion("order_id =", value);
            return this;
        }
    }
}
