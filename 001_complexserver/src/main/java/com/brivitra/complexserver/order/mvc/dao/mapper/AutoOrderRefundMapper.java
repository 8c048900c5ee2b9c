/*
 * Declares the same set of MyBatis statements as the order mapper, but for refund rows: counts,
 * lookups, inserts, updates and deletes by Long key or by AutoOrderRefundExample criteria.
 */
package com.brivitra.complexserver.order.mvc.dao.mapper;

import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefundExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoOrderRefundMapper {

    long countByExample(AutoOrderRefundExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoOrderRefund record);

    int insertSelective(AutoOrderRefund record);

    List<AutoOrderRefund> selectByExample(AutoOrderRefundExample example);

    AutoOrderRefund selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoOrderRefund record, @Param("example") AutoOrderRefundExample example);

    int updateByExample(@Param("record") AutoOrderRefund record, @Param("example") AutoOrderRefundExample example);

    int updateByPrimaryKeySelective(AutoOrderRefund record);

    int updateByPrimaryKey(AutoOrderRefund record);
}
