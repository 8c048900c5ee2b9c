/*
 * Serves order statistics over HTTP: paged lists of consumption and recharge orders, and money
 * totals over orders and stored-value records. Each endpoint copies the request condition into a
 * fresh data-layer condition, fixes the order type and often a status filter, then runs a mapper
 * query. Recharge listings are then enriched with member, card and gift-rule data fetched in
 * batches from remote member services. sumOrderAmount routes by sum type either to
 * sumConsumerOrder or to private helpers built on transFormCondition. The class holds no mutable
 * state of its own, and a PageHelper.startPage call must come straight before the mapper select it
 * pages.
 */
package com.brivitra.complexserver.order.mvc.service.impl;

import com.brivitra.complexserver.base.feignclient.MbrCardServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrStoredRuleServiceClient;
import com.brivitra.complexserver.order.mvc.dal.condition.CountOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.dal.condition.QueryOrderCondition;
import com.brivitra.complexserver.order.mvc.dal.condition.QueryRechargeOrderCondition;
import com.brivitra.complexserver.order.mvc.dal.mapper.OrderStatisticsDalMapper;
import com.brivitra.complexserver.order.mvc.service.OrderStatisticsService;
import com.brivitra.complexserver.order.mvc.service.condition.FindConsumedOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindOrderCondition;
import com.brivitra.complexserver.order.mvc.service.condition.FindRechargeOrderConidtion;
import com.brivitra.complexserver.order.mvc.service.condition.SumOrderAmountCondition;
import com.brivitra.complexserver.order.mvc.service.dto.OrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.OrderRechargeDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumConsumerOrderDTO;
import com.brivitra.complexserver.order.mvc.service.dto.SumRechargeDTO;
import com.brivitra.complexserver.order.mvc.service.exception.StatisticsException;
import com.brivitra.dream.common.enums.MbrCardSpecEnum;
import com.brivitra.dream.common.enums.MbrMarkEnum;
import com.brivitra.dream.common.enums.MbrStoredType;
import com.brivitra.dream.common.enums.OrderTypeEnum;
import com.brivitra.mbrserver.api.mbr.mvc.service.condition.MbrCondition;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.Mbr;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.mbrserver.api.stored.mvc.service.dto.MbrStoredRechargeRuleDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import javax.validation.Valid;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class OrderStatisticsServiceImpl implements OrderStatisticsService {

    @Autowired
    private OrderStatisticsDalMapper orderStatisticsDalMapper;

    @Autowired
    private MbrServiceClient mbrServiceClient;

    @Autowired
    private MbrCardServiceClient mbrCardServiceClient;

    @Autowired
    private MbrStoredRuleServiceClient mbrStoredRuleServiceClient;

    @Override
    public Result<PageResponse<OrderDTO>> findConsumedOrders(@Valid @RequestBody FindConsumedOrderCondition condition) {
        // PageHelper binds paging to the next query run on this thread, so this must stay directly
        // before selectConsumedOrders; the returned Page later supplies the total row count.
        Page<OrderDTO> orderDTOPage = PageHelper.startPage(condition.getPageNO(), condition.getPageSize(),true);
        QueryOrderCondition queryOrderCondition = new QueryOrderCondition();
        BeanUtils.copyProperties(condition, queryOrderCondition);
        // Forces the consumer order type after the copy, so any type copied from the request is
        // overwritten.
        queryOrderCondition.setType(OrderTypeEnum.CONSUMER.value);
        List<OrderDTO> orderDTOS = orderStatisticsDalMapper.selectConsumedOrders(queryOrderCondition);
        PageResponse<OrderDTO> orderDTOPageResponse = new PageResponse<>(orderDTOPage.getTotal(), orderDTOS);
        return ResultUtils.success(orderDTOPageResponse);
    }

    @Override
    public Result<PageResponse<OrderRechargeDTO>> findRechargeOrders(@Valid @RequestBody FindRechargeOrderConidtion condition) {
        QueryRechargeOrderCondition queryRechargeOrderCondition = new QueryRechargeOrderCondition();
        BeanUtils.copyProperties(condition, queryRechargeOrderCondition);
        // A mobile number narrows the search to one member of the merchant; if no member with an
        // id is found, an empty page with total 0 and a null list is returned without querying
        // orders.
        if (StringUtils.isNotBlank(condition.getMobile())) {
            Result<Mbr> mbrResult = mbrServiceClient.getByMobileAndMerchantId(condition.getMobile(), condition.getMerchantId());
            Mbr mbr = ResultUtils.extractData(mbrResult, true, StatisticsException.class);
            if (mbr != null && mbr.getId() != null) {
                queryRechargeOrderCondition.setMemberId(mbr.getId());
            }else{
                return ResultUtils.success(new PageResponse<>(0L, null));
            }
        }
        // A card spec narrows the search to the member cards of that spec; if the merchant has
        // none, the same empty page is returned.
        if (condition.getCardSpecId() != null) {
            Result<List<MbrCardDTO>> mbrCardDTOSResult = mbrCardServiceClient.findMbrCardsBySpec(condition.getMerchantId(), condition.getCardSpecId());
            List<MbrCardDTO> mbrCardDTOS = ResultUtils.extractData(mbrCardDTOSResult, false, StatisticsException.class);
            if (mbrCardDTOS==null || mbrCardDTOS.size() <= 0) {
                return ResultUtils.success(new PageResponse<>(0L, null));
            }
            List<Long> mbrCardIds = mbrCardDTOS.stream().map(mbrCardDTO -> mbrCardDTO.getCardId()).collect(Collectors.toList());
            queryRechargeOrderCondition.setMemberCardIds(mbrCardIds);
        }
        queryRechargeOrderCondition.setType(OrderTypeEnum.RECHARGE.value);
        // Only paid recharge orders are listed, whatever status the request carried.
        queryRechargeOrderCondition.setStatusFilter(QueryOrderCondition.STATUS_FILTER_PAID);
        // Started after the remote lookups and directly before the select, so that select is the
        // query that gets paged.
        Page<OrderRechargeDTO> orderDTOPage = PageHelper.startPage(condition.getPageNO(), condition.getPageSize(),true);
        List<OrderDTO> orderDTOS = orderStatisticsDalMapper.selectRechargeOrders(queryRechargeOrderCondition);
        List<OrderRechargeDTO> orderRechargeDTOS = new ArrayList<>();
        // An empty page here also reports total 0 rather than the Page's count.
        if (orderDTOS==null || orderDTOS.size()<=0) {
            return ResultUtils.success(new PageResponse<>(0L, null));
        }
        // Member ids are gathered from the current page only, so each remote lookup covers at most
        // one page of orders.
        List<Long> mbrIds = orderDTOS.stream().map(orderDTO -> orderDTO.getMbrId()).collect(Collectors.toList());
        MbrCondition mbrCondition = new MbrCondition();
        mbrCondition.setIds(mbrIds);
        Result<List<Mbr>> mbrsResult = mbrServiceClient.findMbrIds(mbrCondition);
        List<Mbr> mbrs = ResultUtils.extractData(mbrsResult, true);

        List<Long> mbrCardIds = orderDTOS.stream().map(orderDTO -> orderDTO.getMbrCardId()).collect(Collectors.toList());
        Result<List<MbrCardDTO>> mbrCardDTOSResult = mbrCardServiceClient.findByIds(mbrCardIds);
        List<MbrCardDTO> mbrCardDTOS = ResultUtils.extractData(mbrCardDTOSResult, true);

        // Orders without a recharge rule are skipped here, so only orders that have a rule can get
        // gift details below.
        List<Long> rechargeRuleIds = orderDTOS.stream().filter(orderDTO -> orderDTO.getStoredRechargeRuleId()!=null).map(OrderDTO::getStoredRechargeRuleId).collect(Collectors.toList());
        Result<List<MbrStoredRechargeRuleDTO>> mbrStoredRechargeRuleDTOSResult = mbrStoredRuleServiceClient.findByIds(rechargeRuleIds);
        List<MbrStoredRechargeRuleDTO> mbrStoredRechargeRuleDTOS = ResultUtils.extractData(mbrStoredRechargeRuleDTOSResult, true);

        // Each order is copied and then matched by linear scan against the three fetched lists; a
        // null list or a missing match leaves mobile, card spec or gift fields unset rather than
        // failing.
        orderDTOS.stream().forEach(orderDTO -> {
            OrderRechargeDTO orderRechargeDTO = new OrderRechargeDTO();
            BeanUtils.copyProperties(orderDTO, orderRechargeDTO);
            if (mbrs!=null) {
                Optional<Mbr> mbrOptional = mbrs.stream().filter(mbr -> Objects.equals(mbr.getId(), orderDTO.getMbrId())).findFirst();
                if (mbrOptional.isPresent()) {
                    orderRechargeDTO.setMobile(mbrOptional.get().getMobile());
                }
            }
            if (mbrCardDTOS!=null){
                Optional<MbrCardDTO> mbrCardDTOOptional = mbrCardDTOS.stream().filter(mbrCardDTO -> Objects.equals(mbrCardDTO.getCardId(), orderDTO.getMbrCardId())).findFirst();
                if (mbrCardDTOOptional.isPresent()) {
                    orderRechargeDTO.setMbrCardSpecId(mbrCardDTOOptional.get().getSpecId());
                }
            }
            if (mbrStoredRechargeRuleDTOS!=null) {
                Optional<MbrStoredRechargeRuleDTO> mbrStoredRechargeRuleDTOOptional = mbrStoredRechargeRuleDTOS.stream().filter(mbrStoredRechargeRuleDTO -> Objects.equals(mbrStoredRechargeRuleDTO.getId(), orderDTO.getStoredRechargeRuleId())).findFirst();
                if (mbrStoredRechargeRuleDTOOptional.isPresent()) {
                    MbrStoredRechargeRuleDTO mbrStoredRechargeRuleDTO = mbrStoredRechargeRuleDTOOptional.get();
                    orderRechargeDTO.setGiftType(mbrStoredRechargeRuleDTO.getGiftType());
                    orderRechargeDTO.setGiftContent(mbrStoredRechargeRuleDTO.getGiftContent());
                    orderRechargeDTO.setGiftContentName(mbrStoredRechargeRuleDTO.getGiftContentName());
                }
            }
            orderRechargeDTOS.add(orderRechargeDTO);
        });

        // The total comes from the paged query, while the list holds only this page's enriched
        // rows.
        PageResponse<OrderRechargeDTO> orderDTOPageResponse = new PageResponse<>(orderDTOPage.getTotal(), orderRechargeDTOS);
        return ResultUtils.success(orderDTOPageResponse);
    }

    @Override
    public Result<BigDecimal> sumOrderAmount(@RequestBody SumOrderAmountCondition condition) {
        // Unknown sum types fall to the default branch, which sums all consumption without a
        // member filter.
        switch (condition.getSumType()){
            case SumOrderAmountCondition.SUM_CONSUMPTIVE_AMOUNT:{
                FindConsumedOrderCondition consumedOrderCondition = new FindConsumedOrderCondition();
                BeanUtils.copyProperties(condition, consumedOrderCondition);
                Result<SumConsumerOrderDTO> dtoResult = sumConsumerOrder(consumedOrderCondition);
                SumConsumerOrderDTO dto = ResultUtils.extractData(dtoResult);
                // Reuses the full consumption summary and returns only its paid-in figure, with a
                // null sum mapped to zero.
                return ResultUtils.success(dto.getPaidIn() == null ? BigDecimal.ZERO : dto.getPaidIn());
            }
            // Recharge sums share the consumption condition setup and then switch the order type.
            case SumOrderAmountCondition.SUM_RECHARGE_AMOUNT: return ResultUtils.success(sumRechargeAmount(condition));
            case SumOrderAmountCondition.SUM_MBR_CONSUMPTIVE_AMOUNT: return ResultUtils.success(sumMemberConsumptiveAmount(condition));
            case SumOrderAmountCondition.SUM_NONMBR_CONSUMPTIVE_AMOUNT: return ResultUtils.success(sumNonMemberConsumptiveAmount(condition));
            default: return ResultUtils.success(sumConsumptiveAmount(condition));
        }
    }

    private BigDecimal sumConsumptiveAmount(FindOrderCondition condition) {
        return orderStatisticsDalMapper.sumOrderAmount(transFormCondition(condition,null));
    }

    private BigDecimal sumRechargeAmount(FindOrderCondition condition) {
        CountOrderAmountCondition countOrderAmountCondition = transFormCondition(condition, null);
        countOrderAmountCondition.setType(OrderTypeEnum.RECHARGE.value);
        return orderStatisticsDalMapper.sumOrderAmount(countOrderAmountCondition);
    }

    /**
     * The member and non-member helpers differ only in the consumption source passed to
     * transFormCondition.
     */
    private BigDecimal sumMemberConsumptiveAmount(FindOrderCondition condition) {
        return orderStatisticsDalMapper.sumOrderAmount(transFormCondition(condition,MbrMarkEnum.MBR.value));
    }

    private BigDecimal sumNonMemberConsumptiveAmount(FindOrderCondition condition) {
        return orderStatisticsDalMapper.sumOrderAmount(transFormCondition(condition,MbrMarkEnum.NOT_MBR.value));
    }

    /**
     * Builds the amount-sum condition used by the four private sum helpers; the caller's condition
     * is copied, never changed.
     */
    private CountOrderAmountCondition transFormCondition(FindOrderCondition condition, Integer consumptiveSource) {
        CountOrderAmountCondition countOrderAmountCondition = new CountOrderAmountCondition();
        BeanUtils.copyProperties(condition, countOrderAmountCondition);
        // Real amount type, consumer type and status 10 are set after the copy, so they override
        // request values; sumRechargeAmount then replaces the type.
        countOrderAmountCondition.setAmountType(CountOrderAmountCondition.AMOUNT_TYPE_REAL);
        countOrderAmountCondition.setType(OrderTypeEnum.CONSUMER.value);
        countOrderAmountCondition.setStatusFilter(10);
        // A null source leaves whatever value the property copy produced, which is how the default
        // and recharge sums avoid a member filter.
        if (Objects.nonNull(consumptiveSource)){
            countOrderAmountCondition.setConsumptiveSource(consumptiveSource);
        }
        return countOrderAmountCondition;
    }

    @Override
    public Result<SumConsumerOrderDTO> sumConsumerOrder(@RequestBody FindConsumedOrderCondition condition) {
        // A fresh condition is used so that the status filter and card spec changes below never
        // reach the caller's object.
        QueryOrderCondition queryOrderCondition = new QueryOrderCondition();
        BeanUtils.copyProperties(condition, queryOrderCondition);
        queryOrderCondition.setType(OrderTypeEnum.CONSUMER.value);
        SumConsumerOrderDTO sumConsumerOrderDTO = orderStatisticsDalMapper.sumConsumeOrder(queryOrderCondition);
        // A null order total is taken as no matching orders; both fuel entries are set to null and
        // refunds and paid-in are not computed.
        if(sumConsumerOrderDTO.getOrderTotalAmount() == null){
            sumConsumerOrderDTO.getChargeAmount().put("gasoline",null);//汽油
            sumConsumerOrderDTO.getChargeAmount().put("diesel",null);  //柴油
            return ResultUtils.success(sumConsumerOrderDTO);
        }
        BigDecimal refoundPart = null;
        BigDecimal fullRefound = null;
        // Without a caller filter, partial and full refunds are summed by two queries, and the
        // filter is reset to null so the fuel section can tell the caller gave none.
        if(queryOrderCondition.getStatusFilter() == null){   //查询全部订单，需要查退款和完全退款
            queryOrderCondition.setStatusFilter(QueryOrderCondition.STATUS_FILTER_REFUND_PARTIAL);
            refoundPart = orderStatisticsDalMapper.sumRefoundOrder(queryOrderCondition);
            queryOrderCondition.setStatusFilter(QueryOrderCondition.STATUS_FILTER_REFUND_ALL);
            fullRefound = orderStatisticsDalMapper.sumRefoundOrder(queryOrderCondition);
            queryOrderCondition.setStatusFilter(null);
        }else{    //否则只需要查询退款
            refoundPart = orderStatisticsDalMapper.sumRefoundOrder(queryOrderCondition);
        }
        // Refund amount adds whichever parts are non-null, for example partial 5 and full 20 give
        // 25.
        if(fullRefound == null){
            sumConsumerOrderDTO.setRefundAmount(refoundPart);
        }else if(refoundPart == null){
            sumConsumerOrderDTO.setRefundAmount(fullRefound);
        }else{
            sumConsumerOrderDTO.setRefundAmount(fullRefound.add(refoundPart));
        }
        // Paid-in subtracts only the partial refund, for example real pay 100, partial 5 and full
        // 20 give 95.
        if(sumConsumerOrderDTO.getRealPayAmount() != null && refoundPart != null){
            sumConsumerOrderDTO.setPaidIn(sumConsumerOrderDTO.getRealPayAmount().subtract(refoundPart));
        }else{
            sumConsumerOrderDTO.setPaidIn(sumConsumerOrderDTO.getRealPayAmount());
        }


        // Fuel-card sums reuse the same condition with the card spec switched. A null status
        // filter here means the caller gave none, because it was restored above. In that case
        // defaultFilters makes pay sums run with status 10 and refund sums with status 8. A filter
        // the caller gave is used for both queries instead.
        queryOrderCondition.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value);
        boolean defaultFilters = false;
        if(queryOrderCondition.getStatusFilter() == null){
            queryOrderCondition.setStatusFilter(10);
            defaultFilters = true;
        }
        // The gasoline net is pay minus refund; a null refund keeps the pay sum, and a null pay
        // sum stores null.
        BigDecimal gasoline = orderStatisticsDalMapper.sumCardPayAmount(queryOrderCondition);
        if(defaultFilters){
            queryOrderCondition.setStatusFilter(QueryOrderCondition.STATUS_FILTER_REFUND_PARTIAL);
        }
        BigDecimal gasolineRefund = orderStatisticsDalMapper.sumCardRefundAmount(queryOrderCondition);
        if(gasoline != null && gasolineRefund != null){
            sumConsumerOrderDTO.getChargeAmount().put("gasoline", gasoline.subtract(gasolineRefund));
        }else{
            sumConsumerOrderDTO.getChargeAmount().put("gasoline", gasoline);
        }



        // The gasoline refund step left the filter at partial refund, so with default filters it
        // is set back to 10 before the diesel pay sum.
        queryOrderCondition.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value);
        if(defaultFilters){
            queryOrderCondition.setStatusFilter(10);
        }
        BigDecimal diesel = orderStatisticsDalMapper.sumCardPayAmount(queryOrderCondition);
        if(defaultFilters){
            queryOrderCondition.setStatusFilter(QueryOrderCondition.STATUS_FILTER_REFUND_PARTIAL);
        }
        BigDecimal dieselRefund = orderStatisticsDalMapper.sumCardRefundAmount(queryOrderCondition);
        if(diesel != null && dieselRefund != null){
            sumConsumerOrderDTO.getChargeAmount().put("diesel", diesel.subtract(dieselRefund));
        }else{
            sumConsumerOrderDTO.getChargeAmount().put("diesel",diesel);
        }

        // Paid-in finally excludes the net fuel-card charges, for example 95 less gasoline 30-2=28
        // and diesel 10 gives 57.
        if(sumConsumerOrderDTO.getChargeAmount().get("gasoline")!=null){
            sumConsumerOrderDTO.setPaidIn(sumConsumerOrderDTO.getPaidIn().subtract(sumConsumerOrderDTO.getChargeAmount().get("gasoline")));
        }
        if(sumConsumerOrderDTO.getChargeAmount().get("diesel")!=null){
            sumConsumerOrderDTO.setPaidIn(sumConsumerOrderDTO.getPaidIn().subtract(sumConsumerOrderDTO.getChargeAmount().get("diesel")));
        }
        return ResultUtils.success(sumConsumerOrderDTO);
    }

    @Override
    public Result<SumRechargeDTO> sumRechargeOrder(@RequestBody FindRechargeOrderConidtion condition) {
        // Four sums run over the same condition with only the stored-value type changed between
        // them.
        SumRechargeDTO sumRechargeDTO = new SumRechargeDTO();
        // This writes to the caller's condition object, which keeps the last type set, REFUND,
        // after the method returns.
        condition.setRechargeType(MbrStoredType.RECHARGE.value);
        BigDecimal recharge = orderStatisticsDalMapper.sumRechargeAmount(condition);
        sumRechargeDTO.setRealStorageAmount(recharge);
        condition.setRechargeType(MbrStoredType.RECHARGE_GIFT.value);
        BigDecimal rechargeGift = orderStatisticsDalMapper.sumRechargeAmount(condition);
        condition.setRechargeType(MbrStoredType.CONSUMER.value);
        BigDecimal cousumer = orderStatisticsDalMapper.sumRechargeAmount(condition);
        condition.setRechargeType(MbrStoredType.REFUND.value);
        BigDecimal refund = orderStatisticsDalMapper.sumRechargeAmount(condition);
        sumRechargeDTO.setGiftAmount(rechargeGift);

        // The total adds recharge and gift amounts, treating one null side as absent, and stays
        // null only when both are null.
        if(recharge == null){
            sumRechargeDTO.setTotalAmount(rechargeGift);
        }else if(rechargeGift == null){
            sumRechargeDTO.setTotalAmount(recharge);
        }else if(recharge != null && rechargeGift != null){
            sumRechargeDTO.setTotalAmount(recharge.add(rechargeGift));
        }
        // With no recharge or gift total, the result is returned with only the fields set so far
        // and no balance.
        if(sumRechargeDTO.getTotalAmount()==null){
            return ResultUtils.success(sumRechargeDTO);
        }

        // Balance is total minus consumption plus refunds, for example recharge 100, gift 10,
        // consumption 40 and refund 5 give a total of 110 and a balance of 75.
        if(cousumer == null){
            sumRechargeDTO.setStoredValueBalance(sumRechargeDTO.getTotalAmount());
        }else{
            sumRechargeDTO.setStoredValueBalance(sumRechargeDTO.getTotalAmount().subtract(cousumer));
        }
        // Refunds are added back because they return value to the stored balance.
        if(refund != null){
            sumRechargeDTO.setStoredValueBalance(sumRechargeDTO.getStoredValueBalance().add(refund));
        }
        return ResultUtils.success(sumRechargeDTO);
    }
}
