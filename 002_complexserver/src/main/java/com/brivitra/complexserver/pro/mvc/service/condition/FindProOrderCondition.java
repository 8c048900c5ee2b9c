/*
 * Holds the filters for the paged order list query. It extends Page, and findSimpleOrderList
 * answers it with a PageResponse.
 */
package com.brivitra.complexserver.pro.mvc.service.condition;

import com.brivitra.microservice.common.Page;

import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class FindProOrderCondition extends Page {

    //商户id
    private Long merchantId;

    //支付开始时间
    private Date payTimeStart;

    //支付结束时间
    private Date payTimeEnd;

    //订单号
    private String orderNumber;

    //订单状态
    private List<Integer> statuses;

    // 员工Id
    private Long staffId;

    //支付入口
    private Integer payEntry;

}
