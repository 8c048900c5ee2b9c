/*
 * Filter holding a merchant id and work schedule id for schedule detail lookups.
 */
package com.brivitra.complexserver.gaswork.mvc.service.condition;

import lombok.Data;

@Data
public class WorkScheduleDetailCondition {

    private Long merchantId;

    private Long workScheduleId;
}
