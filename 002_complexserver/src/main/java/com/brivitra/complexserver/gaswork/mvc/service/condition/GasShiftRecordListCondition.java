package com.brivitra.complexserver.gaswork.mvc.service.condition;

import com.brivitra.microservice.common.Page;
import lombok.Data;

import java.util.Date;

/**
 * 班结记录查询条件
 */
@Data
public class GasShiftRecordListCondition extends Page {

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 班结时间-开始
     */
    private Date endTimeStart;

    /**
     * 班结时间-结束
     */
    private Date endTimeEnd;
}
