/*
 * Recharge order goods: only the total is set, items stay empty, and the description is fixed
 * text.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay;

import java.math.BigDecimal;

/**
 * 充值订单的商品: 只有金额
 */
public class RechargeGoods extends OrderGoods {

    public RechargeGoods(BigDecimal amount) {
        setTotalAmount(amount);
    }

    @Override
    public String getGoodsDesc() {
        return "会员充值";
    }
}
