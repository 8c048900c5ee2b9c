/*
 * Carries a work record id, realname, end date and BigDecimal order amount; Lombok @Data generates
 * accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class GasWorkRecordListDTO {
    private Long workRecordId;
    private String realname;
    private Date endDate;
    private BigDecimal orderAmount;
}
