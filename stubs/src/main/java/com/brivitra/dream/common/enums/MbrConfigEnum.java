// Stand-in for the maker's library com.brivitra.dream.common: member configuration keys of a merchant.
package com.brivitra.dream.common.enums;

public enum MbrConfigEnum {
    /** 加油站自动班结 */
    GAS_AUTO_WORK("gas_auto_work");

    public final String dbName;

    MbrConfigEnum(String dbName) {
        this.dbName = dbName;
    }
}
