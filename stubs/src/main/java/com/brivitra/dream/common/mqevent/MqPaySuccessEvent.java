// Stand-in for the maker's library com.brivitra.dream.common: the RocketMQ event of a paid order (DREAM_ONE_TOPIC:PAY_SUCCESS_TAG).
package com.brivitra.dream.common.mqevent;

import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MqPaySuccessEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private PayEntryEnum payEntry;
    private PayTypeEnum payType;
    private PayTerminalEnum payTerminal;
    private Long orderId;
    private Integer payStatus;
    private String orderNumber;
    private Integer orderType;
    private BigDecimal orderAmount;
    private BigDecimal realPayAmount;
    private BigDecimal discountAmount;
    private Long merchantId;
    private Date payTime;
    private Long opStaffId;
    private Long qrcodeId;
    private Long mbrId;
    private Long mbrCardId;
    private Long storedRechargeRuleId;
    private List<OrderSkuItem> orderSkuItems;
    private Long mbrHasCouponId;

    @Data
    @NoArgsConstructor
    @AllArgsConstructor
    public static class OrderSkuItem implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long proId;
        private Long proSkuId;
        private BigDecimal originalPrice;
        private BigDecimal discountPrice;
        private BigDecimal quantity;
    }
}
