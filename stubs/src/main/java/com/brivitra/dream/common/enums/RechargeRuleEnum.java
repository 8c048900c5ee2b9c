// Stand-in for the maker's library com.brivitra.dream.common: special stored-value recharge rules.
package com.brivitra.dream.common.enums;

public enum RechargeRuleEnum {
    /** 自定义金额充值 */
    CUSTOM(0L);

    public final long value;

    RechargeRuleEnum(long value) {
        this.value = value;
    }
}
