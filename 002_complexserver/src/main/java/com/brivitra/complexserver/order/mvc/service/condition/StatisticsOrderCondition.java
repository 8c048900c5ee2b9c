/*
 * Plain Lombok data holder for order statistics filter values, where every field is a nullable
 * wrapper or reference, so any criterion can be left unset.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.util.Date;
import java.util.List;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class StatisticsOrderCondition {

    /**
     * 商户ID
     */
    private Long merchantId;

    /**
     * 区分支付统计还是退款统计
     */
    private Integer type;

    /**
     * 支付时间, 起始，结束
     */
    private Date payTimeStart;
    private Date payTimeEnd;

    /**
     * 订单编号
     */
    private String orderNumber;

    /**
     * 订单状态
     */
    private List<Integer> statuses;

    /**
     * 卡种规格id
     */
    private Integer cardSpecId;

    /**
     * 员工id
     */
    private Long staffId;

    /**
     * 支付来源
     */
    private Integer payEntry;

    /**
     * 手机号
     */
    private String mobile;
}
