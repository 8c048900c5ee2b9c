package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

/**
 * 加气机交班积分数据DTO
 */
@Data
public class GasShiftScoreCountDTO {

    /**
     * ID
     */
    private Long id;

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 一班记录ID
     */
    private Long shiftRecordId;

    /**
     * 总奖励积分
     */
    private Integer scoreTotal;

    /**
     * 总消耗积分
     */
    private Integer consumeScoreTotal;
}
