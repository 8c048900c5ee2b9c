/*
 * Adds a list of SumOrderAmountGroupByOilDTO rows to every inherited summary field, with
 * Lombok-generated accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import com.brivitra.complexserver.order.mvc.service.dto.SumOrderAmountGroupByOilDTO;
import lombok.Data;

import java.util.List;

@Data
public class GasWorkRecordDataSummaryExtDTO extends GasWorkRecordDataSummaryDTO {

    private List<SumOrderAmountGroupByOilDTO> oilConsumerDetails;
}
