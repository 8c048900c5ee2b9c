// Stand-in for the maker's library com.brivitra.dream.common: the member message body "退单(会员卡支付订单)".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefundMbrcard extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private BigDecimal refundAmount;

    private Long deductScore;

    private String merchantName;

    private BigDecimal balance;

    private Long scoreBalance;
}
