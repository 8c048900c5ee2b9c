/*
 * Holds the query options a generated Example hands to a mapper: a sort clause, a distinct flag
 * and a list of Criteria branches. Callers open branches through createCriteria or or(). Each
 * subclass supplies newCriteria so that branches carry its own column methods. Each Criterion
 * keeps its condition text, its values and flags for the value form.
 */
package com.brivitra.complexserver.base.dao;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * What every MyBatis Example shares: order by, distinct and the criteria joined by "or".
 * Its where clause is written once, in mapper/BaseMapper.xml ("base.Example_Where_Clause").
 */
@Getter
@Setter
public abstract class BaseExample<C extends BaseExample.Criteria> {

    private String orderByClause;

    private boolean distinct;

    private final List<C> oredCriteria = new ArrayList<>();

    protected abstract C newCriteria();

    /**
     * Only the first branch is registered. On an Example that already has one, the new Criteria is
     * returned but never added, so its conditions do not reach the query; use or() for further
     * branches.
     */
    public C createCriteria() {
        C criteria = newCriteria();
        if (oredCriteria.isEmpty()) {
            oredCriteria.add(criteria);
        }
        return criteria;
    }

    public C or() {
        C criteria = newCriteria();
        oredCriteria.add(criteria);
        return criteria;
    }

    /**
     * The conditions of one "or" branch, joined by "and". Each Example's own Criteria adds the
     * column methods that the code calls.
     */
    public static class Criteria {

        @Getter
        private final List<Criterion> criteria = new ArrayList<>();

        public boolean isValid() {
            return !criteria.isEmpty();
        }

        protected void addCriterion(String condition) {
            criteria.add(new Criterion(condition, null, null));
        }

        protected void addCriterion(String condition, Object value) {
            criteria.add(new Criterion(condition, value, null));
        }

        protected void addCriterion(String condition, Object value1, Object value2) {
            criteria.add(new Criterion(condition, value1, value2));
        }
    }

    @Getter
    public static class Criterion {

        private final String condition;

        private final Object value;

        private final Object secondValue;

        private final boolean noValue;

        private final boolean singleValue;

        private final boolean betweenValue;

        private final boolean listValue;

        /**
         * The flags come from the values alone. A null value sets noValue, a Collection sets
         * listValue and a non-null second value sets betweenValue. singleValue holds only when
         * none of these do, so ("id =", 5L, null) is single.
         */
        Criterion(String condition, Object value, Object secondValue) {
            this.condition = condition;
            this.value = value;
            this.secondValue = secondValue;
            this.listValue = value instanceof Collection;
            this.noValue = value == null;
            this.betweenValue = secondValue != null;
            this.singleValue = !noValue && !listValue && !betweenValue;
        }
    }
}
