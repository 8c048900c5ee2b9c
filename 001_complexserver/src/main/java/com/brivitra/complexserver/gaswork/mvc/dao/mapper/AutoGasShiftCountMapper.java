/*
 * Declares the MyBatis CRUD calls on AutoGasShiftCount rows, addressed either by Long primary key
 * or by an AutoGasShiftCountExample whose criteria pick the rows.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftCount;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftCountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasShiftCountMapper {
    long countByExample(AutoGasShiftCountExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoGasShiftCount record);

    int insertSelective(AutoGasShiftCount record);

    List<AutoGasShiftCount> selectByExample(AutoGasShiftCountExample example);

    AutoGasShiftCount selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoGasShiftCount record, @Param("example") AutoGasShiftCountExample example);

    int updateByExample(@Param("record") AutoGasShiftCount record, @Param("example") AutoGasShiftCountExample example);

    int updateByPrimaryKeySelective(AutoGasShiftCount record);

    int updateByPrimaryKey(AutoGasShiftCount record);
}
