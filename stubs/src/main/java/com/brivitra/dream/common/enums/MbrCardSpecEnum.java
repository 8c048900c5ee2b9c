// Stand-in for the maker's library com.brivitra.dream.common: the member card specs of a gas station (card spec ids in mbr-server).
package com.brivitra.dream.common.enums;

public enum MbrCardSpecEnum {
    PETROLCARD(1, "汽油卡"),
    DIESELSCARD(2, "柴油卡");

    public final Integer value;

    public final String name;

    MbrCardSpecEnum(Integer value, String name) {
        this.value = value;
        this.name = name;
    }
}
