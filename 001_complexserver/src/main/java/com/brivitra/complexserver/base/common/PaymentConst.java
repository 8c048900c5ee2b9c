/*
 * Holds four string prefixes, one each for member and unified orders and their refunds, that head
 * generated order numbers.
 */
package com.brivitra.complexserver.base.common;

public class PaymentConst {
    //复合支付会员订单-订单编号前缀
    public static final String MBR_ORDER_PREFIX = "88";
    //复合支付统一订单-订单编号前缀
    public static final String UNIPAY_ORDER_PREFIX = "89";
    //复合支付会员退款订单-订单编号前缀
    public static final String MBR_ORDER_REFUND_PREFIX = "86";
    //复合支付统一退款订单-订单编号前缀
    public static final String UNIPAY_ORDER_REFUND_PREFIX = "87";
}
