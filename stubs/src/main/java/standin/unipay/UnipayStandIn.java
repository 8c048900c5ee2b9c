// Stand-in for the Unipay payment gateway: pre-transaction, refresh, refund and refresh-refund, signed with the merchant application's appsecret.
package standin.unipay;

import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.brivitra.microservice.common.SignatureUtils;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.Data;

import org.apache.commons.lang3.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import standin.peer.PeerStore;

/**
 * No payment is ever made here: a transaction stays "paying" (complex-server's own PaymentAsyncCallbackTmpTask posts
 * the "paid" callback in test environments). A refund is accepted up to the transaction's fee less what was refunded,
 * is "in refund" when requested and done when refreshed. Status codes are those of complex-server's
 * UnipayOrderStatusEnum and UnipayRefundStatusEnum.
 */
@RestController
@RequestMapping("/unipay")
public class UnipayStandIn {

    private static final Logger log = LoggerFactory.getLogger(UnipayStandIn.class);

    private static final String PAYMENTING = "2";
    private static final String IN_REFUND = "2";
    private static final String REFUND_SUCCESS = "3";

    private final PeerStore store;

    @Value("${standin.unipay.payment-url}")
    private String paymentUrl;

    private final List<Message> transactions = new CopyOnWriteArrayList<>();
    private final List<Message> refunds = new CopyOnWriteArrayList<>();
    /** transaction number -> amount refunded */
    private final Map<String, BigDecimal> refunded = new ConcurrentHashMap<>();

    public UnipayStandIn(PeerStore store) {
        this.store = store;
    }

    @PostMapping("/pre-transaction")
    public synchronized Result<Message> preTransaction(@RequestBody Message request) {
        PeerStore.App app = checkSign(request);
        if (app == null) {
            return ResultUtils.error("SIGN_ERROR", "appid、商户号或签名错误");
        }
        if (request.getOutOrderNumber() == null || request.getTransactionFee() == null || request.getTransactionFee().signum() <= 0
                || findTransaction(request.getAppid(), request.getOutOrderNumber(), null) != null) {
            return ResultUtils.error("PARAM_ERROR", "商户订单号为空或重复, 或金额无效");
        }
        Message trade = new Message();
        trade.setAppid(request.getAppid());
        trade.setMerchantNo(request.getMerchantNo());
        trade.setOutOrderNumber(request.getOutOrderNumber());
        trade.setTransactionNumber("U" + System.currentTimeMillis() + store.nextId());
        trade.setTransactionFee(request.getTransactionFee());
        trade.setStatus(PAYMENTING);
        transactions.add(trade);
        log.info("unipay 预下单 {} 订单 {} 金额 {}", trade.getTransactionNumber(), trade.getOutOrderNumber(), trade.getTransactionFee());
        Message answer = new Message();
        answer.setOutOrderNumber(trade.getOutOrderNumber());
        answer.setTransactionNumber(trade.getTransactionNumber());
        answer.setPaymentUrl(paymentUrl + trade.getTransactionNumber());
        return signed(answer, app);
    }

    @PostMapping("/refresh-transaction")
    public Result<Message> refreshTransaction(@RequestBody Message request) {
        PeerStore.App app = checkSign(request);
        if (app == null) {
            return ResultUtils.error("SIGN_ERROR", "appid、商户号或签名错误");
        }
        Message trade = findTransaction(request.getAppid(), request.getOutOrderNumber(), request.getTransactionNumber());
        if (trade == null) {
            return ResultUtils.error("NOT_FOUND", "交易不存在");
        }
        Message answer = new Message();
        BeanUtils.copyProperties(trade, answer);
        return signed(answer, app);
    }

    @PostMapping("/request-refund")
    public synchronized Result<Message> requestRefund(@RequestBody Message request) {
        PeerStore.App app = checkSign(request);
        if (app == null) {
            return ResultUtils.error("SIGN_ERROR", "appid、商户号或签名错误");
        }
        Message trade = findTransaction(request.getAppid(), request.getOutOrderNumber(), request.getTransactionNumber());
        if (trade == null) {
            return ResultUtils.error("NOT_FOUND", "交易不存在");
        }
        BigDecimal done = refunded.getOrDefault(trade.getTransactionNumber(), BigDecimal.ZERO);
        if (request.getRefundFee() == null || request.getRefundFee().signum() <= 0
                || request.getRefundFee().compareTo(trade.getTransactionFee().subtract(done)) > 0) {
            return ResultUtils.error("REFUND_FEE_ERROR", "退款金额无效或大于可退金额:" + trade.getTransactionFee().subtract(done));
        }
        if (request.getOutRefundNumber() == null || refunds.stream().anyMatch(r -> r.getOutRefundNumber().equals(request.getOutRefundNumber()))) {
            return ResultUtils.error("PARAM_ERROR", "退款单号为空或重复");
        }
        Message refund = new Message();
        refund.setOutOrderNumber(trade.getOutOrderNumber());
        refund.setTransactionNumber(trade.getTransactionNumber());
        refund.setTransactionFee(trade.getTransactionFee());
        refund.setOutRefundNumber(request.getOutRefundNumber());
        refund.setRefundTransactionNumber("R" + System.currentTimeMillis() + store.nextId());
        refund.setRefundDesc(request.getRefundDesc());
        refund.setRefundFee(request.getRefundFee());
        refund.setRefundRealPayFee(request.getRefundFee());
        refund.setStatus(IN_REFUND);
        refunds.add(refund);
        refunded.put(trade.getTransactionNumber(), done.add(request.getRefundFee()));
        log.info("unipay 退款 {} 交易 {} 金额 {}", refund.getRefundTransactionNumber(), trade.getTransactionNumber(), refund.getRefundFee());
        Message answer = new Message();
        BeanUtils.copyProperties(refund, answer);
        return signed(answer, app);
    }

    /** by any of the numbers given; the refund is done from now on */
    @PostMapping("/refresh-refund")
    public Result<Message> refreshRefund(@RequestBody Message request) {
        PeerStore.App app = checkSign(request);
        if (app == null) {
            return ResultUtils.error("SIGN_ERROR", "appid、商户号或签名错误");
        }
        Message refund = refunds.stream().filter(r -> transactionOf(r).getAppid().equals(request.getAppid())
                && same(request.getOutOrderNumber(), r.getOutOrderNumber())
                && same(request.getTransactionNumber(), r.getTransactionNumber())
                && same(request.getOutRefundNumber(), r.getOutRefundNumber())
                && same(request.getRefundTransactionNumber(), r.getRefundTransactionNumber())).findFirst().orElse(null);
        if (refund == null) {
            return ResultUtils.error("NOT_FOUND", "退款不存在");
        }
        refund.setStatus(REFUND_SUCCESS);
        Message answer = new Message();
        BeanUtils.copyProperties(refund, answer);
        answer.setTransactionFee(null);
        answer.setRefundDesc(null);
        return signed(answer, app);
    }

    /** the application of the request's appid and merchant number, when the request is signed with its appsecret */
    private PeerStore.App checkSign(Message request) {
        PeerStore.App app = PeerStore.first(store.applications(), a -> Objects.equals(a.getAppid(), request.getAppid())
                && Objects.equals(a.getMerNum(), request.getMerchantNo()));
        if (app == null || !SignatureUtils.verifySign(request, app.getAppsecret(), request.getSign())) {
            log.warn("unipay 请求被拒绝, appid、商户号或签名错误: {}", request);
            return null;
        }
        return app;
    }

    private Message findTransaction(String appid, String outOrderNumber, String transactionNumber) {
        if (outOrderNumber == null && transactionNumber == null) {
            return null;
        }
        return PeerStore.first(transactions, t -> t.getAppid().equals(appid) && same(outOrderNumber, t.getOutOrderNumber())
                && same(transactionNumber, t.getTransactionNumber()));
    }

    private Message transactionOf(Message refund) {
        return PeerStore.first(transactions, t -> t.getTransactionNumber().equals(refund.getTransactionNumber()));
    }

    private static boolean same(String asked, String held) {
        return asked == null || asked.equals(held);
    }

    private static Result<Message> signed(Message answer, PeerStore.App app) {
        answer.setAppid(app.getAppid());
        answer.setMerchantNo(app.getMerNum());
        answer.setNonceStr(RandomStringUtils.randomAlphanumeric(12));
        answer.setSign(SignatureUtils.sign(answer, app.getAppsecret()));
        return ResultUtils.success(answer);
    }

    /** the fields of the gateway's requests and answers; each carries those it needs, the others stay out */
    @Data
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public static class Message {
        private String appid;
        private String merchantNo;
        private String nonceStr;
        private String sign;
        private String body;
        private String detail;
        private String outOrderNumber;
        private String transactionNumber;
        private BigDecimal transactionFee;
        private String redirectUrl;
        private String callbackUrl;
        private String paymentUrl;
        private String status;
        private String outRefundNumber;
        private String refundTransactionNumber;
        private String refundDesc;
        private BigDecimal refundFee;
        private BigDecimal refundRealPayFee;
    }
}
