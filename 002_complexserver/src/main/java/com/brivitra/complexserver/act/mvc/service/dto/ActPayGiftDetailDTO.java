/*
 * Carries a pay-and-gift activity's details on top of the shared base fields: a discount rule,
 * coupon items and oil limits.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.util.List;

@Data
@ApiModel
public class ActPayGiftDetailDTO extends BaseActDetailDTO {
    /**
     * 优惠规则
     */
    private Byte discountRule;
    /**
     * 赠券优惠卷条目
     */
    private List<ActPayGiftItemDTO> items;

    private List<ActOilDTO> oilLimitList;
}
