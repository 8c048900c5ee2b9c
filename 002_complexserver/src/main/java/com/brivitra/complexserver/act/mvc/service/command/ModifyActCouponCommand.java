/*
 * Holds the request fields for changing a coupon activity as a Lombok data bean, and turns its day
 * restriction into a cron-style string. genDateCronLimit switches on dateLimitType and, for the
 * "1" and "2" modes, uses dateListStr to join dateList into the day-of-month or day-of-week field.
 * dateList must therefore be filled before the call in those two modes.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.dream.common.enums.ActTargetEnum;

import java.util.Date;
import java.util.Set;
import java.util.stream.Collectors;

import lombok.Data;
import org.springframework.util.Assert;

@Data
public class ModifyActCouponCommand {

    private Long id;

    private Long couponId;

    private Byte promotionChannel;

    private Integer launchQuantity;

    private Integer everyoneLimit;

    private Long merchantId;

    private Long opStaffId;

    private String name;

    private Date startTime;

    private Date endTime;

    private Boolean isLongTime;

    private String dateLimitType;

    private Set<Integer> dateList;

    private String timeLimit;

    private ActTargetEnum actTarget;

    private Set<Long> specifiedMbrLevelLimit;

    /**
     * 根据dateLimitType生成日期cron表达式："*"不限，"1"按月中日期，"2"按星期
     */
    public String genDateCronLimit(){
        String cronDateLimit;
        switch (dateLimitType){
            case "*":
                cronDateLimit = "*";
                break;
            case "1":
                // For dateList {6,7} iterated as 6 then 7, this yields "0 0 0 6,7 * ?".
                cronDateLimit = "0 0 0 "+dateListStr()+" * ?";
                break;
            case "2":
                cronDateLimit = "0 0 0 ? * "+dateListStr();
                break;
            default:
                throw new BaseException("dateLimitType值无效");
        }
        return cronDateLimit;
    }

    private String dateListStr(){
        // Spring's Assert throws IllegalArgumentException for a null or empty set, so only the "*"
        // mode works without dates.
        Assert.notEmpty(dateList,"dateList not be empty");
        return dateList.stream().map(String::valueOf).collect(Collectors.joining(","));
    }
}
