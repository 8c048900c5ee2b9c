/*
 * Carries a payment callback result into PayService.callback, tying an order number to the
 * payment's status and transaction details; Lombok supplies accessors, both constructors and a
 * builder.
 */
package com.brivitra.complexserver.pay.mvc.service.command;

import com.brivitra.dream.common.enums.OrderStatusEnum;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
@ToString
@Builder
public class CallbackCommand {

    private OrderStatusEnum status;

    /**
     * Plain Integer here, whereas PayMethod holds the entry as PayEntryEnum.
     */
    private Integer payEntry;

    private String orderNumber;

    protected String transactionNumber;

    private BigDecimal transactionFee;

    private Date payTime;

}
