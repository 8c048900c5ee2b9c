/*
 * Carries a score, amounts, ids, a member-level string and a set of oil ids, on top of the shared
 * activity fields it inherits from the base command.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import lombok.Data;

import java.math.BigDecimal;
import java.util.Set;

@Data
public class ActScoreCreditCommand extends BaseModifyActCommand {
    private Integer score;

    private Long actId;

    private Long itemId;

    private BigDecimal amount;

    private BigDecimal deductionLimit;

    private String specifiedMbrLevels;

    private Long merchantId;

    private Set<Long> oils;
}
