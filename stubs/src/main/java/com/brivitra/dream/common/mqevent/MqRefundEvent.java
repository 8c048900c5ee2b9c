// Stand-in for the maker's library com.brivitra.dream.common: the RocketMQ event of a refunded order (DREAM_ONE_TOPIC:REFUND_SUCCESS_TAG).
package com.brivitra.dream.common.mqevent;

import com.brivitra.dream.common.enums.PayEntryEnum;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class MqRefundEvent implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;
    private Long refundId;
    private String orderRefundNumber;
    private BigDecimal refundAmount;
    private Date requestRefundTime;
    private Long orderId;
    private String orderNumber;
    private Long merchantId;
    private Integer orderStatus;
    private BigDecimal orderAmount;
    private BigDecimal realPayAmount;
    private BigDecimal discountAmount;
    private Date payTime;
    private Long mbrId;
    private Long mbrCardId;
    private PayEntryEnum payEntry;
}
