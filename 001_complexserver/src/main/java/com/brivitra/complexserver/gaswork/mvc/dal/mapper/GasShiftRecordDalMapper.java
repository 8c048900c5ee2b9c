/*
 * Declares hand-written MyBatis report queries over shift records. shiftOrderCount and
 * shiftRechargeCount take the same merchantId and startDate to endDate window and return lists of
 * count DTOs. shiftRecordList and shiftRecordListSum take the same GasShiftRecordListCondition, so
 * a list of rows and its total line come from one filter object. The export and score queries
 * narrow by merchant plus either one shift record id or a list of them.
 */
package com.brivitra.complexserver.gaswork.mvc.dal.mapper;

import com.brivitra.complexserver.gaswork.mvc.service.condition.GasShiftRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordCountDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordDTO;

import java.util.Date;
import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface GasShiftRecordDalMapper {

    /**
     * 卡劵优惠信息
     *
     * @param merchantId 加油站id
     * @param startDate 开始日期
     * @param endDate 结束日期
     */
    List<GasShiftsRecordCountDTO> shiftOrderCount(@Param("merchantId") Long merchantId,
                                                  @Param("startDate") Date startDate,
                                                  @Param("endDate") Date endDate);

    /**
     * 加油班次充值信息
     */
    List<GasShiftsRecordCountDTO> shiftRechargeCount(@Param("merchantId") Long merchantId,
                                                     @Param("startDate") Date startDate,
                                                     @Param("endDate") Date endDate);

    /**
     * 加油流水 - 班次记录列表
     * @param condition　查询条件
     */
    List<GasShiftsRecordDTO> shiftRecordList(@Param("condition") GasShiftRecordListCondition condition);

    /**
     * 加油流水 - 班次记录列表合计
     * @param condition 查询条件
     */
    GasShiftsRecordDTO shiftRecordListSum(@Param("condition") GasShiftRecordListCondition condition);

    /**
     * 导出班次流水记录
     * @param shiftRecordId　班次id
     */
    List<GasShiftsRecordDTO> exportRecord(@Param("merchantId") Long merchantId, @Param("shiftRecordId") Long shiftRecordId);

    /**
     * 导出班次记录
     */
    List<GasShiftsRecordDTO> exportCollect(@Param("condition") GasShiftRecordListCondition condition);

    /**
     * 班次积分统计
     * @param shiftRecordIds 班次记录id
     * @return 积分
     */
    GasShiftsRecordDTO shiftScoreCount(@Param("merchantId") Long merchantId, @Param("shiftRecordIds") List<Long> shiftRecordIds);
}
