/*
 * Example for marketing rule queries. Chained in one Criteria, its methods select a merchant's
 * rules by force-close flag, by a window containing a given time and by a threshold that an order
 * amount reaches.
 */
package com.brivitra.complexserver.paymentmarket.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

import java.math.BigDecimal;
import java.util.Date;

public class AutoPaymentMarketingRuleExample extends BaseExample<AutoPaymentMarketingRuleExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andMerchantIdEqualTo(Long value) {
            addCriterion("merchant_id =", value);
            return this;
        }

        public Criteria andForceCloseEqualTo(Integer value) {
            addCriterion("force_close =", value);
            return this;
        }

        /**
         * Paired with andEndTimeGreaterThanOrEqualTo on the same time, both ends of the window are
         * inclusive.
         */
        public Criteria andStartTimeLessThanOrEqualTo(Date value) {
            addCriterion("start_time <=", value);
            return this;
        }

        public Criteria andEndTimeGreaterThanOrEqualTo(Date value) {
            addCriterion("end_time >=", value);
            return this;
        }

        /**
         * amount <= value keeps rules whose threshold the given amount meets. An order of 100
         * matches rules of 100 or 80 but not one of 120.
         */
        public Criteria andAmountLessThanOrEqualTo(BigDecimal value) {
            addCriterion("amount <=", value);
            return this;
        }
    }
}
