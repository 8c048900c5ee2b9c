/*
 * Holds the detailed view of a single order as plain data. It adds the total refunded amount,
 * handling fee, merchant, operating staff, refund records, goods lines, member data and
 * member-card data to the fields inherited from OrderDTO. Nested static classes model each part:
 * GoodsDTO carries a DiscountDetail, and MemberConsumptiveInfoDTO carries a CouponDTO. Lombok's
 * @Data generates getters, setters, equals, hashCode and toString for every class here, so there
 * is no logic or shared state, and instances are filled through setters or the argument
 * constructors.
 */
package com.brivitra.complexserver.order.mvc.service.dto;

import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class OrderDetailDTO extends OrderDTO {
    /**
     * 总退款金额
     */
    private BigDecimal totalRefundAmount;

    /**
     * 商户信息
     */
    private MerchantDTO merchant;

    /**
     * 操作员工信息(就是收银员或者服务员)
     */
    private StaffDTO opStaff;

    /**
     * 退款订单详细信息
     */
    private List<OrderRefundDetailDTO> refundOrders;

    /**
     * 商品信息
     */
    private List<GoodsDTO> goodsList;

    /**
     * 会员信息
     */
    private MemberConsumptiveInfoDTO memberConsumptiveInfo;

    /**
     * 会员卡信息
     */
    private MbrCardDTO mbrCardDTO;

    /**
     * 手续费
     */
    private BigDecimal handlingFee;

    /**
     * 会员会员卡数据结构
     */
    @Data
    public static class MbrCardDTO{
        /**
         * 会员卡id
         */
        private Long cardId;

        /**
         * 会员卡规格id
         */
        private Long specId;

        /**
         * 会员id
         */
        private Long memberId;

        /**
         * 余额
         */
        private BigDecimal availableAmount;

        /**
         * 是否启用
         */
        private Integer enable;

        /**
         * 会员卡名称
         */
        private String specName;

        /**
         * Declaring the six-argument constructor stops Java from supplying a default one, so this
         * keeps the class creatable empty and fillable through setters.
         */
        public MbrCardDTO() {
        }

        /**
         * Arguments map one-to-one onto the fields in declaration order and are stored as given,
         * with no null checks.
         */
        public MbrCardDTO(Long cardId, Long specId, Long memberId, BigDecimal availableAmount, Integer enable, String specName) {
            this.cardId = cardId;
            this.specId = specId;
            this.memberId = memberId;
            this.availableAmount = availableAmount;
            this.enable = enable;
            this.specName = specName;
        }
    }

    /**
     * availableScore is a Long while addedScore and usedScore are Integer, and all are boxed, so
     * arithmetic mixing them unboxes and throws NullPointerException if any is null.
     */
    @Data
    public static class MemberConsumptiveInfoDTO {
        /**
         * 会员ID
         */
        private Long id;
        /**
         * 手机号
         */
        private String mobile;
        /**
         * 会员姓名
         */
        private String name;
        /**
         * 会员积分
         */
        private Long availableScore;

        /**
         * 获取的积分
         */
        private Integer addedScore;

        /**
         * 使用的积分
         */
        private Integer usedScore;

        /**
         * 使用的优惠券id
         */
        private Long usedCouponId;

        /**
         * Holds the coupon itself, while usedCouponId holds only an id; nothing in this class
         * keeps the two in step.
         */
        private CouponDTO coupons;

        public MemberConsumptiveInfoDTO() {
        }

        /**
         * Argument order follows the fields but has no usedScore parameter, so an object built
         * here has usedScore null until setUsedScore is called.
         */
        public MemberConsumptiveInfoDTO(Long id, String mobile, String name, Long availableScore, Integer addedScore, Long usedCouponId, CouponDTO coupons) {
            this.id = id;
            this.mobile = mobile;
            this.name = name;
            this.availableScore = availableScore;
            this.addedScore = addedScore;
            this.usedCouponId = usedCouponId;
            this.coupons = coupons;
        }
    }

    @Data
    public static class MerchantDTO {
        /**
         * 商户名称支付交易商户名称，不是商户简称
         */
        private String name;

        /**
         * 联系人
         */
        private String contactName;

        /**
         * 电话号码
         */
        private String contactMobile;

        /**
         * Kept explicitly for the same reason as in MbrCardDTO: the three-argument constructor
         * removes the implicit no-arg one.
         */
        public MerchantDTO() {
        }

        public MerchantDTO(String name, String contactName, String contactMobile) {
            this.name = name;
            this.contactName = contactName;
            this.contactMobile = contactMobile;
        }
    }

    /**
     * Per-line goods data; quantity is a BigDecimal, so it can hold non-integer amounts such as
     * 1.5.
     */
    @Data
    public static class GoodsDTO {
        /***
         * 商品Id
         */
        private Long proId;

        /***
         * sku id
         */
        private Long proSkuId;

        /***
         * sku名称
         */
        private String proSkuName;

        /***
         * 原价
         */
        private BigDecimal originalPrice;


        /***
         * 优惠价格
         */
        private BigDecimal discountPrice;

        /***
         * 数量
         */
        private BigDecimal quantity;


        /***
         * 优惠详细 mbr, --  会员卡优惠 coupon  -- 优惠券优惠, activity ---- 活动优惠 , integral --- 积分优惠
         */
        private DiscountDetail discountDetail;

        public GoodsDTO() {
        }

        /**
         * Sets all seven fields in declaration order; discountDetail is stored by reference, so
         * later changes to that object show through this line.
         */
        public GoodsDTO(Long proId, Long proSkuId, String proSkuName, BigDecimal originalPrice, BigDecimal discountPrice, BigDecimal quantity, DiscountDetail discountDetail) {
            this.proId = proId;
            this.proSkuId = proSkuId;
            this.proSkuName = proSkuName;
            this.originalPrice = originalPrice;
            this.discountPrice = discountPrice;
            this.quantity = quantity;
            this.discountDetail = discountDetail;
        }
    }

    /**
     * With no explicit constructor, Java's implicit no-arg one applies; afterwards every amount is
     * null except actCreditScoreAmount (zero) and actCreditScore (0), so code summing the other
     * amounts must handle null.
     */
    @Data
    public static class DiscountDetail {
        /***
         * 会员优惠，discount_amount_type=1的时候有值，显示的是discount_value/10，单位是折
         */
        private BigDecimal mbrDiscount;

        /***
         * 会员等级优惠金额
         */
        private BigDecimal mbrDiscountAmount;

        /***
         * 优惠券名称
         */
        private String couponName;

        /***
         * 优惠券优惠金额
         */
        private BigDecimal couponDiscountAmount;
        /***
         * 活动优惠金额
         */
        private BigDecimal activityDiscountAmount;

        /***
         * 营销活动全返金额
         */
        private BigDecimal couponAmount;

        /***
         * 营销活动全返金额
         */
        private BigDecimal actOverBackAmount;

        /***
         * 营销活动赠送积分优惠金额
         */
        private BigDecimal actCreditScoreAmount = BigDecimal.ZERO;

        /***
         * 营销活动赠送积分
         */
        private Integer actCreditScore = 0;

    }

    @Data
    public static class StaffDTO {
        /**
         * 操作员ID
         */
        private Long id;

        /**
         * 名字
         */
        private String realname;

        /**
         * 手机
         */
        private String mobilePhone;

        /**
         * Needed because the three-argument constructor below removes Java's implicit default
         * constructor.
         */
        public StaffDTO() {
        }

        /**
         * Stores id, realname and mobilePhone as passed, without validation.
         */
        public StaffDTO(Long id, String realname, String mobilePhone) {
            this.id = id;
            this.realname = realname;
            this.mobilePhone = mobilePhone;
        }
    }

    @Data
    public static class CouponDTO {

        private Long id;

        private String couponNumber;

        private String name;

        private BigDecimal amount;

        /**
         * A boxed Byte, so it can be null, unlike a primitive byte; the meaning of its values is
         * not defined in this class.
         */
        private Byte type;

        public CouponDTO() {
        }

        /**
         * Sets all five fields in declaration order; any argument may be null.
         */
        public CouponDTO(Long id, String couponNumber, String name, BigDecimal amount, Byte type) {
            this.id = id;
            this.couponNumber = couponNumber;
            this.name = name;
            this.amount = amount;
            this.type = type;
        }
    }

}
