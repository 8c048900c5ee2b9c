// Stand-in for the maker's library com.brivitra.dream.common: whether an order was placed by a member.
package com.brivitra.dream.common.enums;

public enum MbrMarkEnum {
    NOT_MBR(0),
    MBR(1);

    public final int value;

    MbrMarkEnum(int value) {
        this.value = value;
    }
}
