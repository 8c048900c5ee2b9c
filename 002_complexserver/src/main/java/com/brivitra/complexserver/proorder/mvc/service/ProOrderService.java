/*
 * Declares two lookup endpoints that take their ids from the URL path. One lists the records for
 * an order id, and the other lists the detail lines for one of those records.
 */
package com.brivitra.complexserver.proorder.mvc.service;

import com.brivitra.complexserver.proorder.mvc.service.dto.ProOrderDTO;
import com.brivitra.complexserver.proorder.mvc.service.dto.ProOrderDetailDTO;
import com.brivitra.microservice.common.Result;

import java.util.List;

import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/complex-srv-proorder")
public interface ProOrderService {

    /**
     * No HTTP method is set on either mapping, so any method matches.
     */
    @RequestMapping(value = "/find-by-orderid/{orderId}")
    Result<List<ProOrderDTO>> findByOrderId(@PathVariable("orderId") Long orderId);

    @RequestMapping(value = "/find-details-by-proorderid/{proOrderId}")
    Result<List<ProOrderDetailDTO>> findDetailsByProOrderId(@PathVariable("proOrderId") Long proOrderId);
}
