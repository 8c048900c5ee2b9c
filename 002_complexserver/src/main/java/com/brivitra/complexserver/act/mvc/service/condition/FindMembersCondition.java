/*
 * Carries member-search filters as a Swagger-documented bean: merchant and level ids, plus min/max
 * pairs for balance, score, consumption amount and consumption count.
 */
package com.brivitra.complexserver.act.mvc.service.condition;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.math.BigDecimal;

/**
 * 查询会员信息的条件参数
 */
@Data
@ApiModel
public class FindMembersCondition {

    private Long merchantId;
    private Long levelId;
    // 账户余额
    private BigDecimal minBalance;
    /**
     * Paired with minBalance, it gives the upper bound on the account balance.
     */
    private BigDecimal maxBalance;
    // 积分
    private Long minScore;
    private Long maxScore;
    // 累计充值消费
    private BigDecimal minConsumeAmount;
    private BigDecimal maxConsumeAmount;
    // 累计充值消费次数
    private Integer minConsumeCount;
    private Integer maxConsumeCount;
    // 未消费时间
    private Integer unConsumeDate;
    private Integer oilPerference;
}
