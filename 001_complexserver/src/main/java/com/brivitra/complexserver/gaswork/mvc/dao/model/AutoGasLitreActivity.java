/*
 * Serializable row for one merchant's per-litre discount activity. It runs from startTime to
 * endTime unless forceClose marks it ended early at forceCloseTime.
 */
package com.brivitra.complexserver.gaswork.mvc.dao.model;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * 每升立减活动
 */
@Data
public class AutoGasLitreActivity implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long merchantId;

    private String name;

    private Date startTime;

    private Date endTime;

    /**
     * 是否提前结束 0否 1是
     */
    private Integer forceClose;

    private Date forceCloseTime;
}
