/*
 * Adds three calls to the generated activity-detail CRUD: a delete keyed by a Long, and two DTO
 * queries filtered by a list of SKU ids. The time-window query names its three arguments with
 * @Param so the SQL can refer to skuIds, startTime and endTime.
 */
package com.brivitra.complexserver.gaswork.mvc.dal.mapper;

import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasLitreActivityDetailMapper;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GasLitreActivityDetailDalMapper extends AutoGasLitreActivityDetailMapper {

    /**
     * Returns the number of rows the mapped delete removed. Zero means no detail row matched the
     * given id.
     */
    int delByLitreActivityId(Long id);

    /**
     * 查询规定时间内的有效的活动明细
     */
    List<GasLitreActivityDetailDTO> frindSubtractPrices(@Param("skuIds") List<Long> skuIds,@Param("startTime") Date startTime,@Param("endTime") Date endTime);

    /**
     * 查询当前时间有效的明细
     */
    List<GasLitreActivityDetailDTO> findCurrentSubtractPrices(List<Long> skuIds);

}
