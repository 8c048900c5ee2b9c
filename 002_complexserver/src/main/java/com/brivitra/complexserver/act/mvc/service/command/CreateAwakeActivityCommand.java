/*
 * Carries the input for creating an awake-style marketing activity as a plain mutable bean;
 * Lombok's @Data generates its getters, setters, equals, hashCode and toString, and every field is
 * a boxed or reference type, so any value the caller does not set stays null.
 */
package com.brivitra.complexserver.act.mvc.service.command;

import com.brivitra.complexserver.act.mvc.service.condition.FindMembersCondition;

import io.swagger.annotations.ApiModel;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 创建营销互动
 *
 */
@ApiModel
@Data
public class CreateAwakeActivityCommand {

    /** 商户id */
    private Long merchantId;
    /** 营销对象 */
    private Byte targetType;
    /** 自定义手机号 */
    private String manuallyAddedMobile;
    /** 营销对象个数 */
    private Integer targetCount;
    /** 营销对象手机列表 */
    private List<String> mobiles;
    /** 赠送类型 */
    private Byte giftType;
    /** 赠送优惠券id */
    private Long giftCoupon;
    /** 短信模板id */
    private Long smsTemplateId;
    /** 赠送汽油金额 */
    private BigDecimal giftPetrolAmount;
    /** 赠送柴油金额 */
    private BigDecimal giftDieselsAmount;
    /** 短信发送时间 */
    private Date smsAssignSendTime;
    /** 是否选择全部会员 */
    private Boolean selectAll;
    /** 条件查询会员对象 */
    private FindMembersCondition selectedMbr;
    /** 唤醒方式 */
    private Integer awakeType;
    /**
     * Like staffId in ForceCloseActCommand, this is a boxed Long with no default, so it remains
     * null unless the caller sets it.
     */
    private Long staffId;
    /** 赠送优惠券数量 */
    private Integer giftCouponQuantity;

}
