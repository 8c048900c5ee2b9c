/*
 * Declares the MyBatis mapper for the qrcode table, with the same set of operations as the
 * pro-order mappers: count, select, insert, update and delete, either by primary key or by an
 * AutoQrcodeExample filter, where the update-by-example methods take the new record and the filter
 * as named parameters.
 */
package com.brivitra.complexserver.qrcode.mvc.dao.mapper;

import com.brivitra.complexserver.qrcode.mvc.dao.model.AutoQrcode;
import com.brivitra.complexserver.qrcode.mvc.dao.model.AutoQrcodeExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoQrcodeMapper {
    long countByExample(AutoQrcodeExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoQrcode record);

    int insertSelective(AutoQrcode record);

    List<AutoQrcode> selectByExample(AutoQrcodeExample example);

    AutoQrcode selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoQrcode record, @Param("example") AutoQrcodeExample example);

    int updateByExample(@Param("record") AutoQrcode record, @Param("example") AutoQrcodeExample example);

    int updateByPrimaryKeySelective(AutoQrcode record);

    int updateByPrimaryKey(AutoQrcode record);
}
