/*
 * One SKU line of a per-litre discount activity: its name, original price, and the member and
 * non-member amounts taken off each litre.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * 每升立减活动明细
 */
@Data
public class GasLitreActivityDetailDTO {

    private Long id;

    private Long litreActivityId;

    private Long skuId;

    private String skuName;

    /**
     * 油品原价
     */
    private BigDecimal originalPrice;

    /**
     * 会员每升立减
     */
    private BigDecimal mbrSubtract;

    /**
     * 非会员每升立减
     */
    private BigDecimal nonMbrSubtract;
}
