/*
 * Serializable row of one staff member's handover statistics for a work record and merchant over a
 * date range. The computed result is kept as text in content.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 交班统计
 */
@Data
public class AutoGasWorkCount implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long workRecordId;

    private Long staffId;

    private Long merchantId;

    private Date startDate;

    private Date endDate;

    /**
     * 统计结果(GasWorkRecordSaveDTO 的 JSON)
     */
    private String content;

    private Date createTime;

    private Date updateTime;
}
