// Stand-in for the maker's library com.brivitra.dream.common: the channels money and discounts of a shift come through.
package com.brivitra.dream.common.enums;

public enum FundChannelEnum {
    WXPAY("微信支付"),
    ALIPAY("支付宝支付"),
    CASH_PAY("现金支付"),
    SWIPE_CARD("刷卡支付"),
    PETROL_CARD("汽油卡"),
    DIESELS_CARD("柴油卡"),
    GIFT_STORED("赠送储值"),
    COUPON_DISCOUNT("优惠券优惠"),
    MBR_LEVEL_DISCOUNT("会员等级优惠"),
    OVER_CUT_DISCOUNT("满减优惠"),
    ACT_LITRE_DISCOUNT("每升立减优惠"),
    SCORE_CREDIT("积分抵扣");

    public final String name;

    FundChannelEnum(String name) {
        this.name = name;
    }
}
