/*
 * Holds a work record's ids, the staff name and the on and off times, with Lombok-generated
 * accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.util.Date;

@Data
public class WorkRecordDTO{

    private Long workRecordId;
    private Long staffId;
    private String realname;
    private Date on;
    private Date off;
    private Long workScheduleId;


}
