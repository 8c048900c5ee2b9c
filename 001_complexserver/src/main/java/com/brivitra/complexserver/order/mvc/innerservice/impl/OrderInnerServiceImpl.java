/*
 * Fetches orders by id or by order number, and throws PaymentException for a missing order only
 * when the caller demands one. It computes how much of an order is already refunded by resolving
 * the order with mustExist true, checking its status, then summing its refund rows from
 * OrderRefundInnerService. Deleting by member selects that member's orders and removes them one at
 * a time.
 */
package com.brivitra.complexserver.order.mvc.innerservice.impl;

import com.brivitra.complexserver.order.mvc.dao.mapper.AutoOrderMapper;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrder;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderExample;
import com.brivitra.complexserver.order.mvc.dao.model.AutoOrderRefund;
import com.brivitra.complexserver.order.mvc.innerservice.OrderInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.OrderRefundInnerService;
import com.brivitra.complexserver.order.mvc.service.exception.PaymentException;
import com.brivitra.dream.common.enums.OrderRefundStatusEnum;
import com.brivitra.dream.common.enums.OrderStatusEnum;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class OrderInnerServiceImpl implements OrderInnerService {
    @Autowired
    private AutoOrderMapper autoOrderMapper;
    @Autowired
    private OrderRefundInnerService orderRefundInnerService;

    @Override
    public AutoOrder get(Long orderId, boolean mustExist) {
        AutoOrder autoOrder = autoOrderMapper.selectByPrimaryKey(orderId);
        if (autoOrder == null) {
            if (mustExist) {
                // The first PaymentException argument is empty; only the message carries the
                // missing id.
                throw new PaymentException("", "订单ID:" + orderId + ",不存在!");
            }
            return null;
        }
        return autoOrder;
    }

    @Override
    public AutoOrder get(String orderNumber, boolean mustExist) {
        AutoOrderExample example = new AutoOrderExample();
        example.createCriteria().andOrderNumberEqualTo(orderNumber);
        List<AutoOrder> autoOrders = autoOrderMapper.selectByExample(example);
        if (autoOrders.isEmpty()) {
            if (mustExist) {
                throw new PaymentException("", "订单编号:" + orderNumber + ",不存在!");
            }
            return null;
        }
        // No sort order is set on the example, so when several orders share the number, the
        // database's first row is returned.
        return autoOrders.get(0);
    }

    @Override
    public BigDecimal queryHistoryRefundAmount(Long orderId) {
        // Because mustExist is true, a missing order throws here, so the private helper never
        // receives null.
        AutoOrder autoOrder = get(orderId, true);
        return queryHistoryRefundAmount(autoOrder);
    }

    @Override
    public BigDecimal queryHistoryRefundAmount(String orderNumber) {
        AutoOrder autoOrder = get(orderNumber, true);
        return queryHistoryRefundAmount(autoOrder);
    }

    @Override
    public void delOrder(Long memberId) {
        AutoOrderExample example=new AutoOrderExample();
        example.createCriteria().andMbrIdEqualTo(memberId);
        List<AutoOrder> orders = autoOrderMapper.selectByExample(example);
        // An empty result deletes nothing; otherwise one delete statement runs per order.
        for(AutoOrder order:orders){
            autoOrderMapper.deleteByPrimaryKey(order.getId());
        }
    }

    /**
     * Only orders whose status passes canRefund, or equals FULL_REFUND, go on to read refund rows;
     * any other status yields zero.
     */
    private BigDecimal queryHistoryRefundAmount(AutoOrder autoOrder) {
        // Orders that were never paid report zero without reading any refund rows.
        if (!OrderStatusEnum.canRefund(autoOrder.getStatus()) && !Objects.equals(OrderStatusEnum.FULL_REFUND.vlaue, autoOrder.getStatus())) {
            return BigDecimal.ZERO;
        }
        List<AutoOrderRefund> list = orderRefundInnerService.findList(autoOrder.getId());
        // The reduce below would also yield zero for an empty list; this just returns early.
        if (list.isEmpty()) {
            return BigDecimal.ZERO;
        }
        // Refunds in FAILED status are skipped and every other status counts. For example, amounts
        // 30, 20 (FAILED) and 10 give 40.
        BigDecimal historyRefundAmount = list.stream()
                .filter(e -> OrderRefundStatusEnum.FAILED.value != e.getStatus().intValue())
                .map(e -> e.getAmount())
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        return historyRefundAmount;
    }


}
