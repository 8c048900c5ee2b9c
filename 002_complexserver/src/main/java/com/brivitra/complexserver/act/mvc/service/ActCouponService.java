/*
 * Declares the HTTP contract for coupon activities. It covers deleting, creating and updating
 * coupons, fetching coupon detail by coupon id or by activity id, paged and unpaged listing,
 * changing inventory and letting a member receive a coupon. Each path and binding annotation here
 * is part of the request format, so renaming one changes what clients must send.
 */
package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.ModifyActCouponCommand;
import com.brivitra.complexserver.act.mvc.service.command.ModifyActCouponInventoryCommand;
import com.brivitra.complexserver.act.mvc.service.condition.BaseQueryActListCondition;
import com.brivitra.complexserver.act.mvc.service.condition.FindActCouponCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActCouponDetailDTO;
import com.brivitra.complexserver.act.mvc.service.dto.ReceiveCouponResultDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Every method mapping below is appended to this prefix: deleting coupon 7 is a POST to
 * /complex-srv/act/coupon/del/7, and the list query is served at
 * /complex-srv/act/coupon/query-list with the condition read from the JSON request body. Both
 * detail lookups return the same ActCouponDetailDTO, one keyed by the coupon id and one by the
 * owning activity id. receiveCoupon instead binds actId and mbrId from request parameters, which
 * Spring treats as required by default.
 */
@RequestMapping("/complex-srv/act/coupon")
public interface ActCouponService {
    /**
     * 删除
     * @param id
     */
    @PostMapping("/del/{id}")
    void del(@PathVariable("id") Long id);
    
    /**
     * 创建
     * @param actCouponCommand
     */
    @PostMapping("/create")
    void create(@RequestBody ModifyActCouponCommand actCouponCommand);
    
    /**
     * 详情
     * @param id
     * @return
     */
    @GetMapping("/get-detail/{id}")
    ActCouponDetailDTO getDetail(@PathVariable("id") Long id);
    
    /**
     * 详情
     * @param actId
     * @return
     */
    @GetMapping("/get-detail-with-actid/{actId}")
    ActCouponDetailDTO getDetailWithActId(@PathVariable("actId") Long actId);
    
    /**
     * 列表
     * @param condition
     * @return
     */
    @GetMapping("/query-list")
    PageResponse<ActCouponDetailDTO> queryList(@RequestBody BaseQueryActListCondition condition);
    
    /**
     * 编辑
     * @param modifyActCouponCommand
     */
    @PostMapping("/update")
    void update(@RequestBody ModifyActCouponCommand modifyActCouponCommand);
    
    /**
     * 修改库存
     * @param command
     */
    @PostMapping("/modify-inventory")
    void modifyInventory(@RequestBody ModifyActCouponInventoryCommand command);
    
    /**
     * 通过actids获取
     * @param condition
     * @return
     */
    @GetMapping("/find")
    List<ActCouponDetailDTO> findList(@RequestBody FindActCouponCondition condition);
    
    /**
     * 领取红包
     * @param actId
     * @param mbrId
     * @return
     */
    @PostMapping("/receive-coupon")
    ReceiveCouponResultDTO receiveCoupon(@RequestParam("actId")Long actId, @RequestParam("mbrId") Long mbrId);
}
