/*
 * Declares MyBatis statement methods for order statistics. Each takes a condition object and
 * returns one of three things: a list of OrderDTO rows, a SumConsumerOrderDTO holding a paid total
 * and a completed-payment count, or a single BigDecimal total for payments, refunds, card
 * payments, card refunds or recharges.
 */
package com.brivitra.complexserver.order.mvc.dal.mapper;

import com.brivitra.complexserver.order.mvc.dal.condition.CountOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.dal.condition.CountRefundOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.dal.condition.QueryOrderCondition;
import com.brivitra.complexserver.order.mvc.dal.condition.QueryRechargeOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindRechargeOrderConidtion;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumConsumerOrderDTO;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单统计
 */
public interface OrderStatisticsDalMapper {

    /**
     * Consumed-order and recharge-order listings take different condition types, so filters built
     * for one cannot be passed to the other.
     */
    List<OrderDTO> selectConsumedOrders(QueryOrderCondition condition);

    List<OrderDTO> selectRechargeOrders(QueryRechargeOrderCondition condition);

    /**
     * Each BigDecimal method yields one scalar amount per call rather than rows.
     */
    BigDecimal sumOrderAmount(CountOrderAmountCondition condition);

    /**
     * 统计退款的总额
     * @param condition
     * @return
     */
    BigDecimal sumRefundOrderAmount(CountRefundOrderAmountCondition condition);
    /**
     * 获取支付总金额，完成支付次数
     * @param condition
     * @return
     */
    SumConsumerOrderDTO sumConsumeOrder(QueryOrderCondition condition);

    /**
     * 统计会员卡支付金额
     */
    BigDecimal sumCardPayAmount(QueryOrderCondition condition);

    /**
     * 统计会员卡退款金额
     */
    BigDecimal sumCardRefundAmount(QueryOrderCondition condition);

    /**
     * 统计充值金额
     */
    BigDecimal sumRechargeAmount(FindRechargeOrderConidtion condition);

    /**
     * 会退总金额
     */
    BigDecimal sumRefoundOrder(QueryOrderCondition condition);
}
