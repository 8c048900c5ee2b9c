/*
 * Serializable order row linking a merchant's order to several groups of data. These are its payer
 * (member, card and card specification) and its payment route (entry, type, terminal, QR code,
 * operating staff). It also holds its BigDecimal amounts and its type and status codes.
 * orderNumber is the order's own number, kept beside the payment platform's number.
 */
package com.brivitra.complexserver.order.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单
 */
@Data
public class AutoOrder implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * 订单类型 OrderTypeEnum
     */
    private Integer type;

    private Long merchantId;

    private String orderNumber;

    /**
     * 支付平台交易单号
     */
    private String outOrderNumber;

    /**
     * 订单状态 OrderStatusEnum
     */
    private Integer status;

    private BigDecimal amount;

    private BigDecimal realPayAmount;

    private BigDecimal discountAmount;

    private Date payTime;

    private Long opStaffId;

    private Integer payEntry;

    private Integer payType;

    private Integer payTerminal;

    private Long qrcodeId;

    private Long mbrId;

    private Long mbrCardId;

    /**
     * 支付会员卡的规格
     */
    private Long mbrCardSpecId;

    private Long storedRechargeRuleId;

    private Date createTime;
}
