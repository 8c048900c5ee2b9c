/*
 * Body of the schedule init call, carrying merchant and operator ids plus an initTime Date.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import java.util.Date;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WorkScheduleInitCommand {

    private Long merchantId;

    private Date initTime;

    private Long operatorId;

}
