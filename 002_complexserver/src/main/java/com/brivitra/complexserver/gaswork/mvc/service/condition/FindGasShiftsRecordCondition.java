package com.brivitra.complexserver.gaswork.mvc.service.condition;

import lombok.Data;

import java.util.Date;

/**
 * 查询交班记录Condition
 */
@Data
public class FindGasShiftsRecordCondition {

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 一班结束时间-开始时间
     */
    private Date endTimeStart;

    /**
     * 一班结束时间-结束时间
     */
    private Date endTimeEnd;
}
