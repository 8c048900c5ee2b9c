/*
 * Serializable after-payment marketing rule of a merchant. It holds an order amount threshold, a
 * validity window, a scope text naming the groups it covers, a force-close flag and time, and
 * creation and update times.
 */
package com.brivitra.complexserver.paymentmarket.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 支付后营销规则
 */
@Data
public class AutoPaymentMarketingRule implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    /**
     * 订单金额门槛
     */
    private BigDecimal amount;

    private Date startTime;

    private Date endTime;

    /**
     * 适用人群, JSON数组: 0 会员, 1 非会员
     */
    private String scope;

    /**
     * 是否被强制结束 0 否 1 是
     */
    private Integer forceClose;

    private Date forceCloseTime;

    private Date createTime;

    private Date updateTime;
}
