// Stand-in for the maker's library com.brivitra.dream.common: kinds of member score flows.
package com.brivitra.dream.common.enums;

public enum ScoreFlowEnum {
    /** 消费赠送 */
    SCORE_GIFT(1),
    /** 注册赠送 */
    SCORE_REGISTER(2),
    /** 充值 */
    SCORE_RECHARGE(3),
    /** 退款 */
    SCORE_REFUND(4);

    public final Integer type;

    ScoreFlowEnum(Integer type) {
        this.type = type;
    }
}
