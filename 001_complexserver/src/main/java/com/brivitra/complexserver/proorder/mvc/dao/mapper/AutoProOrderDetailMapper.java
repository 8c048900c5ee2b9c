/*
 * Declares the MyBatis mapper for the pro-order detail table, which counts, selects, inserts,
 * updates and deletes rows either by primary key or by an AutoProOrderDetailExample filter.
 * ProOrderDetailDalMapper extends it, and ProOrderServiceImpl calls selectByExample to list the
 * details of one pro order.
 */
package com.brivitra.complexserver.proorder.mvc.dao.mapper;

import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetailExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoProOrderDetailMapper {
    long countByExample(AutoProOrderDetailExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoProOrderDetail record);

    int insertSelective(AutoProOrderDetail record);

    List<AutoProOrderDetail> selectByExample(AutoProOrderDetailExample example);

    AutoProOrderDetail selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoProOrderDetail record, @Param("example") AutoProOrderDetailExample example);

    int updateByExample(@Param("record") AutoProOrderDetail record, @Param("example") AutoProOrderDetailExample example);

    int updateByPrimaryKeySelective(AutoProOrderDetail record);

    int updateByPrimaryKey(AutoProOrderDetail record);
}
