/*
 * Picks which payment implementation handles a request: the member-card service or the unipay
 * service. It can choose by pay entry enum, by order number prefix or by refund number prefix. Any
 * case it does not know throws PaymentException with an empty code. Recharge is always served by
 * the unipay service.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.base.common.PaymentConst;
import com.brivitra.complexserver.order.mvc.innerservice.pay.impl.MbrPaymentInnerServiceImpl;
import com.brivitra.complexserver.order.mvc.innerservice.pay.impl.UnipayPaymentInnerServiceImpl;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.PayEntryEnum;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PaymentFactory {

    @Autowired
    private MbrPaymentInnerServiceImpl mbrPaymentInnerService;

    @Autowired
    private UnipayPaymentInnerServiceImpl unipayPaymentInnerService;

    public PaymentInnerService getService(PayEntryEnum payEntry) {
        // A null payEntry makes this enum switch throw NullPointerException before any case is
        // checked.
        switch (payEntry) {
            case MBR_CARD:
                return mbrPaymentInnerService;
            case WXPAY:
                return unipayPaymentInnerService;
        }
        // Any enum constant other than MBR_CARD and WXPAY falls out of the switch and reaches this
        // throw.
        throw new PaymentException("", "不支持: " + payEntry);
    }

    public PaymentInnerService getServiceByOrderNumber(String orderNumber) {
        // The member-card prefix is tested first, so a number matching both prefixes goes to the
        // member-card service; a null number throws NullPointerException.
        if (orderNumber.startsWith(PaymentConst.MBR_ORDER_PREFIX)) {
            return mbrPaymentInnerService;

        } else if (orderNumber.startsWith(PaymentConst.UNIPAY_ORDER_PREFIX)) {
            return unipayPaymentInnerService;
        }
        throw new PaymentException("", "未知的订单编号:" + orderNumber);
    }

    public PaymentInnerService getServiceByOrderRefundNumber(String orderRefundNumber) {
        // Refund numbers use their own prefix constants, separate from the order-number ones used
        // above.
        if (orderRefundNumber.startsWith(PaymentConst.MBR_ORDER_REFUND_PREFIX)) {
            return mbrPaymentInnerService;

        } else if (orderRefundNumber.startsWith(PaymentConst.UNIPAY_ORDER_REFUND_PREFIX)) {
            return unipayPaymentInnerService;
        }
        throw new PaymentException("", "未知的退款订单编号:" + orderRefundNumber);
    }

    /**
     * The unipay service is returned as a Recharge, so that implementation must also implement the
     * Recharge interface.
     */
    public Recharge getRechargeService() {
        return unipayPaymentInnerService;
    }
}
