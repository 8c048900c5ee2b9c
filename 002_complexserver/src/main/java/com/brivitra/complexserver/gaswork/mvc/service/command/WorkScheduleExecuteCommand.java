/*
 * Body of the schedule execute call, giving merchant and operator ids.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WorkScheduleExecuteCommand {

    private Long merchantId;

    private Long operatorId;

}
