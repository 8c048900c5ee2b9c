package com.brivitra.complexserver.gaswork.mvc.service;

import com.brivitra.complexserver.gaswork.mvc.service.command.UpdateGasLitreActivityCommand;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDTO;
import com.brivitra.microservice.common.Result;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 每升立减活动
 */
@RequestMapping("/complex-srv/gas-litre-activity")
public interface GasLitreActivityService {

    /**
     * 每升立减活动列表
     * @param merchantId 商户id
     * @return 每升立减活动列表
     */
    @GetMapping("/find-list/{merchantId}")
    Result<List<GasLitreActivityDTO>> findList(@PathVariable("merchantId") Long merchantId);

    /**
     * 获取每升立减活动
     * @param id 每升立减活动id
     * @return 每升立减活动
     */
    @GetMapping("/get/{id}")
    Result<GasLitreActivityDTO> get(@PathVariable("id") Long id);

    /**
     * 保存每升立减活动
     * @param command 保存每升立减活动命令
     */
    @PostMapping("/save")
    Result save(@RequestBody UpdateGasLitreActivityCommand command);

    /**
     * 修改每升立减活动
     * @param command 修改每升立减活动命令
     */
    @PostMapping("/modify")
    Result modify(@RequestBody UpdateGasLitreActivityCommand command);

    /**
     * 依据每升立减活动id结束每升立减活动
     * @param id 每升立减活动id
     */
    @PostMapping("/end/{id}")
    Result end(@PathVariable("id") Long id);

    /**
     * 依据每升立减活动id删除每升立减活动
     * @param id 每升立减活动id
     */
    @PostMapping("/del/{id}")
    Result del(@PathVariable("id") Long id);
}
