/*
 * Carries a merchant's per-litre discount activity with its time window, and one Item per SKU
 * holding the member and non-member amount taken off each litre. Lombok generates the accessors of
 * both classes.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 保存/修改每升立减活动命令(修改时带 id)
 */
@Data
public class UpdateGasLitreActivityCommand {

    private Long id;

    private Long merchantId;

    private String name;

    private Date startTime;

    private Date endTime;

    private List<Item> details;

    /**
     * 油品的每升立减金额
     */
    @Data
    public static class Item {

        private Long skuId;

        private BigDecimal mbrSubtract;

        private BigDecimal nonMbrSubtract;
    }
}
