package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.DeleteActCommand;
import com.brivitra.complexserver.act.mvc.service.command.ModifyActGiftCommand;
import com.brivitra.complexserver.act.mvc.service.condition.ActPayGiftCacheCondition;
import com.brivitra.complexserver.act.mvc.service.condition.BaseQueryActListCondition;
import com.brivitra.complexserver.act.mvc.service.dto.ActPayGiftCacheDTO;
import com.brivitra.complexserver.act.mvc.service.dto.ActPayGiftDetailDTO;
import com.brivitra.complexserver.act.mvc.service.dto.ActPayGiftListDTO;
import com.brivitra.microservice.common.PageResponse;

import java.util.List;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 支付有礼活动
 */
@RequestMapping("/complex-srv/act/pay-gift")
public interface ActPayGiftService {

    /**
     *创建支付有礼
     *
     * @param command
     */
    @PostMapping("/create")
    void createActPayGift(@RequestBody ModifyActGiftCommand command);

    /**
     * 查询支付有礼
     * @param condition
     * @return
     */
    @GetMapping("/query")
    PageResponse<ActPayGiftListDTO> queryActPayGift(@RequestBody BaseQueryActListCondition condition);

    /**
     * 修改支付有礼
     */
    @PostMapping("/modify")
    void modifyActPayGift(@RequestBody ModifyActGiftCommand command);
    /**
     *获取支付有礼详情
     *
     * @param actPayGiftId 支付有礼ID
     * @return ActPayGiftDetailDTO
     */
    @GetMapping("/get")
    ActPayGiftDetailDTO getActPayGift(@RequestParam("actPayGiftId") Long actPayGiftId);

    /**
     * 删除支付有礼
     * @param command
     */
    @PostMapping("/delete")
    void delete(@RequestBody DeleteActCommand command);
    
    /**
     * 支付有礼-缓存查找
     *
     * @param condition
     */
    @GetMapping("/get-from-cache")
    List<ActPayGiftCacheDTO> findInCache(ActPayGiftCacheCondition condition);

    /*test*/
    @GetMapping("/test")
    ResponseEntity<String> test();
}
