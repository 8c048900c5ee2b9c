// Stand-in for the maker's library com.brivitra.dream.common: the member message body "注册会员成功".
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MbrRegistory extends MbrMsgBody {

    private static final long serialVersionUID = 1L;

    private String nickName;

    private String mbrMobile;

    private String mbrCardNO;

    private Date registoryTime;
}
