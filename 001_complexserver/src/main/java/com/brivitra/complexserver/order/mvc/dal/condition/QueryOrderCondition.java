/*
 * Carries the filters for a paged order query and turns the bit-mask statusFilter into order
 * status values. Each STATUS_FILTER constant is one bit, and each getFilter* check tests its bit.
 * All checks pass at once when getFilterAllStatus treats the mask as unset. getStatuses runs every
 * check and collects the matching OrderStatusEnum values, or returns null when nothing is
 * narrowed.
 */
package com.brivitra.complexserver.order.mvc.dal.condition;

import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.microservice.common.Page;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;

@Data
public class QueryOrderCondition extends Page {

    /**
     * Single-bit flags that callers OR together into statusFilter; for example 1|2 = 3 selects
     * unpaid and paid.
     */
    public static final Integer STATUS_FILTER_UNPAY = 1;
    public static final Integer STATUS_FILTER_PAID = 2;
    public static final Integer STATUS_FILTER_PAYING = 4;
    public static final Integer STATUS_FILTER_REFUND_PARTIAL = 8;
    public static final Integer STATUS_FILTER_REFUND_ALL = 16;
    public static final Integer STATUS_FILTER_CANCEL = 32;
    public static final Integer STATUS_FILTER_ALL = 0xFFFF;

    private Long merchantId;

    private Integer type;

    /**
     * 支付开始时间
     */
    private Date payTimeStart;
    /**
     * 支付结束时间
     */
    private Date payTimeEnd;
    /**
     * 订单号 / 交易单号
     */
    private String orderNumberFilter;
    /**
     * {@link this#STATUS_FILTER_UNPAY } 待支付 0x01,
     * {@link this#STATUS_FILTER_PAID } 已支付 0x02,
     * {@link this#STATUS_FILTER_PAYING } 支付中 0x04,
     * {@link this#STATUS_FILTER_REFUND_PARTIAL } 部分退款 0x08,
     * {@link this#STATUS_FILTER_REFUND_ALL } 全额退款 0x10,
     * {@link this#STATUS_FILTER_CANCEL } 撤销 0x20,
     * {@link this#STATUS_FILTER_ALL } 全部 0xFFFF
     */
    @Max(0xFFFFL)
    private Integer statusFilter;
    /**
     * 支付卡券类型
     */
    private Integer cardSpecId;
    /**
     * 员工ID
     */
    private Long staffId;
    /**
     * 支付入口
     */
    private Integer payEntry;

    /**
     * 获取筛选器对应的订单状态的数据
     * {@link this#STATUS_FILTER_UNPAY } 待支付 0x01,
     * {@link this#STATUS_FILTER_PAID } 已支付 0x02,
     * {@link this#STATUS_FILTER_PAYING } 支付中 0x04,
     * {@link this#STATUS_FILTER_REFUND_PARTIAL } 部分退款 0x08,
     * {@link this#STATUS_FILTER_REFUND_ALL } 全额退款 0x10,
     * {@link this#STATUS_FILTER_CANCEL } 撤销 0x20,
     * {@link this#STATUS_FILTER_ALL } 全部 0xFFFF
     * @return 订单状态列表
     */
    private List<Integer> getStatuses() {
        // When the mask narrows nothing, null is returned instead of a list of all six statuses;
        // otherwise each set bit adds one value in this check order, e.g. statusFilter 6 (2|4)
        // yields [PAY_SUCCESS, PAYMENTING].
        if (!getFilterAllStatus()) {
            List<Integer> statuses = new ArrayList<>();
            if (getFilterCancel()) {
                statuses.add(OrderStatusEnum.CLOSED.vlaue);
            }
            if (getFilterPaid()) {
                statuses.add(OrderStatusEnum.PAY_SUCCESS.vlaue);
            }
            if (getFilterPaying()) {
                statuses.add(OrderStatusEnum.PAYMENTING.vlaue);
            }
            if (getFilterRefundAll()) {
                statuses.add(OrderStatusEnum.FULL_REFUND.vlaue);
            }
            if (getFilterRefundPartial()) {
                statuses.add(OrderStatusEnum.PART_REFUND.vlaue);
            }
            if (getFilterUnPay()) {
                statuses.add(OrderStatusEnum.UNPAID.vlaue);
            }
            // A mask whose set bits are all above 0x20, such as 64, matches no check and gives an
            // empty list.
            return statuses;
        }
        return null;
    }

    public boolean getFilterAllStatus() {
        // Null, zero, any negative value and exactly 0xFFFF all mean no filtering; 0x3F, with all
        // six defined bits set, is not treated this way and is handled bit by bit.
        return statusFilter == null || statusFilter.equals(STATUS_FILTER_ALL) || statusFilter <= 0;
    }

    public boolean getFilterUnPay() {
        // getFilterAllStatus runs first, so a null statusFilter is never unboxed by the & test;
        // every check below relies on the same ordering.
        return getFilterAllStatus() || (STATUS_FILTER_UNPAY & statusFilter) == STATUS_FILTER_UNPAY;
    }

    public boolean getFilterPaid() {
        return getFilterAllStatus() || (STATUS_FILTER_PAID & statusFilter) == STATUS_FILTER_PAID;
    }

    public boolean getFilterPaying() {
        return getFilterAllStatus() || (STATUS_FILTER_PAYING & statusFilter) == STATUS_FILTER_PAYING;
    }

    public boolean getFilterRefundPartial() {
        return getFilterAllStatus() || (STATUS_FILTER_REFUND_PARTIAL & statusFilter) == STATUS_FILTER_REFUND_PARTIAL;
    }

    public boolean getFilterRefundAll() {
        return getFilterAllStatus() || (STATUS_FILTER_REFUND_ALL & statusFilter) == STATUS_FILTER_REFUND_ALL;
    }

    public boolean getFilterCancel() {
        return getFilterAllStatus() || (STATUS_FILTER_CANCEL & statusFilter) == STATUS_FILTER_CANCEL;
    }
}
