/*
 * Declares the HTTP contract for creating a stored-value recharge order together with its payment.
 * Two POST endpoints each read a JSON body into a command and return a result DTO, with an
 * implementing class supplying the behavior.
 */
package com.brivitra.complexserver.stored.mvc.service;

import com.brivitra.complexserver.stored.mvc.service.command.CreateStoredRechargeOrderAndMicroPayCommand;
import com.brivitra.complexserver.stored.mvc.service.command.CreateStoredRechargeOrderAndPayCommand;
import com.brivitra.complexserver.stored.mvc.service.dto.StoredRechargeOrderAndMicroPayDTO;
import com.brivitra.complexserver.stored.mvc.service.dto.StoredRechargeOrderAndPayDTO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * Prefixes both method paths, so the full routes become
 * /complex-srv/stored-recharge/order-and-micropay and /complex-srv/stored-recharge/order-and-pay.
 */
@RequestMapping("/complex-srv/stored-recharge")
public interface StoredRechargeOrderService {

    @PostMapping("/order-and-micropay")
    StoredRechargeOrderAndMicroPayDTO createOrderAndMicroPay(@RequestBody CreateStoredRechargeOrderAndMicroPayCommand cmd);

    @PostMapping("/order-and-pay")
    StoredRechargeOrderAndPayDTO createOrderAndPay(@RequestBody CreateStoredRechargeOrderAndPayCommand cmd);
}
