/*
 * Serializable row for one shift of a merchant, bounded by the shift's start and end times, with
 * creation and last update timestamps.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 班结记录
 */
@Data
public class AutoGasShiftRecord implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    /**
     * 班次开始时间
     */
    private Date startTime;

    /**
     * 班结时间
     */
    private Date endTime;

    private Date createTime;

    private Date updateTime;
}
