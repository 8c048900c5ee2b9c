/*
 * Goods of one order, keyed by SKU id. The order-level quantity, total amount and activity
 * discount are separate fields that this class does not compute from the items.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.Data;

/**
 * 订单商品: 每个sku一项, 及其合计
 */
@Data
public class OrderGoods {

    /**
     * skuId -> 商品项
     */
    private Map<Long, Item> items = new HashMap<>();

    private BigDecimal quantity;

    private BigDecimal totalAmount;

    private BigDecimal activityDiscountAmount = BigDecimal.ZERO;

    /**
     * 商品描述 (支付单的body)
     */
    public String getGoodsDesc() {
        // Joins the items' SKU names with commas in HashMap iteration order, so their order is not
        // fixed. An order with no items gives empty text.
        return items.values().stream().map(Item::getSkuName).collect(Collectors.joining(","));
    }

    @Data
    public static class Item {

        private Long skuId;

        private Long proId;

        private String skuName;

        private BigDecimal quantity;

        private BigDecimal originUnitPrice;

        /**
         * 单位优惠金额, 无升数活动时为0
         */
        private BigDecimal discountUnitPrice = BigDecimal.ZERO;
    }
}
