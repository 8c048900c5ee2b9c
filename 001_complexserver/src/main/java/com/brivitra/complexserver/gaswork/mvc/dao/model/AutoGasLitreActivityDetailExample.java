/*
 * Example for activity detail queries. Its Criteria defines no column methods, so callers can only
 * set ordering, distinct and branches.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoGasLitreActivityDetailExample extends BaseExample<AutoGasLitreActivityDetailExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {
    }
}
