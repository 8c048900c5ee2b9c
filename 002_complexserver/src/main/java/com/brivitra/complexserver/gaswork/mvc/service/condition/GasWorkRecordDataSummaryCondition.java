/*
 * Selects a merchant's, and optionally one staff member's, work data between two dates; Lombok
 * generates the accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.condition;

import lombok.Data;

import java.util.Date;

/**
 * 排班数据汇总条件
 */
@Data
public class GasWorkRecordDataSummaryCondition {

    private Long merchantId;

    private Long staffId;

    private Date startDate;

    private Date endDate;
}
