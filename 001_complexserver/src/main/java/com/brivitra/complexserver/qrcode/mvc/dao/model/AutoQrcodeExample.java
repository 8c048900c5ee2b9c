/*
 * Example for QR code queries, matching by id, code, merchant, staff or name. Each method returns
 * the Criteria for chaining.
 */
package com.brivitra.complexserver.qrcode.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoQrcodeExample extends BaseExample<AutoQrcodeExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andIdEqualTo(Long value) {
            addCriterion("id =", value);
            return this;
        }

        public Criteria andCodeEqualTo(String value) {
            addCriterion("code =", value);
            return this;
        }

        public Criteria andMerchantIdEqualTo(Long value) {
            addCriterion("merchant_id =", value);
            return this;
        }

        /**
         * The value is bound as given, so the caller must add any % wildcards. Without them, like
         * behaves as an exact match.
         */
        public Criteria andNameLike(String value) {
            addCriterion("name like", value);
            return this;
        }

        public Criteria andStaffIdEqualTo(Long value) {
            addCriterion("staff_id =", value);
            return this;
        }
    }
}
