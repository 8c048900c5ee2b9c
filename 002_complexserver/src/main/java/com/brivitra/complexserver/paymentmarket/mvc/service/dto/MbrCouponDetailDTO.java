/*
 * Holds a member coupon's details, such as its amount, usage time window and status, together with
 * a list of SKU entries, as plain data with no logic of its own.
 */
package com.brivitra.complexserver.paymentmarket.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Lombok generates getters, setters, equals, hashCode and toString from these fields.
 */
@Data
public class MbrCouponDetailDTO {

    private Long id;

    private Long merchantId;

    private String couponNumber;

    private String name;

    private BigDecimal amount;

    private Byte type;

    private Boolean isSplit;

    private String giftName;

    private String logo;

    private BigDecimal leastCost;

    private Integer dateType;

    private Integer fixedTerm;

    private Date useTimeBegin;

    private Date useTimeEnd;

    private String useTimeWeek;

    private String useTimeHour;

    private String remark;

    private Integer delFlag;

    private Integer status;

    private String payLimit;

    /**
     * Not initialised here, so it stays null until a caller sets it.
     */
    private List<GasMbrProSkuDTO> skuList;

    @Data
    public static class GasMbrProSkuDTO {
        private Long id;
        private String skuName;
        private Long proId;
        private BigDecimal price;
        private BigDecimal crossPrice;
    }
}
