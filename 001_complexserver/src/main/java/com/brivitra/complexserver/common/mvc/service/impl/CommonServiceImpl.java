/*
 * Serves the location list. findLocation builds a filter on AutoLocationExample, reads the
 * matching rows through the injected AutoLocationMapper, copies each row into a LocationDTO and
 * returns the list wrapped by ResultUtils.success. The only state shared between calls is the
 * Spring-injected mapper.
 */
package com.brivitra.complexserver.common.mvc.service.impl;

import com.brivitra.complexserver.common.mvc.dao.mapper.AutoLocationMapper;
import com.brivitra.complexserver.common.mvc.dao.model.AutoLocation;
import com.brivitra.complexserver.common.mvc.dao.model.AutoLocationExample;
import com.brivitra.complexserver.common.mvc.service.CommonService;
import com.brivitra.complexserver.common.mvc.service.dto.LocationDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class CommonServiceImpl implements CommonService {

    private static final Logger log = LoggerFactory.getLogger(CommonServiceImpl.class);

    /**
     * Spring injects this mapper bean, and findLocation depends on it being set before any call.
     */
    @Autowired
    private AutoLocationMapper autoLocationMapper;

    @Override
    public Result<List<LocationDTO>> findLocation() {

        AutoLocationExample example = new AutoLocationExample();
        // The exclusion list holds the single id 900000. Adding ids to this list excludes more
        // rows from the result.
        List<Long> ids = new ArrayList<>();
        ids.add(900000L);
        // A row is returned only if it passes all three conditions combined on this criteria:
        // levelType is not 0, parentId is not 0, and id is not in the list.
        example.createCriteria().andLevelTypeNotEqualTo(0)
                .andParentIdNotEqualTo(0L).andIdNotIn(ids);
        List<AutoLocation> autoLocations = autoLocationMapper.selectByExample(example);
        List<LocationDTO> dtoList = new ArrayList<>();
        // MyBatis returns an empty list rather than null when nothing matches. With no rows, the
        // method still returns success with an empty dtoList.
        if (autoLocations.size()>0) {
            autoLocations.stream().forEach(item->{
                LocationDTO dto = new LocationDTO();
                // Spring copies each property whose name matches and whose type is assignable from
                // the AutoLocation row to the DTO. DTO properties with no counterpart on the row
                // keep their default values.
                BeanUtils.copyProperties(item,dto);
                dtoList.add(dto);
            });
        }

        return ResultUtils.success(dtoList);
    }
}
