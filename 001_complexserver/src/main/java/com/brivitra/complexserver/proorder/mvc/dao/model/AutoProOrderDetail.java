/*
 * Serializable line of a goods order, linked by proOrderId. It records the product, SKU, original
 * unit price, per-unit discount and quantity as BigDecimal.
 */
package com.brivitra.complexserver.proorder.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 商品转单明细
 */
@Data
public class AutoProOrderDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long proOrderId;

    private Long proId;

    private Long proSkuId;

    private BigDecimal originalPrice;

    /**
     * 单位优惠金额
     */
    private BigDecimal discountPrice;

    private BigDecimal quantity;
}
