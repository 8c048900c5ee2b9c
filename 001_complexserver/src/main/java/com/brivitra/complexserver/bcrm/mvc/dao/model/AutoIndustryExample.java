/*
 * Example for industry queries whose Criteria adds no column methods, leaving only ordering,
 * distinct and unconditioned branches.
 */
package com.brivitra.complexserver.bcrm.mvc.dao.model;

import com.brivitra.complexserver.base.dao.BaseExample;

public class AutoIndustryExample extends BaseExample<AutoIndustryExample.Criteria> {

    @Override
    protected Criteria newCriteria() {
        return new Criteria();
    }

    public static class Criteria extends BaseExample.Criteria {
    }
}
