/*
 * Holds the data of an asynchronous payment callback: entry code, external order number,
 * transaction number, pay time and fee, exposed through getters only.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 异步回调命令
 */
public class AsyncCallbackCommand {
    protected Integer payEntry;
    protected String outOrderNumber;
    protected String transactionNumber;
    /**
     * Jackson reads and writes payTime as year-month-day hour:minute:second text, interpreted in
     * the GMT+8 zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    protected Date payTime;
    protected BigDecimal transactionFee;

    public Integer getPayEntry() {
        return payEntry;
    }

    public String getOutOrderNumber() {
        return outOrderNumber;
    }

    public String getTransactionNumber() {
        return transactionNumber;
    }

    public Date getPayTime() {
        return payTime;
    }

    public BigDecimal getTransactionFee() {
        return transactionFee;
    }
}
