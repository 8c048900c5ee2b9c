// Stand-in for the maker's library com.brivitra.dream.common: sexes.
package com.brivitra.dream.common.enums;

public enum SexEnum {
    MALE(1);

    public final int sex;

    SexEnum(int sex) {
        this.sex = sex;
    }
}
