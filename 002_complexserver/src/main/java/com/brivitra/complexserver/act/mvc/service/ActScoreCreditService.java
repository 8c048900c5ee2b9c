/*
 * Declares the HTTP endpoints for the activity type its comments call 积分返现. Create and update
 * share ActScoreCreditCommand, and every read returns ActScoreCreditDTO. Listing is keyed by
 * merchant id in the path and returns a plain list with no paging, and cacheAll takes no input and
 * returns nothing.
 */
package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.ActScoreCreditCommand;
import com.brivitra.complexserver.act.mvc.service.condition.ActCacheCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActScoreCreditDTO;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Paths resolve under this prefix, e.g. /complex-srv/act/score-credit/get-list/5 for merchant 5.
 * Deletion here is a GET with the id in the path, and the cache lookup sits at /find-in-cache
 * rather than /get-from-cache.
 */
@RequestMapping("/complex-srv/act/score-credit")
public interface ActScoreCreditService {
    /**
     * 活动-积分返现创建
     * 
     * @param actScoreCreditCommand
     */
    @PostMapping("/create")
    void create(@RequestBody ActScoreCreditCommand actScoreCreditCommand);

    /**
     * 活动-积分返现编辑
     * 
     * @param actScoreCreditCommand
     */
    @PostMapping("/update")
    void update(@RequestBody ActScoreCreditCommand actScoreCreditCommand);

    /**
     * 活动-积分返现删除
     * 
     * @param id
     */
    @GetMapping("/del/{id}")
    void del(@PathVariable("id") Long id);

    /**
     * 活动-积分返现详情
     * 
     * @param id
     */
    @GetMapping("/get/{id}")
    ActScoreCreditDTO get(@PathVariable("id") Long id);

    /**
     * 列表-积分返现查询列表
     * 
     * @param merchantId
     * @return
     */
    @GetMapping("/get-list/{merchantId}")
    List<ActScoreCreditDTO> queryList(@PathVariable("merchantId") Long merchantId);

    /**
     * 积分返现-缓存查找
     *
     * @param actCacheCondition
     * @return
     */
    @GetMapping("/find-in-cache")
    List<ActScoreCreditDTO> findInCache(@RequestBody ActCacheCondition actCacheCondition);

    /**
     * 积分返现-缓存所有
     */
    @GetMapping("/cache-all")
    void cacheAll();

}
