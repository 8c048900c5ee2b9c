/*
 * Simulates payment asynchronous callbacks for WeChat-paid orders, and exists as a bean only when
 * payment.tmpSimulationAsyncCallback is "true". Every five seconds doTask selects orders created
 * after beginDate that have the WXPAY entry and PAYMENTING status. For each one it builds a signed
 * Req that reports payment success and posts it to the configured callback path through
 * RestUtils.testPost. beginDate is set once, when the bean is created, and is never changed. An
 * order is therefore posted again on every run for as long as it still matches the filter.
 */
package com.brivitra.complexserver.base.task;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.base.common.RestUtils;
import com.brivitra.complexserver.common.UnipayOrderStatusEnum;
import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderExample;
import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.microservice.common.SignatureUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import org.apache.commons.lang3.RandomStringUtils;
import org.hibernate.validator.constraints.Length;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnProperty;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 用于临时测试环境定时模拟异步回调<br>
 * 模拟微信支付回调
 */
@Component
@ConditionalOnProperty(prefix = "payment", name = "tmpSimulationAsyncCallback", havingValue = "true")
public class PaymentAsyncCallbackTmpTask implements InitializingBean {

    private static final Logger log = LoggerFactory.getLogger(PaymentAsyncCallbackTmpTask.class);

    @Autowired
    private RestTemplate restTemplate;

    @Value("${payment.asyncCallbackPath}")
    private String asyncCallbackPath;

    @Autowired
    private AutoOrderMapper autoOrderMapper;

    /**
     * 初始开始时间为：当天0点
     */
    private Date beginDate = Date.from(LocalDateTime.now().truncatedTo(ChronoUnit.DAYS).atZone(ZoneId.systemDefault()).toInstant());

    /**
     * fixedDelay counts 5000 ms from the end of one run to the start of the next, so scheduled
     * runs never overlap. The first run starts 5 s after startup, and synchronized serialises any
     * direct caller.
     */
    @Scheduled(fixedDelay = 5000, initialDelay = 5 * 1000)
    public synchronized void doTask() {
        log.info(">>>PaymentAsyncCallbackTmpTask#doTask, time:{}", LocalDateTime.now());
        // The three conditions are ANDed in one criteria: create_time strictly after beginDate,
        // pay entry WXPAY and status PAYMENTING.
        AutoOrderExample example = new AutoOrderExample();
        //微信、支付中的订单
        example.createCriteria().andCreateTimeGreaterThan(beginDate)
                .andPayEntryEqualTo(PayEntryEnum.WXPAY.value)
                .andStatusEqualTo(OrderStatusEnum.PAYMENTING.vlaue);
        // Newest orders come first, so callbacks go out from newest to oldest.
        example.setOrderByClause("o.create_time desc");
        List<AutoOrder> autoOrders = autoOrderMapper.selectByExample(example);
        // All callbacks in one run share this pay time, in the gateway's zone (UnipayAsyncCallbackCommand reads it so).
        String nowStr = LocalDateTime.now(ZoneId.of("GMT+8")).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        if (!autoOrders.isEmpty()) {
            // Each order gets its own random 20-character alphanumeric nonce and is reported as
            // PAY_SUCCESS. The order's outOrderNumber goes into transactionNumber and its
            // orderNumber into outOrderNumber.
            autoOrders.forEach(o -> {
                // The transaction, real-pay and paid-in fees all copy the order's real paid amount.
                Req req = Req.builder().appid("YOUR_APP_ID").merchantNo("YOUR_MERCHANT_NO")
                        .nonceStr(RandomStringUtils.randomAlphanumeric(20))
                        .status(UnipayOrderStatusEnum.PAY_SUCCESS.vlaue)
                        .transactionNumber(o.getOutOrderNumber())
                        .payTime(nowStr)
                        .transactionFee(o.getRealPayAmount())
                        .discountFee(o.getDiscountAmount())
                        .realPayFee(o.getRealPayAmount())
                        .paidInFee(o.getRealPayAmount())
                        .outOrderNumber(o.getOrderNumber())
                        .payEntry(o.getPayEntry()).build();
                // The signature is computed while sign is still null and is stored on req only
                // afterwards.
                String sign = SignatureUtils.sign(req, "YOUR_SIGN_KEY");
                req.setSign(sign);

                // Removes the first "/api" in the configured path, so "/api/pay/notify" becomes
                // "/pay/notify". A path without "/api" is used unchanged.
                String url = this.asyncCallbackPath.replaceFirst("/api", "");
                String result = RestUtils.testPost(restTemplate, url, req);
                // fastjson serialises the reply string again, so it is logged inside quotes.
                log.info("<<<模拟异步回调结果:{}", JSON.toJSONString(result));
            });
        }
        log.info("<<<PaymentAsyncCallbackTmpTask#doTask, time:{}", LocalDateTime.now());
    }

    /**
     * Runs once after injection and only logs the query start time.
     */
    @Override
    public void afterPropertiesSet() throws Exception {
        log.info(">>>PaymentAsyncCallbackTmpTask初始化,查询开始时间:{}", this.beginDate);
    }

    /**
     * Callback body that doTask sends. Lombok generates the accessors, both constructors and the
     * builder used there. The annotations state limits such as a 64-character appid.
     */
    @Data
    @AllArgsConstructor
    @NoArgsConstructor
    @Builder
    public static class Req {

        @NotNull(message = "appid未返回")
        @Length(max = 64, message = "appid不能超过64个字符")
        private String appid;

        @NotNull(message = "商户号必须传入")
        @Length(max = 32, message = "merchantNo不能超过32个字符")
        private String merchantNo;

        @NotNull(message = "签名随机字符串未返回")
        @Length(max = 128, message = "签名随机字符串不能超过128个字符")
        private String nonceStr;

        @NotNull(message = "sign未返回")
        @Length(max = 128, message = "sign不能超过128个字符")
        private String sign;

        /**
         * Holds a UnipayOrderStatusEnum value as a string, and doTask always sends PAY_SUCCESS.
         */
        @NotNull(message = "status未返回")
        @ApiModelProperty(value = "交易状态，1：待支付；2：支付中；3：支付成功；4：支付失败；5：取消；6：关闭", required = true)
        private String status;

        @NotNull(message = "transactionNumber未返回")
        private String transactionNumber;

        /**
         * Filled with the run's shared time in the form yyyy-MM-dd HH:mm:ss.
         */
        private String payTime;

        @NotNull(message = "transactionFee未返回")
        private BigDecimal transactionFee;

        /**
         * Taken from the order's discount amount, separately from the three fees.
         */
        private BigDecimal discountFee;

        private BigDecimal realPayFee;

        private BigDecimal paidInFee;

        private String outOrderNumber;

        /**
         * Copied from the order, which the query already limited to WXPAY.
         */
        @NotNull(message = "payEntry未返回")
        private Integer payEntry;

    }

}
