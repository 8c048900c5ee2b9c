package com.brivitra.complexserver.act.mvc.service.command;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 强行关闭营销互动活动command
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ForceCloseActCommand {

    /** 商户id */
    private Long merchantId;
    /** 操作人员id */
    private Long staffId;
    /** 活动id */
    private Long actId;

}
