/*
 * Request body naming the merchant, staff and schedule for the cloud-print endpoint.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class WorkScheduleCloudPrintCommand {

    private Long merchantId;

    private Long staffId;

    private Long workScheduleId;

}
