/*
 * Holds the addresses the payment code calls or hands out. Four unipay endpoint paths come
 * straight from configuration. Two callback URLs are built once at startup by putting the domain
 * from UrlComponent in front of fixed API paths. Getters expose them read-only.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.dream.common.component.UrlComponent;

import javax.annotation.PostConstruct;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class PaymentConfig {

    /**
     * 同步回调地址
     */
    private String syncCallbackUrl;

    /**
     * 异步回调地址
     */
    private String asyncCallbackUrl;

    /**
     * Each unipay path is read from a payment.unipay.* property; the placeholder gives no default
     * value.
     */
    @Value("${payment.unipay.preTransactionPath}")
    private String unipayPreTransactionUrl;

    @Value("${payment.unipay.refreshTransactionPath}")
    private String unipayRefreshTransactionUrl;

    @Value("${payment.unipay.requestRefundPath}")
    private String unipayRequestRefundUrl;

    @Value("${payment.unipay.refreshRefundPath}")
    private String unipayRefreshRefundUrl;

    @Autowired
    private UrlComponent urlComponent;

    /**
     * Runs after injection, so urlComponent is already set here; until this runs, both callback
     * fields are null.
     */
    @PostConstruct
    public void init() {
        // The "{orderNumber}" segment is kept literally as a template placeholder; nothing in this
        // class fills it in.
        syncCallbackUrl = urlComponent.getbDomain() + "/api/mer/order/payment/sync-callback/{orderNumber}";
        // The async callback path is fixed to unipay and does not vary per order.
        asyncCallbackUrl = urlComponent.getbDomain() + "/api/mer/order/payment/async-callback/unipay";
    }

    public String getSyncCallbackUrl() {
        return syncCallbackUrl;
    }

    public String getAsyncCallbackUrl() {
        return asyncCallbackUrl;
    }

    public String getUnipayPreTransactionUrl() {
        return unipayPreTransactionUrl;
    }

    public String getUnipayRefreshTransactionUrl() {
        return unipayRefreshTransactionUrl;
    }

    public String getUnipayRequestRefundUrl() {
        return unipayRequestRefundUrl;
    }

    public String getUnipayRefreshRefundUrl() {
        return unipayRefreshRefundUrl;
    }

    public UrlComponent getUrlComponent() {
        return urlComponent;
    }
}
