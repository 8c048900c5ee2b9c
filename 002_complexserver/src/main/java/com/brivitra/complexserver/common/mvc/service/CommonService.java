/*
 * Exposes one parameterless GET endpoint, /complex-srv/common/find-location, which returns a
 * Result wrapping a list of LocationDTO.
 */
package com.brivitra.complexserver.common.mvc.service;

import com.brivitra.complexserver.common.mvc.service.dto.LocationDTO;
import com.brivitra.microservice.common.Result;

import java.util.List;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 通用接口
 */
@RequestMapping(value = "/complex-srv/common")
public interface CommonService {

    @GetMapping("find-location")
    Result<List<LocationDTO>> findLocation();
}
