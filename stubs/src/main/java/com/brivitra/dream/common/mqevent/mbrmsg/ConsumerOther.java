// Stand-in for the maker's library com.brivitra.dream.common: the member message body "消费(非会员卡)".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ConsumerOther extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String mbrMobile;

    private Date consumerTime;

    private Long giftScore;

    private String changeCause;

    private Long scoreBalance;
}
