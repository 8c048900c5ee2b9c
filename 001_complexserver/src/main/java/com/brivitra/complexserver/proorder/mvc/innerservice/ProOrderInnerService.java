/*
 * Contract for finding the single pro order of an order and for deleting pro-order data by order
 * id.
 */
package com.brivitra.complexserver.proorder.mvc.innerservice;

import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrder;

public interface ProOrderInnerService {

    /**
     * 根据订单Id，查找对应的商品转单
     */
    AutoProOrder findByOrderId(Long orderId);

    /**
     * 删除商品转单
     */
    void delete(Long orderId);
}
