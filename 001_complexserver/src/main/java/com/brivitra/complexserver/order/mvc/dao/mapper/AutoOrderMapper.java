/*
 * Declares generic MyBatis statements for order rows, addressed either by Long primary key or by
 * AutoOrderExample criteria; the int results are affected row counts.
 */
package com.brivitra.complexserver.order.mvc.dao.mapper;

import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoOrderMapper {

    long countByExample(AutoOrderExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoOrder record);

    int insertSelective(AutoOrder record);

    List<AutoOrder> selectByExample(AutoOrderExample example);

    AutoOrder selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoOrder record, @Param("example") AutoOrderExample example);

    int updateByExample(@Param("record") AutoOrder record, @Param("example") AutoOrderExample example);

    int updateByPrimaryKeySelective(AutoOrder record);

    int updateByPrimaryKey(AutoOrder record);
}
