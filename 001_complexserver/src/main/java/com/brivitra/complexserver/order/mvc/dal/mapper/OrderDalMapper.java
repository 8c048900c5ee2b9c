package com.brivitra.complexserver.order.mvc.dal.mapper;

import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderMapper;
import com.brivitra.complexserver.order.mvc.service.condition.FindTotalDiscountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.MbrHistoryAmountDTO;

import org.apache.ibatis.annotations.Param;

public interface OrderDalMapper extends AutoOrderMapper {

    /**
     * 累计手续费和优惠金额
     * @param condition
     * @return
     */
    MbrHistoryAmountDTO findTotalDiscount(FindTotalDiscountCondition condition);


    /**
     * The value is bound under the name memberId, so the mapped statement has to refer to it by
     * that name.
     */
    void delOrderRefund(@Param(value = "memberId") Long memberId);

    /**
     * Moves the order to toStatus only while its status is still fromStatus; 0 when another request moved it first.
     */
    int updateStatus(@Param("id") Long id, @Param("fromStatus") Integer fromStatus, @Param("toStatus") Integer toStatus);
}
