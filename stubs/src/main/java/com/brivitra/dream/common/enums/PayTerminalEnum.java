// Stand-in for the maker's library com.brivitra.dream.common: the terminal a payment is made on.
package com.brivitra.dream.common.enums;

public enum PayTerminalEnum {
    POS(1),
    H5(2);

    public final int value;

    PayTerminalEnum(int value) {
        this.value = value;
    }

    /** null for an unknown code. */
    public static PayTerminalEnum of(Integer value) {
        for (PayTerminalEnum e : values()) {
            if (value != null && e.value == value) {
                return e;
            }
        }
        return null;
    }
}
