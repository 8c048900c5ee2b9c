/*
 * Declares the MyBatis mapper for wx_mp rows held as AutoWxMp, with count, select, insert, update
 * and delete operations. Each operation works either by primary key id or by the criteria built
 * into an AutoWxMpExample.
 */
package com.brivitra.complexserver.wx.mvc.dao.mapper;

import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMp;
import com.brivitra.complexserver.wx.mvc.dao.model.AutoWxMpExample;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface AutoWxMpMapper {
    long countByExample(AutoWxMpExample example);

    int deleteByPrimaryKey(Long id);

    int insert(AutoWxMp record);

    int insertSelective(AutoWxMp record);

    List<AutoWxMp> selectByExample(AutoWxMpExample example);

    AutoWxMp selectByPrimaryKey(Long id);

    int updateByExampleSelective(@Param("record") AutoWxMp record, @Param("example") AutoWxMpExample example);

    int updateByExample(@Param("record") AutoWxMp record, @Param("example") AutoWxMpExample example);

    int updateByPrimaryKeySelective(AutoWxMp record);

    int updateByPrimaryKey(AutoWxMp record);
}
