/*
 * Holds the filters for a paged order search, inheriting paging fields from Page, with Lombok
 * @Data generating the accessors, equals, hashCode and toString. The status filter is a bit mask
 * made by OR-ing the single-bit constants below, and validation caps its value at
 * STATUS_FILTER_ALL.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import com.brivitra.microservice.common.Page;
import lombok.Data;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.Max;

@Data
public class FindOrderCondition extends Page {

    //未支付
    public static final int STATUS_FILTER_UNPAY        = 0x00000001;
    //已付款
    public static final int STATUS_FILTER_PAID         = 0x00000002;
    //支付中
    public static final int STATUS_FILTER_PAYING       = 0x00000004;
    //部分退款
    public static final int STATUS_FILTER_REFUND_PARTIAL = 0x00000008;
    //全部退款
    public static final int STATUS_FILTER_REFUND_ALL   = 0x00000010;
    //已废弃
    public static final int STATUS_FILTER_CANCEL       = 0x00000020;

    /**
     * All low sixteen bits are set, so it contains each of the six flags; for example, 0x0000ffff
     * & STATUS_FILTER_CANCEL gives 0x20.
     */
    public static final int STATUS_FILTER_ALL          = 0x0000ffff;

    private Long merchantId;

    private Integer type;

    private Date payTimeStart;

    private Date payTimeEnd;

    private String orderNumberFilter;

    /**
     * Some of the six flags together (at most 0x3f), or STATUS_FILTER_ALL for every status.
     */
    @Max(STATUS_FILTER_ALL)
    private Integer statusFilter;

    private List statuses;

}
