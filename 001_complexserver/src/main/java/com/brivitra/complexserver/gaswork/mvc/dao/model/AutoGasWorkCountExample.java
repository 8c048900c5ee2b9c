/*
 * Example for handover statistics queries, matching one work record id or a list of them.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

import java.util.List;

public class AutoGasWorkCountExample extends BaseExample<AutoGasWorkCountExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {

        public Criteria andWorkRecordIdEqualTo(Long value) {
            addCriterion("work_record_id =", value);
            return this;
        }

        /**
         * A List value makes a listValue Criterion, so one query can fetch the statistics of
         * several work records at once.
         */
        public Criteria andWorkRecordIdIn(List<Long> values) {
            addCriterion("work_record_id in", values);
            return this;
        }
    }
}
