/*
 * Declares the MyBatis operations on AutoIndustry rows, which MyBatis implements at runtime from
 * mapped statements matched to these method names. Key-based reads and deletes take a Long id,
 * while the Example methods take an AutoIndustryExample whose criteria choose the rows to count,
 * read or update.
 */
package com.brivitra.complexserver.bcrm.mvc.dao.mapper;

import com.brivitra.complexserver.bcrm.mvc.dao.model.AutoIndustry;
import com.brivitra.complexserver.bcrm.mvc.dao.model.AutoIndustryExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoIndustryMapper {
    long countByExample(AutoIndustryExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoIndustry record);

    int insertSelective(AutoIndustry record);

    List<AutoIndustry> selectByExample(AutoIndustryExample example);

    AutoIndustry selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoIndustry record, @Param("example") AutoIndustryExample example);

    int updateByExample(@Param("record") AutoIndustry record, @Param("example") AutoIndustryExample example);

    int updateByPrimaryKeySelective(AutoIndustry record);

    int updateByPrimaryKey(AutoIndustry record);
}
