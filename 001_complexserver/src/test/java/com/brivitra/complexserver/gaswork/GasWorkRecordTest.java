/*
 * Checks the gas work record endpoints at the seeded merchant 10001. Orders and a product line are
 * inserted for a fresh staff id, a save over the past hour counts them, and the detail and list
 * endpoints must return those counts. An unknown merchant must give success with empty results
 * rather than an error.
 */
package com.brivitra.complexserver.gaswork;

import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasWorkRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordListDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.springframework.core.ParameterizedTypeReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GasWorkRecordTest extends GasWorkTestBase {

    private static final String PATH = "/complex-srv/gas-work-record";
    /** a work record of merchant 10001 in the stand-in's seed */
    private static final long WORK_RECORD = 95003L;

    private static final ParameterizedTypeReference<Result<Object>> ANY = new ParameterizedTypeReference<Result<Object>>() {};
    private static final ParameterizedTypeReference<Result<GasWorkRecordDetailDTO>> DETAIL = new ParameterizedTypeReference<Result<GasWorkRecordDetailDTO>>() {};
    private static final ParameterizedTypeReference<Result<PageResponse<GasWorkRecordListDTO>>> LIST = new ParameterizedTypeReference<Result<PageResponse<GasWorkRecordListDTO>>>() {};

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void workRecordJobs() {
        // A new staff id each run, carried by both orders below, keeps orders from earlier runs at
        // the shared merchant out of the counted totals.
        long staffId = System.nanoTime() % 1_000_000_000_000L;
        Date start = new Date(System.currentTimeMillis() - 3_600_000);
        Date paid = new Date(System.currentTimeMillis() - 600_000);
        // A card consumption of 100 with 10 off on card 60001 (spec 1), and a payEntry 1
        // consumption of 30 with 3 off, both paid ten minutes ago inside the one-hour window.
        long card = order(10001L, staffId, 1, 2, 60001L, 1L, "100", "10", paid);
        order(10001L, staffId, 1, 1, null, null, "30", "3", paid);
        // Gives the card order one product line, sku 40001 at 7.50 times 13.3333, about 99.99975,
        // which the detail reports under its sku counts.
        jdbc.update("insert into pro_order (order_id, amount, quantity) values (?, 100, 13.3333)", card);
        jdbc.update("insert into pro_order_detail (pro_order_id, pro_id, pro_sku_id, original_price, discount_price, quantity)"
                + " select id, 30001, 40001, 7.50, 0.75, 13.3333 from pro_order where order_id = ?", card);
        // Clears counts stored for this work record, so rows left by earlier runs cannot mix into
        // the detail read after the save.
        jdbc.update("delete from gas_work_count where work_record_id = ?", WORK_RECORD);

        SaveGasWorkRecordCommand command = new SaveGasWorkRecordCommand();
        command.setWorkRecordId(WORK_RECORD);
        command.setMerchantId(10001L);
        command.setStaffId(staffId);
        command.setStartDate(start);
        command.setEndDate(new Date());
        // Card spec 1 maps to cards 60001 and 60003; only 60001 has an order, so that spec totals
        // 100.
        command.setCardIdMap(Collections.singletonMap(1L, Arrays.asList(60001L, 60003L)));
        assertTrue(post(PATH + "/save", command, ANY).isSuccess());

        GasWorkRecordDetailDTO detail = get(PATH + "/get?merchantId=10001&workRecordId=" + WORK_RECORD, DETAIL).getData();
        assertEquals("李强", detail.getRealname());
        // 130 = 100 + 30, discount 13 = 10 + 3, real pay 117 = 130 - 13; the order counts have two
        // entries for the two payEntry values used.
        assertAmount("130", detail.getOrderAmount());
        assertAmount("13", detail.getDiscountAmount());
        assertAmount("117", detail.getRealPayAmount());
        assertEquals(2, detail.getOrderCount().size());
        assertEquals("微信支付", detail.getOrderCount().get(0).getName());
        assertEquals(Long.valueOf(1), detail.getMbrCardSpec().get(0).getCardSpecId());
        assertAmount("100", detail.getMbrCardSpec().get(0).getTotalAmount());
        assertEquals(Long.valueOf(40001), detail.getProSkuCount().get(0).getProSkuId());

        GasWorkRecordListCondition condition = new GasWorkRecordListCondition();
        condition.setMerchantId(10001L);
        PageResponse<GasWorkRecordListDTO> page = getWithBody(PATH + "/find-list", condition, LIST).getData();
        GasWorkRecordListDTO first = page.getItems().get(0);
        assertEquals(Long.valueOf(WORK_RECORD), first.getWorkRecordId());
        assertAmount("130", first.getOrderAmount());
    }

    @Test
    public void workRecordsOfUnknownMerchant() {
        GasWorkRecordListCondition condition = new GasWorkRecordListCondition();
        condition.setMerchantId(-1L);
        Result<PageResponse<GasWorkRecordListDTO>> page = getWithBody(PATH + "/find-list", condition, LIST);
        assertTrue(page.isSuccess());
        // An unknown merchant yields success with null items, not an empty list, and the detail
        // lookup returns null data.
        assertNull(page.getData().getItems());
        assertNull(get(PATH + "/get?merchantId=-1&workRecordId=" + WORK_RECORD, DETAIL).getData());
    }
}
