/*
 * Declares the MyBatis CRUD calls on AutoLocation rows, keyed by a Long id or filtered by
 * AutoLocationExample criteria. CommonServiceImpl reads location rows through selectByExample.
 */
package com.brivitra.complexserver.common.mvc.dao.mapper;

import com.brivitra.complexserver.common.mvc.dao.model.AutoLocation;
import com.brivitra.complexserver.common.mvc.dao.model.AutoLocationExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoLocationMapper {
    long countByExample(AutoLocationExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoLocation record);

    int insertSelective(AutoLocation record);

    List<AutoLocation> selectByExample(AutoLocationExample example);

    /**
     * MyBatis returns null here when no row has the given id, so callers must check the result
     * before using it.
     */
    AutoLocation selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoLocation record, @Param("example") AutoLocationExample example);

    int updateByExample(@Param("record") AutoLocation record, @Param("example") AutoLocationExample example);

    int updateByPrimaryKeySelective(AutoLocation record);

    int updateByPrimaryKey(AutoLocation record);
}
