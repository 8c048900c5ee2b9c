/*
 * Declares the HTTP endpoints for the activity type its comments call 站点花费: paged listing, detail
 * by id, and create and update sharing ModifyActOverCommand. Deletion takes a DeleteActCommand,
 * and a cache lookup returns PaymentActOverDTO entries. The cache lookup takes its own
 * ActOverCacheCondition rather than the ActCacheCondition used by the litre and score-credit
 * lookups.
 */
package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.DeleteActCommand;
import com.brivitra.complexserver.act.mvc.service.command.ModifyActOverCommand;
import com.brivitra.complexserver.act.mvc.service.condition.ActOverCacheCondition;
import com.brivitra.complexserver.act.mvc.service.condition.BaseQueryActListCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActOverDetailDTO;
import com.brivitra.complexserver.act.mvc.service.dto.ActOverListDTO;
import com.brivitra.complexserver.act.mvc.service.dto.PaymentActOverDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Method paths resolve under this prefix. Deletion lives at /complex-srv/act/over/delete, not /del
 * as in the coupon and litre contracts, so clients must use the exact segment declared here.
 */
@RequestMapping("/complex-srv/act/over")
public interface ActOverService {
    /**
     * Returns a ResponseEntity, so the implementation sets both the status code and the string
     * body served at /complex-srv/act/over/test.
     */
    @GetMapping("/test")
    ResponseEntity<String> test();

    /**
     * 活动列表-站点花费查询列表
     *
     * @param condition
     * @return
     */
    @GetMapping("/query-list")
    PageResponse<ActOverListDTO> queryList (@RequestBody BaseQueryActListCondition condition);
    /**
     * 活动-站点花费查询详情
     *
     * @param actOverId
     * @return
     */
    @GetMapping("/get-detail/{actOverId}")
    ActOverDetailDTO getDetail (@PathVariable("actOverId") Long actOverId);
    /**
     * 活动-站点花费创建
     *
     * @param modifyActOverCommand
     */
    @PostMapping("/create")
    void create (@RequestBody ModifyActOverCommand modifyActOverCommand);
    /**
     * 活动-站点花费编辑
     *
     * @param modifyActOverCommand
     */
    @PostMapping("/update")
    void update(@RequestBody ModifyActOverCommand modifyActOverCommand);
    /**
     * 活动-站点花费删除
     *
     * @param deleteActCommand
     */
    @PostMapping("/delete")
    void delete(@RequestBody DeleteActCommand deleteActCommand);

    /**
     * 站点花费-缓存查找
     *
     * @param actOverCacheCondition
     * @return
     */
    @GetMapping("/get-from-cache")
    List<PaymentActOverDTO> findInCache(@RequestBody ActOverCacheCondition actOverCacheCondition);
}
