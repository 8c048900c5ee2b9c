/*
 * Tests the post-payment marketing endpoints against a merchant id taken from System.nanoTime(),
 * so rules from other tests or earlier runs do not interfere. saveRunningRule saves a rule running
 * from a minute ago to an hour ahead and reads back its id through get. match sends its criteria
 * as a GET body, and its raw Result is passed to ok or error.
 */
package com.brivitra.complexserver.paymentmarket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivitra.complexserver.order.OrderTestBase;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;

/**
 * The post-payment marketing rule of a merchant of its own: save, get, match, end.
 */
public class PaymentMarketingTest extends OrderTestBase {

    private static final String MAR = "/complex-srv/pay-mar";

    /**
     * JUnit 4 builds a new instance for each test, so each test gets its own merchant.
     */
    private final long merchantId = System.nanoTime();

    private JsonNode running() {
        return ok(get(MAR + "/get?merchantId=" + merchantId, null));
    }

    private JsonNode match(Object amount, int isMember) {
        return get(MAR + "/match-rule", map("merchantId", merchantId, "amount", amount, "isMember", isMember));
    }

    private long saveRunningRule(Object amount, int... scope) {
        long now = System.currentTimeMillis();
        // The save result is not checked here; running() then fails through ok when no rule is
        // running.
        post(MAR + "/save", map("merchantId", merchantId, "amount", amount, "startTime", now - 60_000, "endTime", now + 3600_000, "scope", scope));
        return running().get("id").asLong();
    }

    @Test
    public void saveAndGet() {
        long id = saveRunningRule(50, 0);
        assertAmount(50, running().get("amount"));
        // scope comes back as a JSON array, printed compactly.
        assertEquals("[0]", running().get("scope").toString());

        long now = System.currentTimeMillis();
        post(MAR + "/save", map("id", id, "merchantId", merchantId, "amount", 30, "startTime", now - 60_000, "endTime", now + 3600_000,
                "scope", new int[]{0, 1}));
        // Saving with the id updates the same rule rather than adding another.
        assertEquals(id, running().get("id").asLong());
        assertAmount(30, running().get("amount"));
        assertEquals("[0,1]", running().get("scope").toString());
    }

    @Test
    public void matchRule() {
        long id = saveRunningRule(50, 0);
        // A scope of 0 matches a member caller (isMember 1) whose amount is at least 50.
        assertEquals(id, ok(match(60, 1)).get("id").asLong());
        assertTrue("members only", ok(match(60, 0)).isNull());
        assertTrue("below the amount", ok(match(49.99, 1)).isNull());
    }

    @Test
    public void endActivity() {
        long id = saveRunningRule(10, 0, 1);
        ok(post(MAR + "/end-activity?id=" + id, null));
        assertTrue(running().isNull());
        assertTrue(ok(match(20, 0)).isNull());
    }

    @Test
    public void errors() {
        // A zero amount is refused.
        assertEquals("金额必须大于0", error(match(0, 1)));
        long id = saveRunningRule(10, 1);
        ok(post(MAR + "/end-activity?id=" + id, null));
        // Ending a rule twice is refused, and so is an id that does not exist.
        assertEquals("支付后营销活动已经被强制结束!", error(post(MAR + "/end-activity?id=" + id, null)));
        assertEquals("支付后营销活动不存在!", error(post(MAR + "/end-activity?id=-1", null)));
    }
}
