package com.brivitra.complexserver.act.mvc.service.condition;

import lombok.Data;

/**
 * <p> 查询活动会员参与会员 </p>
 **/
@Data
public class FindActMemberCondition {
    /** 活动 ID */
    private Long actId;
    /** 商户 ID */
    private Long merchantId;
}
