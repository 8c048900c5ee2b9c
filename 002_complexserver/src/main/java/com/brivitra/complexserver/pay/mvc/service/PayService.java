package com.brivitra.complexserver.pay.mvc.service;

import com.brivitra.complexserver.pay.mvc.service.command.CallbackCommand;
import com.brivitra.complexserver.pay.mvc.service.command.RefundCommand;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 支付服务
 *
 */
@RequestMapping(value = "/complex-srv/pay")
public interface PayService {

    /**
     * 支付回调处理
     */
    @PostMapping(value = "/callback")
    void callback(CallbackCommand command);

    /**
     * 获取支付授权码
     * @return 授权码
     */
    @PostMapping(value = "/pay-auth")
    String payAuth();


    /**
     * 检查支付授权码
     * @param authCode 待检查的授权码
     * @return 检查结果
     */
    @PostMapping(value = "/check-pay-auth")
    Boolean checkPayAuth(@RequestBody String authCode);

    /**
     * 退款
     * @param command 退款请求参数
     */
    @PostMapping(value = "/refund")
    void refund(@RequestBody RefundCommand command);

}
