/*
 * Example for location queries with exclusion-only conditions. Each Criteria method adds one
 * not-equal or not-in condition and returns the same Criteria for chaining.
 */
package com.brivitra.complexserver.common.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

import java.util.List;

public class AutoLocationExample extends BaseExample<AutoLocationExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andLevelTypeNotEqualTo(Integer value) {
            addCriterion("level_type <>", value);
            return this;
        }

        public Criteria andParentIdNotEqualTo(Long value) {
            addCriterion("parent_id <>", value);
            return this;
        }

        /**
         * The List value marks the Criterion as a list value rather than a single value.
         */
        public Criteria andIdNotIn(List<Long> values) {
            addCriterion("id not in", values);
            return this;
        }
    }
}
