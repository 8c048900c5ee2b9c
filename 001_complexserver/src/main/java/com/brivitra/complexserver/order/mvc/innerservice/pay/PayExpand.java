package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.service.command.PayCommand;

/**
 * 支付扩展
 */
public interface PayExpand {
    /**
     * 前置扩展
     * @param command
     */
    PayContext prePay(PayCommand command);

    /**
     * 后置扩展
     * @param context
     */
    void postPay(PayContext context, AutoOrder autoOrder);

}
