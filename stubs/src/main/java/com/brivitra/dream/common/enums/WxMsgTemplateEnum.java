// Stand-in for the maker's library com.brivitra.dream.common: the WeChat template (short id in the template library) of each member message.
package com.brivitra.dream.common.enums;

public enum WxMsgTemplateEnum {
    RECHARGE_GIFT_MONEY(MbrMsgEnum.RECHARGE_GIFT_MONEY, "OPENTM000001"),
    RECHARGE_GIFT_SCORE(MbrMsgEnum.RECHARGE_GIFT_SCORE, "OPENTM000002"),
    RECHARGE_CUSTOM(MbrMsgEnum.RECHARGE_CUSTOM, "OPENTM000003"),
    CONSUMER_MBRCARD(MbrMsgEnum.CONSUMER_MBRCARD, "OPENTM000004"),
    CONSUMER_OTHER(MbrMsgEnum.CONSUMER_OTHER, "OPENTM000005"),
    SCORE_EXCHANGE(MbrMsgEnum.SCORE_EXCHANGE, "OPENTM000006"),
    REGISTORY(MbrMsgEnum.REGISTORY, "OPENTM000007"),
    REFUND_MBRCARD(MbrMsgEnum.REFUND_MBRCARD, "OPENTM000008"),
    REFUND_OTHER(MbrMsgEnum.REFUND_OTHER, "OPENTM000009");

    public final MbrMsgEnum msgType;

    public final String templateNO;

    WxMsgTemplateEnum(MbrMsgEnum msgType, String templateNO) {
        this.msgType = msgType;
        this.templateNO = templateNO;
    }

    /** null for a message type without a template. */
    public static WxMsgTemplateEnum of(MbrMsgEnum msgType) {
        for (WxMsgTemplateEnum e : values()) {
            if (e.msgType == msgType) {
                return e;
            }
        }
        return null;
    }
}
