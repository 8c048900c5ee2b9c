/*
 * Holds the shared fields of an activity create or modify request and turns its date limit into a
 * cron-style string; Lombok @Data generates the accessors.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.dream.common.enums.ActTargetEnum;
import lombok.Data;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.util.Assert;

@Data
public class BaseModifyActCommand {
    //id 修改时需要
    private Long id;
    //商户id
    private Long merchantId;
    //操作用户
    private Long opStaffId;
    //本次活动名称
    private String name;
    //活动开始时间
    private Date startTime;
    //活动结束时间
    private Date endTime;
    //是否长期
    private Boolean longTime;
    //日期类型
    private String dateLimitType;
    //日期列表
    private Set<Integer> dateList;
    //时间段
    private String timeLimit;
    //使用范围
    private ActTargetEnum actTarget;
    //指定会员
    private Set<Long> specifiedMbrLevelLimit;
    //商品范围
    private Set<Long> oilLimit;
    //支付范围
    private Set<Integer> payLimit;
    //是否可与优惠券同享
    private Boolean andCoupon;

    /**
     * Maps dateLimitType to a cron string: "*" means no date limit, "1" puts dateList in the
     * day-of-month field and "2" puts it in the day-of-week field. For example, type "1" with
     * {1,15} gives "0 0 0 1,15 * ?". Any other type throws BaseException, and a null type makes
     * the switch throw NullPointerException.
     */
    public String genDateCronLimit(){
        switch (dateLimitType){
            case "*":
                return "*";
            case "1":
                return "0 0 0 "+dateListStr()+" * ?";
            case "2":
                return "0 0 0 ? * "+dateListStr();
            default:
                throw new BaseException("dateLimitType值无效");
        }
    }

    /**
     * Joins dateList with commas in the set's iteration order; Assert throws
     * IllegalArgumentException when it is null or empty.
     */
    private String dateListStr() {
        Assert.notEmpty(dateList,"dateList not be empty");
        return dateList.stream().map(String::valueOf).collect(Collectors.joining(","));
    }

}
