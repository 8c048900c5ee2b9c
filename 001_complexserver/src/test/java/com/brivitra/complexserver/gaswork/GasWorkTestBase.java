/*
 * Subclasses insert orders through order, then call the endpoints through get, post or getWithBody
 * and compare the unwrapped Result data.
 */
package com.brivitra.complexserver.gaswork;

import com.brivitra.complexserver.ServerTestBase;
import com.brivitra.microservice.common.Result;

import java.math.BigDecimal;
import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.ParameterizedTypeReference;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpMethod;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The area's GET endpoints that take a request body, and orders written straight into the orders tables.
 */
public abstract class GasWorkTestBase extends ServerTestBase {

    @Autowired
    protected JdbcTemplate jdbc;

    protected <T> Result<T> getWithBody(String path, Object body, ParameterizedTypeReference<Result<T>> type) {
        // Sends the body with a GET through HTTP to the absolute address on port 8088, while post
        // and get pass relative paths to rest.
        return HTTP.exchange("http://127.0.0.1:8088" + path, HttpMethod.GET, new HttpEntity<>(body), type).getBody();
    }

    protected <T> Result<T> post(String path, Object body, ParameterizedTypeReference<Result<T>> type) {
        return rest.exchange(path, HttpMethod.POST, new HttpEntity<>(body), type).getBody();
    }

    protected <T> Result<T> get(String path, ParameterizedTypeReference<Result<T>> type) {
        return rest.exchange(path, HttpMethod.GET, null, type).getBody();
    }

    /**
     * A paid order (status 1); payEntry 1 WeChat, 2 member card; type 1 consumption, 2 recharge. Returns its id.
     */
    protected long order(long merchantId, Long staffId, int type, int payEntry, Long cardId, Long cardSpecId,
                         String amount, String discount, Date payTime) {
        BigDecimal total = new BigDecimal(amount);
        BigDecimal off = new BigDecimal(discount);
        // The nanosecond clock makes each order number distinct, and the number is the only key
        // used to find the row again.
        String number = "GW" + System.nanoTime();
        // Real pay is amount minus discount: "100" and "10" store 100, 90 and 10; staff and card
        // columns may be null.
        jdbc.update("insert into `order` (type, merchant_id, order_number, status, amount, real_pay_amount, discount_amount,"
                        + " pay_time, op_staff_id, pay_entry, mbr_card_id, mbr_card_spec_id) values (?, ?, ?, 1, ?, ?, ?, ?, ?, ?, ?, ?)",
                type, merchantId, number, total, total.subtract(off), off, payTime, staffId, payEntry, cardId, cardSpecId);
        // queryForObject needs exactly one row, so a repeated order number would make it throw.
        return jdbc.queryForObject("select id from `order` where order_number = ?", Long.class, number);
    }
}
