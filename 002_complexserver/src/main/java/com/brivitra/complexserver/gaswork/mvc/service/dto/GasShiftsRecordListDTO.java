/*
 * Holds one GasShiftsRecordDTO beside a PageResponse page of them, with Lombok @Data generating
 * accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import com.brivitra.microservice.common.PageResponse;
import lombok.Data;

@Data
public class GasShiftsRecordListDTO {
    private GasShiftsRecordDTO gasShiftsRecordDTO;
    private PageResponse<GasShiftsRecordDTO> pageResponse;
}
