package com.brivitra.complexserver.act.mvc.service;

import com.brivitra.complexserver.act.mvc.service.command.CreateAwakeActivityCommand;
import com.brivitra.complexserver.act.mvc.service.command.ModifyAwakeActivityCommand;
import com.brivitra.complexserver.act.mvc.service.command.ReSendCommand;
import com.brivitra.complexserver.act.mvc.service.condition.QueryAwakeActivityCondition;
import com.brivitra.complexserver.act.mvc.service.condition.SendResultCondition;
import com.brivitra.complexserver.act.mvc.service.dto.AwakeActivityDetailDTO;
import com.brivitra.complexserver.act.mvc.service.dto.QueryAwakeActivityDTO;
import com.brivitra.complexserver.act.mvc.service.dto.SendResultDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * 唤醒短信
 */
@RequestMapping("/complex-srv/awake")
public interface AwakeActivityService {

    /**
     * 筛选查询唤醒短信记录
     * @param condition
     * @return
     */
    @RequestMapping("/query-awake-activity")
    PageResponse<QueryAwakeActivityDTO> queryAwakeActivity(@RequestBody QueryAwakeActivityCondition condition);

    /**
     * 通过上一个交互筛选相应短信的接收状态
     * @param condition
     * @return
     */
    @RequestMapping("/query-send-result")
    PageResponse<SendResultDTO> querySendResult(@RequestBody SendResultCondition condition);

    /**
     * 添加筛选条件创建唤醒短信
     * @param command
     * @return
     */
    @PostMapping("/create-awake-activity")
    Result createAwakeActivity(@RequestBody CreateAwakeActivityCommand command);

    /**
     * 唤醒短信详情
     * @param id
     * @param merchantId
     * @return
     */
    @RequestMapping("/get-awake-activity-detail")
    AwakeActivityDetailDTO getAwakeActivityDetail(@RequestParam("id") Long id, @RequestParam("merchantId") Long merchantId);

    /**
     * 未发送成功的短信再次发送
     * @param command
     * @return
     */
    @PostMapping("/reSend")
    Result reSend(@RequestBody ReSendCommand command);

    /**
     * 修改或者删除唤醒短信
     * @param command
     * @return
     */
    @PostMapping("/modify-or-delete-awake-activity")
    Result modifyOrDeleteAwakeActivity(@RequestBody ModifyAwakeActivityCommand command);

    /**
     * 给唤醒短信记录的待赠送设备发送优惠券
     * @param actBackId
     */
    @PostMapping("/send-gift-by-actbackid")
    Result sendGiftByActBackId(@RequestParam("actBackId") Long actBackId);
}
