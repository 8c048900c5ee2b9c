/*
 * Example for shift record queries, filtering only by merchant.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoGasShiftRecordExample extends BaseExample<AutoGasShiftRecordExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        /**
         * The column carries the gsr table alias, so the statement using this Example must give
         * the table that alias.
         */
        public Criteria andMerchantIdEqualTo(Long value) {
            addCriterion("gsr.merchant_id =", value);
            return this;
        }
    }
}
