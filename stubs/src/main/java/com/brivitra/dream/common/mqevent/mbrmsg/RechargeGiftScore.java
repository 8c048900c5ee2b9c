// Stand-in for the maker's library com.brivitra.dream.common: the member message body "充值储值并赠送积分".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RechargeGiftScore extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String mbrCardNO;

    private BigDecimal rechargeAmount;

    private Date rechargeTime;

    private Long giftScore;

    private Long scoreBalance;
}
