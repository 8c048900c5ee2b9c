/*
 * Filters staff work records by merchant, staff and date range, adding paging fields from Page;
 * Lombok generates the accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.condition;

import com.brivitra.microservice.common.Page;
import lombok.Data;

import java.util.Date;

/**
 * 上下班记录查询条件(按属性名复制到 merchant-server 的 WorkRecordCondition)
 */
@Data
public class GasWorkRecordListCondition extends Page {

    private Long merchantId;

    private Long staffId;

    private Date startDate;

    private Date endDate;
}
