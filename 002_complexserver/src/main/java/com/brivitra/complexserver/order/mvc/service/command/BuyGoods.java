/*
 * Describes what a pay request buys: a chosen buy mode, a gas item given by amount and SKU, and a
 * list of ordinary SKUs with quantities.
 */
package com.brivitra.complexserver.order.mvc.service.command;

import com.brivitra.complexserver.common.BuyModeEnum;

import java.math.BigDecimal;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok generates accessors, equals, hashCode and toString, plus no-argument and all-argument
 * constructors. In NormalGoods, quantity is a BigDecimal that starts at one, so an item whose
 * quantity is never set counts as a single unit.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BuyGoods {

    /**
     * 选择下单模式
     */
    private BuyModeEnum buyMode;

    /**
     * 买气
     */
    private GasGoods gasGoods;

    /**
     * 买普通商品
     */
    private List<NormalGoods> normalGoodsList;

    /**
     * 加油
     */
    @Data
    public static class GasGoods {
        /**
         * 加油金额
         */
        private BigDecimal amount;

        /**
         * 商品sku
         */
        private Long skuId;
    }

    /**
     * 普通商品
     */
    @Data
    public static class NormalGoods {
        /**
         * 商品sku
         */
        private Long skuId;

        /**
         * 数量, 默认为1
         */
        private BigDecimal quantity = BigDecimal.ONE;
    }

}
