/*
 * Carries the filters for a paged recharge-order search on top of Page's paging fields. Lombok
 * generates accessors, toString, a builder and both constructors, so an instance can be built
 * fluently or created empty and filled through setters.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import com.brivitra.microservice.common.Page;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

import java.util.Date;
import java.util.List;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class FindRechargeOrderCondition extends Page {

    private Long merchantId;
    private Date payTimeStart;
    private Date payTimeEnd;
    private String orderNumberFilter;
    private String mobile;
    private Long cardSpecId;
    private List<Integer> types;

}
