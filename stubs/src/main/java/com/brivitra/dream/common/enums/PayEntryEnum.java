// Stand-in for the maker's library com.brivitra.dream.common: how an order is paid.
package com.brivitra.dream.common.enums;

public enum PayEntryEnum {
    WXPAY(1, "微信支付"),
    MBR_CARD(2, "会员卡支付");

    public final int value;

    public final String name;

    PayEntryEnum(int value, String name) {
        this.value = value;
        this.name = name;
    }

    /** null for an unknown code. */
    public static PayEntryEnum of(Integer value) {
        for (PayEntryEnum e : values()) {
            if (value != null && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
