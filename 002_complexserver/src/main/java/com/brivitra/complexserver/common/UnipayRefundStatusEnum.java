/*
 * Follows the same pattern for refunds: of turns the codes "1" to "6" into constants, and convert
 * maps each constant to the BCRM OrderRefundStatusEnum.
 */
package com.brivitra.complexserver.common;

import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.OrderRefundStatusEnum;

public enum UnipayRefundStatusEnum {

    //状态:1=待退款;2=退款中;3=退款成功; 4=退款失败; 5=取消; 6=已关闭
    WAIT("1", "待退款"),
    IN_REFUND("2", "退款中"),
    SUCCESS("3", "退款成功"),
    FAILURE("4", "退款失败"),
    CANCEL("5", "取消"),
    CLOSED("6","已关闭"),
    ;

    public final String vlaue;

    public final String name;

    UnipayRefundStatusEnum(String vlaue, String name){
        this.vlaue = vlaue;
        this.name = name;
    }

    /**
     * 获取枚举
     * @param value
     * @return
     */
    public static final UnipayRefundStatusEnum of(String value) {
        // Returns null for an unmatched or null code, because equals against null is false.
        for (UnipayRefundStatusEnum e : values()) {
            if (e.vlaue.equals(value)) {
                return e;
            }
        }
        return null;
    }

    /**
     * 将unipay退款状态 转成 bcrm退款状态
     * @return
     */
    public OrderRefundStatusEnum convert(){
        //退款中
        OrderRefundStatusEnum refundStatus = OrderRefundStatusEnum.REFUNDING;
        // The result starts as REFUNDING, so WAIT and IN_REFUND just break and keep it; for
        // example, of("2") converts to REFUNDING.
        switch (this){
            case WAIT:
            case IN_REFUND:
                break;
            case SUCCESS:
                refundStatus = OrderRefundStatusEnum.SUCCESSFULLY;
                break;
            // Failure, cancel and closed all become FAILED, which leaves code "3" as the only one
            // that yields SUCCESSFULLY.
            case FAILURE:
            case CANCEL:
            case CLOSED:
                refundStatus = OrderRefundStatusEnum.FAILED;
                break;
            default:
                throw new PaymentException("", "未知状态:"+this);
        }
        return refundStatus;
    }
}
