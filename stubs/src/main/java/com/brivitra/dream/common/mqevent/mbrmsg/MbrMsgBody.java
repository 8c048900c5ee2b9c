// Stand-in for the maker's library com.brivitra.dream.common: the body of a member message.
package com.brivitra.dream.common.mqevent.mbrmsg;

import java.io.Serializable;

import lombok.Data;

@Data
public class MbrMsgBody implements Serializable {

    private static final long serialVersionUID = 1L;

    private String first;

    private String remark;
}
