/*
 * Spring service that implements the detail contract by handing each call to the injected
 * ProOrderDetailDalMapper, adding no validation or transaction handling of its own.
 */
package com.brivitra.complexserver.proorder.mvc.innerservice.impl;

import com.brivitra.complexserver.proorder.mvc.dal.mapper.ProOrderDetailDalMapper;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetailExample;
import com.brivitra.complexserver.proorder.mvc.innerservice.ProOrderDetailInnerService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description 商品转单明细
 */
@Service
public class ProOrderDetailInnerServiceImpl implements ProOrderDetailInnerService {

    @Autowired
    private ProOrderDetailDalMapper proOrderDetailDalMapper;

    @Override
    public List<AutoProOrderDetail> findByProOrderId(Long proOrderId) {

        // Builds a filter of proOrderId equality and lets selectByExample return every matching
        // row; with no match the list is empty.
        AutoProOrderDetailExample example = new AutoProOrderDetailExample();
        example.createCriteria().andProOrderIdEqualTo(proOrderId);
        return proOrderDetailDalMapper.selectByExample(example);
    }

    @Override
    public List<AutoProOrderDetail> findByOrderId(Long orderId) {
        return proOrderDetailDalMapper.selectByOrderId(orderId);
    }

    @Override
    public void save(AutoProOrderDetail autoProOrderDetail) {
        // insertSelective is the insert used here, so the record may be only partly filled; the
        // mapped statement decides which fields are written.
        proOrderDetailDalMapper.insertSelective(autoProOrderDetail);
    }

    @Override
    public void delete(Long proOrderId) {
        // Passes proOrderId straight to deleteProOrderDetail; which column it matches is decided
        // by that mapped statement.
        proOrderDetailDalMapper.deleteProOrderDetail(proOrderId);
    }
}
