/*
 * Reads refund rows by order id or by refund number through the generated refund mapper. A
 * member's refunds are deleted with a single custom OrderDalMapper statement. findList feeds the
 * refunded-amount total computed in OrderInnerServiceImpl.
 */
package com.brivitra.complexserver.order.mvc.innerservice.impl;

import com.brivitra.complexserver.order.mvc.dal.mapper.OrderDalMapper;
import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderRefundMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefundExample;
import com.brivitra.complexserver.order.mvc.innerservice.OrderRefundInnerService;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderRefundInnerServiceImpl implements OrderRefundInnerService {
    @Autowired
    private AutoOrderRefundMapper autoOrderRefundMapper;
    @Autowired
    private OrderDalMapper orderDalMapper;

    @Override
    public List<AutoOrderRefund> findList(Long orderId) {
        AutoOrderRefundExample example = new AutoOrderRefundExample();
        example.createCriteria().andOrderIdEqualTo(orderId);
        return autoOrderRefundMapper.selectByExample(example);
    }

    @Override
    public AutoOrderRefund get(String refundNumber, boolean mustExist) {
        AutoOrderRefundExample example = new AutoOrderRefundExample();
        example.createCriteria().andRefundNumberEqualTo(refundNumber);
        List<AutoOrderRefund> refunds = autoOrderRefundMapper.selectByExample(example);
        if (refunds.isEmpty()) {
            if (mustExist) {
                // Unlike the order lookups, this message does not include the refund number.
                throw new PaymentException("", "退款单号不存在!");
            }
            return null;
        }
        // No sort order is set, so among duplicate refund numbers the first row the database lists
        // wins.
        return refunds.get(0);
    }

    @Override
    public void delOrderRefund(Long  memberId) {
        orderDalMapper.delOrderRefund(memberId);
    }
}
