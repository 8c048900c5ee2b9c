/*
 * Serializable row of score totals for one merchant's shift, linked through shiftRecordId. It
 * holds points granted and points used as Integer totals.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 班结积分统计
 */
@Data
public class AutoGasShiftScoreCount implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private Long shiftRecordId;

    /**
     * 赠送积分
     */
    private Integer scoreTotal;

    /**
     * 使用积分
     */
    private Integer consumeScoreTotal;

    private Date createTime;
}
