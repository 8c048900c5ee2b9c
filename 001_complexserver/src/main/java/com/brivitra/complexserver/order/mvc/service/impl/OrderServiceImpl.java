/*
 * Serves order reads over REST: a single order by id, an enriched detail view of an order, an
 * order by its number, and a member's historic discount and score totals. get and getDetail both
 * start from doGet, which reads the order row by primary key and copies it into an OrderDTO.
 * getDetail then fills the detail view step by step from local inner services and remote service
 * clients, and most steps skip their part when an id is null or a lookup returns nothing. The
 * coupon step reuses the member info built by the member step, so the member step must run first.
 */
package com.brivitra.complexserver.order.mvc.service.impl;

import com.brivitra.complexserver.base.feignclient.GasProSkuServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCardServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCouponMbrServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCouponServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrScoreFlowServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrScoreServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrServiceClient;
import com.brivitra.complexserver.base.feignclient.MerServiceClient;
import com.brivitra.complexserver.base.feignclient.StaffServiceClient;
import com.brivitra.complexserver.order.mvc.dal.mapper.OrderDalMapper;
import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.innerservice.OrderInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.OrderRefundInnerService;
import com.brivitra.complexserver.order.mvc.service.OrderService;
import com.brivitra.complexserver.order.mvc.service.condition.FindTotalDiscountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.MbrHistoryAmountDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDetailDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderRefundDetailDTO;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderDetailInnerService;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderInnerService;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponDTO;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponMbrDTO;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.Mbr;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreFlowDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderServiceImpl implements OrderService {

    /**
     * autoOrderMapper serves only the single-row read in doGet; orderDalMapper serves only the
     * aggregated totals in findTotalDiscount.
     */
    @Autowired
    private AutoOrderMapper autoOrderMapper;
    @Autowired
    private OrderDalMapper orderDalMapper;

    @Autowired
    private OrderInnerService orderInnerService;
    @Autowired
    private OrderRefundInnerService orderRefundInnerService;
    @Autowired
    private ProOrderInnerService proOrderInnerService;
    @Autowired
    private ProOrderDetailInnerService proOrderDetailInnerService;

    /**
     * mbrScoreServiceClient is used only by findTotalDiscount; every other client below is used
     * only by getDetail.
     */
    @Autowired
    private MbrServiceClient mbrServiceClient;
    @Autowired
    private MbrScoreServiceClient mbrScoreServiceClient;
    @Autowired
    private MbrScoreFlowServiceClient mbrScoreFlowServiceClient;
    @Autowired
    private MbrCouponServiceClient mbrCouponServiceClient;
    @Autowired
    private MbrCouponMbrServiceClient mbrCouponMbrServiceClient;
    @Autowired
    private MerServiceClient merServiceClient;
    @Autowired
    private StaffServiceClient staffServiceClient;
    @Autowired
    private GasProSkuServiceClient gasProSkuServiceClient;
    @Autowired
    private MbrCardServiceClient mbrCardServiceClient;

    /**
     * A missing order gives a successful result with null data; a null id fails in doGet's
     * assertion before any query.
     */
    @Override
    public Result<OrderDTO> get(@PathVariable("orderId") Long orderId) {
        return ResultUtils.success(doGet(orderId));
    }

    /**
     * Returns success(null) when the order row does not exist; otherwise every later step only
     * adds to the DTO copied from the order, and the refund total at the end is set whatever the
     * order's status.
     */
    @SuppressWarnings("all")
    @Override
    public Result<OrderDetailDTO> getDetail(@PathVariable("orderId") Long orderId) {
        OrderDTO orderDTO = doGet(orderId);
        if (orderDTO == null) {
            return ResultUtils.success(null);
        }
        OrderDetailDTO orderDetailDTO = new OrderDetailDTO();
        // 1、订单基础信息
        BeanUtils.copyProperties(orderDTO, orderDetailDTO);
        if (orderDTO.getMerchantId() != null) {
            // 2、商家信息
            Result<MerInfoDTO> merInfoDTOResult = merServiceClient.getInfo(orderDTO.getMerchantId());
            MerInfoDTO merInfoDTO = ResultUtils.extractData(merInfoDTOResult, true);
            if (merInfoDTO != null) {
                OrderDetailDTO.MerchantDTO merchant = new OrderDetailDTO.MerchantDTO();
                BeanUtils.copyProperties(merInfoDTO, merchant);
                orderDetailDTO.setMerchant(merchant);
            }
        }
        // 3、操作员信息
        if (orderDTO.getOpStaffId() != null) {
            Result<StaffDTO> staffDTOResult = staffServiceClient.getInfo(orderDTO.getOpStaffId());
            StaffDTO staffDTO = ResultUtils.extractData(staffDTOResult, true);
            if (staffDTO != null) {
                OrderDetailDTO.StaffDTO staff = new OrderDetailDTO.StaffDTO();
                BeanUtils.copyProperties(staffDTO, staff);
                orderDetailDTO.setOpStaff(staff);
            }
        }
        // 4、查询退款信息
        if (Objects.equals(OrderDTO.STATUS_REFUND_PARTIAL, orderDetailDTO.getStatus()) ||
                Objects.equals(OrderDTO.STATUS_REFUND_ALL, orderDetailDTO.getStatus())) {
            // 订单退过款才去查询
            List<AutoOrderRefund> autoOrderRefunds = orderRefundInnerService.findList(orderId);
            if (autoOrderRefunds != null && autoOrderRefunds.size() > 0) {
                List<OrderRefundDetailDTO> orderRefundDTOS = new ArrayList<>();
                autoOrderRefunds.forEach(autoOrderRefund -> {
                    OrderRefundDetailDTO orderRefundDTO = new OrderRefundDetailDTO();
                    BeanUtils.copyProperties(autoOrderRefund, orderRefundDTO);
                    orderRefundDTOS.add(orderRefundDTO);
                });
                orderDetailDTO.setRefundOrders(orderRefundDTOS);
            }
        }
        // 5、会员消耗信息
        if (orderDetailDTO.getMbrId() != null) {
            Result<Mbr> mbrResult = mbrServiceClient.getById(orderDetailDTO.getMbrId());
            // This step checks the success flag itself instead of using extractData; a null or
            // failed result, or a null member, leaves member info unset here, though the coupon
            // step may still create it.
            if (Objects.nonNull(mbrResult) && mbrResult.isSuccess()) {
                Mbr mbr = mbrResult.getData();
                if (mbr != null) {
                    OrderDetailDTO.MemberConsumptiveInfoDTO memberConsumptiveInfoDTO = new OrderDetailDTO.MemberConsumptiveInfoDTO();
                    BeanUtils.copyProperties(mbr, memberConsumptiveInfoDTO);
                    Result<List<MbrScoreFlowDTO>> mbrScoreFlowDTOSResult =
                            mbrScoreFlowServiceClient.findScoreFlowByOrderId(orderId);
                    List<MbrScoreFlowDTO> mbrScoreFlowDTOS = ResultUtils.extractData(mbrScoreFlowDTOSResult, true);
                    if (mbrScoreFlowDTOS != null && mbrScoreFlowDTOS.size() > 0) {
                        // usedScore is the sum of every score flow recorded for this order, e.g.
                        // flows of 30 and 20 give 50; when no flows come back setUsedScore is not
                        // called.
                        Integer usedScore = mbrScoreFlowDTOS.stream().mapToInt(MbrScoreFlowDTO::getScore).sum();
                        memberConsumptiveInfoDTO.setUsedScore(usedScore);
                    }
                    orderDetailDTO.setMemberConsumptiveInfo(memberConsumptiveInfoDTO);
                }
            }
        }
        // 6、商品订单信息
        AutoProOrder autoProOrder = proOrderInnerService.findByOrderId(orderId);
        if (autoProOrder != null) {
            // 6.1 商品信息
            List<AutoProOrderDetail> autoProOrderDetails =
                    proOrderDetailInnerService.findByProOrderId(autoProOrder.getId());
            if (autoProOrderDetails != null && autoProOrderDetails.size() > 0) {
                // A SKU that appears on several detail lines is listed once per line here; the
                // goods entries are decided by the SKU records that come back.
                List<Long> skuIds = autoProOrderDetails.stream().map(autoProOrderDetail
                        -> autoProOrderDetail.getProSkuId()).collect(Collectors.toList());
                Result<List<GasProSkuDTO>> gasProSkuDTOSResult = gasProSkuServiceClient.findByIds(skuIds);
                List<GasProSkuDTO> gasProSkuDTOS = ResultUtils.extractData(gasProSkuDTOSResult, true);
                // The goods list mirrors the SKU records returned, not the order detail lines, so
                // it has one entry per returned SKU: its quantity and discount price come from the
                // SKU's first detail line, its id, name and price from the SKU record.
                if (gasProSkuDTOS != null && gasProSkuDTOS.size() > 0){
                    List<OrderDetailDTO.GoodsDTO> goodsDTOS = new ArrayList<>();
                    gasProSkuDTOS.stream().forEach(gasProSkuDTO -> {
                        OrderDetailDTO.GoodsDTO goodsDTO = new OrderDetailDTO.GoodsDTO();
                        autoProOrderDetails.stream().filter(detail -> Objects.equals(detail.getProSkuId(),
                                gasProSkuDTO.getId())).findFirst().ifPresent(detail -> BeanUtils.copyProperties(detail, goodsDTO));
                        // Because this copy runs after the detail-line copy, any property name the
                        // SKU and the goods DTO share ends up with the SKU's value; the three
                        // setters below then set id, name and original price from the SKU whatever
                        // the property names are.
                        BeanUtils.copyProperties(gasProSkuDTO, goodsDTO);
                        goodsDTO.setProSkuId(gasProSkuDTO.getId());
                        goodsDTO.setProSkuName(gasProSkuDTO.getSkuName());
                        goodsDTO.setOriginalPrice(gasProSkuDTO.getPrice());
                        goodsDTOS.add(goodsDTO);
                    });
                    orderDetailDTO.setGoodsList(goodsDTOS);
                }
            }
            // 6.2 查询优惠券信息
            Long mbrHasCouponId = autoProOrder.getMbrHasCouponId();
            if (mbrHasCouponId != null) {
                Result<List<MbrCouponMbrDTO>> mbrCouponMbrDTOSResult = mbrCouponMbrServiceClient
                        .getByIds(Arrays.asList(mbrHasCouponId));
                List<MbrCouponMbrDTO> mbrCouponMbrDTOS = ResultUtils.extractData(mbrCouponMbrDTOSResult, true);
                if (mbrCouponMbrDTOS != null && mbrCouponMbrDTOS.size() > 0){
                    List<Long> couponIds = mbrCouponMbrDTOS.stream().map(mbrCouponMbrDTO ->
                            mbrCouponMbrDTO.getCouponId()).collect(Collectors.toList());
                    Result<List<MbrCouponDTO>> mbrCouponDTOSResult = mbrCouponServiceClient.findByIds(couponIds);
                    List<MbrCouponDTO> mbrCouponDTOS = ResultUtils.extractData(mbrCouponDTOSResult, true);
                    OrderDetailDTO.MemberConsumptiveInfoDTO memberConsumptiveInfoDTO = orderDetailDTO.getMemberConsumptiveInfo();
                    if (mbrCouponDTOS != null && mbrCouponDTOS.size() > 0) {
                        // Covers orders whose member step set nothing, such as an order with no
                        // member id that still used a coupon.
                        if (memberConsumptiveInfoDTO == null) {
                            memberConsumptiveInfoDTO = new OrderDetailDTO.MemberConsumptiveInfoDTO();
                        }
                        OrderDetailDTO.CouponDTO couponDTO = new OrderDetailDTO.CouponDTO();
                        // Only the first returned coupon definition is attached, even if several
                        // come back.
                        MbrCouponDTO mbrCouponDTO = mbrCouponDTOS.get(0);
                        BeanUtils.copyProperties(mbrCouponDTO, couponDTO);
                        memberConsumptiveInfoDTO.setCoupons(couponDTO);
                    }
                    // Runs even when no coupon definition was found, writing back the member info
                    // from the member step unchanged, which may be null.
                    orderDetailDTO.setMemberConsumptiveInfo(memberConsumptiveInfoDTO);
                }
            }
        }
        // The pay entry text stays unset when the order has no pay entry.
        if (Objects.nonNull(orderDTO.getPayEntry())) {
            // The enum name is the default text. For member-card payments it is replaced by the
            // card's spec name when the card lookup finds the card.
            orderDetailDTO.setPayEntryText(PayEntryEnum.of(orderDTO.getPayEntry()).name);
            // The card lookup uses the order's card id; a null or failed result, or missing card
            // data, keeps the enum name as the text.
            if (orderDTO.getPayEntry().intValue() == PayEntryEnum.MBR_CARD.value) {
                Result<MbrCardDTO> mbrCardDTOResult = mbrCardServiceClient.findCardByCardId(orderDTO.getMbrCardId());
                if (Objects.nonNull(mbrCardDTOResult) && mbrCardDTOResult.isSuccess() && Objects.nonNull(mbrCardDTOResult.getData())) {
                    MbrCardDTO mbrCardDTO = mbrCardDTOResult.getData();
                    orderDetailDTO.setPayEntryText(mbrCardDTO.getSpecName());
                }
            }
        }
        // Set on every detail response, including orders that were never refunded, with whatever
        // the inner service computes for this order id.
        orderDetailDTO.setTotalRefundAmount(orderInnerService.queryHistoryRefundAmount(orderId));
        return ResultUtils.success(orderDetailDTO);
    }

    @Override
    public Result<OrderDTO> getByOrderNumber(@PathVariable("orderNumber") String orderNumber) {
        // Goes through the inner service by order number instead of doGet, so no null assertion
        // runs here; a missing order gives success with null data.
        AutoOrder order = orderInnerService.get(orderNumber, false);
        if (order == null) {
            return ResultUtils.success(null);
        }
        OrderDTO dto = new OrderDTO();
        BeanUtils.copyProperties(order, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<MbrHistoryAmountDTO> findTotalDiscount(@RequestBody FindTotalDiscountCondition condition) {
        // The mapper returns the aggregated totals for the condition, or null when no row matches.
        MbrHistoryAmountDTO dto = orderDalMapper.findTotalDiscount(condition);
        // The score total is fetched before the null check so both branches carry it; e.g. a
        // member with no matching orders gets zero discount and zero use but still their score
        // total.
        Long totalScore = mbrScoreServiceClient.countMbrScore(condition.getMemberId());
        if (dto != null){
            dto.setTotalScore(totalScore);
        } else {
            dto = new MbrHistoryAmountDTO();
            dto.setTotalDiscount(BigDecimal.ZERO);
            dto.setTotalUse(BigDecimal.ZERO);
            dto.setTotalScore(totalScore);
        }
        return ResultUtils.success(dto);
    }

    /**
     * Assert.notNull throws IllegalArgumentException for a null id before the mapper is called; a
     * missing row returns null, which get and getDetail turn into a successful result with null
     * data.
     */
    private OrderDTO doGet(Long orderId) {
        Assert.notNull(orderId);
        AutoOrder autoOrder = autoOrderMapper.selectByPrimaryKey(orderId);
        if (autoOrder == null) {
            return null;
        }
        OrderDTO dto = new OrderDTO();
        BeanUtils.copyProperties(autoOrder, dto);
        return dto;
    }
}
