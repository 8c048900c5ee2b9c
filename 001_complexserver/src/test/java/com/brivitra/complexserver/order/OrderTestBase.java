/*
 * Drives the server over HTTP with JSON bodies and unpacks the Result envelope it answers with.
 * call turns a non-String body into JSON with Jackson, sends it with the HTTP client from
 * ServerTestBase (GET included), and parses the reply into a tree. post and get prefix SERVER, and
 * ok and error assert the success flag before returning data or errMsg. The builders map, gas,
 * normal, cardPay, wxPay and recharge nest maps into the request shapes that subclasses post.
 * onBroker is the only instance method because it needs the injected RocketMQTemplate.
 */
package com.brivitra.complexserver.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivitra.complexserver.ServerTestBase;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TimeZone;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.spring.core.RocketMQTemplate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

/**
 * Calls the server's endpoints as JSON, the way other services call them (GET with a body too), and reads the answered
 * Result; seeded data of the stand-in: merchants 10001 / 10002 (merNum GS1000x), cards 600xx, SKUs 400xx.
 */
public abstract class OrderTestBase extends ServerTestBase {

    /**
     * Base that post and get prepend; cardBalance targets another service, so it calls call with a
     * full URL instead.
     */
    protected static final String SERVER = "http://127.0.0.1:8088";
    /**
     * One default-configured mapper, shared for writing request bodies and reading every reply.
     */
    private static final ObjectMapper JSON = new ObjectMapper();

    /**
     * Used only by onBroker to query stored messages through the producer.
     */
    @Autowired
    private RocketMQTemplate rocketMQTemplate;

    /** a String body is sent as it is */
    protected static JsonNode call(HttpMethod method, String url, Object body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        try {
            // Null and String bodies go out unchanged, so a raw key can be posted as-is; anything
            // else is serialized here. A reply with no body returns null, and ok or error then
            // fail with a NullPointerException rather than an assertion.
            String text = HTTP.exchange(url, method, new HttpEntity<>(body == null || body instanceof String ? body : JSON.writeValueAsString(body), headers),
                    String.class).getBody();
            return text == null ? null : JSON.readTree(text);
        } catch (IOException e) {
            // Wraps Jackson's write or parse failure as unchecked, so the helpers and the tests
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }

    protected static JsonNode post(String path, Object body) {
        return call(HttpMethod.POST, SERVER + path, body);
    }

    protected static JsonNode get(String path, Object body) {
        return call(HttpMethod.GET, SERVER + path, body);
    }

    /** the data of a successful Result */
    protected static JsonNode ok(JsonNode result) {
        // The whole Result is the failure message, so a refused call shows the server's errMsg in
        // the test report.
        assertTrue(String.valueOf(result), result.get("success").asBoolean());
        return result.get("data");
    }

    /** the message of a failed Result */
    protected static String error(JsonNode result) {
        // Asserts that the call failed before returning its message, so a call that succeeds where
        // a refusal was expected fails here.
        assertFalse(String.valueOf(result), result.get("success").asBoolean());
        return result.get("errMsg").asText();
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        // Insertion order is kept, so JSON fields follow the argument order; map("a", 1, "b", 2)
        // gives {"a":1,"b":2}. Keys must be Strings, and an odd argument count throws
        // ArrayIndexOutOfBoundsException at the last key.
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    protected static Map<String, Object> gas(long skuId, Object amount) {
        // GAS mode buys a single SKU by an amount of money, not by quantity.
        return map("buyMode", "GAS", "gasGoods", map("skuId", skuId, "amount", amount));
    }

    protected static Map<String, Object> normal(long skuId, Object quantity) {
        // The Object[] makes Jackson write normalGoodsList as a JSON array with one element.
        return map("buyMode", "NORMAL", "normalGoodsList", new Object[]{map("skuId", skuId, "quantity", quantity)});
    }

    protected static Map<String, Object> cardPay(long merchantId, long mbrId, long cardId, Map<String, Object> goods) {
        // The staff id is picked by merchant: 10001 gives 20002 and any other gives 20003. merNum
        // is "GS" plus the id, so 10001 becomes GS10001.
        return map("payEntry", "MBR_CARD", "orderType", "CONSUMER", "payType", "MICROPAY", "payTerminal", "POS",
                "merchantId", merchantId, "merNum", "GS" + merchantId, "opStaffId", merchantId == 10001 ? 20002 : 20003,
                "opUserId", mbrId, "mbrId", mbrId, "mbrCardId", cardId, "buyGoods", goods);
    }

    protected static Map<String, Object> wxPay(long merchantId, Long mbrId, Map<String, Object> goods) {
        // mbrId is a boxed Long so that null can be sent, and the map keeps it as a JSON null for
        // a non-member order.
        return map("payEntry", "WXPAY", "orderType", "CONSUMER", "payType", "JSAPI", "payTerminal", "H5",
                "merchantId", merchantId, "merNum", "GS" + merchantId, "mbrId", mbrId, "buyGoods", goods);
    }

    protected static Map<String, Object> recharge(long merchantId, long mbrId, long cardId, long ruleId, Object amount) {
        // Both the rule id and the custom amount are always sent; callers fill one and pass -1 or
        // null for the other.
        return map("payEntry", "WXPAY", "payType", "JSAPI", "payTerminal", "H5", "merchantId", merchantId, "merNum", "GS" + merchantId,
                "mbrId", mbrId, "mbrCardId", cardId, "rechargeRuleId", ruleId, "customRechargeAmount", amount);
    }

    protected static JsonNode order(String orderNumber) {
        // Sends no body and asserts success, so an unknown order number fails the test here.
        return ok(get("/complex-srv/order/get-by-ordernumber/" + orderNumber, null));
    }

    /** the "paid" notice of the Unipay gateway for a paying order, as it sends it */
    protected static JsonNode paidCallback(String orderNumber, BigDecimal fee) {
        // A new formatter on each call, since SimpleDateFormat is not safe to share across
        // threads; the time is written in GMT+8.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        // fee must match the order's realPayAmount, or the server refuses the notice. The
        // transaction number is "T" plus the order number.
        return post("/complex-srv/order/payment/async-callback", map("payEntry", 1, "status", "3", "outOrderNumber", orderNumber,
                "transactionNumber", "T" + orderNumber, "transactionFee", fee, "payTime", format.format(new Date())));
    }

    protected static BigDecimal cardBalance(long cardId) {
        // The balance lives in another service, so this reads availableAmount from its data.
        return ok(call(HttpMethod.GET, "http://127.0.0.1:9090/mbr-card/find-card-by-card-id?mbrCardId=" + cardId, null))
                .get("availableAmount").decimalValue();
    }

    protected static void assertAmount(Object expected, JsonNode actual) {
        // compareTo ignores scale, so "30" equals 30.00. Integer, String, Double and BigDecimal
        // expectations all pass through String.valueOf; 0.1 as a Double becomes "0.1".
        assertEquals(String.valueOf(actual), 0, new BigDecimal(String.valueOf(expected)).compareTo(actual.decimalValue()));
    }

    /** whether DREAM_ONE_TOPIC holds a message with this tag and key, looked up on the broker for up to 15 seconds */
    protected boolean onBroker(String tag, String key) throws InterruptedException {
        // The query window runs from one hour back to one minute ahead of each try.
        long begin = System.currentTimeMillis() - 3600_000;
        // 30 tries, 500 ms apart, is the 15 seconds.
        for (int i = 0; i < 30; i++) {
            try {
                // At most 16 messages come back for the key, and a hit needs both the tag and the
                // key to match exactly.
                if (rocketMQTemplate.getProducer().queryMessage("DREAM_ONE_TOPIC", key, 16, begin, System.currentTimeMillis() + 60_000)
                        .getMessageList().stream().anyMatch(m -> tag.equals(m.getTags()) && key.equals(m.getKeys()))) {
                    return true;
                }
            } catch (MQClientException notYet) {
                // the key index is written a little after the message
            }
            // Also sleeps after a lookup that found messages but no match.
            Thread.sleep(500);
        }
        // Reached only after every try missed; an interrupt while sleeping propagates as
        // InterruptedException.
        return false;
    }
}
