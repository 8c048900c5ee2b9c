/*
 * Checks the gas shift endpoints for a merchant id unique to each test instance. Orders are
 * written straight into the tables, a shift is saved from a start date, and the list, single-shift
 * export and collected export are read back and their sums compared. Saving a shift is what makes
 * the shift date endpoint return a value, and shiftCloseAndReports starts its second shift at that
 * value, so its calls must run in that order. Only the score test uses the shared merchant 10001.
 */
package com.brivitra.complexserver.gaswork;

import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasShiftRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasShiftRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordExportDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordListDTO;
import com.brivitra.microservice.common.Result;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;
import org.springframework.core.ParameterizedTypeReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class GasShiftRecordTest extends GasWorkTestBase {

    private static final String PATH = "/complex-srv/gas-shift-record";

    /**
     * Each type reference keeps the generic Result payload type at run time, so the body
     * deserializes into the matching DTO; ANY serves where only success is checked.
     */
    private static final ParameterizedTypeReference<Result<GasShiftsRecordListDTO>> LIST = new ParameterizedTypeReference<Result<GasShiftsRecordListDTO>>() {};
    private static final ParameterizedTypeReference<Result<GasShiftsRecordExportDTO>> EXPORT = new ParameterizedTypeReference<Result<GasShiftsRecordExportDTO>>() {};
    private static final ParameterizedTypeReference<Result<Object>> ANY = new ParameterizedTypeReference<Result<Object>>() {};
    private static final ParameterizedTypeReference<Result<Date>> DATE = new ParameterizedTypeReference<Result<Date>>() {};

    /**
     * Read from the clock when each test instance is created, so each test method starts on a
     * merchant with no orders or shifts of its own.
     */
    private final long merchantId = System.nanoTime() % 1_000_000_000_000L;

    private Date ago(int minutes) {
        // 60_000L makes the product a long, so large minute counts cannot overflow int; ago(60) is
        // one hour back.
        return new Date(System.currentTimeMillis() - minutes * 60_000L);
    }

    private void close(Date start) {
        close(merchantId, start);
    }

    /**
     * Saves a shift starting at start with no end date set, and fails the test at once if the
     * service reports failure.
     */
    private void close(long merchantId, Date start) {
        SaveGasShiftRecordCommand command = new SaveGasShiftRecordCommand();
        command.setMerchantId(merchantId);
        command.setStartDate(start);
        assertTrue(post(PATH + "/save", command, ANY).isSuccess());
    }

    private GasShiftRecordListCondition condition() {
        GasShiftRecordListCondition condition = new GasShiftRecordListCondition();
        condition.setMerchantId(merchantId);
        return condition;
    }

    /**
     * Compares by value, so 130 equals 130.00; a null actual makes compareTo throw
     * NullPointerException rather than fail the assertion.
     */
    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void shiftCloseAndReports() throws Exception {
        long card = order(merchantId, null, 1, 2, 60001L, 1L, "100", "10", ago(30));
        // Status 3 plus one refund of 20 with status 2 gives the shift one refund, while the order
        // still counts toward the 130 total.
        jdbc.update("update `order` set status = 3 where id = ?", card);
        jdbc.update("insert into order_refund (order_id, refund_number, amount, status) values (?, ?, 20, 2)", card, "GWR" + System.nanoTime());
        order(merchantId, null, 1, 1, null, null, "30", "3", ago(20));
        // Recharges of 200 on card spec 1 and 300 on spec 2, which the export files under the
        // petrol and diesel cards.
        order(merchantId, null, 2, 1, 60001L, 1L, "200", "0", ago(10));
        order(merchantId, null, 2, 1, 60002L, 2L, "300", "0", ago(10));
        close(ago(60));

        Result<Date> next = get(PATH + "/get-shifts-date?merchantId=" + merchantId, DATE);
        assertNotNull(next.getData());

        GasShiftsRecordListDTO list = getWithBody(PATH + "/find-list", condition(), LIST).getData();
        assertEquals(Long.valueOf(1), list.getPageResponse().getTotal());
        GasShiftsRecordDTO shift = list.getPageResponse().getItems().get(0);
        // 130 is the two consumptions 100 + 30, the refunded order included; 500 is 200 + 300; 13
        // below is the discounts 10 + 3.
        assertAmount("130", shift.getTotalAmount());
        assertAmount("500", shift.getRechargeTotalAmount());
        assertAmount("20", shift.getRefundTotalAmount());
        assertAmount("130", list.getGasShiftsRecordDTO().getTotalAmount());

        GasShiftsRecordExportDTO export = get(PATH + "/export-record?merchantId=" + merchantId + "&shiftRecordId=" + shift.getShiftRecordId(), EXPORT).getData();
        assertAmount("30", export.getWxPay().getTotalAmount());
        assertAmount("100", export.getPetrolCard().getTotalAmount());
        assertAmount("200", export.getPetrolCard().getRechargeTotalAmount());
        assertAmount("300", export.getDieselsCard().getRechargeTotalAmount());
        assertEquals(Integer.valueOf(1), export.getPetrolCard().getRefundTotalCount());
        assertAmount("13", export.getDiscountTotalAmount());
        assertEquals(Integer.valueOf(2), export.getDiscountTotalCount());

        // Puts more than a second between the first shift and the next order, so that order falls
        // after the first shift.
        Thread.sleep(1100);
        order(merchantId, null, 1, 1, null, null, "20", "0", new Date());
        close(next.getData());
        // Collect sums both shifts, 30 + 20 = 50 over two payments, with an empty start time; the
        // list total grows to 130 + 20 = 150.
        GasShiftsRecordExportDTO collect = getWithBody(PATH + "/export-collect", condition(), EXPORT).getData();
        assertAmount("50", collect.getWxPay().getTotalAmount());
        assertEquals(Integer.valueOf(2), collect.getWxPay().getTotalCount());
        assertEquals("", collect.getStartTime());
        assertAmount("150", getWithBody(PATH + "/find-list", condition(), LIST).getData().getGasShiftsRecordDTO().getTotalAmount());
    }

    @Test
    public void shiftWithoutTradesAndEmptyReports() {
        // Before any shift the date is null, and the collect export succeeds with null data rather
        // than zero sums.
        assertNull(get(PATH + "/get-shifts-date?merchantId=" + merchantId, DATE).getData());
        Result<GasShiftsRecordExportDTO> collect = getWithBody(PATH + "/export-collect", condition(), EXPORT);
        assertTrue(collect.isSuccess());
        assertNull(collect.getData());

        close(ago(60));
        GasShiftsRecordDTO shift = getWithBody(PATH + "/find-list", condition(), LIST).getData().getPageResponse().getItems().get(0);
        // A shift with no orders has a null amount total but a gift score total of 0; a
        // recharge-only shift likewise has a null payment sum.
        assertNull(shift.getTotalAmount());
        assertEquals(Integer.valueOf(0), shift.getGiftScoreTotal());
        assertNotNull(get(PATH + "/get-shifts-date?merchantId=" + merchantId, DATE).getData());
    }

    @Test
    public void rechargeOnlyShift() {
        order(merchantId, null, 2, 1, 60002L, 2L, "300", "0", ago(10));
        close(ago(60));
        long id = getWithBody(PATH + "/find-list", condition(), LIST).getData().getPageResponse().getItems().get(0).getShiftRecordId();
        GasShiftsRecordExportDTO export = get(PATH + "/export-record?merchantId=" + merchantId + "&shiftRecordId=" + id, EXPORT).getData();
        assertAmount("300", export.getDieselsCard().getRechargeTotalAmount());
        assertEquals(Integer.valueOf(1), export.getDieselsCard().getRechargeTotalCount());
        assertNull(export.getWxPay().getTotalAmount());
    }

    @Test
    public void shiftScoresFromMbrServer() {
        close(10001L, ago(60));
        GasShiftRecordListCondition condition = new GasShiftRecordListCondition();
        condition.setMerchantId(10001L);
        // Merchant 10001 is shared, so only shifts ending within the last minute are listed.
        condition.setEndTimeStart(ago(1));
        GasShiftsRecordDTO shift = getWithBody(PATH + "/find-list", condition, LIST).getData().getPageResponse().getItems().get(0);
        // the stand-in's flows of merchant 10001: gift 30 + 20 and register 100; recharge 50 and refund -5
        assertEquals(Integer.valueOf(150), shift.getGiftScoreTotal());
        assertEquals(Integer.valueOf(45), shift.getConsumeScoreTotal());
    }
}
