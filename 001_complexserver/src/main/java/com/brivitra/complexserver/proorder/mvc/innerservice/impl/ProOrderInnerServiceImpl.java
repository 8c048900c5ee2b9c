/*
 * Spring service that reads a pro order by its order id through the generated AutoProOrderMapper
 * and deletes pro-order data through the custom ProOrderDetailDalMapper, so lookup and deletion go
 * through two different mappers.
 */
package com.brivitra.complexserver.proorder.mvc.innerservice.impl;

import com.brivitra.complexserver.proorder.mvc.dal.mapper.ProOrderDetailDalMapper;
import com.brivitra.complexserver.proorder.mvc.dao.mapper.AutoProOrderMapper;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderExample;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderInnerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 商品转单
 */
@Service
public class ProOrderInnerServiceImpl implements ProOrderInnerService {

    @Autowired
    private AutoProOrderMapper autoProOrderMapper;
    @Autowired
    private ProOrderDetailDalMapper proOrderDetailDalMapper;

    @Override
    public AutoProOrder findByOrderId(Long orderId) {
        AutoProOrderExample example = new AutoProOrderExample();
        example.createCriteria().andOrderIdEqualTo(orderId);

        List<AutoProOrder> list = autoProOrderMapper.selectByExample(example);
        // Only the first matching row is returned and any further rows for the same order id are
        // dropped; no match yields null, so callers must null-check. Example: two rows for order 7
        // give whichever the query lists first.
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    public void delete(Long orderId) {
        // Goes through deleteProOrder rather than AutoProOrderMapper.deleteByPrimaryKey, because
        // the key here is an order id, not a row id.
        proOrderDetailDalMapper.deleteProOrder(orderId);
    }
}
