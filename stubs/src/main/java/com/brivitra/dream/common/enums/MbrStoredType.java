// Stand-in for the maker's library com.brivitra.dream.common: kinds of stored-value flows.
package com.brivitra.dream.common.enums;

public enum MbrStoredType {
    RECHARGE((byte) 1),
    RECHARGE_GIFT((byte) 2),
    CONSUMER((byte) 3),
    REFUND((byte) 4);

    public final byte value;

    MbrStoredType(byte value) {
        this.value = value;
    }
}
