// Stand-in for the maker's library com.brivitra.dream.common: states of an order.
package com.brivitra.dream.common.enums;

public enum OrderStatusEnum {
    UNPAID(0),
    PAY_SUCCESS(1),
    PAYMENTING(2),
    PART_REFUND(3),
    FULL_REFUND(4),
    CLOSED(5);

    public final int vlaue;

    OrderStatusEnum(int vlaue) {
        this.vlaue = vlaue;
    }

    public static boolean canClose(Integer status) {
        return is(status, UNPAID, PAYMENTING);
    }

    public static boolean canPayFinish(Integer status) {
        return is(status, UNPAID, PAYMENTING);
    }

    public static boolean canRefund(Integer status) {
        return is(status, PAY_SUCCESS, PART_REFUND);
    }

    private static boolean is(Integer status, OrderStatusEnum one, OrderStatusEnum other) {
        return status != null && (status == one.vlaue || status == other.vlaue);
    }
}
