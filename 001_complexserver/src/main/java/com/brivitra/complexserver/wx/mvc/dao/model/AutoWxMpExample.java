/*
 * Example for authorized account queries, by merchant or by authorizer app id. Chaining both in
 * one Criteria requires both to hold.
 */
package com.brivitra.complexserver.wx.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoWxMpExample extends BaseExample<AutoWxMpExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andMerchantIdEqualTo(Long value) {
            addCriterion("merchant_id =", value);
            return this;
        }

        public Criteria andAuthorizerAppidEqualTo(String value) {
            addCriterion("authorizer_appid =", value);
            return this;
        }
    }
}
