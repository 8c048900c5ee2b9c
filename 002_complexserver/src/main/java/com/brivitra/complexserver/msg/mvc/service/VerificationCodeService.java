/*
 * Declares the verification-code endpoints: one generates a code from a SendCodeCommand, the other
 * checks a submitted code against its cache key and returns a Boolean result.
 */
package com.brivitra.complexserver.msg.mvc.service;

import com.brivitra.complexserver.msg.mvc.service.command.SendCodeCommand;
import com.brivitra.complexserver.msg.mvc.service.command.VerifyCodeCommand;
import com.brivitra.microservice.common.Result;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/complex/msg")
public interface VerificationCodeService {

    /**
     * 生成验证码
     * @param verifyCodeCommand
     * @return
     */
    @RequestMapping(value = {"/generate"})
    Result generate(@RequestBody @Valid SendCodeCommand verifyCodeCommand);

    /**
     * 校验验证码
     * @param verifyCodeCommand
     * @return
     */
    @RequestMapping(value = {"/validate"})
    Result<Boolean> validate(@RequestBody @Valid VerifyCodeCommand verifyCodeCommand);

}
