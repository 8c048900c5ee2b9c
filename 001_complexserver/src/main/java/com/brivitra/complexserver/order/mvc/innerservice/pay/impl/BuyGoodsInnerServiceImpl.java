/*
 * Turns a buy request into priced OrderGoods. In gas mode a single sku is bought for a money
 * amount. Otherwise a list of skus is bought with explicit quantities. Sku prices come from
 * GasProSkuService. Current litre-activity subtracts are then applied per unit, using the member
 * or non-member value. Finally the gross amount, the activity discount and the total quantity are
 * summed.
 */
package com.brivitra.complexserver.order.mvc.innerservice.pay.impl;

import com.brivitra.complexserver.common.BuyModeEnum;
import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasLitreActivityDetailDalMapper;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;
import com.brivitra.complexserver.order.mvc.innerservice.pay.BuyGoodsInnerService;
import com.brivitra.complexserver.order.mvc.innerservice.pay.OrderGoods;
import com.brivitra.complexserver.order.mvc.service.command.BuyGoods;
import com.brivitra.merchantserver.api.pro.mvc.service.GasProSkuService;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service
public class BuyGoodsInnerServiceImpl implements BuyGoodsInnerService {

    @Autowired
    protected GasLitreActivityDetailDalMapper gasLitreActivityDetailDalMapper;
    @Autowired
    protected GasProSkuService gasProSkuService;

    /**
     * Items live in a map keyed by sku id. Each later step, such as the price lookup and the
     * discount lookup, writes into the same Item objects.
     */
    @Override
    public OrderGoods obtain(BuyGoods buyGoods, boolean isMember) {
        List<Long> skuIds = null;
        Map<Long, OrderGoods.Item> orderGoodsItems;
        // Gas mode creates one item with no quantity yet. The quantity is worked out from the
        // money amount once the unit price is known.
        if (BuyModeEnum.GAS.equals(buyGoods.getBuyMode())) {
            BuyGoods.GasGoods gasGoods = buyGoods.getGasGoods();
            // Assert.isTrue throws IllegalArgumentException with the given message when the amount
            // is missing or not positive.
            Assert.isTrue(gasGoods.getAmount() != null && gasGoods.getAmount().signum() > 0, "加气金额必须大于0!");
            orderGoodsItems = new HashMap<>(8);
            OrderGoods.Item item = new OrderGoods.Item();
            item.setSkuId(gasGoods.getSkuId());
            orderGoodsItems.put(gasGoods.getSkuId(), item);
            skuIds = Arrays.asList(gasGoods.getSkuId());
        } else {
            // Collectors.toMap throws IllegalStateException if the same sku id appears twice in
            // the list. Each quantity must be positive.
            orderGoodsItems = buyGoods.getNormalGoodsList()
                    .stream()
                    .collect(Collectors.toMap(e -> e.getSkuId(), e -> {
                        Assert.isTrue(e.getQuantity() != null && e.getQuantity().signum() > 0, "商品数量必须大于0!");
                        OrderGoods.Item item = new OrderGoods.Item();
                        item.setSkuId(e.getSkuId());
                        item.setQuantity(e.getQuantity());
                        return item;
                    }));
            skuIds = new ArrayList<>(orderGoodsItems.keySet());
        }

        Result<List<GasProSkuDTO>> skuResult = gasProSkuService.findByIds(skuIds);
        List<GasProSkuDTO> gasProSkuDTOS = ResultUtils.extractData(skuResult);
        // An empty sku lookup result is rejected with IllegalArgumentException.
        Assert.notEmpty(gasProSkuDTOS, "商品信息不能为空!");
        //输入值
        gasProSkuDTOS.stream()
                .forEach(s -> {
                    // Prices are matched back to items by sku id. proId and skuName are filled in
                    // at the same step.
                    OrderGoods.Item item = orderGoodsItems.get(s.getId());
                    item.setOriginUnitPrice(s.getPrice());
                    item.setProId(s.getProId());
                    item.setSkuName(s.getSkuName());
                });
        List<GasLitreActivityDetailDTO> subtractPrices = gasLitreActivityDetailDalMapper.findCurrentSubtractPrices(skuIds);
        if (!subtractPrices.isEmpty()) {
            subtractPrices.stream()
                    .forEach(s -> {
                        // Only skus with a current activity row get a discount unit price. The
                        // member flag chooses which subtract to use.
                        orderGoodsItems.get(s.getSkuId()).setDiscountUnitPrice(isMember ? s.getMbrSubtract() : s.getNonMbrSubtract());
                    });
        }

        OrderGoods orderGoods = new OrderGoods();
        orderGoods.setItems(orderGoodsItems);

        BigDecimal orderAmount;
        BigDecimal activityDiscountAmount = BigDecimal.ZERO;
        BigDecimal totalQuantity;

        //气动，强制只有一个单品
        if (BuyModeEnum.GAS.equals(buyGoods.getBuyMode())) {
            //气动点数
            BuyGoods.GasGoods gasGoods = buyGoods.getGasGoods();
            OrderGoods.Item item = orderGoodsItems.get(gasGoods.getSkuId());
            // Litres are the amount divided by the unit price, kept to 8 places. Example: 100 /
            // 3.50 gives 28.57142857.
            totalQuantity = gasGoods.getAmount().divide(item.getOriginUnitPrice(), 8, RoundingMode.HALF_UP);
            if (!subtractPrices.isEmpty()) {
                // The discount uses the unrounded quantity. Example: 0.30 × 28.57142857 gives 8.57
                // after rounding to 2 places.
                activityDiscountAmount = item.getDiscountUnitPrice().multiply(totalQuantity).setScale(2, RoundingMode.HALF_UP);
            }
            // The quantity is rounded to 2 places only after the discount is computed. Example:
            // 28.57.
            totalQuantity = totalQuantity.setScale(2, RoundingMode.HALF_UP);
            //通用类型下的商品数量为气升
            item.setQuantity(totalQuantity);

            // For gas, the order amount is the entered money amount, not the unit price times the
            // rounded litres.
            orderAmount = gasGoods.getAmount();

        } else {
            // Normal goods sum price × quantity over all items. Example: 2 × 10.00 plus 1 × 5.00
            // gives 25.00.
            orderAmount = orderGoodsItems.values()
                    .stream()
                    .map(e -> e.getOriginUnitPrice().multiply(e.getQuantity()))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The activity discount is summed the same way. Example: a 1.00 subtract on 2 units
            // gives 2.00.
            activityDiscountAmount = orderGoodsItems.values()
                    .stream()
                    .map(e -> e.getDiscountUnitPrice().multiply(e.getQuantity()))
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            // The total quantity is a plain sum of the item quantities across all skus.
            totalQuantity = orderGoodsItems.values()
                    .stream()
                    .map(e -> e.getQuantity())
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
        }

        orderGoods.setQuantity(totalQuantity);
        orderGoods.setTotalAmount(orderAmount);
        orderGoods.setActivityDiscountAmount(activityDiscountAmount);
        return orderGoods;
    }
}
