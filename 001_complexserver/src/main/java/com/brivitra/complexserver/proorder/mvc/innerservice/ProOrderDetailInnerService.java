/*
 * Contract for reading, saving and deleting pro-order detail rows, looked up by pro-order id or by
 * order id; ProOrderDetailInnerServiceImpl implements it over ProOrderDetailDalMapper.
 */
package com.brivitra.complexserver.proorder.mvc.innerservice;

import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;

import java.util.List;

public interface ProOrderDetailInnerService {

    /**
     * 根据商品转单ID，查找关联的商品明细
     */
    List<AutoProOrderDetail> findByProOrderId(Long proOrderId);


    /**
     * 根据订单ID，查找关联的商品明细
     */
    List<AutoProOrderDetail> findByOrderId(Long orderId);

    /**
     * 保存
     */
    void save(AutoProOrderDetail autoProOrderDetail);

    /**
     * 删除商品转单明细
     */
    void delete(Long proOrderId);
}
