/*
 * Holds the filters for summing order amounts and, unlike the search conditions, does not extend
 * Page. Lombok @Data supplies the accessors, and from builds an instance out of a gas-work summary
 * condition.
 */
package com.brivitra.complexserver.order.mvc.service.condition;

import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordDataSummaryCondition;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class FindSumOrderAmountCondition {

    private Integer type;
    private Long merchantId;
    private String orderNumber;
    private List<Integer> statuses;
    private Date timeStart;
    private Date timeEnd;
    private List<Integer> payEntries;
    private List<Integer> payTypies;
    private List<Long> mbrIds;
    private Long mbrCardSpecId;

    private Long staffId;

    /**
     * Only merchantId, timeStart, timeEnd and staffId are copied, with startDate mapped to
     * timeStart and endDate to timeEnd; every other filter, such as type or statuses, stays null
     * on the returned instance.
     */
    public static FindSumOrderAmountCondition from(GasWorkRecordDataSummaryCondition gasWorkRecordDataSummaryCondition) {
        FindSumOrderAmountCondition findSumOrderAmountCondition = new FindSumOrderAmountCondition();
        findSumOrderAmountCondition.setMerchantId(gasWorkRecordDataSummaryCondition.getMerchantId());
        findSumOrderAmountCondition.setTimeStart(gasWorkRecordDataSummaryCondition.getStartDate());
        findSumOrderAmountCondition.setTimeEnd(gasWorkRecordDataSummaryCondition.getEndDate());
        findSumOrderAmountCondition.setStaffId(gasWorkRecordDataSummaryCondition.getStaffId());
        return findSumOrderAmountCondition;
    }
}
