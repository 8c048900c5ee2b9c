/*
 * A merchant's per-litre discount activity: name, time window, early-close flag and time, and its
 * per-SKU detail lines; Lombok generates the accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 每升立减活动
 */
@Data
public class GasLitreActivityDTO {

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

    private List<GasLitreActivityDetailDTO> details;
}
