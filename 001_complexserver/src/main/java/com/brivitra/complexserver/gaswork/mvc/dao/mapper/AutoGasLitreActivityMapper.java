/*
 * Declares the MyBatis CRUD calls on AutoGasLitreActivity rows, by Long id or by
 * AutoGasLitreActivityExample criteria. GasLitreActivityDalMapper builds on this interface and
 * adds DTO reads.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivity;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivityExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasLitreActivityMapper {
    long countByExample(AutoGasLitreActivityExample example);

    int deleteByPrimaryKey(Long id);

    /**
     * The int result is the affected-row count that MyBatis reports for the insert.
     */
    int insert(AutoGasLitreActivity record);

    int insertSelective(AutoGasLitreActivity record);

    List<AutoGasLitreActivity> selectByExample(AutoGasLitreActivityExample example);

    /**
     * MyBatis returns null when no row has this id.
     */
    AutoGasLitreActivity selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoGasLitreActivity record, @Param("example") AutoGasLitreActivityExample example);

    int updateByExample(@Param("record") AutoGasLitreActivity record, @Param("example") AutoGasLitreActivityExample example);

    int updateByPrimaryKeySelective(AutoGasLitreActivity record);

    int updateByPrimaryKey(AutoGasLitreActivity record);
}
