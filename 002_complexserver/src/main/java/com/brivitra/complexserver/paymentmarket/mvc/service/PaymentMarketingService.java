/*
 * Declares HTTP endpoints under one base path to read, save, match and end payment marketing
 * setups. Each method maps to a URL, and its arguments bind from query parameters or a JSON
 * request body.
 */
package com.brivitra.complexserver.paymentmarket.mvc.service;

import com.brivitra.complexserver.paymentmarket.mvc.service.command.CreatePaymentMarketingCommand;
import com.brivitra.complexserver.paymentmarket.mvc.service.condition.PaymentMarketingMatchCondition;
import com.brivitra.complexserver.paymentmarket.mvc.service.dto.PaymentMarketingDTO;
import com.brivitra.microservice.common.Result;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@RequestMapping("/complex-srv/pay-mar")
public interface PaymentMarketingService {

    @GetMapping(value = "/get")
    Result<PaymentMarketingDTO> get(@RequestParam("merchantId") Long merchantId);

    /**
     * Returns nothing, so the caller gets no result body back from a save.
     */
    @PostMapping(value = "/save")
    void save(@RequestBody CreatePaymentMarketingCommand command);

    /**
     * The match condition is read from the request body, not from query parameters.
     */
    @GetMapping(value = "/match-rule")
    Result<PaymentMarketingDTO> matchRule(@RequestBody PaymentMarketingMatchCondition condition);

    /**
     * Takes only an id query parameter and returns an untyped Result.
     */
    @PostMapping(value = "/end-activity")
    Result endActivity(@RequestParam("id") Long id);
}
