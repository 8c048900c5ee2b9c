/*
 * Declares HTTP endpoints that apply across activity types: force-closing an activity, creating a
 * notice and resolving a member level from a condition body. It also looks up the pay gift tied to
 * a shop order number, fetches an activity by id, and returns a boolean check for a merchant and
 * member level. That check takes merchantId as a Long and mbrLevelId as a String.
 */
package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.CreateActNoticeCommand;
import com.brivitra.complexserver.act.mvc.service.command.ForceCloseActCommand;
import com.brivitra.complexserver.act.mvc.service.condition.FindActMemberCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActDTO;
import com.brivitra.complexserver.act.mvc.service.dto.PayActGiftDTO;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * This prefix is the parent of the per-type contracts' prefixes. Its own paths, such as
 * /complex-srv/act/get/9, sit beside /complex-srv/act/coupon/... only while no method path here
 * begins with one of those type segments.
 */
@RequestMapping("/complex-srv/act")
public interface ActService {

    /**
     * Resolves to /complex-srv/act/test, which is separate from the over-activity test endpoint at
     * /complex-srv/act/over/test.
     */
    @GetMapping("/test")
    ResponseEntity<String> test();

    /**
     * 结束活动
     */
    @PostMapping("/force-close")
    void forceClose(@RequestBody ForceCloseActCommand command);

    /**
     * 消息提醒
     * @param command
     */
    @PostMapping("/create-notice")
    void createNotice(@RequestBody CreateActNoticeCommand command);
    
    /**
     * 查询符合活动的会员等级
     * @param condition
     */
    @GetMapping("/get-act-members")
    Long getActMembersLevel(@RequestBody FindActMemberCondition condition);

    /**
     * 查询商城订单的支付有礼
     * @param orderNumber
     */
    @GetMapping("/get-pay-gift/{orderNumber}")
    PayActGiftDTO getPayGift(@PathVariable("orderNumber") String orderNumber);

    /**
     * 查询活动
     * @param actId
     * @return
     */
    @GetMapping("/get/{actId}")
    ActDTO get(@PathVariable("actId") Long actId);

    /**
     * 查询是否有往当前等级
     * @param merchantId
     * @param mbrLevelId
     * @return
     */
    @GetMapping("/check-act-has-level")
    boolean checkActHasLevel(@RequestParam("merchantId") Long merchantId, @RequestParam("mbrLevelId") String mbrLevelId);
}
