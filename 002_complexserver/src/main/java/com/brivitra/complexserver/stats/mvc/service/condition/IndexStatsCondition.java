/*
 * Request body for index stats: a merchant id plus a date-type code.
 */
package com.brivitra.complexserver.stats.mvc.service.condition;

import lombok.Data;

@Data
public class IndexStatsCondition {

    private Long merchantId;

    // 统计的时间
    private Integer dateType;
}
