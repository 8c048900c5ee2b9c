/*
 * Holds the result of a payment-provider async callback. It adds a status and three fee amounts to
 * the fields it inherits from AsyncCallbackCommand. The no-arg constructor lets a framework fill
 * it through setters.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Data
@NoArgsConstructor
@ToString
public class UnipayAsyncCallbackCommand extends AsyncCallbackCommand{

    private String status;

    private BigDecimal discountFee;

    private BigDecimal realPayFee;

    private BigDecimal paidInFee;

    /**
     * The builder sits on this constructor rather than the class so it can also set the five
     * inherited fields. Here payEntry is an Integer code, unlike the enum used in RechargeCommand.
     */
    @Builder
    public UnipayAsyncCallbackCommand(String status, String transactionNumber, Date payTime, BigDecimal transactionFee, BigDecimal discountFee, BigDecimal realPayFee, BigDecimal paidInFee, String outOrderNumber, Integer payEntry) {
        this.status = status;
        this.transactionNumber = transactionNumber;
        this.payTime = payTime;
        this.transactionFee = transactionFee;
        this.discountFee = discountFee;
        this.realPayFee = realPayFee;
        this.paidInFee = paidInFee;
        this.outOrderNumber = outOrderNumber;
        this.payEntry = payEntry;
    }
}
