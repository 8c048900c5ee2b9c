/*
 * Pairs a credited score count with its money amount, and @Data generates the accessors and
 * equality.
 */
package com.brivitra.complexserver.pro.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;

/**
 * @className: SumScoreCreditDTO
 */
@Data
public class SumScoreCreditDTO {
    private Integer scoreCreditScore;

    private BigDecimal scoreCreditAmount;
}
