/*
 * An immutable request to refund an order by its number, built once through the builder and then
 * read through getters.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;

@Getter
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class RefundCommand {

    private String orderNumber;

    private Long merchantId;

    private Long opStaffId;

    private Long opUserId;

    /**
     * The amount is kept as an exact BigDecimal.
     */
    private BigDecimal amount;

}
