// Stand-in for the maker's library com.brivitra.dream.common: kinds of orders.
package com.brivitra.dream.common.enums;

public enum OrderTypeEnum {
    CONSUMER(1),
    RECHARGE(2);

    public final int value;

    OrderTypeEnum(int value) {
        this.value = value;
    }
}
