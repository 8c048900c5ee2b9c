/*
 * Extends the generated litre-activity mapper with two queries that return GasLitreActivityDTO
 * objects instead of the table model. Callers get both the inherited CRUD calls and these reads
 * through one interface.
 */
package com.brivitra.complexserver.gaswork.mvc.dal.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasLitreActivityMapper;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDTO;

import java.util.List;

public interface GasLitreActivityDalMapper extends AutoGasLitreActivityMapper {

    /**
     * 查询所有升数优惠活动
     */
    List<GasLitreActivityDTO> findList(Long merchantId);

    /**
     * 根据id获取活动
     */
    GasLitreActivityDTO get(Long id);


}
