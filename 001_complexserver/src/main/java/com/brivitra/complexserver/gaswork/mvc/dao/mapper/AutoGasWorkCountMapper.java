/*
 * Declares the MyBatis CRUD calls on AutoGasWorkCount rows, addressed by Long primary key or by
 * AutoGasWorkCountExample criteria.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasWorkCount;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasWorkCountExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoGasWorkCountMapper {
    /**
     * The long return type can hold counts beyond the int range.
     */
    long countByExample(AutoGasWorkCountExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoGasWorkCount record);

    int insertSelective(AutoGasWorkCount record);

    List<AutoGasWorkCount> selectByExample(AutoGasWorkCountExample example);

    AutoGasWorkCount selectByPrimaryKey(Long id);

    /**
     * The method returns the number of changed rows, which is 0 when the example matches nothing.
     */
    int updateByExampleSelective(@Param("record") AutoGasWorkCount record, @Param("example") AutoGasWorkCountExample example);

    int updateByExample(@Param("record") AutoGasWorkCount record, @Param("example") AutoGasWorkCountExample example);

    int updateByPrimaryKeySelective(AutoGasWorkCount record);

    int updateByPrimaryKey(AutoGasWorkCount record);
}
