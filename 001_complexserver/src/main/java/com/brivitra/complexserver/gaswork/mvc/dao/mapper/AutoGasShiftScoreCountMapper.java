/*
 * Declares the MyBatis CRUD calls on AutoGasShiftScoreCount rows, selected by Long primary key or
 * by AutoGasShiftScoreCountExample criteria.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftScoreCount;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftScoreCountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasShiftScoreCountMapper {
    long countByExample(AutoGasShiftScoreCountExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoGasShiftScoreCount record);

    int insertSelective(AutoGasShiftScoreCount record);

    /**
     * MyBatis returns an empty list, not null, when no row matches the example.
     */
    List<AutoGasShiftScoreCount> selectByExample(AutoGasShiftScoreCountExample example);

    AutoGasShiftScoreCount selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoGasShiftScoreCount record, @Param("example") AutoGasShiftScoreCountExample example);

    int updateByExample(@Param("record") AutoGasShiftScoreCount record, @Param("example") AutoGasShiftScoreCountExample example);

    int updateByPrimaryKeySelective(AutoGasShiftScoreCount record);

    int updateByPrimaryKey(AutoGasShiftScoreCount record);
}
