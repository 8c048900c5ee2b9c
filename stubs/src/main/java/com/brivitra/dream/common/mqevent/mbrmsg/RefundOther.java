// Stand-in for the maker's library com.brivitra.dream.common: the member message body "退单(非会员卡支付订单)".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RefundOther extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private Date refundTime;

    private String tradeType;

    private String tradeScore;

    private String tradeEntry;
}
