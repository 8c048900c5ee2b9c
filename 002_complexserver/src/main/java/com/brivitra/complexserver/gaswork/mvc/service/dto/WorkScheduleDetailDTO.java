/*
 * Builds a shift-handover summary from fund rows, recharge rows and oil consumption rows that
 * arrive already grouped by channel or oil name. settingStatsData is the only entry point. It
 * turns the fund rows into one DataSummaryDetail per channel through
 * convertToDataSummaryDetailMap, builds one detail per oil SKU, and folds five discount channels
 * into a DiscountDetail. It then reads totals back out of those lists. The lists and
 * discountDetail must be filled before any total is derived. The nested classes hold the running
 * sums, and their private accumulate methods are reachable only from this outer class.
 */
package com.brivitra.complexserver.gaswork.mvc.service.dto;

import com.brivitra.complexserver.stats.mvc.service.dto.FundDTO;
import com.brivitra.complexserver.stats.mvc.service.dto.OilConsumeDTO;
import com.brivitra.dream.common.enums.FundChannelEnum;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.StringUtils;
import org.springframework.util.CollectionUtils;

/**
 * Lombok generates the accessors; every summary field stays null until settingStatsData has run on
 * this instance.
 */
@Data
@NoArgsConstructor
public class WorkScheduleDetailDTO {
    @ApiModelProperty(value = "班结id", example = "1", required = true)
    private Long workScheduleId;

    @ApiModelProperty(value = "商户id", example = "1", required = true)
    private Long merchantId;

    @ApiModelProperty(value = "商户名", example = "加油站", required = true)
    private String merchantName;

    @ApiModelProperty(value = "上班时间", example = "1543459658000", required = true)
    private Date startTime;

    @ApiModelProperty(value = "下班时间", example = "1543459658000", required = true)
    private Date endTime;

    @ApiModelProperty(value = "班结人", example = "大B哥", required = true)
    private String realname;

    @ApiModelProperty(value = "班结加油员", example = "多个大B哥的数组", required = true)
    private List<String> realnameList;

    /**
     * Sum of mobile, cash, swipe-card, discount and member-card amounts; recharge, gift and refund
     * amounts are not part of it.
     */
    @ApiModelProperty(value = "订单总金额", required = true, example = "13320.98")
    private BigDecimal orderTotalAmount ;

    /**
     * Adds the transaction counts of the payment and card channels only; discount counts such as
     * coupon uses are not added.
     */
    @ApiModelProperty(value = "订单总数", required = true, example = "13320")
    private Long orderCount ;

    @ApiModelProperty(value = "优惠总金额", required = true, example = "13320.98")
    private BigDecimal discountTotalAmount;

    @ApiModelProperty(value = "移动支付实收总金额", required = true, example = "13320.98")
    private BigDecimal realMobilePayTotalAmount;

    @ApiModelProperty(value = "现金支付实收总金额", required = true, example = "13320.98")
    private BigDecimal realCashPayTotalAmount ;

    @ApiModelProperty(value = "充值总金额", required = true, example = "13320.98")
    private BigDecimal realRechargeTotalAmount ;

    @ApiModelProperty(value = "赠送总金额", required = true, example = "13320.98")
    private BigDecimal giftStoredTotalAmount ;

    @ApiModelProperty(value = "退款总金额", required = true, example = "13320.98")
    private BigDecimal refundTotalAmount ;

    @ApiModelProperty(value = "刷卡实收", required = true, example = "1000.00")
    private BigDecimal swipeCardTotalAmount ;

    @ApiModelProperty(value = "会员卡消费总金额", required = true, example = "13320.98")
    private BigDecimal mbrCardConsumerTotalAmount ;

    /**
     * Sum of SKU quantities, rounded half-up to two decimals.
     */
    @ApiModelProperty(value = "油品消费总量", required = true, example = "13320.98")
    private BigDecimal proSkuQuantity ;

    @ApiModelProperty(value = "实际收款明细信息", required = true)
    private List<DataSummaryDetail> realPayDetails;

    @ApiModelProperty(value = "会员卡消费明细信息", required = true)
    private List<DataSummaryDetail> mbrCardConsumerDetails;

    @ApiModelProperty(value = "充值明细信息", required = true)
    private List<DataSummaryDetail> rechargeDetails;

    @ApiModelProperty(value = "油品统计", required = true)
    private List<DataSummaryDetail> proSkuCountDetails;

    @ApiModelProperty(value = "优惠明细信息", required = true)
    private DiscountDetail discountDetail;

    /**
     * oilSkuList must be non-null because it is iterated directly, while the three data lists may
     * be null or empty and then yield zero-valued details. Every channel in each fixed list gets a
     * detail even when no row matches, so the later stream reductions always find entries.
     * staffRefundAmount is stored unchanged, including null.
     */
    public void settingStatsData(List<FundDTO> oilOrderData, List<FundDTO> rechargeData, List<OilConsumeDTO> oilConsumeData, List<String> oilSkuList, BigDecimal staffRefundAmount){
        //实际收款明细
        realPayDetails = convertToDataSummaryDetailList(oilOrderData, Arrays.asList(FundChannelEnum.WXPAY,FundChannelEnum.ALIPAY,FundChannelEnum.CASH_PAY,FundChannelEnum.SWIPE_CARD));

        //会员卡消费明细
        mbrCardConsumerDetails = convertToDataSummaryDetailList(oilOrderData, Arrays.asList(FundChannelEnum.PETROL_CARD,FundChannelEnum.DIESELS_CARD));

        //充值明细信息
        rechargeDetails = convertToDataSummaryDetailList(rechargeData, Arrays.asList(FundChannelEnum.WXPAY,FundChannelEnum.ALIPAY,FundChannelEnum.CASH_PAY,FundChannelEnum.SWIPE_CARD));

        //油品统计
        settingProSkuCountDetails(oilConsumeData, oilSkuList);
        //优惠明细信息
        settingDiscountDetail(oilOrderData);

        //优惠总金额
        discountTotalAmount = discountDetail.accumulationAll();

        //移动支付实收总金额
        realMobilePayTotalAmount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.WXPAY.name, FundChannelEnum.ALIPAY.name)).map(DataSummaryDetail::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Mobile totals combine the WXPAY and ALIPAY details by matching their name. For example,
        // WXPAY with count 3 and 30.00 plus ALIPAY with count 2 and 20.00 give 50.00 and a count
        // of 5. These local counts reach the result only through orderCount.
        Long realMobilePayCount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.WXPAY.name, FundChannelEnum.ALIPAY.name)).map(DataSummaryDetail::getCount).reduce(0L, Long::sum);
        //现金支付实收总金额
        realCashPayTotalAmount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.CASH_PAY.name)).map(DataSummaryDetail::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Cash count, kept local for orderCount.
        Long realCashPayCount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.CASH_PAY.name)).map(DataSummaryDetail::getCount).reduce(0L, Long::sum);
        //刷卡实收总金额
        swipeCardTotalAmount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.SWIPE_CARD.name)).map(DataSummaryDetail::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Swipe-card count, kept local for orderCount.
        Long swipeCardCount = realPayDetails.stream().filter(detail -> StringUtils.equalsAny(detail.getName(),FundChannelEnum.SWIPE_CARD.name)).map(DataSummaryDetail::getCount).reduce(0L, Long::sum);

        //充值总金额
        realRechargeTotalAmount = rechargeDetails.stream().map(DataSummaryDetail::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        //赠送总金额
        giftStoredTotalAmount = rechargeData == null ? BigDecimal.ZERO : rechargeData.stream().filter(dto -> dto.getFundChannel() == FundChannelEnum.GIFT_STORED).map(FundDTO::getAmount).reduce(BigDecimal.ZERO, BigDecimal::add);

        //会员卡消费总金额
        mbrCardConsumerTotalAmount = mbrCardConsumerDetails.stream().map(DataSummaryDetail::getTotalAmount).reduce(BigDecimal.ZERO, BigDecimal::add);
        // Covers both petrol-card and diesel-card details, matching the scope of
        // mbrCardConsumerTotalAmount above.
        Long mbrCardConsumerCount = mbrCardConsumerDetails.stream().map(DataSummaryDetail::getCount).reduce(0L, Long::sum);
        //油品消费总量
        proSkuQuantity = proSkuCountDetails.stream().map(DataSummaryDetail::getQuantity).reduce(BigDecimal.ZERO, BigDecimal::add).setScale(2, BigDecimal.ROUND_HALF_UP);

        //订单总金额
        orderTotalAmount = realMobilePayTotalAmount.add(realCashPayTotalAmount).add(swipeCardTotalAmount).add(discountTotalAmount).add(mbrCardConsumerTotalAmount);
        //订单总数
        orderCount = realMobilePayCount + realCashPayCount + swipeCardCount + mbrCardConsumerCount;

        //退款总金额
        refundTotalAmount = staffRefundAmount;
    }

    /**
     * The returned list follows HashMap iteration order, not the order of fundChannelEnums, so any
     * display order has to be imposed elsewhere.
     */
    private List<DataSummaryDetail> convertToDataSummaryDetailList(List<FundDTO> oilOrderData, List<FundChannelEnum> fundChannelEnums){
        // The map is keyed by the enum constant, so each requested channel yields exactly one list
        // entry.
        Map<FundChannelEnum, DataSummaryDetail> realPayMap = convertToDataSummaryDetailMap(oilOrderData, fundChannelEnums);
        return realPayMap.values().stream().collect(Collectors.toList());
    }

    /**
     * For each requested channel, scans every row and sums those whose channel is that constant;
     * rows for other channels are ignored. Two WXPAY rows with count 2 and 10.00 and with count 1
     * and 5.50 give one WXPAY detail with count 3 and 15.50. A matching row with a null count or
     * amount throws NullPointerException inside the accumulate methods.
     */
    private Map<FundChannelEnum, DataSummaryDetail> convertToDataSummaryDetailMap(List<FundDTO> oilOrderData, List<FundChannelEnum> fundChannelEnums){
        Map<FundChannelEnum, DataSummaryDetail> realPayMap = new HashMap<>();
        for (FundChannelEnum fundChannelEnum : fundChannelEnums){
            // Fund-channel details carry no unit, and their real-pay and quantity fields stay at
            // zero because only count and total are accumulated here.
            DataSummaryDetail dataSummaryDetail = new DataSummaryDetail(fundChannelEnum.name, 0L, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, null);
            dataSummaryDetail.setName(fundChannelEnum.name);
            if(!CollectionUtils.isEmpty(oilOrderData)){
                for (FundDTO oilOrder : oilOrderData){
                    if (oilOrder.getFundChannel() == fundChannelEnum){
                        dataSummaryDetail.accumulationCount(oilOrder.getCount());
                        dataSummaryDetail.accumulationTotalAmount(oilOrder.getAmount());
                    }
                }
            }
            // Each requested channel is put even with no data, so callers can rely on map.get
            // returning a detail for any channel they passed in.
            realPayMap.put(fundChannelEnum, dataSummaryDetail);
        }
        return realPayMap;
    }

    /**
     * Creates one detail per name in oilSkuList with unit "升" and sums the consumption rows whose
     * oil name equals it exactly. Rows for names not in the list are dropped. A repeated SKU name
     * keeps only the last detail built for it. A row with a null oil name throws
     * NullPointerException because equals is called on it.
     */
    private void settingProSkuCountDetails(List<OilConsumeDTO> oilConsumeData, List<String> oilSkuList){
        Map<String, DataSummaryDetail> oilConsumeMap = new HashMap<>();
        for (String oilSku : oilSkuList){
            DataSummaryDetail dataSummaryDetail = new DataSummaryDetail(oilSku, 0L, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO,"升");
            dataSummaryDetail.setName(oilSku);
            if(!CollectionUtils.isEmpty(oilConsumeData)){
                for (OilConsumeDTO oilConsumeDTO : oilConsumeData){
                    if(oilConsumeDTO.getOilName().equals(oilSku)){
                        dataSummaryDetail.accumulationCount(oilConsumeDTO.getCount());
                        dataSummaryDetail.accumulationTotalAmount(oilConsumeDTO.getAmount());
                        dataSummaryDetail.accumulationRealPayTotalAmount(oilConsumeDTO.getRealPayAmount());
                        dataSummaryDetail.accumulationQuantity(oilConsumeDTO.getQuantity());
                    }
                }
            }
            oilConsumeMap.put(oilSku, dataSummaryDetail);
        }
        // As with the channel lists, the order is HashMap order, not oilSkuList order.
        proSkuCountDetails = oilConsumeMap.values().stream().collect(Collectors.toList());
    }

    /**
     * All five discount channels are requested, so each lookup finds a detail and the null
     * branches fall back to zero only if a channel were missing.
     */
    private void settingDiscountDetail(List<FundDTO> oilOrderData){
        Map<FundChannelEnum, DataSummaryDetail> map = convertToDataSummaryDetailMap(oilOrderData, Arrays.asList(FundChannelEnum.COUPON_DISCOUNT, FundChannelEnum.MBR_LEVEL_DISCOUNT, FundChannelEnum.OVER_CUT_DISCOUNT, FundChannelEnum.ACT_LITRE_DISCOUNT, FundChannelEnum.SCORE_CREDIT));
        // Arguments follow DiscountDetail's field order, not the request list: coupon amount,
        // coupon count, per-litre activity, member level, over-cut, then score credit. Only the
        // coupon count is carried over; the other discount counts are not kept.
        discountDetail = new DiscountDetail(map.get(FundChannelEnum.COUPON_DISCOUNT) == null ? BigDecimal.ZERO : map.get(FundChannelEnum.COUPON_DISCOUNT).getTotalAmount(), map.get(FundChannelEnum.COUPON_DISCOUNT) == null ? 0 : map.get(FundChannelEnum.COUPON_DISCOUNT).getCount(), map.get(FundChannelEnum.ACT_LITRE_DISCOUNT) == null ? BigDecimal.ZERO : map.get(FundChannelEnum.ACT_LITRE_DISCOUNT).getTotalAmount(), map.get(FundChannelEnum.MBR_LEVEL_DISCOUNT) == null ? BigDecimal.ZERO : map.get(FundChannelEnum.MBR_LEVEL_DISCOUNT).getTotalAmount(), map.get(FundChannelEnum.OVER_CUT_DISCOUNT) == null ? BigDecimal.ZERO : map.get(FundChannelEnum.OVER_CUT_DISCOUNT).getTotalAmount(), map.get(FundChannelEnum.SCORE_CREDIT) == null ? BigDecimal.ZERO : map.get(FundChannelEnum.SCORE_CREDIT).getTotalAmount());
    }


    /**
     * Holds the discount totals for one shift summary; only couponDiscountCount is a count, and
     * the rest are amounts summed by accumulationAll.
     */
    @Data
    @ApiModel("交接班数据汇总-优惠消息响应类")
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DiscountDetail{
        @ApiModelProperty(value = "优惠券抵扣总金额", required = true, example = "23.34")
        private BigDecimal couponDiscountTotalAmount ;
        @ApiModelProperty(value = "优惠券使用数量", required = true, example = "5")
        private Long couponDiscountCount;
        @ApiModelProperty(value = "每升立减总优惠金额", required = true, example = "23.34")
        private BigDecimal litreActivityDiscountTotalAmount ;
        @ApiModelProperty(value = "会员等级优惠金额", required = true, example = "23.34")
        private BigDecimal mbrLevelDiscountAmount ;
        @ApiModelProperty(value = "满立减优惠金额", required = true, example = "56.6")
        private BigDecimal overCutAmount;
        @ApiModelProperty(value = "积分抵油", required = true, example = "0.00")
        private BigDecimal scoreCreditAmount;

        /**
         * 累加所有优惠信息
         */
        private BigDecimal accumulationAll(){
            // Adds the five amounts and leaves out the coupon count, so 10.00 coupon, 5.00
            // per-litre, 3.00 member level, 2.00 over-cut and 0.00 score credit give 20.00. A null
            // amount field would throw NullPointerException, which cannot happen after
            // settingDiscountDetail because every value is a detail total that starts at zero.
            return couponDiscountTotalAmount.add(litreActivityDiscountTotalAmount).add(mbrLevelDiscountAmount).add(overCutAmount).add(scoreCreditAmount);
        }
    }

    /**
     * One row of a summary, used for payment channels, card channels, recharge channels and oil
     * SKUs; the outer class always starts it at zero count and zero amounts before accumulating.
     */
    @Data
    @ApiModel("交接班数据汇总-明细响应类")
    @AllArgsConstructor
    @NoArgsConstructor
    public static class DataSummaryDetail{
        @ApiModelProperty(value = "明细名称", required = true, example = "微信、汽油卡、现金、刷卡等支付方式的消费/充值，或汽油卡、柴油卡等卡种名称")
        private String name;

        @ApiModelProperty(value = "交易笔数", required = true, example = "10")
        private Long count;

        @ApiModelProperty(value = "总金额", required = true, example = "580.88")
        private BigDecimal totalAmount ;

        @ApiModelProperty(value = "实付金额", required = true, example = "580.88")
        private BigDecimal realPayTotalAmount ;

        @ApiModelProperty(value = "数量", example = "10")
        private BigDecimal quantity;

        @ApiModelProperty(value = "单位名称", example = "升")
        private String unitName;

        /**
         * 累加笔数
         */
        private void accumulationCount(Long count){
            // Unboxes both Longs, so a null count on either side throws NullPointerException; the
            // outer class always starts this at 0L.
            this.count += count;
        }
        /**
         * 累加交易金额
         */
        private void accumulationTotalAmount(BigDecimal amount){
            // BigDecimal is immutable, so the sum must be assigned back or the addition is lost.
            this.totalAmount = totalAmount.add(amount);
        }

        /**
         * 累加实付金额
         */
        private void accumulationRealPayTotalAmount(BigDecimal realPayTotalAmount){
            // Only called for oil SKU details, so channel details keep the initial zero.
            this.realPayTotalAmount = this.realPayTotalAmount.add(realPayTotalAmount);
        }

        /**
         * 累加数量
         * @param quantity 数量
         */
        private void accumulationQuantity(BigDecimal quantity){
            // Quantity is accumulated only for oil SKUs and feeds proSkuQuantity in the outer
            // class.
            this.quantity = this.quantity.add(quantity);
        }
    }


}
