/*
 * End-to-end tests of the payment endpoints for merchant 10001. A member-card payment settles at
 * once, while a WXPAY payment stays paying until a paid notice arrives. The class also covers
 * recharges, queries, refunds and the pay-auth key, then the refusals. The @Before method reads
 * the per-litre discounts once into static fields, and every discount expectation is computed from
 * them. gasDiscount turns a money amount into litres at 7.50 before applying a discount, and
 * paidWechatOrder chains pay and notice into a settled order. Several tests spend from card 60001,
 * so balances are checked as differences taken around each step.
 */
package com.brivitra.complexserver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.junit.Before;
import org.junit.Test;
import org.springframework.http.HttpMethod;

/**
 * The payment jobs of /complex-srv/order/payment (merchant 10001), then the rules they rest on. Order states:
 * 1 paid, 2 paying, 3 partly refunded, 4 fully refunded; refund states: 1 refunding, 2 done.
 */
public class PaymentTest extends OrderTestBase {

    /**
     * Prefix of every payment endpoint used here.
     */
    private static final String PAY = "/complex-srv/order/payment";

    /** the litre discounts of 92# (SKU 40001, 7.50 a litre) for members and others, and of 0# (SKU 40003, 7.20), with this test's activity running */
    private static BigDecimal mbrSubtract;
    private static BigDecimal nonMbrSubtract;
    /**
     * Stays zero when no discount for SKU 40003 comes back, so the 0# expectations then assume no
     * discount; the other two stay null until read.
     */
    private static BigDecimal mbrSubtract0 = BigDecimal.ZERO;

    /**
     * Runs before each test, but the null check on the static field lets the setup run once per
     * class load.
     */
    @Before
    public void litreActivity() {
        if (mbrSubtract == null) {
            // The activity runs from a minute ago to ten minutes ahead, giving 92# a member
            // discount of 0.30 and a non-member discount of 0.10 if it is accepted.
            long now = System.currentTimeMillis();
            // refused while another activity of 92# runs; the discounts in force are read below either way
            post("/complex-srv/gas-litre-activity/save", map("merchantId", 10001, "name", "payment test", "startTime", now - 60_000,
                    "endTime", now + 600_000, "details", new Object[]{map("skuId", 40001, "mbrSubtract", 0.30, "nonMbrSubtract", 0.10)}));
            // The SKU ids go as a GET body array; any entry other than 40003 is taken as 40001.
            for (JsonNode current : ok(get("/complex-srv/gas-litre-activity-detail/find-current-subtract-prices", new long[]{40001, 40003}))) {
                if (current.get("skuId").asLong() == 40003) {
                    mbrSubtract0 = current.get("mbrSubtract").decimalValue();
                } else {
                    mbrSubtract = current.get("mbrSubtract").decimalValue();
                    nonMbrSubtract = current.get("nonMbrSubtract").decimalValue();
                }
            }
            // Fails setup when no current discount for 40001 came back.
            assertNotNull(mbrSubtract);
        }
    }

    private static BigDecimal gasDiscount(BigDecimal amount, BigDecimal subtract) {
        // Litres are the amount divided by 7.50 to 8 places, times the discount per litre, rounded
        // to cents. For 100 at 0.30: 13.33333333 × 0.30 = 3.999999999, which rounds to 4.00.
        return subtract.multiply(amount.divide(new BigDecimal("7.50"), 8, RoundingMode.HALF_UP)).setScale(2, RoundingMode.HALF_UP);
    }

    private JsonNode paidWechatOrder(Object amount) {
        // Non-member order with a null mbrId. The notice carries the realPayAmount that pay
        // returned, so the server's amount check passes.
        JsonNode paid = ok(post(PAY + "/pay", wxPay(10001, null, gas(40001, amount))));
        ok(paidCallback(paid.get("orderNumber").asText(), paid.get("realPayAmount").decimalValue()));
        return paid;
    }

    @Test
    public void payWithMemberCard() throws Exception {
        // Read before paying so the debit can be checked as a difference.
        BigDecimal balance = cardBalance(60001);
        JsonNode paid = ok(post(PAY + "/pay", cardPay(10001, 50001, 60001, gas(40001, 100))));
        // The member discount applies because the payer is member 50001.
        BigDecimal discount = gasDiscount(new BigDecimal(100), mbrSubtract);
        assertFalse(paid.get("needRedirect").asBoolean());
        // A card payment needs no redirect and is paid at once.
        assertEquals(1, paid.get("payStatus").asInt());
        assertAmount(discount, paid.get("activityDiscountAmount"));
        assertAmount(new BigDecimal(100).subtract(discount), paid.get("realPayAmount"));
        // The card is debited by exactly realPayAmount; with 0.30 that is 100 − 4.00 = 96.00.
        assertEquals(0, balance.subtract(paid.get("realPayAmount").decimalValue()).compareTo(cardBalance(60001)));

        String number = paid.get("orderNumber").asText();
        assertTrue(number.startsWith("88"));
        JsonNode order = order(number);
        assertEquals(50001, order.get("mbrId").asLong());
        JsonNode proOrder = ok(get("/complex-srv-proorder/find-by-orderid/" + order.get("id").asLong(), null)).get(0);
        // Litres are bought at the list price: 100 / 7.50 = 13.33.
        assertAmount("13.33", proOrder.get("quantity"));
        JsonNode detail = ok(get("/complex-srv-proorder/find-details-by-proorderid/" + proOrder.get("id").asLong(), null)).get(0);
        assertEquals(40001, detail.get("proSkuId").asLong());
        // The line records the member's per-litre discount as its discountPrice.
        assertAmount(mbrSubtract, detail.get("discountPrice"));
        // The pay-success message is keyed by the order number.
        assertTrue(onBroker("PAY_SUCCESS_TAG", number));
    }

    @Test
    public void payWithWechat() {
        // A non-member pays through the gateway, so the order waits in state 2 for a redirect.
        JsonNode paying = ok(post(PAY + "/pay", wxPay(10001, null, gas(40001, 50))));
        assertTrue(paying.get("needRedirect").asBoolean());
        assertTrue(paying.get("redirectUrl").asText().startsWith("http://127.0.0.1:9090/unipay/pay/"));
        assertEquals(2, paying.get("payStatus").asInt());
        // The non-member discount applies: 50 / 7.50 = 6.66666667, × 0.10 rounds to 0.67, so 49.33
        // is paid.
        assertAmount(new BigDecimal(50).subtract(gasDiscount(new BigDecimal(50), nonMbrSubtract)), paying.get("realPayAmount"));
        String number = paying.get("orderNumber").asText();
        assertTrue(number.startsWith("89"));
        assertTrue(order(number).get("outOrderNumber").asText().startsWith("U"));
    }

    @Test
    public void recharge() {
        // A custom amount with rule -1, then rule 80001 with no amount; both must answer with a
        // gateway redirect.
        assertTrue(ok(post(PAY + "/recharge", recharge(10001, 50001, 60001, -1, 200))).get("redirectUrl").asText().contains("/unipay/pay/"));
        assertTrue(ok(post(PAY + "/recharge", recharge(10001, 50001, 60001, 80001, null))).get("redirectUrl").asText().contains("/unipay/pay/"));
    }

    @Test
    public void simulationTaskPostsThePaidCallback() throws Exception {
        // No notice is posted here, and the order must still reach paid through the server's own
        // task.
        JsonNode paying = ok(post(PAY + "/pay", wxPay(10001, 50001L, normal(40002, 3))));
        String number = paying.get("orderNumber").asText();
        int status = 2;
        // Polls up to 40 × 500 ms = 20 s and stops as soon as the status leaves 2; any status
        // other than 1 then fails.
        for (int i = 0; i < 40 && status == 2; i++) {
            Thread.sleep(500);
            status = order(number).get("status").asInt();
        }
        assertEquals(1, status);
        // asText(null) gives null for a JSON null, so payTime must hold a value.
        assertNotNull(order(number).get("payTime").asText(null));
        assertTrue(onBroker("PAY_SUCCESS_TAG", number));
    }

    @Test
    public void payQuery() {
        JsonNode card = ok(post(PAY + "/pay", cardPay(10001, 50001, 60001, normal(40003, 2))));
        // The query is a POST with no body. orderAmount is the price before discounts: 2 × 7.20 =
        // 14.40.
        JsonNode query = ok(post(PAY + "/pay-query/" + card.get("orderNumber").asText(), null));
        assertEquals(1, query.get("payStatus").asInt());
        assertAmount("14.40", query.get("orderAmount"));

        JsonNode paying = ok(post(PAY + "/pay", wxPay(10001, null, normal(40003, 1))));
        // An unpaid gateway order queries as state 2.
        assertEquals(2, ok(post(PAY + "/pay-query/" + paying.get("orderNumber").asText(), null)).get("payStatus").asInt());
    }

    @Test
    public void refundCardOrder() throws Exception {
        // The order is 10 × 7.20 = 72.00 before discounts; the balance is read after paying, so
        // only the refund moves it.
        JsonNode paid = ok(post(PAY + "/pay", cardPay(10001, 50001, 60001, normal(40003, 10))));
        String number = paid.get("orderNumber").asText();
        BigDecimal balance = cardBalance(60001);

        // A card refund completes at once (state 2), returns the 30 to the card and leaves the
        // order partly refunded.
        JsonNode part = ok(post(PAY + "/refund", map("orderNumber", number, "amount", 30)));
        assertEquals(2, part.get("status").asInt());
        assertTrue(part.get("orderRefundNumber").asText().startsWith("86"));
        assertEquals(0, balance.add(new BigDecimal(30)).compareTo(cardBalance(60001)));
        assertEquals(3, order(number).get("status").asInt());
        assertAmount(30, ok(post(PAY + "/refund-query/" + part.get("orderRefundNumber").asText(), null)).get("refundAmount"));

        // Refunding the rest of realPayAmount fully refunds the order.
        JsonNode rest = ok(post(PAY + "/refund", map("orderNumber", number, "amount", paid.get("realPayAmount").decimalValue().subtract(new BigDecimal(30)))));
        assertEquals(4, order(number).get("status").asInt());
        // The refund message is keyed by the refund number, not the order number.
        assertTrue(onBroker("REFUND_SUCCESS_TAG", rest.get("orderRefundNumber").asText()));
    }

    @Test
    public void refundWechatOrder() throws Exception {
        JsonNode paid = paidWechatOrder(100);
        String number = paid.get("orderNumber").asText();

        // A gateway refund starts in state 1, and the order stays paid until the refund is
        // queried.
        JsonNode refund = ok(post(PAY + "/refund", map("orderNumber", number, "amount", 20)));
        assertEquals(1, refund.get("status").asInt());
        assertTrue(refund.get("orderRefundNumber").asText().startsWith("87"));
        assertEquals(1, order(number).get("status").asInt());

        // The query is the step that completes the refund here, setting refundTime and moving the
        // order to partly refunded.
        JsonNode done = ok(post(PAY + "/refund-query/" + refund.get("orderRefundNumber").asText(), null));
        assertEquals(2, done.get("status").asInt());
        assertNotNull(done.get("refundTime").asText(null));
        assertEquals("a partial refund leaves the order partly refunded", 3, order(number).get("status").asInt());
        assertTrue(onBroker("REFUND_SUCCESS_TAG", refund.get("orderRefundNumber").asText()));

        // Refunds the remainder and queries it at once so that it completes, which leaves the
        // order fully refunded.
        ok(post(PAY + "/refund-query/" + ok(post(PAY + "/refund", map("orderNumber", number,
                "amount", paid.get("realPayAmount").decimalValue().subtract(new BigDecimal(20))))).get("orderRefundNumber").asText(), null));
        assertEquals(4, order(number).get("status").asInt());
    }

    @Test
    public void payAuth() {
        // The key returned as data text is posted back as a raw String body, which call sends
        // without JSON quoting.
        String key = ok(post(PAY + "/pay-auth", null)).asText();
        assertTrue(ok(call(HttpMethod.POST, SERVER + PAY + "/check-pay-auth", key)).asBoolean());
    }

    // the rules and error paths these jobs rest on

    @Test
    public void amountAboveTheCardBalanceIsRefused() {
        BigDecimal balance = cardBalance(60003);
        // Card 60003 of member 50002 is asked for 10 more than it holds.
        assertEquals("会员卡余额不足!", error(post(PAY + "/pay", cardPay(10001, 50002, 60003, gas(40001, balance.add(BigDecimal.TEN))))));
        // A refused payment leaves the balance untouched.
        assertEquals(0, balance.compareTo(cardBalance(60003)));
    }

    @Test
    public void refundAboveTheRefundableAmountIsRefused() {
        // 7.20 less any 0# member discount is paid, so after a refund of 5 at most 2.20 is left
        // and 3 exceeds it.
        String card = ok(post(PAY + "/pay", cardPay(10001, 50001, 60001, normal(40003, 1)))).get("orderNumber").asText();
        ok(post(PAY + "/refund", map("orderNumber", card, "amount", 5)));
        assertEquals("退款金额不可大于可退金额!", error(post(PAY + "/refund", map("orderNumber", card, "amount", 3))));

        String wechat = paidWechatOrder(10).get("orderNumber").asText();
        // A 10 gas order pays at most 10, so 11 is above the refundable amount.
        assertEquals("退款金额不可大于可退金额!", error(post(PAY + "/refund", map("orderNumber", wechat, "amount", 11))));
    }

    @Test
    public void aPayingOrderCannotBeRefunded() {
        String paying = ok(post(PAY + "/pay", wxPay(10001, null, normal(40003, 1)))).get("orderNumber").asText();
        // A paying order cannot be refunded.
        assertTrue(error(post(PAY + "/refund", map("orderNumber", paying, "amount", 1))).contains("不可以退款"));
    }

    @Test
    public void couponAndMemberLitreDiscount() {
        // Built by hand to add couponCode and two goods lines, and it has no opStaffId.
        JsonNode paid = ok(post(PAY + "/pay", map("payEntry", "MBR_CARD", "orderType", "CONSUMER", "payType", "MICROPAY",
                "payTerminal", "POS", "merchantId", 10001, "merNum", "GS10001", "opUserId", 50001, "mbrId", 50001, "mbrCardId", 60001,
                "couponCode", "VC71002", "buyGoods", map("buyMode", "NORMAL", "normalGoodsList",
                        new Object[]{map("skuId", 40001, "quantity", 2), map("skuId", 40003, "quantity", 3)}))));
        // 2 × 7.50 + 3 × 7.20 = 15.00 + 21.60 = 36.60 before discounts.
        assertAmount("36.60", paid.get("orderAmount"));
        // Normal-goods quantities are litres, so the discount is each quantity times its member
        // discount per litre; at 0.30 and 0 that is 0.60.
        BigDecimal discount = mbrSubtract.multiply(new BigDecimal(2)).add(mbrSubtract0.multiply(new BigDecimal(3)));
        assertAmount(discount, paid.get("activityDiscountAmount"));
        assertAmount(5, paid.get("couponDiscountAmount"));
        // 36.60 less the 5 coupon gives 31.60, then less the litre discount.
        assertAmount(new BigDecimal("31.60").subtract(discount), paid.get("realPayAmount"));
        JsonNode order = order(paid.get("orderNumber").asText());
        // The first goods line records the member coupon that was used.
        assertEquals(71002, ok(get("/complex-srv-proorder/find-by-orderid/" + order.get("id").asLong(), null)).get(0)
                .get("mbrHasCouponId").asLong());
    }

    @Test
    public void callbackWithAnotherAmountIsRefused() {
        JsonNode paying = ok(post(PAY + "/pay", wxPay(10001, null, normal(40003, 1))));
        // A notice fee of 0.01 differs from the order's realPayAmount, so the server refuses it.
        assertEquals("支付异步回调,金额不一致!", error(paidCallback(paying.get("orderNumber").asText(), new BigDecimal("0.01"))));
    }

    @Test
    public void rechargeRules() {
        // Rule 80003 is disabled, and a custom amount of 0.001 is below the minimum.
        assertEquals("储值规则已经被禁用!", error(post(PAY + "/recharge", recharge(10001, 50001, 60001, 80003, null))));
        assertTrue(error(post(PAY + "/recharge", recharge(10001, 50001, 60001, -1, 0.001))).startsWith("充值金额最低不能小于"));
    }

    @Test
    public void unknownPayAuthCodeIsRefused() {
        assertEquals("安全校验失败,请重新发起支付!", error(call(HttpMethod.POST, SERVER + PAY + "/check-pay-auth", "no-such-code")));
    }
}
