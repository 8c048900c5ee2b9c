/*
 * Exposes payment, payment query, refund, refund query, recharge and async pay callback as REST
 * endpoints, each of which picks an inner payment service from PaymentFactory, delegates to it,
 * copies the inner result into a DTO and wraps it as a success Result. The factory chooses the
 * service in different ways: by pay entry for pay and callback, by order number for pay and refund
 * queries and refunds, by refund number for refund queries, and as a single recharge service for
 * recharge. The class also issues and checks anti-abuse codes for scan-to-pay, kept in Redis as
 * UUID keys that live for five minutes. payAuth must run before checkPayAuth, and the check has to
 * come within that window.
 */
package com.brivitra.complexserver.order.mvc.service.impl;

import com.brivitra.complexserver.order.mvc.innerservice.pay.PayResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PaymentFactory;
import com.brivitra.complexserver.order.mvc.innerservice.pay.PaymentInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.pay.QueryOrderResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.Recharge;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RechargeResult;
import com.brivitra.complexserver.order.mvc.innerservice.pay.RefundResult;
import com.brivitra.complexserver.order.mvc.service.PaymentService;
import com.brivitra.complexserver.order.mvc.service.command.PayCommand;
import com.brivitra.complexserver.order.mvc.service.command.RechargeCommand;
import com.brivitra.complexserver.order.mvc.service.command.RefundCommand;
import com.brivitra.complexserver.order.mvc.service.command.UnipayAsyncCallbackCommand;
import com.brivitra.complexserver.order.mvc.service.dto.PaymentDTO;
import com.brivitra.complexserver.order.mvc.service.dto.PaymentQueryDTO;
import com.brivitra.complexserver.order.mvc.service.dto.RechargeDTO;
import com.brivitra.complexserver.order.mvc.service.dto.RefundDTO;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.util.Assert;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PaymentServiceImpl implements PaymentService {

    @Autowired
    private PaymentFactory paymentFactory;
    @Autowired
    private RedisTemplate redisTemplate;

    @Override
    public Result<PaymentDTO> pay(@RequestBody PayCommand command) {
        // The service is chosen by the pay entry on the command, while the query and refund
        // methods below resolve it from an order or refund number.
        PaymentInnerService service = paymentFactory.getService(command.getPayEntry());
        PayResult payResult = service.pay(command);
        PaymentDTO dto = new PaymentDTO();
        // copyProperties copies only properties whose names match and whose types are assignable,
        // so any DTO property with no counterpart on the inner result keeps its default value.
        BeanUtils.copyProperties(payResult, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<PaymentQueryDTO> payQuery(@PathVariable("orderNumber") String orderNumber) {
        // Only the order number is available here, so the factory must work out the payment
        // channel from it.
        PaymentInnerService service = paymentFactory.getServiceByOrderNumber(orderNumber);
        QueryOrderResult result = service.queryOrder(orderNumber);
        PaymentQueryDTO dto = new PaymentQueryDTO();
        BeanUtils.copyProperties(result, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<RefundDTO> refund(@RequestBody RefundCommand command) {
        PaymentInnerService service = paymentFactory.getServiceByOrderNumber(command.getOrderNumber());
        RefundResult result = service.refund(command);
        RefundDTO dto = new RefundDTO();
        BeanUtils.copyProperties(result, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<RefundDTO> refundQuery(@PathVariable("refundNumber") String refundNumber) {
        // The refund number alone picks the service; the caller supplies no order number or pay
        // entry.
        PaymentInnerService service = paymentFactory.getServiceByOrderRefundNumber(refundNumber);
        RefundResult result = service.queryRefund(refundNumber);
        RefundDTO dto = new RefundDTO();
        BeanUtils.copyProperties(result, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<RechargeDTO> recharge(@RequestBody RechargeCommand command) {
        // Recharge takes no selection input: the factory hands back one recharge service for every
        // call.
        Recharge rechargeService = paymentFactory.getRechargeService();
        RechargeResult result = rechargeService.recharge(command);
        RechargeDTO dto = new RechargeDTO();
        BeanUtils.copyProperties(result, dto);
        return ResultUtils.success(dto);
    }

    @Override
    public Result<Boolean> asyncPayCallback(@RequestBody UnipayAsyncCallbackCommand command) {
        // The callback carries the entry as a raw value, which PayEntryEnum.of converts before the
        // lookup; pay instead passes the command's entry straight to the factory.
        PayEntryEnum payEntry = PayEntryEnum.of(command.getPayEntry());
        PaymentInnerService service = paymentFactory.getService(payEntry);
        service.asyncPayCallback(command);
        // Any return from the inner callback yields TRUE; failures surface only as exceptions.
        return ResultUtils.success(Boolean.TRUE);
    }

    /**
     * 生成支付扫码防刷校验码,有效期5分钟
     * @return uuid放入redis
     */
    @Override
    public Result<String> payAuth() {
        ValueOperations valueOperations = redisTemplate.opsForValue();
        Boolean result = false;
        String key;
        // setIfAbsent returns false if the UUID key already exists, so the loop draws again, and
        // the returned key is always one this call wrote.
        do {
            key = UUID.randomUUID().toString();
            result = valueOperations.setIfAbsent(key, "");
            // The expiry is a separate call made after the write, which gives each code a
            // five-minute lifetime.
            redisTemplate.expire(key, 5L, TimeUnit.MINUTES);
        } while (!result);
        return ResultUtils.success(key);
    }

    /**
     * 校验支付扫码防刷
     */
    @Override
    public Result<Boolean> checkPayAuth(@RequestBody String code) {
        // A null or blank code fails with IllegalArgumentException before Redis is touched.
        Assert.hasText(code, "code不能为empty");
        ValueOperations valueOperations = redisTemplate.opsForValue();
        // Only whether the key exists matters, and the stored value is never inspected. Because
        // the key is not deleted here, the same code passes every check until it expires.
        Object o = valueOperations.get(code);
        if (o == null) {
            return ResultUtils.error("", "安全校验失败,请重新发起支付!", Boolean.FALSE);
        }
        return ResultUtils.success(Boolean.TRUE);
    }
}
