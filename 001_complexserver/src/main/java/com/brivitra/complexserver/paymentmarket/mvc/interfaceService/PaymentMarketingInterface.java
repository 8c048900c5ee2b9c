/*
 * Wraps the rule mapper for the payment-marketing service. The core method, matchRuleWithNow,
 * builds an Example query for one merchant's rule that is not force-closed and whose start–end
 * window contains the current time. When an amount is given it also requires the rule's amount
 * threshold to be at most that amount. It returns the first matching row or null. The remaining
 * methods pass straight through to primary-key select, selective insert and selective update.
 */
package com.brivitra.complexserver.paymentmarket.mvc.interfaceService;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.paymentmarket.mvc.dao.mapper.AutoPaymentMarketingRuleMapper;
import com.brivitra.complexserver.paymentmarket.mvc.dao.model.AutoPaymentMarketingRule;
import com.brivitra.complexserver.paymentmarket.mvc.dao.model.AutoPaymentMarketingRuleExample;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PaymentMarketingInterface {

    @Autowired
    private AutoPaymentMarketingRuleMapper autoPaymentMarketingRuleMapper;

    /**
     * 通过id查询支付后营销规则
     *
     * @param id id
     * @return 结果
     */
    public AutoPaymentMarketingRule selectById(Long id) {
        return autoPaymentMarketingRuleMapper.selectByPrimaryKey(id);
    }

    /**
     * 获取商户当前生效的支付后营销规则
     *
     * @param merchantId 商户id
     * @param amount     订单金额
     * @return 结果
     */
    public AutoPaymentMarketingRule matchRuleWithNow(Long merchantId, BigDecimal amount) {
        // A null amount is allowed and skips the amount filter, while zero or a negative amount
        // throws. For example, 0 is rejected, and 50 matches rules whose amount is 50 or less.
        if (amount != null && amount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new BaseException("", "金额必须大于0");
        }

        // Both ends of the window are inclusive, so a rule whose start time equals now already
        // matches.
        Date now = new Date();
        AutoPaymentMarketingRuleExample example = new AutoPaymentMarketingRuleExample();
        AutoPaymentMarketingRuleExample.Criteria criteria = example.createCriteria();
        criteria.andMerchantIdEqualTo(merchantId)
                .andForceCloseEqualTo(0)
                .andStartTimeLessThanOrEqualTo(now)
                .andEndTimeGreaterThanOrEqualTo(now);
        if (amount != null) {
            criteria.andAmountLessThanOrEqualTo(amount);
        }
        List<AutoPaymentMarketingRule> list = autoPaymentMarketingRuleMapper.selectByExample(example);
        // The example sets no ordering, so when several rules match, the first row the database
        // returns is used.
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * 保存支付后营销
     *
     * @param autoPaymentMarketingRule 营销实体
     */
    public void insert(AutoPaymentMarketingRule autoPaymentMarketingRule) {
        // insertSelective leaves null fields out of the insert, so those columns take their
        // database defaults.
        autoPaymentMarketingRuleMapper.insertSelective(autoPaymentMarketingRule);
    }

    /**
     * 更新支付后营销
     *
     * @param autoPaymentMarketingRule 营销实体
     */
    public void update(AutoPaymentMarketingRule autoPaymentMarketingRule) {
        // Only non-null fields are written, matched on the record's primary key.
        autoPaymentMarketingRuleMapper.updateByPrimaryKeySelective(autoPaymentMarketingRule);
    }
}
