// Stand-in for the API of inform-service (SMS peer service), written from complex-server's calls.
package com.brivitra.informservice.inform.mvc.service;

import com.brivitra.informservice.inform.mvc.request.SendMessageRequest;
import com.brivitra.microservice.common.Result;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 消息通知服务
 */
public interface InformService {

    /**
     * 发送短信
     */
    @PostMapping("/inform/send-message")
    Result sendMessage(@RequestBody SendMessageRequest request) throws IllegalAccessException;
}
