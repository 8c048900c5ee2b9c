package com.brivitra.complexserver.act.mvc.service.command;

import com.brivitra.complexserver.act.mvc.service.condition.FindMembersCondition;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 修改沉睡会员，唤醒活动
 *
 */
@Data
public class ModifyAwakeActivityCommand {

    /**
     * 更改活动状态 true删除
     */
    private Boolean isDelete;

    /**
     * 唤醒返还 ID
     */
    private Long id;

    /**
     * Like every field here this is boxed, so an absent value arrives as null rather than zero;
     * isDelete and selectAll can likewise be null besides true or false.
     */
    private Long merchantId;

    /**
     * 中台活动id
     */
    private Long actId;

    /**
     * 活动标题
     */
    private String displayName;

    /**
     * 选择要唤醒的用户对应的类型 1未消费会员 2沉睡会员 3手动添加会员
     */
    private Byte targetType;

    /**
     * 	沉睡会员唤醒手机号，半角逗号分隔
     */
    private String manuallyAddedMobile;

    /**
     * 	设置本次唤醒人数
     */
    private Integer targetCount;

    /**
     * A list form held apart from the comma-separated manuallyAddedMobile; nothing in this class
     * fills one from the other.
     */
    private List<String> mobiles;

    /**
     * 赠品设置 1加油现金赠送 2加油赠送优惠券
     */
    private Byte giftType;

    /**
     * 赠送优惠券
     */
    private Long giftCoupon;

    /**
     * 短信模板ID
     */
    private Long smsTemplateId;


    /**
     * 发送方式：1、立即发送 2、定时发送；
     */
    private Integer awakeType;


    /**
     * 定时发送时间
     */
    private Date smsAssignSendTime;

    /**
     * 选择全部 true全部用户 false手动选择用户
     */
    private Boolean selectAll;

    /**
     * 门店及其他条件筛选出的会员群
     */
    private FindMembersCondition selectedMbr;

    /**
     * 员工Id
     */
    private Long staffId;

    /**
     * 赠送加油现金 金额
     */
    private BigDecimal giftPetrolAmount;

    /**
     *赠送柴油现金金额
     */
    private BigDecimal giftDieselsAmount;

    /**
     * 赠送优惠券张数
     */
    private Integer giftCouponQuantity;

}
