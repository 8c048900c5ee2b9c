// Stand-in for the maker's library com.brivitra.dream.common: the member message body "自定义金额充值".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class RechargeCustom extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String mbrCardNO;

    private BigDecimal rechargeAmount;

    private BigDecimal balance;

    private String merchantName;

    private Date rechargeTime;
}
