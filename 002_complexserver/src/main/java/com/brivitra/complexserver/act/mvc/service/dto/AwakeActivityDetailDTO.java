/*
 * Carries one wake-up activity for a merchant: who it targets, which gift and SMS they receive,
 * and when it is sent.
 */
package com.brivitra.complexserver.act.mvc.service.dto;

import com.brivitra.complexserver.act.mvc.service.condition.FindMembersCondition;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

@Data
public class AwakeActivityDetailDTO {


    private Long id;

    private Long merchantId;

    private Long actId;

    /**
     * 唤醒活动名称
     */
    private String displayName;

    /**
     * 目标人群
     */
    private Byte targetType;

    /**
     * 手动添加的手机号码
     */
    private String manuallyAddedMobile;

    /**
     * 唤醒人群总人数
     */
    private Integer targetCount;

    /**
     * Mobile numbers held as a list, alongside the single manually added mobile string above.
     */
    private List<String> mobiles;
    /**
     * 赠送类型
     */
    private Byte giftType;

    /**
     * 赠送优惠券id
     */
    private Long giftCoupon;

    /**
     * 短信模板id
     */
    private Long smsTemplateId;
    /**
     * 赠送汽油金额
     */
    private BigDecimal giftPetrolAmount;

    /**
     * 赠送柴油金额
     */
    private BigDecimal giftDieselsAmount;

    private Integer awakeType;

    /**
     * SMS send time; as a Date it holds both the day and the time of day.
     */
    private Date smsAssignSendTime;

    private Boolean selectAll;

    /**
     * Member selection criteria, typed as the condition class used for member searches.
     */
    private FindMembersCondition selectedMbr;

    private String couponNumber;

    private String couponName;

    private String templateContent;

    private Integer giftCouponQuantity;

}
