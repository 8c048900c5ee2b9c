// Stand-in for the maker's library com.brivitra.dream.common: states of an order refund.
package com.brivitra.dream.common.enums;

public enum OrderRefundStatusEnum {
    REFUNDING(1),
    SUCCESSFULLY(2),
    FAILED(3);

    public final int value;

    OrderRefundStatusEnum(int value) {
        this.value = value;
    }
}
