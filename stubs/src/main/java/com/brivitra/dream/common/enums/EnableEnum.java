// Stand-in for the maker's library com.brivitra.dream.common: enabled / disabled flags.
package com.brivitra.dream.common.enums;

public enum EnableEnum {
    DISABLED(0),
    ENABLED(1);

    public final int value;

    EnableEnum(int value) {
        this.value = value;
    }
}
