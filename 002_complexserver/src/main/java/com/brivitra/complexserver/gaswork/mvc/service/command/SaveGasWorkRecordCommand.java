/*
 * Carries the inputs for saving a shift handover: the work record id, operator, merchant, card
 * collections, statuses to query, and the shift's start and end times. Lombok @Data generates its
 * accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.command;

import java.util.Date;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * 交班保存命令
 */
@Data
public class SaveGasWorkRecordCommand {

    private Long workRecordId;

    /**
     * 操作员id
     */
    private Long staffId;

    /**
     * 商户id
     */
    private Long merchantId;

    /**
     * 卡包卡集合
     */
    private Map<Long,List<Long>> cardIdMap;

    /**
     * 通用卡卡集合
     */
    private List<Long> mbrCardIds;

    /**
     * 查询状态
     */
    private List<Integer> statuses;

    /**
     * 开班时间
     */
    private Date startDate;

    /**
     * 收班时间
     */
    private Date endDate;
}
