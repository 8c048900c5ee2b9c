/*
 * REST controller that returns the pro orders of an order and the details of a pro order, each
 * read straight from a generated mapper and copied into DTOs. Both methods share one shape: build
 * an Example with a single equality criterion, select the matching rows, copy each row into a new
 * DTO by matching property names, and wrap the list in a success Result. When nothing matches, the
 * Result still reports success but holds null rather than an empty list.
 */
package com.brivitra.complexserver.proorder.mvc.service.impl;

import com.brivitra.complexserver.proorder.mvc.dao.mapper.AutoProOrderDetailMapper;
import com.brivitra.complexserver.proorder.mvc.dao.mapper.AutoProOrderMapper;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetailExample;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderExample;
import com.brivitra.complexserver.proorder.mvc.service.ProOrderService;
import com.brivitra.complexserver.proorder.mvc.service.dto.ProOrderDTO;
import com.brivitra.complexserver.proorder.mvc.service.dto.ProOrderDetailDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description:商品转单服务
 */
@RestController
public class ProOrderServiceImpl implements ProOrderService {

    @Autowired
    private AutoProOrderMapper autoProOrderMapper;

    @Autowired
    private AutoProOrderDetailMapper autoProOrderDetailMapper;

    @Override
    public Result<List<ProOrderDTO>> findByOrderId(@PathVariable("orderId") Long orderId) {

        AutoProOrderExample example=new AutoProOrderExample();
        example.or().andOrderIdEqualTo(orderId);

        // Unlike findByOrderId in ProOrderInnerServiceImpl, every matching pro order is returned,
        // not just the first.
        List<AutoProOrder>  autoProOrders=autoProOrderMapper.selectByExample(example);

        if(autoProOrders!=null && autoProOrders.size()>0){
            List<ProOrderDTO> proOrderDTOS=new ArrayList<>();
            autoProOrders.stream().forEach(autoProOrder -> {
                ProOrderDTO dto=new ProOrderDTO();
                // copyProperties copies values between properties with the same name and a
                // compatible type; DTO properties without a counterpart in the row stay unset.
                BeanUtils.copyProperties(autoProOrder,dto);
                proOrderDTOS.add(dto);
            });
            return ResultUtils.success(proOrderDTOS);
        }
        // No matching rows give a success Result whose data is null, not an empty list, so clients
        // must handle null data.
        return ResultUtils.success(null);
    }

    @Override
    public Result<List<ProOrderDetailDTO>> findDetailsByProOrderId(@PathVariable("proOrderId") Long proOrderId) {

        AutoProOrderDetailExample example=new AutoProOrderDetailExample();

        example.or().andProOrderIdEqualTo(proOrderId);

        // Reads directly through the generated AutoProOrderDetailMapper rather than
        // ProOrderDetailInnerService, with the same proOrderId equality filter.
        List<AutoProOrderDetail>  autoProOrderDetails=autoProOrderDetailMapper.selectByExample(example);

        if(autoProOrderDetails!=null && autoProOrderDetails.size()>0){
            List<ProOrderDetailDTO> proOrderDetailDTOS=new ArrayList<>();
            autoProOrderDetails.stream().forEach(autoProOrderDetail -> {
                ProOrderDetailDTO dto=new ProOrderDetailDTO();
                BeanUtils.copyProperties(autoProOrderDetail,dto);
                proOrderDetailDTOS.add(dto);
            });
            return ResultUtils.success(proOrderDetailDTOS);
        }
        // As in findByOrderId, an empty match returns success with null data.
        return ResultUtils.success(null);
    }
}
