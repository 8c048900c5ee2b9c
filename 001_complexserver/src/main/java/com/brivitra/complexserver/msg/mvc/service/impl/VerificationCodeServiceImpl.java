/*
 * Issues and checks SMS verification codes kept in Redis under a cache key that the caller
 * supplies. generate refuses a new code while the stored one was sent within the caller's
 * interval, sends the code through the inform service, and stores an SmsCode with the expire
 * seconds as its TTL only after the send succeeds. validate compares the submitted code with the
 * stored one and deletes the key on a match, so a code passes at most once. Both calls must use
 * the same cache key.
 */
package com.brivitra.complexserver.msg.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.complexserver.base.feignclient.InformServiceClient;
import com.brivitra.complexserver.msg.mvc.service.VerificationCodeService;
import com.brivitra.complexserver.msg.mvc.service.command.SendCodeCommand;
import com.brivitra.complexserver.msg.mvc.service.command.VerifyCodeCommand;
import com.brivitra.complexserver.msg.mvc.service.exception.MsgExceptionFactory;
import com.brivitra.complexserver.msg.mvc.service.exception.MsgExceptionType;
import com.brivitra.dream.common.enums.SmsCode;
import com.brivitra.informservice.inform.mvc.request.MessageParamEnum;
import com.brivitra.informservice.inform.mvc.request.MsgParmeter;
import com.brivitra.informservice.inform.mvc.request.SendMessageRequest;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.core.ValueOperations;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 验证码相关接口的实现
 *
 */
@RestController
public class VerificationCodeServiceImpl implements VerificationCodeService {

    private static final Logger log = LoggerFactory.getLogger(VerificationCodeServiceImpl.class);

    /**
     * 使用短信服务的发送类型。
     */
    private final Integer VERIFICATE_CODE_SEND_MSG_TYPE = 2;

    @Autowired
    private RedisTemplate redisTemplate;

    @Autowired
    private InformServiceClient informServiceClient;

    @Override
    public Result generate(@RequestBody SendCodeCommand command) {
        String key = command.getCacheKey();

        ValueOperations ops = redisTemplate.opsForValue();
        SmsCode smsCode = (SmsCode) ops.get(key);
        Instant nowTime = Instant.now();
        // With no stored code, either never sent or already expired, there is no throttle; if
        // expire is shorter than interval, the throttle ends when the key expires.
        if (smsCode != null) {
            Instant sendTime = smsCode.getSendTime();
            Duration duration = Duration.between(sendTime, nowTime);
            long generateAgainInterval = command.getInterval();
            // With an interval of 60, a code sent 60 seconds ago is refused and one sent 61
            // seconds ago is allowed.
            if (duration.getSeconds() <= generateAgainInterval) {
                return ResultUtils.error(MsgExceptionFactory.create(MsgExceptionType.GENERATE_VERIFICATION_CODE_FREQUENTLY));
            }
        }

        // The code is chosen by the caller; its expiry instant is now plus expire seconds.
        smsCode = new SmsCode(command.getCode(), nowTime, nowTime.plusSeconds(command.getExpire()));

        // 发送短信
        SendMessageRequest sendMessageRequest =
                new SendMessageRequest();
        sendMessageRequest.setType(VERIFICATE_CODE_SEND_MSG_TYPE);
        sendMessageRequest.setRec_num(command.getMobile());
        List<MsgParmeter> msgParmeters = new ArrayList<>();
        // The code is sent as a single CODE parameter, serialized as a JSON array into msgs.
        msgParmeters.add(new MsgParmeter("1", MessageParamEnum.CODE.getName(), smsCode.getCode()));
        sendMessageRequest.setMsgs(JSON.toJSONString(msgParmeters));
        try {
            Result sendMessageResult = informServiceClient.sendMessage(sendMessageRequest);
            if (sendMessageResult == null) {
                log.error("短信消息服务返回null，发送短信失败。此次请求参数：{}", JSON.toJSONString(command));
                return ResultUtils.error("", "发送短信失败");
            }
            if (! sendMessageResult.isSuccess()) {
                log.error("短信发送失败。code={}；message={}。此次请求参数：{}", sendMessageResult.getErrCode(), sendMessageResult.getErrMsg(), JSON.toJSONString(command));
                return ResultUtils.error("", "发送短信失败：" + sendMessageResult.getErrMsg());
            }
        } catch (IllegalAccessException e) {
            log.error("调用发送验证码接口出错", e);
            return ResultUtils.error("", e.getMessage());
        }

        // A failed send stores nothing, so it neither starts the throttle window nor leaves a code
        // to check; a successful send replaces any earlier code and cancels it.
        ops.set(key, smsCode, command.getExpire(), TimeUnit.SECONDS);
        return ResultUtils.success();
    }

    @Override
    public Result<Boolean> validate(@RequestBody VerifyCodeCommand command) {
        String key = command.getCacheKey();

        ValueOperations ops = redisTemplate.opsForValue();
        SmsCode smsCode = (SmsCode) ops.get(key);
        // On a mismatch the code is kept so the user can retry until the TTL runs out; a missing
        // or wrong code gives a successful false, not an error.
        if (smsCode != null && Objects.equals(command.getCode(), smsCode.getCode())) {
            redisTemplate.delete(key);
            return ResultUtils.success(true);
        }

        return ResultUtils.success(false);
    }

}
