/*
 * Adds refundReduceScore to the refund bean. With callSuper = false, equals and hashCode compare
 * only that field.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = false)
@Data
public class OrderRefundDetailDTO extends OrderRefundDTO {

    /**
     * 退款扣回的积分数目
     */
    private Long refundReduceScore;
}
