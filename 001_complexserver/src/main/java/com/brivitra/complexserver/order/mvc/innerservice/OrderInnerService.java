package com.brivitra.complexserver.order.mvc.innerservice;

import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;

import java.math.BigDecimal;

/**
 * Order lookups and refund totals. Both queryHistoryRefundAmount variants require the order to
 * exist, and delOrder removes every order of the given member.
 */
public interface OrderInnerService {
    /**
     * 根据订单ID获取一个订单
     * @param orderId
     * @param mustExist 订单ID是否必须存在，false，订单ID或者订单不存在时将返回null；true，订单ID或者订单不存在时会抛出异常
     * @return
     */
    AutoOrder get(Long orderId, boolean mustExist);

    /**
     * 根据订单编号获取一个订单
     * @param orderNumber
     * @param mustExist 订单编号是否必须存在，false，订单编号或者订单不存在时将返回null；true，订单编号或者订单不存在时会抛出异常
     * @return
     */
    AutoOrder get(String orderNumber, boolean mustExist);

    /**
     * 查询已退款的总金额
     * @param orderId
     * @return
     */
    BigDecimal queryHistoryRefundAmount(Long orderId);

    /**
     * 查询已退款的总金额
     * @param orderNumber
     * @return
     */
    BigDecimal queryHistoryRefundAmount(String orderNumber);

    /**
     * 删除订单信息
     * @param memberId
     */
    void delOrder(Long memberId);
}
