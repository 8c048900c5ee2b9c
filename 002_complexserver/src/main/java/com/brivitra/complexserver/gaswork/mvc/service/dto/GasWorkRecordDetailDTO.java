/*
 * Holds one work record's summary: the worker's name, start and end dates, money totals kept as
 * BigDecimal, and four lists of count entries, with Lombok generating the accessors.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import com.fasterxml.jackson.annotation.JsonInclude;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
@JsonInclude(JsonInclude.Include.NON_NULL)
public class GasWorkRecordDetailDTO{

    List<GasWorkRecordCountDTO> orderCount;
    List<GasWorkRecordCountDTO> proSkuCount;
    List<GasWorkRecordCountDTO> mbrCardSpec;
    List<GasWorkRecordCountDTO> storeCount;
    private Long workRecordId;
    private String realname;
    private Date startDate;
    private Date endDate;
    private BigDecimal orderAmount;
    private BigDecimal discountAmount;
    private BigDecimal realPayAmount;
    private BigDecimal realMobilePayAmount;
    private BigDecimal realCashPayAmount;
    private BigDecimal storeAmount;
    private BigDecimal giftAmount;
    private BigDecimal refundAmount;
    private BigDecimal swipeCardAmount;

}
