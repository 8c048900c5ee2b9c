/*
 * Holds one activity's shared settings as plain data: owning merchant, name, validity period, date
 * and time-of-day limits, target members, payment limit and coupon sharing. Lombok's @Data
 * generates the getters, setters, equals, hashCode and toString.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import com.brivitra.dream.common.enums.ActTargetEnum;
import lombok.Data;

import java.util.Date;
import java.util.List;

/**
 * 基础活动详情
 */
@Data
public class BaseActDetailDTO {

    private Long             id;

    /**
     * 所属商户id
     */
    private Long             merchantId;

    /**
     * 活动名称
     */
    private String           name;

    /**
     * 活动开始日期
     */
    private Date             startTime;

    /**
     * 活动结束时间 如果longTime=true，此处为null
     */
    private Date             endTime;

    /**
     * 活动是否无限期 true代表是，false代表否
     */
    private Boolean          longTime;

    /**
     * cron表达式
     */
    private String           dateCronLimit;

    /**
     * Type of date limit, read together with dateCronLimit and dateList.
     */
    private String           dateLimitType;

    /**
     * 日期限制值
     */
    private List<Integer> dateList;

    /**
     * 参与时段限制 例如ALL,10:00-12:00,13:00-14:00
     */
    private String           timeLimit;

    private ActTargetEnum    actTarget;

    /**
     * Member levels attached to the activity alongside actTarget; null until set.
     */
    private List<ActMbrLevelDTO> specifiedMbrLevels;

    /**
     * 支付方式限制 例如ALL,alipay,wxpay,cybsPay
     */
    private String           payLimit;

    /**
     * 是否与优惠券同享
     */
    private Boolean          andCoupon;

}
