/*
 * Runs orders and refunds through a remote payment gateway. Each operation fetches the merchant's
 * gateway application credentials, builds a request with a random 12-character nonce, signs it
 * with the application secret, posts it, and rejects any reply whose signature does not verify.
 * pay stores the local order in the paying status only after the gateway's pre-order succeeds;
 * queryOrder and the asynchronous callback both advance it, and a conditional status update lets
 * only one of them run the post-payment work. refund and queryRefund follow the same pattern for
 * refund records, and recharge turns a stored-value rule or custom amount into a call to pay.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.brivitra.complexserver.base.common.PaymentConst;
import com.brivitra.complexserver.base.common.RestUtils;
import com.brivitra.complexserver.common.UnipayOrderStatusEnum;
import com.brivitra.complexserver.common.UnipayRefundStatusEnum;
import com.brivitra.complexserver.order.mvc.dal.mapper.OrderDalMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.innerservice.pay.OrderGoods;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayContext;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PayResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.QueryOrderResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.Recharge;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RechargeResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RefundResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.TmpAppidReplaceProperties;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.PreRequest;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.PreResponse;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefreshRefundRequest;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefreshRefundResponse;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefreshRequest;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefreshResponse;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefundRequest;
import com.brivitra.complexserver.order.mvc.innerservice.pay.unipay.RefundResponse;
import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.command.RechargeCommand;
import com.brivitra.complexserver.order.mvc.service.command.RefundCommand;
import com.brivitra.complexserver.order.mvc.service.command.UnipayAsyncCallbackCommand;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.EnableEnum;
import com.brivitra.dream.common.enums.OrderRefundStatusEnum;
import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.dream.common.enums.OrderTypeEnum;
import com.brivitra.dream.common.enums.RechargeRuleEnum;
import com.brivitra.mbrserver.api.stored.mvc.service.MbrStoredRuleService;
import com.brivitra.mbrserver.api.stored.mvc.service.dto.MbrStoredRechargeRuleDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.MerApplicationService;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.GetMerApplicationCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerApplicationDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.brivitra.microservice.common.SignatureUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Objects;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * Uses the inherited payment configuration, REST template, mappers, order and refund lookups,
 * number generators and the prePay, genOrder, postPaySuccess and postRefundSuccess steps, and adds
 * the gateway-specific request and reply handling on top of them.
 */
@Service
public class UnipayPaymentInnerServiceImpl extends AbstractPaymentInnerServiceImpl implements Recharge {

    private static final Logger log = LoggerFactory.getLogger(UnipayPaymentInnerServiceImpl.class);

    @Autowired
    private MbrStoredRuleService mbrStoredRuleService;

    @Autowired
    private MerApplicationService merApplicationService;

    @Autowired
    private OrderDalMapper orderDalMapper;

    /**
     * Optional bean: when it is absent the field stays null and getMerApplicationInfo returns the
     * looked-up credentials unchanged.
     */
    @Autowired(required = false)
    private TmpAppidReplaceProperties tmpAppidReplaceProperties;

    /**
     * Builds the payment context, opens a gateway pre-order and returns its payment URL for a
     * redirect. The order number is generated locally before the call so it can go into both the
     * sync redirect URL and the request. The order row is inserted only after a verified
     * successful reply, so any failure throws before anything is stored, and the exception rolls
     * back the transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public PayResult pay(PayCommand command) {
        PayContext payContext = prePay(command);
        BigDecimal realPayAmount = payContext.getRealPayAmount();
        // Rejects zero and negative amounts: for 0.00, compareTo returns 0, which satisfies >= 0,
        // so the payment is refused.
        if (BigDecimal.ZERO.compareTo(realPayAmount) >= 0) {
            throw new PaymentException("", "付款金额必须大于0!");
        }
        // No merchant id is passed here, so the application is found by the merchant number
        // carried on the command.
        MerApplicationDTO app = getMerApplicationInfo(null, command.getMerNum());
        OrderGoods orderGoods = payContext.getOrderGoods();
        String orderNumber = genOrderNumber();
        // The configured sync callback URL is a URI template whose variable is filled with the new
        // order number, so the gateway's redirect brings the user back to a URL that names this
        // order.
        String syncCallbackUrl = UriComponentsBuilder.fromUriString(paymentConfig.getSyncCallbackUrl()).buildAndExpand(orderNumber).toString();
        PreRequest preRequest = PreRequest.builder().appid(app.getAppid()).body(orderGoods.getGoodsDesc()).merchantNo(app.getMerNum())
                .outOrderNumber(orderNumber).transactionFee(realPayAmount).redirectUrl(syncCallbackUrl)
                .callbackUrl(paymentConfig.getAsyncCallbackUrl()).nonceStr(RandomStringUtils.randomAlphanumeric(12)).build();
        // The signature is computed over the request while its sign field is still empty, and only
        // then attached.
        String sign = SignatureUtils.sign(preRequest, app.getAppsecret());
        preRequest.setSign(sign);
        log.info("请求unipay预下单接口,请求url:{},请求数据:{}", paymentConfig.getUnipayPreTransactionUrl(), JSON.toJSONString(preRequest));
        Result<PreResponse> preResult = RestUtils.post(restTemplate, paymentConfig.getUnipayPreTransactionUrl(), preRequest, new TypeReference<Result<PreResponse>>() {}.getType());
        if (preResult.isSuccess()) {
            log.info("请求下单成功,返回数据:{}", JSON.toJSONString(preResult.getData()));
            PreResponse preResponse = preResult.getData();
            // The reply is checked with the same application secret used to sign the request, so a
            // reply signed with another secret is refused before any order is written.
            boolean verifySign = SignatureUtils.verifySign(preResponse, app.getAppsecret(), preResponse.getSign());
            log.info("请求unipay预下单接口返回数据签名验证:{}", verifySign);
            if (!verifySign) {
                throw new PaymentException("", "预下单返回数据签名验证失败!");
            }
            // The order starts in the paying status because queryOrder only contacts the gateway
            // for paying orders and the callback moves it on from there. The gateway transaction
            // number is kept as the outer order number and sent back later in refresh requests.
            AutoOrder autoOrder = genOrder(payContext);
            autoOrder.setStatus(OrderStatusEnum.PAYMENTING.vlaue);
            autoOrder.setOrderNumber(orderNumber);
            autoOrder.setOutOrderNumber(preResponse.getTransactionNumber());
            autoOrderMapper.insertSelective(autoOrder);
            // Product order details are saved only for consumer orders; recharge orders built by
            // recharge skip this step.
            if (OrderTypeEnum.CONSUMER.equals(command.getOrderType())) {
                saveProOrderInfo(payContext, autoOrder);
            }
            // needRedirect is always true on this path, so the caller must send the user to the
            // gateway's payment URL to finish paying.
            PayResult payResult = PayResult.builder().needRedirect(true).redirectUrl(preResponse.getPaymentUrl())
                    .payStatus(autoOrder.getStatus()).orderNumber(autoOrder.getOrderNumber()).payEntry(command.getPayEntry().value)
                    .orderAmount(payContext.getOrderAmount()).realPayAmount(payContext.getRealPayAmount()).activityDiscountAmount(payContext.getActivityDiscountAmount())
                    .couponDiscountAmount(payContext.getCouponDiscountAmount()).build();
            return payResult;
        }
        // A socket timeout gets an extra warning carrying both the command and the signed request.
        // Every unsuccessful reply then ends in an exception, so no order row is kept.
        if(RestUtils.socketTimeoutCode.equals(preResult.getErrCode())){
            log.warn("***支付服务响应超时***,payCommand={},preRequest={}",JSON.toJSONString(command),JSON.toJSONString(preRequest));
        }
        throw new PaymentException("", StringUtils.defaultIfBlank(preResult.getErrMsg(), "请求支付失败,请重试!"));
    }

    /**
     * Callers pass either a merchant id (queryOrder, refund, queryRefund, which read it from the
     * stored order) or a merchant number (pay); the other argument is null. When the replacement
     * properties are enabled and list the fetched appid, the appid, secret and merchant number are
     * swapped together, so the request fields and the signature both use the replacement
     * application.
     */
    private MerApplicationDTO getMerApplicationInfo(Long merchantId, String merNum)  {
        GetMerApplicationCondition condition = new GetMerApplicationCondition();
        // Applications are looked up under a fixed application number together with whichever
        // merchant key the caller supplied.
        condition.setApplicationNum("unipay");
        condition.setMerchantNum(merNum);
        condition.setMerchantId(merchantId);
        Result<MerApplicationDTO> applicationDTOResult = merApplicationService.get(condition);
        MerApplicationDTO dto = ResultUtils.extractData(applicationDTOResult);
        if (tmpAppidReplaceProperties!=null && tmpAppidReplaceProperties.getEnable()
                && tmpAppidReplaceProperties.getTargetAppidList().contains(dto.getAppid())) {
            dto.setAppid(tmpAppidReplaceProperties.getAppid());
            dto.setAppsecret(tmpAppidReplaceProperties.getAppsecret());
            dto.setMerNum(tmpAppidReplaceProperties.getMemberNum());
        }
        return dto;
    }

    /**
     * Intentionally empty: no work follows the redirect here, because the order only advances in
     * queryOrder and asyncPayCallback.
     */
    @Override
    public void postPay(PayContext payContext, AutoOrder order) {
    }

    /**
     * Only orders still in the paying status cause a gateway refresh; any other order is answered
     * from the stored row. The gateway status is mapped to a local status, and only a paid or
     * closed result is persisted. Any other result leaves the order paying, so a later query can
     * try again.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryOrderResult queryOrder(String orderNumber) {
        AutoOrder order = orderInnerService.get(orderNumber, true);
        if (OrderStatusEnum.PAYMENTING.vlaue == order.getStatus()) {
            // The merchant id comes from the stored order, so credentials match the merchant that
            // created it.
            MerApplicationDTO app = getMerApplicationInfo(order.getMerchantId(), null);
            RefreshRequest refreshRequest = RefreshRequest.builder().appid(app.getAppid()).merchantNo(app.getMerNum())
                    .outOrderNumber(order.getOrderNumber()).transactionNumber(order.getOutOrderNumber())
                    .nonceStr(RandomStringUtils.randomAlphanumeric(12)).build();
            String sign = SignatureUtils.sign(refreshRequest, app.getAppsecret());
            refreshRequest.setSign(sign);
            Result<RefreshResponse> result = RestUtils.post(restTemplate, paymentConfig.getUnipayRefreshTransactionUrl(), refreshRequest, new TypeReference<Result<RefreshResponse>>() {}.getType());
            // A failed refresh throws before anything is changed, leaving the order paying.
            if (!result.isSuccess()) {
                throw new PaymentException("", StringUtils.defaultIfBlank(result.getErrMsg(), "刷新订单失败,请重试!"));
            }
            RefreshResponse refreshResponse = result.getData();
            boolean verifySign = SignatureUtils.verifySign(refreshResponse, app.getAppsecret(), refreshResponse.getSign());
            log.info("请求unipay刷新订单接口返回数据签名验证:{}", verifySign);
            if (!verifySign) {
                throw new PaymentException("", "刷新订单返回数据签名验证失败!");
            }
            // The gateway's status code is mapped first to the gateway enum and then converted to
            // the local order status.
            UnipayOrderStatusEnum unipayOrderStatus =  UnipayOrderStatusEnum.of(refreshResponse.getStatus());
            OrderStatusEnum status = unipayOrderStatus.convert();
            // the status moves only while the order is still paying, so a callback that came first is not handled again
            if ((OrderStatusEnum.PAY_SUCCESS.equals(status) || OrderStatusEnum.CLOSED.equals(status))
                    && orderDalMapper.updateStatus(order.getId(), order.getStatus(), status.vlaue) > 0) {
                // After the conditional status change succeeds, a selective update writes the
                // status again and, for a paid order, the gateway's pay time; a closed order gets
                // no pay time.
                AutoOrder newOrder = new AutoOrder();
                newOrder.setId(order.getId());
                newOrder.setStatus(status.vlaue);
                if (OrderStatusEnum.PAY_SUCCESS.equals(status)) {
                    newOrder.setPayTime(refreshResponse.getPayTime());
                }
                autoOrderMapper.updateByPrimaryKeySelective(newOrder);
                // The order is reloaded so that postPaySuccess and the returned result see the
                // stored status and pay time instead of the stale copy.
                order = autoOrderMapper.selectByPrimaryKey(order.getId());
                if (OrderStatusEnum.PAY_SUCCESS.equals(status)) {
                    postPaySuccess(order);
                }
            }
        }
        // Built from whichever copy of the order is current: the reloaded one after a change, or
        // the one first read.
        QueryOrderResult queryOrderResult = QueryOrderResult.builder().payStatus(order.getStatus())
                .payTime(order.getPayTime())
                .payEntry(order.getPayEntry())
                .orderNumber(order.getOrderNumber())
                .orderAmount(order.getAmount())
                .realPayAmount(order.getRealPayAmount())
                .discountAmount(order.getDiscountAmount())
                .merchantId(order.getMerchantId()).build();
        return queryOrderResult;
    }

    /**
     * Closing is not offered for this gateway; every call throws instead of returning a value.
     */
    @Override
    public boolean orderClose(String orderNumber) {
        throw new PaymentException("", "不支持订单关闭操作!");
    }

    /**
     * Checks that the order status allows refunds and that the amount fits in what is left. It
     * then sends a refund request for the full paid amount and the requested refund, and stores a
     * refund record only when the gateway's reply is successful and verified. A refund still in
     * progress is completed later by queryRefund.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RefundResult refund(RefundCommand command) {
        AutoOrder autoOrder = orderInnerService.get(command.getOrderNumber(), true);
        boolean canRefund = OrderStatusEnum.canRefund(autoOrder.getStatus());
        if (!canRefund) {
            throw new PaymentException("", "当前订单状态:" + autoOrder.getStatus() + ",不可以退款!");
        }
        // For example, with 100.00 paid and 30.00 already refunded, the refundable amount is
        // 70.00. A request for 70.00 passes the check below, while 70.01 is refused.
        BigDecimal historyRefundAmount = orderInnerService.queryHistoryRefundAmount(autoOrder.getId());
        BigDecimal canRefundAmount = autoOrder.getRealPayAmount().subtract(historyRefundAmount);
        if (command.getAmount().compareTo(canRefundAmount) > 0) {
            throw new PaymentException("", "退款金额不可大于可退金额!");
        }
        MerApplicationDTO app = getMerApplicationInfo(autoOrder.getMerchantId(), null);
        // The refund number is generated locally and sent as the outer refund number; queryRefund
        // later uses it to look the refund up at the gateway.
        String refundNumber = genOrderRefundNumber();
        RefundRequest refundRequest = RefundRequest.builder().appid(app.getAppid()).merchantNo(app.getMerNum())
                .outOrderNumber(autoOrder.getOrderNumber())
                .refundFee(command.getAmount())
                .transactionFee(autoOrder.getRealPayAmount())
                .outRefundNumber(refundNumber)
                .nonceStr(RandomStringUtils.randomAlphanumeric(12)).build();
        String sign = SignatureUtils.sign(refundRequest, app.getAppsecret());
        refundRequest.setSign(sign);
        Result<RefundResponse> result = RestUtils.post(restTemplate, paymentConfig.getUnipayRequestRefundUrl(), refundRequest, new TypeReference<Result<RefundResponse>>() {}.getType());
        if (result.isSuccess()) {
            RefundResponse refundResp = result.getData();
            boolean verifySign = SignatureUtils.verifySign(refundResp, app.getAppsecret(), refundResp.getSign());
            log.info("请求unipay退款接口返回数据签名验证:{}", verifySign);
            if (!verifySign) {
                throw new PaymentException("", "退款返回数据签名验证失败!");
            }
            UnipayRefundStatusEnum status = UnipayRefundStatusEnum.of(refundResp.getStatus());
            OrderRefundStatusEnum refundStatus = status.convert();
            AutoOrderRefund refund = new AutoOrderRefund();
            refund.setAmount(command.getAmount());
            refund.setOrderId(autoOrder.getId());
            // The refund record copies the order's pay time, not a time from the gateway reply.
            refund.setPayTime(autoOrder.getPayTime());
            refund.setRefundNumber(refundNumber);
            refund.setOutRefundNumber(refundResp.getRefundTransactionNumber());
            refund.setStatus(refundStatus.value);
            refund.setCreateTime(new Date());
            // A refund time is set only when the gateway reports the refund as already successful;
            // a pending refund gets one in queryRefund.
            if (OrderRefundStatusEnum.SUCCESSFULLY.equals(refundStatus)) {
                refund.setRefundTime(new Date());
            }
            autoOrderRefundMapper.insertSelective(refund);
            // postRefundSuccess receives the amount refunded before this refund, as read above,
            // together with the new record.
            if (OrderRefundStatusEnum.SUCCESSFULLY.equals(refundStatus)) {
                postRefundSuccess(historyRefundAmount, autoOrder, refund);
            }
            RefundResult refundResult = RefundResult.builder().orderNumber(autoOrder.getOrderNumber()).orderRefundNumber(refund.getRefundNumber())
                    .refundAmount(refund.getAmount()).requestRefundTime(refund.getCreateTime()).refundTime(refund.getRefundTime()).status(refund.getStatus()).build();
            return refundResult;
        }
        // A timeout gets an extra warning with the signed request. Every failure throws, so no
        // refund row is kept and the transaction rolls back.
        if(RestUtils.socketTimeoutCode.equals(result.getErrCode())){
            log.warn("***支付服务响应超时***,refundRequest={}",JSON.toJSONString(refundRequest));
        }
        throw new PaymentException("", StringUtils.defaultIfBlank(result.getErrMsg(), "请求退款失败,请重试!"));
    }

    /**
     * Only refunds still in the refunding status cause a gateway query; the others are answered
     * from the stored record. Any result other than refunding is stored, with a refund time only
     * on success. A success also triggers postRefundSuccess, the same step refund runs for an
     * immediate success.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RefundResult queryRefund(String refundNumber) {
        // The refund is loaded first, and its order id is used to load the order, so the order's
        // merchant and number can be put into the request.
        AutoOrderRefund refund = orderRefundInnerService.get(refundNumber, true);
        AutoOrder autoOrder = orderInnerService.get(refund.getOrderId(), true);
        if (OrderRefundStatusEnum.REFUNDING.value == refund.getStatus()) {
            MerApplicationDTO app = getMerApplicationInfo(autoOrder.getMerchantId(), null);
            RefreshRefundRequest req =  RefreshRefundRequest.builder().appid(app.getAppid())
                    .merchantNo(app.getMerNum()).outOrderNumber(autoOrder.getOrderNumber())
                    .outRefundNumber(refund.getRefundNumber())
                    .nonceStr(RandomStringUtils.randomAlphanumeric(12)).build();
            String sign = SignatureUtils.sign(req, app.getAppsecret());
            req.setSign(sign);
            Result<RefreshRefundResponse> result = RestUtils.post(restTemplate, paymentConfig.getUnipayRefreshRefundUrl(), req, new TypeReference<Result<RefreshRefundResponse>>() {}.getType());
            if (!result.isSuccess()) {
                throw new PaymentException("", StringUtils.defaultIfBlank(result.getErrMsg(), "查询退款失败,请重试!"));
            }
            RefreshRefundResponse resp = result.getData();
            boolean verifySign = SignatureUtils.verifySign(resp, app.getAppsecret(), resp.getSign());
            log.info("请求unipay查询退款接口返回数据签名验证:{}", verifySign);
            if (!verifySign) {
                throw new PaymentException("", "查询退款返回数据签名验证失败!");
            }
            UnipayRefundStatusEnum unipayRefundStatus = UnipayRefundStatusEnum.of(resp.getStatus());
            OrderRefundStatusEnum status = unipayRefundStatus.convert();
            // A result that is still refunding changes nothing, so the next query asks the gateway
            // again.
            if (!OrderRefundStatusEnum.REFUNDING.equals(status)) {
                AutoOrderRefund newRefund = new AutoOrderRefund();
                newRefund.setId(refund.getId());
                newRefund.setStatus(status.value);
                if (OrderRefundStatusEnum.SUCCESSFULLY.equals(status)) {
                    newRefund.setRefundTime(new Date());
                }
                autoOrderRefundMapper.updateByPrimaryKeySelective(newRefund);
                // The record is reloaded so that the refund amount and the new refund time in the
                // result match what was stored.
                refund = autoOrderRefundMapper.selectByPrimaryKey(refund.getId());
                if (OrderRefundStatusEnum.SUCCESSFULLY.equals(status)) {
                    // the history already holds this refund (only failed refunds are left out)
                    BigDecimal historyRefundAmount = orderInnerService.queryHistoryRefundAmount(autoOrder.getId()).subtract(refund.getAmount());
                    // For example, with 20.00 refunded earlier and this refund of 40.00, the
                    // history query returns 60.00, and 60.00 minus 40.00 passes 20.00. That is the
                    // same value refund would have passed for an immediate success.
                    postRefundSuccess(historyRefundAmount, autoOrder, refund);
                }
            }
        }
        RefundResult refundResult = RefundResult.builder().orderNumber(autoOrder.getOrderNumber())
                .orderRefundNumber(refund.getRefundNumber())
                .refundAmount(refund.getAmount()).requestRefundTime(refund.getCreateTime()).refundTime(refund.getRefundTime())
                .status(refund.getStatus())
                .build();
        return refundResult;
    }

    /**
     * Handles the gateway's asynchronous payment notice. Notices whose status is not a successful
     * payment are ignored without error, and so are orders whose status no longer allows finishing
     * the payment. Otherwise the notified amount must equal the stored real pay amount; the order
     * is then marked paid and the post-payment work runs once.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void asyncPayCallback(UnipayAsyncCallbackCommand command) {
        if (!Objects.equals(UnipayOrderStatusEnum.PAY_SUCCESS.vlaue, command.getStatus())) {
            return;
        }
        String orderNumber = command.getOutOrderNumber();
        AutoOrder order = orderInnerService.get(orderNumber, true);
        if (OrderStatusEnum.canPayFinish(order.getStatus())) {
            // compareTo ignores scale, so 10.0 and 10.00 count as equal, while any other
            // difference throws and stores nothing.
            if (order.getRealPayAmount().compareTo(command.getTransactionFee()) != 0) {
                log.warn("支付异步回调,金额不一致!订单信息:{}, 回调信息:{}", JSON.toJSONString(order), JSON.toJSONString(command));
                throw new PaymentException("", "支付异步回调,金额不一致!");
            }
            AutoOrder newOrder = new AutoOrder();
            newOrder.setId(order.getId());
            newOrder.setOutOrderNumber(command.getTransactionNumber());
            newOrder.setPayTime(command.getPayTime());
            newOrder.setStatus(OrderStatusEnum.PAY_SUCCESS.vlaue);
            // only the request that moves the order out of its unpaid status handles the payment
            if (orderDalMapper.updateStatus(order.getId(), order.getStatus(), newOrder.getStatus()) == 0) {
                return;
            }
            // The gateway transaction number and pay time from the notice are written only after
            // this request has won the status change.
            autoOrderMapper.updateByPrimaryKeySelective(newOrder);
            // The order is reloaded so that postPaySuccess sees the stored pay time and
            // transaction number.
            order = autoOrderMapper.selectByPrimaryKey(order.getId());
            postPaySuccess(order);
        }
    }

    /**
     * Works out the recharge amount, checks it against the minimum, then pays it through pay as a
     * recharge order and returns only the redirect URL. pay is called on this object, so it runs
     * inside the transaction recharge already opened.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public RechargeResult recharge(RechargeCommand command) {
        // The zero start value is always replaced, either by the custom amount or by the rule's
        // amount.
        BigDecimal rechargeAmount = BigDecimal.ZERO;
        // A rule id of -1 marks a custom amount: the id is replaced by the custom rule's value
        // before the pay command is built, so the order records that rule instead of -1.
        if (command.getRechargeRuleId() == -1) {
            command.setRechargeRuleId(RechargeRuleEnum.CUSTOM.value);
            rechargeAmount = command.getCustomRechargeAmount();
        }else {
            Result<MbrStoredRechargeRuleDTO> mbrStoredRechargeRuleDTOResult = mbrStoredRuleService.get(command.getRechargeRuleId());
            MbrStoredRechargeRuleDTO mbrStoredRechargeRule = ResultUtils.extractData(mbrStoredRechargeRuleDTOResult);
            // A disabled stored-value rule cannot be used, even though it can still be found.
            if (EnableEnum.DISABLED.value == mbrStoredRechargeRule.getEnable()) {
                throw new PaymentException("", "储值规则已经被禁用!");
            }
            rechargeAmount = mbrStoredRechargeRule.getAmount();
        }
        // An amount below the minimum is refused, while one exactly equal to it is allowed,
        // because the check uses compareTo > 0.
        if (MIN_RECHARGE_AMOUNT.compareTo(rechargeAmount) > 0) {
            throw new PaymentException("", "充值金额最低不能小于" + MIN_RECHARGE_AMOUNT);
        }
        // The order type is set to recharge, so pay skips saving product order details. The rule
        // id and amount travel on the command for the order to record.
        PayCommand payCommand = PayCommand.builder().payEntry(command.getPayEntry()).payType(command.getPayType())
                .payTerminal(command.getPayTerminal()).orderType(OrderTypeEnum.RECHARGE).rechargeRuleId(command.getRechargeRuleId())
                .rechargeAmount(rechargeAmount).merchantId(command.getMerchantId()).merNum(command.getMerNum())
                .opStaffId(command.getOpStaffId()).opUserId(command.getOpUserId())
                .mbrId(command.getMbrId()).mbrCardId(command.getMbrCardId()).build();
        PayResult payResult = this.pay(payCommand);
        RechargeResult result = new RechargeResult();
        result.setRedirectUrl(payResult.getRedirectUrl());
        return result;
    }

    /**
     * Order numbers come from the shared generator with this gateway's order prefix.
     */
    @Override
    String genOrderNumber() {
        return orderNumberGen.generate(PaymentConst.UNIPAY_ORDER_PREFIX);
    }

    /**
     * Refund numbers come from the shared refund generator with this gateway's refund prefix.
     */
    @Override
    String genOrderRefundNumber() {
        return orderRefundNumberGen.generate(PaymentConst.UNIPAY_ORDER_REFUND_PREFIX);
    }
}
