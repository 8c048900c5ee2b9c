/*
 * Maps the payment channel's string order status codes "1" to "6" to enum constants and converts
 * each one to the BCRM OrderStatusEnum. Callers look up a constant with of and then call convert
 * on it.
 */
package com.brivitra.complexserver.common;

import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.OrderStatusEnum;

public enum UnipayOrderStatusEnum {
    //状态:1=待支付;2=支付中;3=支付成功; 4=支付失败; 5=取消; 6=已关闭;
    UNPAID("1", "待支付"),
    PAYMENTING("2", "支付中"),
    PAY_SUCCESS("3", "支付成功"),
    PAY_FAILURE("4", "支付失败"),
    PAY_CANCEL("5","取消"),
    CLOSED("6","已关闭"),
    ;

    /**
     * The code string that of matches against; each constant holds a distinct one.
     */
    public final String vlaue;

    public final String name;

    UnipayOrderStatusEnum(String vlaue, String name){
        this.vlaue = vlaue;
        this.name = name;
    }

    /**
     * 获取枚举
     * @param value
     * @return
     */
    public static final UnipayOrderStatusEnum of(String value) {
        // Scans all six constants in order; an unknown code or a null argument returns null, so
        // callers must check the result before calling convert.
        for (UnipayOrderStatusEnum e : values()) {
            if (e.vlaue.equals(value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 将unipay订单状态 转成 bcrm订单状态
     * @return
     */
    public OrderStatusEnum convert(){
        //待支付
        OrderStatusEnum status = OrderStatusEnum.UNPAID;
        switch (this){
            case UNPAID:
                status = OrderStatusEnum.UNPAID;
                break;
            case PAYMENTING:
                status = OrderStatusEnum.PAYMENTING;
                break;
            case PAY_SUCCESS:
                status = OrderStatusEnum.PAY_SUCCESS;
                break;
            // Failure, cancel and closed all collapse into CLOSED, so of("4") gives PAY_FAILURE,
            // which converts to OrderStatusEnum.CLOSED.
            case PAY_FAILURE:
            case PAY_CANCEL:
            case CLOSED:
                status = OrderStatusEnum.CLOSED;
                break;
            default:
                throw new PaymentException("", "未知状态:"+status);
        }
        return status;
    }
}
