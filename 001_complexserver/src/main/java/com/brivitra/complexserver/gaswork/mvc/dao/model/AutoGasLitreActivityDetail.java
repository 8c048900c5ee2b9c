/*
 * Serializable row giving one SKU's per-litre reductions, for members and for non-members, as
 * BigDecimal amounts. The row belongs to the activity named by litreActivityId.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 每升立减活动明细
 */
@Data
public class AutoGasLitreActivityDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long litreActivityId;

    private Long skuId;

    /**
     * 会员每升立减
     */
    private BigDecimal mbrSubtract;

    /**
     * 非会员每升立减
     */
    private BigDecimal nonMbrSubtract;
}
