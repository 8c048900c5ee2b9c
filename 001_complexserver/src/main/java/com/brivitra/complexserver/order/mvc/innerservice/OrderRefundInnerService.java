package com.brivitra.complexserver.order.mvc.innerservice;

import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;

import java.util.List;

/**
 * Refund record access. findList returns refunds of every status, so callers must filter out the
 * ones they do not want counted.
 */
public interface OrderRefundInnerService {
    /**
     * 根据订单ID获取该订单的退款单数据
     * @param orderId
     * @return
     */
    List<AutoOrderRefund> findList(Long orderId);


    /**
     * 根据退款单号获取一个退款单
     * @param refundNumber
     * @param mustExist 退款单号是否必须存在，false，退款单号或者退款单不存在时将返回null；true，退款单号或者退款单不存在时会抛出异常
     * @return
     */
    AutoOrderRefund get(String refundNumber, boolean mustExist);

    /**
     * 删除退款单信息
     * @param memberId
     */
    void delOrderRefund(Long  memberId);
}
