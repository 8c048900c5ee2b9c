/*
 * Query filter that pairs one merchant id with a list of SKU ids.
 */
package com.brivitra.complexserver.preferential.mvc.service.condition;

import lombok.Data;

import java.util.List;

@Data
public class GasLitreActivityCondition {

    private Long merchantId;

    private List<Long> skuIds;
}
