/*
 * Declares the MyBatis CRUD calls on AutoGasLitreActivityDetail rows, addressed by Long primary
 * key or by an AutoGasLitreActivityDetailExample filter. GasLitreActivityDetailDalMapper extends
 * this interface, so its callers get these methods as well.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivityDetail;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivityDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasLitreActivityDetailMapper {
    long countByExample(AutoGasLitreActivityDetailExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoGasLitreActivityDetail record);

    int insertSelective(AutoGasLitreActivityDetail record);

    List<AutoGasLitreActivityDetail> selectByExample(AutoGasLitreActivityDetailExample example);

    AutoGasLitreActivityDetail selectByPrimaryKey(Long id);

    /**
     * record carries the new column values and example picks the rows to change. The int result is
     * the number of rows the statement changed.
     */
    int updateByExampleSelective(@Param("record") AutoGasLitreActivityDetail record, @Param("example") AutoGasLitreActivityDetailExample example);

    int updateByExample(@Param("record") AutoGasLitreActivityDetail record, @Param("example") AutoGasLitreActivityDetailExample example);

    int updateByPrimaryKeySelective(AutoGasLitreActivityDetail record);

    int updateByPrimaryKey(AutoGasLitreActivityDetail record);
}
