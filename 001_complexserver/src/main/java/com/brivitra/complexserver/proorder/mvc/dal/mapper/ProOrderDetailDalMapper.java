/*
 * Extends the generated order-detail mapper with three custom statements, each keyed by a Long id,
 * which the inner services use for lookup by order and for deletion.
 */
package com.brivitra.complexserver.proorder.mvc.dal.mapper;

import com.brivitra.complexserver.proorder.mvc.dao.mapper.AutoProOrderDetailMapper;
import com.brivitra.complexserver.proorder.mvc.dao.model.AutoProOrderDetail;

import java.util.List;

public interface ProOrderDetailDalMapper extends AutoProOrderDetailMapper {

    List<AutoProOrderDetail> selectByOrderId(Long orderId);

    void deleteProOrderDetail(Long orderId);

    void deleteProOrder(Long orderId);
}
