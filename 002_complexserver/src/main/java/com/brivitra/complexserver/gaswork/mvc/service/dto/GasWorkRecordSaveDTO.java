/*
 * Carries four lists of count entries as one value, with Lombok generating getters, setters,
 * equals and hashCode.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.util.List;

@Data
public class GasWorkRecordSaveDTO{

    List<GasWorkRecordCountDTO> orderCount;
    List<GasWorkRecordCountDTO> proOrderCount;
    List<GasWorkRecordCountDTO> mbrCardSpecCount;
    List<GasWorkRecordCountDTO> storeOrderCount;

}
