// Stand-in for the maker's library com.brivitra.dream.common: the product category every gas station merchant gets.
package com.brivitra.dream.common.enums;

public enum ProCategoryEnum {
    GASOLINE("油品");

    public final String name;

    ProCategoryEnum(String name) {
        this.name = name;
    }
}
