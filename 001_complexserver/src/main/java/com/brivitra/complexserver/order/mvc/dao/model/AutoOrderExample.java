/*
 * Example for order queries. Each Criteria method adds one condition on a column qualified with
 * the o alias and returns the Criteria for chaining.
 */
package com.brivitra.complexserver.order.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

import java.util.Date;

public class AutoOrderExample extends BaseExample<AutoOrderExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andOrderNumberEqualTo(String value) {
            addCriterion("o.order_number =", value);
            return this;
        }

        /**
         * For example, createCriteria().andMbrIdEqualTo(7L).andStatusEqualTo(1) builds one branch
         * requiring o.mbr_id = 7 and o.status = 1 together.
         */
        public Criteria andMbrIdEqualTo(Long value) {
            addCriterion("o.mbr_id =", value);
            return this;
        }

        /**
         * Strictly greater, so an order created at exactly the given time is not matched.
         */
        public Criteria andCreateTimeGreaterThan(Date value) {
            addCriterion("o.create_time >", value);
            return this;
        }

        public Criteria andPayEntryEqualTo(Integer value) {
            addCriterion("o.pay_entry =", value);
            return this;
        }

        public Criteria andStatusEqualTo(Integer value) {
            addCriterion("o.status =", value);
            return this;
        }
    }
}
