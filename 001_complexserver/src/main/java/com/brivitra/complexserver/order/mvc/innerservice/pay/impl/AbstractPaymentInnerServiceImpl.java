/*
 * Shared base for payment services: it prices a payment request, builds and stores order records,
 * and announces payment and refund results on RocketMQ. prePay turns a PayCommand into a
 * PayContext holding the order amount, the discounts and the amount to pay. genOrder and
 * saveProOrderInfo read that context to fill the order and its product rows. postPaySuccess and
 * postRefundSuccess publish events only when the order or refund status shows success. Subclasses
 * supply order and refund number generation through the two abstract methods.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderMapper;
import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderRefundMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.innerservice.OrderInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.OrderRefundInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.pay.BuyGoodsInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.pay.OrderGoods;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayContext;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayExpand;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PaymentConfig;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PaymentInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.pay.QueryOrderResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RechargeGoods;
import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.complexserver.proorder.mvc.dao.mapper.AutoProOrderMapper;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderDetailInnerService;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderInnerService;
import com.brivitra.dream.common.enums.OrderRefundStatusEnum;
import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.dream.common.enums.OrderTypeEnum;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.PayTerminalEnum;
import com.brivitra.dream.common.enums.PayTypeEnum;
import com.brivitra.dream.common.gen.Gen;
import com.brivitra.dream.common.mqevent.MqPaySuccessEvent;
import com.brivitra.dream.common.mqevent.MqRefundEvent;
import com.brivitra.mbrserver.api.coupon.mvc.service.MbrCouponService;
import com.brivitra.mbrserver.api.coupon.mvc.service.command.CheckCouponCommand;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.CheckCouponDTO;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardService;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.CheckCardCanBuySkusCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreService;
import com.brivitra.merchantserver.api.merchant.mvc.service.MerService;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.messaging.Message;
import org.springframework.messaging.support.MessageBuilder;
import org.springframework.web.client.RestTemplate;

public abstract class AbstractPaymentInnerServiceImpl implements PaymentInnerService,PayExpand{

    private static final Logger log = LoggerFactory.getLogger(AbstractPaymentInnerServiceImpl.class);

    @Autowired
    protected PaymentConfig paymentConfig;
    @Autowired
    protected RestTemplate restTemplate;
    @Autowired
    protected MbrCardService mbrCardService;
    @Autowired
    protected MbrCouponService mbrCouponService;
    @Autowired
    protected MerService merService;
    @Autowired
    protected MbrScoreService mbrScoreService;

    /**
     * The qualifiers choose between two Gen beans of the same type: one for order numbers and one
     * for refund numbers.
     */
    @Qualifier("orderNumberGen")
    @Autowired
    protected Gen orderNumberGen;

    @Qualifier("orderRefundNumberGen")
    @Autowired
    protected Gen orderRefundNumberGen;

    @Autowired
    protected OrderInnerService orderInnerService;
    @Autowired
    protected OrderRefundInnerService orderRefundInnerService;
    @Autowired
    protected BuyGoodsInnerService buyGoodsInnerService;
    @Autowired
    protected ProOrderInnerService proOrderInnerService;
    @Autowired
    private ProOrderDetailInnerService proOrderDetailInnerService;

    @Autowired
    protected AutoOrderRefundMapper autoOrderRefundMapper;
    @Autowired
    protected AutoOrderMapper autoOrderMapper;
    @Autowired
    private AutoProOrderMapper autoProOrderMapper;
    @Autowired
    protected RocketMQTemplate rocketMQTemplate;

    @Override
    public PayContext prePay(PayCommand command) {
        // Membership depends only on whether a member id is present. It is passed on so item
        // pricing picks the member or the non-member activity subtract.
        Boolean isMember = command.getMbrId() != null;
        // Everything starts at zero, so a recharge order always carries zero activity and coupon
        // discounts.
        BigDecimal orderAmount = BigDecimal.ZERO;
        BigDecimal realPayAmount = BigDecimal.ZERO;
        BigDecimal activityDiscountAmount = BigDecimal.ZERO;
        BigDecimal couponDiscountAmount = BigDecimal.ZERO;
        MbrCardDTO mbrCardDTO = null;
        OrderGoods orderGoods = null;
        Long couponMbrId = null;
        //消费类型订单
        if (OrderTypeEnum.CONSUMER.equals(command.getOrderType())) {
            // obtain loads sku prices and returns the gross total and the activity discount
            // already summed over all items.
            orderGoods = buyGoodsInnerService.obtain(command.getBuyGoods(), isMember);
            orderAmount = orderGoods.getTotalAmount();
            //活动优惠或者或者其它 产生的优惠
            activityDiscountAmount = orderGoods.getActivityDiscountAmount();
            // The map keys give each distinct sku once. The same list feeds both the member card
            // check and the coupon check.
            ArrayList<Long> skuIds = new ArrayList<>(orderGoods.getItems().keySet());
            //会员卡支付类型
            if (PayEntryEnum.MBR_CARD.equals(command.getPayEntry())) {
                Result<MbrCardDTO> cardDTOResult = mbrCardService.findCardByCardId(command.getMbrCardId());
                mbrCardDTO = ResultUtils.extractData(cardDTOResult);
                CheckCardCanBuySkusCommand checkCardCanBuySkusCommand = new CheckCardCanBuySkusCommand();
                checkCardCanBuySkusCommand.setMbrCardId(command.getMbrCardId());
                checkCardCanBuySkusCommand.setSkuIds(skuIds);
                //判断会员是否支持skuIds
                Result<Boolean> booleanResult = mbrCardService.checkCardCanBuySkus(checkCardCanBuySkusCommand);
                Boolean canBuy = ResultUtils.extractData(booleanResult);
                // If the member service reports the card cannot buy these skus, the payment stops
                // here with a PaymentException and nothing is saved.
                if (!canBuy) {
                    throw new PaymentException("", "会员卡不适用这些商品!");
                }
            }
            String couponCode = command.getCouponCode();
            if(StringUtils.isNotBlank(couponCode)) {
                //校验优惠券 couponCode
                CheckCouponCommand checkCouponCommand = new CheckCouponCommand();
                checkCouponCommand.setMerchantId(command.getMerchantId());
                checkCouponCommand.setUserId(command.getOpUserId());
                // The coupon is checked against the gross order amount, before the activity
                // discount is taken off.
                checkCouponCommand.setAmount(orderAmount);
                checkCouponCommand.setVerifyCode(couponCode);
                checkCouponCommand.setVerifyTerminal(command.getPayTerminal().value);
                checkCouponCommand.setSkuIds(skuIds);
                checkCouponCommand.setPayEntry(command.getPayEntry().value);

                Result<CheckCouponDTO> checkCouponDTOResult = mbrCouponService.checkCoupon(checkCouponCommand);
                CheckCouponDTO checkCouponDTO = ResultUtils.extractData(checkCouponDTOResult);
                // Taking the maximum with zero means a negative coupon amount counts as no
                // discount and can never raise the price.
                couponDiscountAmount = BigDecimal.ZERO.max(checkCouponDTO.getAmount());
                couponMbrId = checkCouponDTO.getCouponMbrId();
            }
            // 计算实际支付金额
            realPayAmount = orderAmount
                    .subtract(activityDiscountAmount)
                    .subtract(couponDiscountAmount);
            //保证>=0
            realPayAmount = BigDecimal.ZERO.max(realPayAmount);

        } else {
            //充值支付
            orderAmount = command.getRechargeAmount();
            // A missing, zero or negative recharge amount is rejected before any lookup is made.
            if (orderAmount == null || orderAmount.signum() <= 0) {
                throw new PaymentException("", "充值金额必须大于0!");
            }
            // A recharge has no discounts, so the amount paid equals the amount recharged.
            realPayAmount = command.getRechargeAmount();
            // Wrapping the amount in RechargeGoods means orderGoods is non-null on both paths.
            orderGoods = new RechargeGoods(realPayAmount);
            // the recharged card: its spec goes on the order for the shift's recharge counts
            if (command.getMbrCardId() != null) {
                mbrCardDTO = ResultUtils.extractData(mbrCardService.findCardByCardId(command.getMbrCardId()));
            }
        }
        // The context carries the command together with the derived amounts, so later steps do not
        // need to recompute prices.
        PayContext payContext = PayContext.builder()
                .payCommand(command)
                .orderAmount(orderAmount)
                .realPayAmount(realPayAmount)
                .couponDiscountAmount(couponDiscountAmount)
                .couponMbrId(couponMbrId)
                .activityDiscountAmount(activityDiscountAmount)
                .orderGoods(orderGoods)
                .mbrCard(mbrCardDTO)
                .build();
        return payContext;
    }



    /**
     * Builds an order that does not yet have an id, a status or an order number. The discount is
     * everything between the gross amount and the amount paid. Example: 100 gross, 15 activity and
     * 10 coupon give 75 to pay and 25 recorded as discount.
     */
    protected AutoOrder genOrder(PayContext payContext) {
        PayCommand command = payContext.getPayCommand();
        AutoOrder order = new AutoOrder();
        order.setType(command.getOrderType().value);
        order.setAmount(payContext.getOrderAmount());
        order.setRealPayAmount(payContext.getRealPayAmount());
        order.setDiscountAmount(payContext.getOrderAmount().subtract(payContext.getRealPayAmount()));
        order.setPayEntry(command.getPayEntry().value);
        order.setPayType(command.getPayType().value);
        order.setPayTerminal(command.getPayTerminal().value);
        order.setMerchantId(command.getMerchantId());
        order.setOpStaffId(command.getOpStaffId());
        order.setMbrCardId(command.getMbrCardId());
        // The spec id stays null when no card was loaded, which is the case for non-card consumer
        // payments and for recharges without a card.
        order.setMbrCardSpecId(Optional.ofNullable(payContext.getMbrCard()).map(MbrCardDTO::getSpecId).orElse(null));
        order.setMbrId(command.getMbrId());

        order.setQrcodeId(command.getQrcodeId());

        order.setStoredRechargeRuleId(command.getRechargeRuleId());
        return order;
    }

    /**
     * Only consumer orders get product rows. The order must already have its id, because the
     * header row links to order.getId().
     */
    protected void saveProOrderInfo(PayContext payContext,AutoOrder order) {
        //如果是消费者商品订单
        if (payContext.isConsumer()) {
            OrderGoods orderGoods = payContext.getOrderGoods();
            AutoProOrder proOrder = new AutoProOrder();
            proOrder.setAmount(payContext.getOrderAmount());
            proOrder.setCouponDiscountAmount(payContext.getCouponDiscountAmount());
            proOrder.setMbrHasCouponId(payContext.getCouponMbrId());
            proOrder.setActivityDiscountAmount(payContext.getActivityDiscountAmount());
            proOrder.setQuantity(orderGoods.getQuantity());
            proOrder.setOrderId(order.getId());
            //保存products信息
            autoProOrderMapper.insertSelective(proOrder);
            // One detail row is saved per distinct sku. It records both the original and the
            // discount unit price.
            orderGoods.getItems().values()
                    .stream()
                    .forEach(o -> {
                        AutoProOrderDetail proOrderDetail = new AutoProOrderDetail();
                        proOrderDetail.setProOrderId(proOrder.getId());
                        proOrderDetail.setOriginalPrice(o.getOriginUnitPrice());
                        proOrderDetail.setProSkuId(o.getSkuId());
                        proOrderDetail.setProId(o.getProId());
                        proOrderDetail.setQuantity(o.getQuantity());
                        proOrderDetail.setDiscountPrice(o.getDiscountUnitPrice());
                        proOrderDetailInnerService.save(proOrderDetail);
                    });
        }
    }

    /**
     * Returns quietly for any status other than pay success, so callers can invoke it after every
     * status change.
     */
    protected void postPaySuccess(AutoOrder order) {
        if (OrderStatusEnum.PAY_SUCCESS.vlaue != order.getStatus()) {
            return;
        }
        // saveProOrderInfo writes no product rows for recharge orders. For that reason the coupon
        // id below is read through Optional and may end up null.
        AutoProOrder proOrder = proOrderInnerService.findByOrderId(order.getId());
        List<AutoProOrderDetail> items = proOrderDetailInnerService.findByOrderId(order.getId());
        List<MqPaySuccessEvent.OrderSkuItem> skuItemList = items.stream()
                .map(e -> new MqPaySuccessEvent.OrderSkuItem(e.getProId(), e.getProSkuId(), e.getOriginalPrice(), e.getDiscountPrice(), e.getQuantity()))
                .collect(Collectors.toList());
        MqPaySuccessEvent event = MqPaySuccessEvent.builder()
                .payEntry(PayEntryEnum.of(order.getPayEntry()))
                .payType(PayTypeEnum.of(order.getPayType()))
                .payTerminal(PayTerminalEnum.of(order.getPayTerminal()))
                .orderId(order.getId())
                .payStatus(order.getStatus())
                .orderNumber(order.getOrderNumber())
                .orderType(order.getType())
                .orderAmount(order.getAmount())
                .realPayAmount(order.getRealPayAmount())
                .discountAmount(order.getDiscountAmount())
                .merchantId(order.getMerchantId())
                .payTime(order.getPayTime())
                .opStaffId(order.getOpStaffId())
                .qrcodeId(order.getQrcodeId())
                .mbrId(order.getMbrId())
                .mbrCardId(order.getMbrCardId())
                .storedRechargeRuleId(order.getStoredRechargeRuleId())
                .orderSkuItems(skuItemList)
                .mbrHasCouponId(Optional.ofNullable(proOrder).map(AutoProOrder::getMbrHasCouponId).orElse(null))
                .build();
        // The KEYS header sets the RocketMQ message key to the order number, so the message can be
        // looked up by that number.
        Message<MqPaySuccessEvent> message = MessageBuilder.withPayload(event).setHeader("KEYS", order.getOrderNumber()).build();
        // The destination uses the topic:tag form. The callbacks only log the outcome, so a failed
        // send is not retried here.
        sendMQEvent("DREAM_ONE_TOPIC:PAY_SUCCESS_TAG", message, new SendCallback() {
            @Override
            public void onSuccess(SendResult sendResult) {
                log.info("发送支付成功事件成功!内容:{}", JSON.toJSONString(event));
            }

            @Override
            public void onException(Throwable e) {
                log.warn("发送支付成功事件失败!内容:{}", JSON.toJSONString(event));
                log.warn("异常信息:", e);
            }
        });
    }

    /**
     * historyRefundAmount must cover earlier refunds only. This refund's amount is added on top.
     * Nothing happens unless the refund status is successful.
     */
    protected void postRefundSuccess(final BigDecimal historyRefundAmount,AutoOrder autoOrder,AutoOrderRefund refund){
        if (OrderRefundStatusEnum.SUCCESSFULLY.value != refund.getStatus()) {
            return;
        }
        // 判断主订单是否退款成功
        OrderStatusEnum orderStatus = OrderStatusEnum.PART_REFUND;
        BigDecimal totalRefundAmount = historyRefundAmount.add(refund.getAmount());

        //判断是否全额退款
        if(autoOrder.getRealPayAmount().compareTo(totalRefundAmount) <= 0)
            orderStatus = OrderStatusEnum.FULL_REFUND;
        // The new order object holds only the id and the new status, so the selective update
        // changes the status column and nothing else.
        AutoOrder newOrder = new AutoOrder();
        newOrder.setId(autoOrder.getId());
        newOrder.setStatus(orderStatus.vlaue);

        autoOrderMapper.updateByPrimaryKeySelective(newOrder);
        MqRefundEvent event = MqRefundEvent.builder()
                .status(refund.getStatus())
                .refundId(refund.getId())
                .orderRefundNumber(refund.getRefundNumber())
                .refundAmount(refund.getAmount())
                .requestRefundTime(refund.getCreateTime())
                .orderId(autoOrder.getId())
                .orderNumber(autoOrder.getOrderNumber())
                .merchantId(autoOrder.getMerchantId())
                .orderStatus(orderStatus.vlaue)
                .orderAmount(autoOrder.getAmount())
                .realPayAmount(autoOrder.getRealPayAmount())
                .discountAmount(autoOrder.getDiscountAmount())
                .payTime(autoOrder.getPayTime())
                .mbrId(autoOrder.getMbrId())
                .mbrCardId(autoOrder.getMbrCardId())
                .payEntry(PayEntryEnum.of(autoOrder.getPayEntry()))
                .build();

        // Refund events use the refund number as the message key, not the order number.
        Message<MqRefundEvent> message = MessageBuilder.withPayload(event)
                    .setHeader("KEYS", refund.getRefundNumber()).build();
        sendMQEvent("DREAM_ONE_TOPIC:REFUND_SUCCESS_TAG", message, new SendCallback() {
            @Override
            public void onSuccess(SendResult sendResult) {
                log.info("发送退款成功事件成功!内容:{}", JSON.toJSONString(event));
            }

            @Override
            public void onException(Throwable e) {
                log.warn("发送退款成功事件失败!内容:{}", JSON.toJSONString(event));
                log.warn("异常信息:", e);
            }
        });
    }



    /**
     * 共同的查询订单
     * @param orderNumber 订单号
     */
    @Override
    public QueryOrderResult queryOrder(String orderNumber) {
        //查询出订单信息
        AutoOrder order = orderInnerService.get(orderNumber, true);
        // Returns only a subset of order fields, with the order status reported as payStatus.
        QueryOrderResult queryOrderResult = QueryOrderResult.builder()
                .payStatus(order.getStatus())
                .payTime(order.getPayTime())
                .payEntry(order.getPayEntry())
                .orderNumber(order.getOrderNumber())
                .orderAmount(order.getAmount())
                .realPayAmount(order.getRealPayAmount())
                .discountAmount(order.getDiscountAmount())
                .merchantId(order.getMerchantId())
                .build();
        return queryOrderResult;
    }

    /**
     * asyncSend hands the message over and returns. Failures during delivery reach the callback.
     * Exceptions thrown by the call itself are printed and swallowed, so the caller's flow
     * continues either way.
     */
    protected void sendMQEvent(String dest, Message<?> message, SendCallback sendCallback) {
        try {
            rocketMQTemplate.asyncSend(dest, message, sendCallback);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Each payment implementation defines its own order and refund number format. The injected Gen
     * beans are available to it for this.
     */
    abstract String genOrderNumber();
    abstract String genOrderRefundNumber();


}
