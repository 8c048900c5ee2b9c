/*
 * Holds an activity's payment discount rules as plain data, with a list of tier items; Lombok's
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import lombok.Data;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * @Description 活动详情
 */
@ToString
@Data
public class PaymentActOverDTO {
    private Long id;
    /**
     * 折扣方式 全部折扣:0 部分折扣1:
     */
    private Byte discountType;
    /**
     * 现金卡支付类型 「0:不支持现金卡支付;1:只余额;2:只赠额;3:余额+赠额」
     */
    private Byte cashCardType;
    /**
     * 现金卡支付比例 如果为部分现金卡支付的情况下，此字段才有效
     */
    private Byte cashType;
    /**
     * 油品限制
     */
    private Set<Long> oilLimit;
    /**
     * Payment limits as integer codes, unlike the comma-separated payLimit string in
     * BaseActDetailDTO.
     */
    private Set<Integer> payLimit;
    /**
     * 是否与优惠券共享
     */
    private Boolean andCoupon;
    private List<Item> items;
    /**
     * Static nested, so an Item can be created without an outer instance.
     */
    @ToString
    @Data
    public static class Item {

        private BigDecimal amountLimit;
        /**
         * 折扣金额
         */
        private BigDecimal discountAmount;

        private Long mbrLevelId;
        /**
         * 现金卡支付比例  如果为部分现金卡支付且为部分折扣 则此字段有效
         */
        private Integer cashProportion;
    }
}
