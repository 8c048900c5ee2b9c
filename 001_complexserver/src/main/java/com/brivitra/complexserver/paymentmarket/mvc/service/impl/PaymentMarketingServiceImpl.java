/*
 * REST endpoints for post-payment marketing rules: reading a merchant's currently active rule,
 * creating or updating one, matching an order against it and force-ending it. Rule lookup goes
 * through PaymentMarketingInterface.matchRuleWithNow. The rule's scope is stored as a JSON array
 * string; it is parsed into a list on read and substring-checked during matching. Force-ending
 * sets forceClose to 1, which removes the rule from later matches, while save resets it to 0.
 */
package com.brivitra.complexserver.paymentmarket.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.paymentmarket.mvc.dao.model.AutoPaymentMarketingRule;
import com.brivitra.complexserver.paymentmarket.mvc.interfaceService.PaymentMarketingInterface;
import com.brivitra.complexserver.paymentmarket.mvc.service.PaymentMarketingService;
import com.brivitra.complexserver.paymentmarket.mvc.service.command.CreatePaymentMarketingCommand;
import com.brivitra.complexserver.paymentmarket.mvc.service.condition.PaymentMarketingMatchCondition;
import com.brivitra.complexserver.paymentmarket.mvc.service.dto.PaymentMarketingDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class PaymentMarketingServiceImpl implements PaymentMarketingService {

    private static final Logger log = LoggerFactory.getLogger(PaymentMarketingServiceImpl.class);

    @Autowired
    private PaymentMarketingInterface paymentMarketingInterface;


    @Override
    public Result<PaymentMarketingDTO> get(@RequestParam("merchantId") Long merchantId) {
        PaymentMarketingDTO dto = null;
        // A null amount skips the threshold filter, so any active rule for the merchant is
        // returned whatever its amount.
        AutoPaymentMarketingRule autoPaymentMarketingRule = paymentMarketingInterface.matchRuleWithNow(merchantId, null);
        if (Objects.nonNull(autoPaymentMarketingRule)) {
            dto = new PaymentMarketingDTO();
            // Scope is a String on the entity but a list on the DTO, so copyProperties skips it
            // and it is filled in explicitly below.
            BeanUtils.copyProperties(autoPaymentMarketingRule, dto);
            if (StringUtils.isNotBlank(autoPaymentMarketingRule.getScope())){
                List<Integer> scope = JSON.parseArray(autoPaymentMarketingRule.getScope(), Integer.class);
                dto.setScope(scope);
            }
        }
        // With no active rule, the result is a success whose data is null.
        return ResultUtils.success(dto);
    }

    @Override
    public void save(@RequestBody CreatePaymentMarketingCommand command) {
        AutoPaymentMarketingRule autoPaymentMarketingRule = new AutoPaymentMarketingRule();
        // Scope again differs in type and is not copied; an empty list leaves the entity's scope
        // null.
        BeanUtils.copyProperties(command, autoPaymentMarketingRule);
        if(command.getScope().size()>0){
            autoPaymentMarketingRule.setScope(JSON.toJSONString(command.getScope()));
        }
        // Every save resets forceClose to 0, so saving a force-closed rule makes it eligible for
        // matching again.
        autoPaymentMarketingRule.setForceClose(0);
        // A null id means a new row, which gets a create time; otherwise a selective update by id
        // sets the update time.
        if(Objects.isNull(command.getId())){
            autoPaymentMarketingRule.setCreateTime(new Date());
            paymentMarketingInterface.insert(autoPaymentMarketingRule);
        }else{
            autoPaymentMarketingRule.setUpdateTime(new Date());
            paymentMarketingInterface.update(autoPaymentMarketingRule);
        }
    }

    /**
     * 校验当前商户匹配的支付后营销规则
     */
    @Override
    public Result<PaymentMarketingDTO> matchRule(@RequestBody PaymentMarketingMatchCondition condition) {
        AutoPaymentMarketingRule rule = paymentMarketingInterface.matchRuleWithNow(condition.getMerchantId(),condition.getAmount());
        if(rule != null){
            String scope = rule.getScope();
            // Non-members are checked against "1" and members against "0". For example, a scope of
            // [0,1] matches both, and [1] matches only non-members. The test is a substring search
            // on the stored JSON text, not a parsed list lookup.
            String flag = "1";
            if(1 == condition.getIsMember()){
                flag = "0";
            }
            if(scope != null && scope.contains(flag)){
                PaymentMarketingDTO dto = new PaymentMarketingDTO();
                BeanUtils.copyProperties(rule, dto);
                return ResultUtils.success(dto);
            }
        }
        // Both "no rule" and "scope excludes this customer" return a success with no data, so
        // callers cannot tell the two apart.
        return ResultUtils.success();
    }

    /**
     * 强制结束支付后营销
     */
    @Override
    public Result endActivity(@RequestParam("id") Long id){
        AutoPaymentMarketingRule paymentMarketingRule = paymentMarketingInterface.selectById(id);
        if (paymentMarketingRule == null){
            return ResultUtils.error("", "支付后营销活动不存在!");
        }
        Date now = new Date();
        // A rule that is already force-closed is rejected before the time check.
        if (paymentMarketingRule.getForceClose().intValue() == 1){
            return ResultUtils.error("", "支付后营销活动已经被强制结束!");
        }
        // after and before are strict, so a rule at exactly its start or end time counts as not
        // running, unlike the inclusive window in matchRuleWithNow.
        boolean activity = now.after(paymentMarketingRule.getStartTime()) && now.before(paymentMarketingRule.getEndTime());
        if (!activity){
            return ResultUtils.error("", "支付后营销活动不在进行中,不可提前结束!");
        }
        paymentMarketingRule.setForceClose(1);
        paymentMarketingRule.setForceCloseTime(now);
        paymentMarketingRule.setUpdateTime(now);
        // The selective update writes the loaded rule back with its new force-close flag and
        // timestamps, and from then on matchRuleWithNow, which filters on forceClose 0, no longer
        // returns it.
        paymentMarketingInterface.update(paymentMarketingRule);
        return ResultUtils.success();
    }
}
