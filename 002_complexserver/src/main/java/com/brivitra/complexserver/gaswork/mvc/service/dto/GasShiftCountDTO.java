package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 加气机交班数据DTO
 */
@Data
public class GasShiftCountDTO {

    /**
     * 加气机交班基础表ID
     */
    private Long gasShiftRecordId;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * ID
     */
    private Long id;

    /**
     * 充值规格ID
     */
    private Long cardSpecId;
    
    /**
     * 加气总额
     */
    private BigDecimal totalAmount;

    /**
     * 加气笔数
     */
    private Integer totalCount;
    
    /**
     * 实际收款
     */
    private BigDecimal realAmountTotal;
    
    /**
     * 退款金额
     */
    private BigDecimal refundTotalAmount;
    
    /**
     * 退款笔数
     */
    private Integer refundTotalCount;
    
    /**
     * 折扣金额
     */
    private BigDecimal discountTotalAmount;
    
    /**
     * 折扣笔数
     */
    private Integer discountTotalCount;
    
    /**
     * 充值金额
     */
    private BigDecimal rechargeTotalAmount;
    
    /**
     * 充值笔数
     */
    private Integer rechargeTotalCount;

    /**
     * 支付方式
     */
    private Long payEntry;
    
    /**
     * 充值赠送总金额
     */
    private BigDecimal rechargeGiftTotalAmount;

}
