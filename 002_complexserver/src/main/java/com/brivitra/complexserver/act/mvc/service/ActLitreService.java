/*
 * Declares the HTTP endpoints for the activity type its comments call 免单包升: paged listing, detail
 * by id, and create and update sharing one command type. It also covers deletion and a cache
 * lookup that yields payment-side DTOs. Listing returns lighter ActLitreListDTO rows, while
 * getDetail returns the fuller ActLitreDTO.
 */
package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.DeleteActCommand;
import com.brivitra.complexserver.act.mvc.service.command.ModifyActLitreCommand;
import com.brivitra.complexserver.act.mvc.service.condition.ActCacheCondition;
import com.brivitra.complexserver.act.mvc.service.condition.BaseQueryActListCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActLitreDTO;
import com.brivitra.complexserver.act.mvc.service.dto.ActLitreListDTO;
import com.brivitra.complexserver.act.mvc.service.dto.PaymentActLitreDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Every method path is appended to this prefix, e.g. /complex-srv/act/litre/get-detail/42 for id
 * 42. Unlike the coupon endpoints, deletion takes a DeleteActCommand body rather than a path id.
 * findInCache reads its ActCacheCondition from the request body and returns a plain list rather
 * than a page.
 */
@RequestMapping("/complex-srv/act/litre")
public interface ActLitreService {

    /**
     * 活动-免单包升详情
     *
     * @param actLitreId
     * @return
     */
    @GetMapping("/get-detail/{actLitreId}")
    ActLitreDTO getDetail(@PathVariable("actLitreId") Long actLitreId);

    /**
     * 活动列表-免单包升查询列表
     *
     * @param condition
     * @return
     */
    @GetMapping("/query-list")
    PageResponse<ActLitreListDTO> queryList(@RequestBody BaseQueryActListCondition condition);

    /**
     * 活动-免单包升创建
     *
     * @param modifyActLitreCommand
     */
    @PostMapping("/create")
    void create(@RequestBody ModifyActLitreCommand modifyActLitreCommand);

    /**
     * 活动-免单包升编辑
     *
     * @param modifyActLitreCommand
     */
    @PostMapping("/update")
    void update(@RequestBody ModifyActLitreCommand modifyActLitreCommand);

    /**
     * 活动-免单包升删除
     * @param deleteActCommand
     */
    @PostMapping("/del")
    void del(@RequestBody DeleteActCommand deleteActCommand);

    /**
     * 免单包升-缓存查找
     *
     * @param cacheCondition
     */
    @GetMapping("/get-from-cache")
    List<PaymentActLitreDTO> findInCache(@RequestBody ActCacheCondition cacheCondition);

}
