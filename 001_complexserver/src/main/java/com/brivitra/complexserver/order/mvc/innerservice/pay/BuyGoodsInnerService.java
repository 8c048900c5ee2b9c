package com.brivitra.complexserver.order.mvc.innerservice.pay;

import com.brivitra.complexserver.order.mvc.service.command.BuyGoods;

/**
 * Resolves the goods that a BuyGoods command refers to into OrderGoods.
 */
public interface BuyGoodsInnerService {
    /**
     * 获取购买商品信息
     * @param command
     * @param isMember
     * @return
     */

    OrderGoods obtain(BuyGoods command, boolean isMember);
}
