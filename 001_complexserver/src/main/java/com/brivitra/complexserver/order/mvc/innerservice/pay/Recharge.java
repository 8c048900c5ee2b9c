/*
 * Recharge operation, which PaymentFactory serves through the unipay service; MIN_RECHARGE_AMOUNT
 * fixes the lower bound at 0.01.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.order.mvc.service.command.RechargeCommand;

import java.math.BigDecimal;

import org.springframework.transaction.annotation.Transactional;

public interface Recharge {

    BigDecimal MIN_RECHARGE_AMOUNT = new BigDecimal("0.01");

    /**
     * rollbackFor = Exception.class makes checked exceptions roll back the transaction as well as
     * unchecked ones.
     */
    @Transactional(rollbackFor = Exception.class)
    RechargeResult recharge(RechargeCommand command);


}
