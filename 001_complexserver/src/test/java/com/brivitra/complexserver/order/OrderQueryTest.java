/*
 * Pays a fixed set of orders once in payOrders, then checks the lookup, refund, product order and
 * statistics endpoints against them. Static fields hold those orders and the [start, end] window
 * for every test. The window queries cover merchant 10002, so any extra order paid there would
 * change their counts, and the discount test pays at merchant 10001 instead. Expected sums are
 * built from the real pay amounts in the pay responses plus the fixed refunds of 20 and 10.
 */
package com.brivitra.complexserver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;

import java.math.BigDecimal;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;

/**
 * Order lookups, refunds and product orders of an order, and the statistics, on orders this test pays at merchant 10002:
 * a petrol-card order partly refunded (C1, with a coupon), a diesel-card order fully refunded (C2), a WeChat order partly
 * refunded (W1) and a recharge by rule 80001 (100.00), all paid inside [start, end].
 */
public class OrderQueryTest extends OrderTestBase {

    private static final String PAY = "/complex-srv/order/payment";
    private static final String STATS = "/complex-srv/order-statistics";

    /**
     * Static, so the orders paid before the first test stay visible to later tests, which JUnit
     * runs on new instances.
     */
    private static JsonNode c1;
    private static JsonNode c2;
    private static JsonNode w1;
    private static long start;
    private static long end;

    @Before
    public void payOrders() throws InterruptedException {
        // Setup runs only before the first test; later calls return at once and reuse the same
        // orders.
        if (c1 != null) {
            return;
        }
        // Whole second minus one: at 12,345,678 ms, start is 12,344,000, which leaves at least a
        // second of slack before the first payment.
        start = System.currentTimeMillis() / 1000 * 1000 - 1000;
        Map<String, Object> withCoupon = cardPay(10002, 50003, 60005, gas(40011, 76));
        withCoupon.put("couponCode", "VC71003");
        c1 = ok(post(PAY + "/pay", withCoupon));
        c2 = ok(post(PAY + "/pay", cardPay(10002, 50001, 60002, normal(40013, 10))));
        w1 = ok(post(PAY + "/pay", wxPay(10002, null, gas(40011, 50))));
        // The wxPay order is marked paid by this callback, which carries its number and real pay
        // amount.
        ok(paidCallback(number(w1), w1.get("realPayAmount").decimalValue()));
        String redirect = ok(post(PAY + "/recharge", recharge(10002, 50003, 60005, 80001, null))).get("redirectUrl").asText();
        // The transaction number is the last path segment of the redirect URL.
        String transaction = redirect.substring(redirect.lastIndexOf('/') + 1);
        // Polls at most 40 times, 500 ms apart (about 20 s), until the recharge list finds the
        // number, then carries on either way.
        for (int i = 0; i < 40 && paidRecharges(map("orderNumberFilter", transaction)).get("total").asLong() == 0; i++) {
            Thread.sleep(500);
        }
        // c1 gets a partial refund of 20 and c2 a full one; w1's partial refund of 10 is then
        // queried by the refund number returned.
        ok(post(PAY + "/refund", map("orderNumber", number(c1), "amount", 20)));
        ok(post(PAY + "/refund", map("orderNumber", number(c2), "amount", realPay(c2))));
        ok(post(PAY + "/refund-query/" + ok(post(PAY + "/refund", map("orderNumber", number(w1), "amount", 10)))
                .get("orderRefundNumber").asText(), null));
        // One second of slack after the last step, matching start.
        end = System.currentTimeMillis() + 1000;
    }

    private static String number(JsonNode paid) {
        return paid.get("orderNumber").asText();
    }

    private static BigDecimal realPay(JsonNode paid) {
        return paid.get("realPayAmount").decimalValue();
    }

    private static long id(JsonNode paid) {
        return order(number(paid)).get("id").asLong();
    }

    /**
     * The fixed merchant, window and first page of 10 are added after the extra filters, so they
     * override those keys in more; callers may still change the map afterwards, as consumedOrders
     * does with pageSize.
     */
    private static Map<String, Object> window(Object... more) {
        Map<String, Object> condition = map(more);
        condition.putAll(map("merchantId", 10002, "payTimeStart", start, "payTimeEnd", end, "pageNO", 1, "pageSize", 10));
        return condition;
    }

    /**
     * No time window here, because setup polls with it before end is set.
     */
    private static JsonNode paidRecharges(Map<String, Object> condition) {
        condition.putAll(map("merchantId", 10002, "pageNO", 1, "pageSize", 10));
        return ok(post(STATS + "/find-recharge-order-list", condition));
    }

    @Test
    public void getByIdAndByNumber() {
        JsonNode byNumber = order(number(c1));
        JsonNode byId = ok(get("/complex-srv/order/get/" + byNumber.get("id").asLong(), null));
        assertEquals(number(c1), byId.get("orderNumber").asText());
        // c1 was partly refunded and reads back with status 3.
        assertEquals(3, byId.get("status").asInt());
        assertEquals(1, byId.get("mbrCardSpecId").asInt());
        // An order number matching no order gives a null node rather than an error.
        assertTrue(ok(get("/complex-srv/order/get-by-ordernumber/880", null)).isNull());
    }

    @Test
    public void orderDetail() {
        JsonNode detail = ok(get("/complex-srv/order/get-detail/" + id(c1), null));
        assertEquals("城西加油站", detail.get("merchant").get("name").asText());
        assertEquals("赵敏", detail.get("opStaff").get("realname").asText());
        assertEquals("13800050003", detail.get("memberConsumptiveInfo").get("mobile").asText());
        assertEquals("加油立减10元", detail.get("memberConsumptiveInfo").get("coupons").get("name").asText());
        assertEquals("汽油卡", detail.get("payEntryText").asText());
        assertEquals(1, detail.get("refundOrders").size());
        // c1 holds one refund of 20; below, the fully refunded c2 reports its whole real pay as
        // refunded.
        assertAmount(20, detail.get("totalRefundAmount"));
        JsonNode goods = detail.get("goodsList").get(0);
        assertEquals(30003, goods.get("proId").asLong());
        assertEquals("92#", goods.get("proSkuName").asText());
        assertAmount(7.60, goods.get("originalPrice"));
        assertAmount(10, goods.get("quantity"));

        assertAmount(realPay(c2), ok(get("/complex-srv/order/get-detail/" + id(c2), null)).get("totalRefundAmount"));
        assertEquals("微信支付", ok(get("/complex-srv/order/get-detail/" + id(w1), null)).get("payEntryText").asText());
    }

    @Test
    public void totalDiscountOfAMember() {
        // at merchant 10001, so that the statistics of 10002 keep their orders
        Map<String, Object> condition = map("merchantId", 10001, "memberId", 50003, "mbrCardId", 60005);
        JsonNode before = ok(get("/complex-srv/order/find-total-discount", condition));
        JsonNode paid = ok(post(PAY + "/pay", cardPay(10001, 50003, 60005, normal(40013, 1))));
        JsonNode after = ok(get("/complex-srv/order/find-total-discount", condition));
        // Comparing before and after one payment makes the member's existing orders irrelevant:
        // use grows by the real pay and discount by the activity discount.
        assertAmount(before.get("totalUse").decimalValue().add(realPay(paid)), after.get("totalUse"));
        assertAmount(before.get("totalDiscount").decimalValue().add(paid.get("activityDiscountAmount").decimalValue()), after.get("totalDiscount"));
        assertNotNull(after.get("totalScore").numberValue());
    }

    @Test
    public void refundsOfAnOrder() {
        JsonNode refunds = ok(get("/complex-srv/refundorder/find-by-orderid/" + id(c1), null));
        assertEquals(1, refunds.size());
        assertAmount(20, refunds.get(0).get("amount"));
        assertEquals(2, refunds.get(0).get("status").asInt());
        assertTrue(refunds.get(0).get("refundNumber").asText().startsWith("86"));
    }

    @Test
    public void productOrdersAndDetails() {
        JsonNode proOrder = ok(get("/complex-srv-proorder/find-by-orderid/" + id(c2), null)).get(0);
        // 73 = original price 7.3 × quantity 10.
        assertAmount(73, proOrder.get("amount"));
        assertAmount(10, proOrder.get("quantity"));
        JsonNode detail = ok(get("/complex-srv-proorder/find-details-by-proorderid/" + proOrder.get("id").asLong(), null)).get(0);
        assertEquals(40013, detail.get("proSkuId").asLong());
        assertAmount("7.3", detail.get("originalPrice"));
        assertAmount(10, detail.get("quantity"));
    }

    @Test
    public void consumedOrders() {
        Map<String, Object> condition = window();
        condition.put("pageSize", 2);
        JsonNode page = ok(post(STATS + "/find-consumed-order-list", condition));
        // c1, c2 and w1 are the three consumptions in the window, with the recharge excluded;
        // pageSize 2 returns two items while total stays 3.
        assertEquals(3, page.get("total").asLong());
        assertEquals(2, page.get("items").size());
    }

    @Test
    public void rechargeOrders() {
        JsonNode page = ok(post(STATS + "/find-recharge-order-list", window()));
        assertEquals(1, page.get("total").asLong());
        JsonNode recharge = page.get("items").get(0);
        assertEquals("13800050003", recharge.get("mobile").asText());
        assertEquals(1, recharge.get("mbrCardSpecId").asInt());
        assertEquals(80001, recharge.get("storedRechargeRuleId").asLong());
        assertEquals("充100送10元", recharge.get("giftContentName").asText());
        assertAmount(100, recharge.get("realPayAmount"));

        // A matching mobile with card spec 1 keeps the recharge; another mobile or spec 2 filters
        // it out.
        assertEquals(1, ok(post(STATS + "/find-recharge-order-list", window("mobile", "13800050003", "cardSpecId", 1))).get("total").asLong());
        assertEquals(0, ok(post(STATS + "/find-recharge-order-list", window("mobile", "13000000000"))).get("total").asLong());
        assertEquals(0, ok(post(STATS + "/find-recharge-order-list", window("cardSpecId", 2))).get("total").asLong());
    }

    @Test
    public void orderAmountSums() {
        BigDecimal p1 = realPay(c1);
        BigDecimal p3 = realPay(w1);
        // Types 2, 3 and 9 give c1, w1 and their sum at full real pay with no refunds deducted,
        // and leave out the fully refunded c2; type 1 is the 100 recharge.
        assertAmount(paidIn(), ok(post(STATS + "/sum-order-amount", window("sumType", 0))));
        assertAmount(100, ok(post(STATS + "/sum-order-amount", window("sumType", 1))));
        assertAmount(p1, ok(post(STATS + "/sum-order-amount", window("sumType", 2))));
        assertAmount(p3, ok(post(STATS + "/sum-order-amount", window("sumType", 3))));
        assertAmount(p1.add(p3), ok(post(STATS + "/sum-order-amount", window("sumType", 9))));
    }

    /** real pay less the refunds of partly refunded orders, less the petrol card's net pay (of paid and partly refunded orders) */
    private static BigDecimal paidIn() {
        // Reduces to realPay(c2) + realPay(w1) - 10: the 30 of partial refunds comes off, then c1
        // is removed with its 20 refund added back.
        return realPay(c1).add(realPay(c2)).add(realPay(w1)).subtract(new BigDecimal(30)).subtract(realPay(c1).subtract(new BigDecimal(20)));
    }

    @Test
    public void consumerOrderSums() {
        JsonNode sums = ok(post(STATS + "/sum-consumer-order", window()));
        assertEquals(3, sums.get("orderNum").asLong());
        assertAmount(c1.get("orderAmount").decimalValue().add(c2.get("orderAmount").decimalValue()).add(w1.get("orderAmount").decimalValue()),
                sums.get("orderTotalAmount"));
        // Refunds are c2 in full plus 20 + 10; the gasoline charge is c1 net of its 20 refund,
        // while the diesel entry, c2's card kind, is null.
        assertAmount(realPay(c2).add(new BigDecimal(30)), sums.get("refundAmount"));
        assertAmount(realPay(c1).subtract(new BigDecimal(20)), sums.get("chargeAmount").get("gasoline"));
        assertTrue(sums.get("chargeAmount").get("diesel").isNull());
        assertAmount(paidIn(), sums.get("paidIn"));
    }

    @Test
    public void rechargeSums() {
        JsonNode sums = ok(post(STATS + "/search-sum-recharge-order", window()));
        assertAmount(100, sums.get("realStorageAmount"));
        assertAmount(100, sums.get("totalAmount"));
        // The balance is 120 less c1's real pay; c1 was paid from card 60005, the card the 100
        // recharge went to.
        assertAmount(new BigDecimal(120).subtract(realPay(c1)), sums.get("storedValueBalance"));
    }
}
