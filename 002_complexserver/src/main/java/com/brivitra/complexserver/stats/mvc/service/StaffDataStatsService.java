package com.brivitra.complexserver.stats.mvc.service;

import com.brivitra.complexserver.stats.mvc.service.condition.FindFundCondition;
import com.brivitra.complexserver.stats.mvc.service.dto.FundDTO;
import com.brivitra.complexserver.stats.mvc.service.dto.OilConsumeDTO;
import com.brivitra.complexserver.stats.mvc.service.dto.StaffRefundCountDTO;

import java.util.List;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 员工统计模块接口
 */
@RequestMapping(value = "/complex-srv/stats/staff")
public interface StaffDataStatsService {

    /**
     * 查询油品消费账单统计
     */
    @PostMapping("/find-oil-order-fund")
    List<FundDTO> findOilOrderFund(@RequestBody FindFundCondition condition);

    /**
     * 获取会员卡充值金额
     */
    @PostMapping("/find-recharge-fund")
    List<FundDTO> findRechargeFund(@RequestBody FindFundCondition condition);

    /**
     * 查询油品消费（油品账单的商家手续费）的统计
     */
    @PostMapping("/find-oil-consume-fund")
    List<OilConsumeDTO> findOilConsumeFund(@RequestBody FindFundCondition condition);

    /**
     * 员工退款统计
     */
    @PostMapping("/find-staff-refund")
    List<StaffRefundCountDTO> findStaffRefund(@RequestBody FindFundCondition condition);
}
