/*
 * Carries one shift record: its id, the staff member's id and realname, and the start and end
 * dates; Lombok generates accessors, a builder and both constructors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;

/**
 * 当班记录信息
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class WorkRecordDetailDTO {

    private Long workRecordId;

    private Long staffId;

    private String realname;

    private Date startDate;

    private Date endDate;
}
