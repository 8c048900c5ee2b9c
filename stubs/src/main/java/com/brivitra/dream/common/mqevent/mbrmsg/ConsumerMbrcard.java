// Stand-in for the maker's library com.brivitra.dream.common: the member message body "消费(会员卡)".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConsumerMbrcard extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String mbrCardNO;

    private BigDecimal consumerAmount;

    private Long giftScore;

    private String merchantName;

    private Date consumerTime;
}
