/*
 * Drives the per-litre activity endpoints over HTTP: save, modify, get, list, end, delete and the
 * current-price lookup. The tests cover overlap refusal, early end, limits on running activities
 * and error messages. Each instance gets its own merchant, a SKU id derived from it, and a window
 * about a century ahead, so activities do not collide. Tests end by deleting their activities.
 */
package com.brivitra.complexserver.gaswork;

import com.brivitra.complexserver.gaswork.mvc.service.command.UpdateGasLitreActivityCommand;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;
import com.brivitra.microservice.common.Result;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.springframework.core.ParameterizedTypeReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GasLitreActivityTest extends GasWorkTestBase {

    private static final String PATH = "/complex-srv/gas-litre-activity";
    /**
     * 24 × 3,600,000 = 86,400,000 ms; the L makes the product a long.
     */
    private static final long DAY = 24 * 3600_000L;

    /**
     * Type tokens let the rest calls deserialize the generic Result payloads. ANY serves where
     * only success or errMsg is checked.
     */
    private static final ParameterizedTypeReference<Result<Object>> ANY = new ParameterizedTypeReference<Result<Object>>() {};
    private static final ParameterizedTypeReference<Result<List<GasLitreActivityDTO>>> LIST = new ParameterizedTypeReference<Result<List<GasLitreActivityDTO>>>() {};
    private static final ParameterizedTypeReference<Result<GasLitreActivityDTO>> ONE = new ParameterizedTypeReference<Result<GasLitreActivityDTO>>() {};
    private static final ParameterizedTypeReference<Result<List<GasLitreActivityDetailDTO>>> DETAILS = new ParameterizedTypeReference<Result<List<GasLitreActivityDetailDTO>>>() {};

    /**
     * JUnit builds a new instance for each test method, so every test gets its own
     * nanoTime-derived merchant.
     */
    private final long merchantId = System.nanoTime() % 1_000_000_000_000L;
    /** a SKU no other activity uses, for activities running now */
    private final long freeSku = 9_000_000_000_000L + merchantId;
    /** a window in the far future, for activities on the seeded SKUs */
    private final long future = System.currentTimeMillis() + (100L * 365 + merchantId % 500_000) * DAY;

    /**
     * Builds a one-item command for this merchant. A null price leaves that subtract unset, which
     * the price lookup reports as zero.
     */
    private UpdateGasLitreActivityCommand command(long skuId, long start, long end, String mbr, String nonMbr) {
        UpdateGasLitreActivityCommand.Item item = new UpdateGasLitreActivityCommand.Item();
        item.setSkuId(skuId);
        item.setMbrSubtract(mbr == null ? null : new BigDecimal(mbr));
        item.setNonMbrSubtract(nonMbr == null ? null : new BigDecimal(nonMbr));
        UpdateGasLitreActivityCommand command = new UpdateGasLitreActivityCommand();
        command.setMerchantId(merchantId);
        command.setName("每升立减" + merchantId);
        command.setStartTime(new Date(start));
        command.setEndTime(new Date(end));
        command.setDetails(Collections.singletonList(item));
        return command;
    }

    private Result<Object> save(UpdateGasLitreActivityCommand command) {
        return post(PATH + "/save", command, ANY);
    }

    /**
     * Once the merchant has no activities, data is null rather than an empty list.
     */
    private List<GasLitreActivityDTO> list() {
        return get(PATH + "/find-list/" + merchantId, LIST).getData();
    }

    /** the ids of the merchant's activities, newest first (the list job leaves out activities of unknown SKUs) */
    private List<Long> ids() {
        return jdbc.queryForList("select id from gas_litre_activity where merchant_id = ? order by id desc", Long.class, merchantId);
    }

    /**
     * The highest id, taken as the activity just saved.
     */
    private long newest() {
        return ids().get(0);
    }

    /**
     * Posts without a body to a path such as /complex-srv/gas-litre-activity/end/42.
     */
    private Result<Object> call(String action, long id) {
        return post(PATH + "/" + action + "/" + id, null, ANY);
    }

    /**
     * The SKU ids go as a JSON array in a GET body.
     */
    private List<GasLitreActivityDetailDTO> current(Long... skuIds) {
        return getWithBody("/complex-srv/gas-litre-activity-detail/find-current-subtract-prices", Arrays.asList(skuIds), DETAILS).getData();
    }

    @Test
    public void litreActivityJobs() {
        // 40001 is a seeded SKU, so the list fills in its name and original price.
        assertTrue(save(command(40001L, future, future + DAY, "0.30", "0.10")).isSuccess());
        GasLitreActivityDTO saved = list().get(0);
        assertEquals("92#", saved.getDetails().get(0).getSkuName());
        assertEquals(0, new BigDecimal("7.50").compareTo(saved.getDetails().get(0).getOriginalPrice()));
        GasLitreActivityDTO got = get(PATH + "/get/" + saved.getId(), ONE).getData();
        assertEquals(0, new BigDecimal("0.30").compareTo(got.getDetails().get(0).getMbrSubtract()));

        // This window starts half a day into the saved one, so the same SKU would have two
        // activities at once.
        Result<Object> overlapping = save(command(40001L, future + DAY / 2, future + 2 * DAY, "0.20", null));
        assertFalse(overlapping.isSuccess());
        assertEquals("油品在此活动期间已存在立减优惠", overlapping.getErrMsg());

        // Moving the first activity three to four days out frees that window, and the same save is
        // then accepted.
        UpdateGasLitreActivityCommand moved = command(40001L, future + 3 * DAY, future + 4 * DAY, "0.25", null);
        moved.setId(saved.getId());
        assertTrue(post(PATH + "/modify", moved, ANY).isSuccess());
        assertTrue(save(command(40001L, future + DAY / 2, future + 2 * DAY, "0.20", null)).isSuccess());
        assertEquals(2, list().size());

        for (GasLitreActivityDTO activity : list()) {
            assertTrue(call("del", activity.getId()).isSuccess());
        }
        assertNull(list());
    }

    @Test
    public void currentSubtractPrices() {
        long now = System.currentTimeMillis();
        // Started a minute ago, so it is running now. freeSku + 1 has no activity and yields no
        // entry.
        assertTrue(save(command(freeSku, now - 60_000, now + DAY, "0.30", null)).isSuccess());
        List<GasLitreActivityDetailDTO> prices = current(freeSku, freeSku + 1);
        assertEquals(1, prices.size());
        assertEquals(0, new BigDecimal("0.30").compareTo(prices.get(0).getMbrSubtract()));
        assertEquals(0, BigDecimal.ZERO.compareTo(prices.get(0).getNonMbrSubtract()));

        long id = newest();
        // Ending early removes it from current prices, and a second end is refused.
        assertTrue(call("end", id).isSuccess());
        assertTrue(current(freeSku).isEmpty());
        assertEquals("每升立减活动已经被强制结束!", call("end", id).getErrMsg());
        // the window closes at the early end: a new activity may take the rest of it
        assertTrue(save(command(freeSku, now + 3_600_000, now + DAY, "0.20", null)).isSuccess());
        assertTrue(call("del", id).isSuccess());
        assertTrue(call("del", newest()).isSuccess());
    }

    @Test
    public void runningActivityRules() {
        long now = System.currentTimeMillis();
        // A running activity with only a non-member price can be neither deleted nor modified
        // until it is ended.
        assertTrue(save(command(freeSku, now - 60_000, now + DAY, null, "0.10")).isSuccess());
        long id = newest();
        assertEquals("每升立减活动正在进行中,请结束该活动后重试!", call("del", id).getErrMsg());
        UpdateGasLitreActivityCommand modify = command(freeSku, now + DAY, now + 2 * DAY, null, "0.10");
        modify.setId(id);
        assertEquals("当前状态不可修改!", post(PATH + "/modify", modify, ANY).getErrMsg());
        // only the price type already set conflicts
        assertTrue(save(command(freeSku, now, now + DAY, "0.30", null)).isSuccess());
        // Both running activities on the SKU come back as one entry, with the first one's
        // non-member price and the second one's member price.
        assertEquals(1, current(freeSku).size());
        assertEquals(0, new BigDecimal("0.10").compareTo(current(freeSku).get(0).getNonMbrSubtract()));
        assertEquals(0, new BigDecimal("0.30").compareTo(current(freeSku).get(0).getMbrSubtract()));
        // A running activity must be ended before it can be deleted.
        for (long activity : ids()) {
            assertTrue(call("end", activity).isSuccess());
            assertTrue(call("del", activity).isSuccess());
        }
    }

    @Test
    public void activityErrors() {
        UpdateGasLitreActivityCommand empty = command(40001L, future, future + DAY, "0.30", null);
        empty.setDetails(Collections.emptyList());
        assertEquals("没有对应的活动明细项!", save(empty).getErrMsg());
        // -1 matches no activity, so both the query error and the not-found error appear.
        assertEquals("查询失败!", get(PATH + "/get/-1", ONE).getErrMsg());
        assertEquals("每升立减活动不存在!", call("del", -1).getErrMsg());
        assertEquals("每升立减活动不存在!", call("end", -1).getErrMsg());

        // A future activity has not started, so an early end is refused, but deleting it is
        // allowed.
        assertTrue(save(command(40002L, future, future + DAY, "0.30", null)).isSuccess());
        assertEquals("每升立减活动不在进行中,不可提前结束!", call("end", newest()).getErrMsg());
        assertTrue(call("del", newest()).isSuccess());

        // a SKU that the SKU service does not return keeps its detail, without a name
        UpdateGasLitreActivityCommand mixed = command(40003L, future, future + DAY, "0.30", null);
        // One detail on 40003 and one on freeSku in the same activity, and both come back from
        // list and get.
        mixed.setDetails(Arrays.asList(mixed.getDetails().get(0), command(freeSku, future, future + DAY, "0.30", null).getDetails().get(0)));
        assertTrue(save(mixed).isSuccess());
        assertEquals(2, list().get(0).getDetails().size());
        assertEquals(2, get(PATH + "/get/" + newest(), ONE).getData().getDetails().size());
        assertTrue(call("del", newest()).isSuccess());
    }
}
