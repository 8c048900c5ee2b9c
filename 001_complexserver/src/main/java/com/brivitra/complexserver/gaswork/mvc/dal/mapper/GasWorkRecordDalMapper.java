/*
 * Reads order, product-order and card counts using the values held in a SaveGasWorkRecordCommand.
 */
package com.brivitra.complexserver.gaswork.mvc.dal.mapper;

import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasWorkRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordCountDTO;

import java.util.List;

public interface GasWorkRecordDalMapper {


    List<GasWorkRecordCountDTO> orderCount(SaveGasWorkRecordCommand saveGasWorkRecordCommand);

    List<GasWorkRecordCountDTO> proOrderCount(SaveGasWorkRecordCommand saveGasWorkRecordCommand);

    /**
     * Unlike the two list queries, this one maps to a single DTO. MyBatis returns null when no row
     * comes back and throws if the query yields several rows.
     */
    GasWorkRecordCountDTO mbrCardSpecCount(SaveGasWorkRecordCommand saveGasWorkRecordCommand);
}
