// Stand-in for the maker's library com.brivitra.dream.common: the member message body "积分兑换商品".
package com.brivitra.dream.common.mqevent.mbrmsg;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScoreExchange extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String commodityName;

    private String merchantName;

    private Long useScore;

    private Long scoreBalance;
}
