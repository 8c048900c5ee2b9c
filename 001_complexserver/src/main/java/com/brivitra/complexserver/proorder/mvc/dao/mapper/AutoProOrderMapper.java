/*
 * Declares the MyBatis mapper for the pro-order table, with key-based and Example-based count,
 * select, insert, update and delete. Its selectByExample is how both ProOrderInnerServiceImpl and
 * ProOrderServiceImpl find pro orders by order id.
 */
package com.brivitra.complexserver.proorder.mvc.dao.mapper;

import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoProOrderMapper {
    long countByExample(AutoProOrderExample example);

    /**
     * Takes the row's own id, not an order id.
     */
    int deleteByPrimaryKey(Long id);

    int insert(AutoProOrder record);

    int insertSelective(AutoProOrder record);

    List<AutoProOrder> selectByExample(AutoProOrderExample example);

    AutoProOrder selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoProOrder record, @Param("example") AutoProOrderExample example);

    int updateByExample(@Param("record") AutoProOrder record, @Param("example") AutoProOrderExample example);

    int updateByPrimaryKeySelective(AutoProOrder record);

    int updateByPrimaryKey(AutoProOrder record);
}
