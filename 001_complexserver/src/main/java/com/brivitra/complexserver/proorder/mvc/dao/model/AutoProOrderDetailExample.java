/*
 * Example for goods-order line queries. Its one condition, equality on pro_order_id, fetches every
 * line of a goods order.
 */
package com.brivitra.complexserver.proorder.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoProOrderDetailExample extends BaseExample<AutoProOrderDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andProOrderIdEqualTo(Long value) {
            addCriterion("pro_order_id =", value);
            return this;
        }
    }
}
