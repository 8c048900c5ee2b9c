/*
 * One detail line of a pro order, with prices and quantity; Lombok generates its accessors.
 */
package com.brivitra.complexserver.proorder.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

@Data
public class ProOrderDetailDTO {

    private Long id;

    private Long proId;

    private Long proSkuId; //特惠商品SKUID

    private BigDecimal originalPrice;

    private BigDecimal discountPrice;

    /**
     * Held as a BigDecimal, so it can store a fractional quantity.
     */
    private BigDecimal quantity;

    private Long proOrderId; //特惠订单ID
}
