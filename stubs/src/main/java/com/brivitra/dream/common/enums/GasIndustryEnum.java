// Stand-in for the maker's library com.brivitra.dream.common: the fuel products every gas station merchant gets (keys of ProService.saveBcrmSync).
package com.brivitra.dream.common.enums;

public enum GasIndustryEnum {
    GAS("汽油"),
    DIESEL("柴油");

    public final String name;

    GasIndustryEnum(String name) {
        this.name = name;
    }
}
