/*
 * Holds one order's fields as a Lombok @Data bean, which generates getters, setters, equals,
 * hashCode and toString from the instance fields. It also defines six shared status codes,
 * numbered 0 to 5.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class OrderDTO {

    /**
     * 未支付
     */
    public static final Integer STATUS_UNPAY = 0;

    /**
     * 已支付
     */
    public static final Integer STATUS_PAID = 1;

    /**
     * 支付中
     */
    public static final Integer STATUS_PAYING = 2;
    /**
     * 部分退款
     */
    public static final Integer STATUS_REFUND_PARTIAL = 3;

    /**
     * 全额退款
     */
    public static final Integer STATUS_REFUND_ALL = 4;

    /**
     * 用户取消
     */
    public static final Integer STATUS_CANCEL = 5;

    private Long id;

    private Integer type;


    private Long merchantId;

    private String orderNumber;

    private String outOrderNumber;

    /**
     * This is a boxed Integer, so it can be null, and no code here limits it to the STATUS_ codes
     * above.
     */
    private Integer status;

    /**
     * Money values use BigDecimal, and nothing here links amount, realPayAmount and discountAmount
     * to each other.
     */
    private BigDecimal amount;

    private BigDecimal realPayAmount;

    private BigDecimal discountAmount;

    private Date payTime;

    private Long opStaffId;

    private String opStaffName;

    private Integer payEntry;

    private String payEntryText;

    private Integer payChannel;

    private Integer payType;

    private Integer payTerminal;

    private Long qrcodeId;

    private Long mbrId;

    private String mobile;

    private Long mbrCardId;

    private Long mbrCardSpecId;

    private Long storedRechargeRuleId;

    private Long couponMbrId;

    private String remark;

    private Date createTime;

    private BigDecimal counterFee;
}
