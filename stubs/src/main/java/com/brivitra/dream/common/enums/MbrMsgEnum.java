// Stand-in for the maker's library com.brivitra.dream.common: kinds of member messages.
package com.brivitra.dream.common.enums;

public enum MbrMsgEnum {
    /** 充值储值并赠送储值 */
    RECHARGE_GIFT_MONEY,
    /** 充值储值并赠送积分 */
    RECHARGE_GIFT_SCORE,
    /** 自定义金额充值 */
    RECHARGE_CUSTOM,
    /** 消费(会员卡) */
    CONSUMER_MBRCARD,
    /** 消费(非会员卡) */
    CONSUMER_OTHER,
    /** 积分兑换商品 */
    SCORE_EXCHANGE,
    /** 注册会员成功 */
    REGISTORY,
    /** 退单(会员卡支付订单) */
    REFUND_MBRCARD,
    /** 退单(非会员卡支付订单) */
    REFUND_OTHER
}
