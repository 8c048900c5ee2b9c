/*
 * Declares the MyBatis CRUD calls on AutoGasShiftRecord rows, by Long id or by
 * AutoGasShiftRecordExample criteria. GasShiftRecordDalMapper does not extend this interface, so
 * the generic writes and the report queries live on separate interfaces.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftRecord;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftRecordExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasShiftRecordMapper {
    long countByExample(AutoGasShiftRecordExample example);

    /**
     * Returns 0 rather than failing when no row has this id.
     */
    int deleteByPrimaryKey(Long id);

    int insert(AutoGasShiftRecord record);

    int insertSelective(AutoGasShiftRecord record);

    List<AutoGasShiftRecord> selectByExample(AutoGasShiftRecordExample example);

    AutoGasShiftRecord selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoGasShiftRecord record, @Param("example") AutoGasShiftRecordExample example);

    int updateByExample(@Param("record") AutoGasShiftRecord record, @Param("example") AutoGasShiftRecordExample example);

    int updateByPrimaryKeySelective(AutoGasShiftRecord record);

    int updateByPrimaryKey(AutoGasShiftRecord record);
}
