// Stand-in for the maker's library com.brivitra.dream.common: the way a payment is taken.
package com.brivitra.dream.common.enums;

public enum PayTypeEnum {
    /** 公众号/网页支付 */
    JSAPI(1),
    /** 付款码支付 */
    MICROPAY(2);

    public final int value;

    PayTypeEnum(int value) {
        this.value = value;
    }

    /** null for an unknown code. */
    public static PayTypeEnum of(Integer value) {
        for (PayTypeEnum e : values()) {
            if (value != null && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
