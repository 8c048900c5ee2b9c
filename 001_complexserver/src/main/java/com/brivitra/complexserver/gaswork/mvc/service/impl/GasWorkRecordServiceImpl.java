/*
 * Serves gas-station shift records by joining base records from the merchant work service with
 * statistics kept locally in AutoGasWorkCount rows. saveWorkRecord runs three statistics queries
 * through the DAL mapper, wraps the results in a GasWorkRecordSaveDTO, stores it as JSON in the
 * row's content and inserts the row. The list and detail endpoints fetch the remote records, read
 * the matching rows by workRecordId and decode them through jsonToObject, which sums the amounts
 * and sets payment names. Until a row has been saved for a work record, list and detail show only
 * the remote data.
 */
package com.brivitra.complexserver.gaswork.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.complexserver.base.feignclient.MerWorkServiceClient;
import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasWorkRecordDalMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasWorkCountMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasWorkCount;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasWorkCountExample;
import com.brivitra.complexserver.gaswork.mvc.service.GasWorkRecordService;
import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasWorkRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasWorkRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordCountDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordListDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasWorkRecordSaveDTO;
import com.brivitra.dream.common.enums.OrderStatusEnum;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.WorkRecordCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.WorkRecordDetailDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 交班信息接口实现
 *
 */
@RestController
public class GasWorkRecordServiceImpl implements GasWorkRecordService {

    private static final Logger log = LoggerFactory.getLogger(GasWorkRecordServiceImpl.class);

    /**
     * Holds one JSON statistics snapshot per work record; written by saveWorkRecord and read by
     * both query endpoints.
     */
    @Autowired
    private AutoGasWorkCountMapper autoGasWorkCountMapper;

    @Autowired
    private GasWorkRecordDalMapper gasWorkRecordDalMapper;

    /**
     * Remote source of the base records; paging, filtering and the page total all come from it.
     */
    @Autowired
    private MerWorkServiceClient merWorkServiceClient;

    @Override
    public Result<PageResponse<GasWorkRecordListDTO>> workRecordList(@RequestBody GasWorkRecordListCondition condition) {
        // If the remote call fails or returns no items, this empty page is still returned as a
        // success, with no items and no total.
        PageResponse<GasWorkRecordListDTO> pageResponse = new PageResponse<>();
        WorkRecordCondition workRecordCondition = new WorkRecordCondition();
        // Only properties with the same name and a compatible type are carried into the remote
        // condition.
        BeanUtils.copyProperties(condition,workRecordCondition);
        Result<PageResponse<WorkRecordDetailDTO>> workRecordListResult = merWorkServiceClient.workRecordList(workRecordCondition);
        if (workRecordListResult.isSuccess() && !CollectionUtils.isEmpty(workRecordListResult.getData().getItems())){
            List<GasWorkRecordListDTO> listDTOs = new ArrayList<>();
            List<Long> workRecordIdList = new ArrayList<>();
            // The DTO list and the id list are built in the same pass, one id per remote item.
            workRecordListResult.getData().getItems().forEach(item -> {
                GasWorkRecordListDTO workRecordListDTO = new GasWorkRecordListDTO();
                BeanUtils.copyProperties(item,workRecordListDTO);
                workRecordIdList.add(item.getWorkRecordId());
                listDTOs.add(workRecordListDTO);
            });
            // Sets orderAmount on the DTOs in place; the id list is never empty here because the
            // items were checked above.
            gasWorkRecordList(listDTOs,workRecordIdList);
            pageResponse.setItems(listDTOs);
            // The total is the remote count of all matches, not the size of this page.
            pageResponse.setTotal(workRecordListResult.getData().getTotal());
        }
        return ResultUtils.success(pageResponse);
    }

    @Override
    public Result<GasWorkRecordDetailDTO> workRecordDetail(@RequestParam("merchantId") Long merchantId,@RequestParam("workRecordId") Long workRecordId) {
        Result<WorkRecordDetailDTO> result = merWorkServiceClient.workRecordDetail(merchantId, workRecordId);
        // Stays null when the remote call fails or returns no data, and is then returned as a
        // successful null.
        GasWorkRecordDetailDTO workRecordDetailDTO = null;
        if (result.isSuccess() && Objects.nonNull(result.getData())){
            workRecordDetailDTO = new GasWorkRecordDetailDTO();
            BeanUtils.copyProperties(result.getData(),workRecordDetailDTO);
            AutoGasWorkCountExample example = new AutoGasWorkCountExample();
            // The snapshot is matched on workRecordId alone; merchantId is used only for the
            // remote call.
            example.createCriteria().andWorkRecordIdEqualTo(workRecordId);
            List<AutoGasWorkCount> list = autoGasWorkCountMapper.selectByExample(example);
            if (list.size()>0){
                // Only the first matching row is used.
                GasWorkRecordDetailDTO workRecordCountDTO = jsonToObject(list.get(0).getContent());
                // This copy overwrites same-named remote values, nulls included, so the remote
                // name, dates and id are set again right after.
                BeanUtils.copyProperties(workRecordCountDTO,workRecordDetailDTO);
                workRecordDetailDTO.setRealname(result.getData().getRealname());
                workRecordDetailDTO.setStartDate(result.getData().getStartDate());
                workRecordDetailDTO.setEndDate(result.getData().getEndDate());
                workRecordDetailDTO.setWorkRecordId(result.getData().getWorkRecordId());
            }
        }
        return ResultUtils.success(workRecordDetailDTO);
    }

    @Override
    public Result saveWorkRecord(@RequestBody SaveGasWorkRecordCommand workRecordSaveCondition) {
        // Only paid, partly refunded and fully refunded orders are counted; the list is put on the
        // command so each mapper query receives it.
        List<Integer> statuses = new ArrayList<>();
        statuses.add(OrderStatusEnum.PAY_SUCCESS.vlaue);
        statuses.add(OrderStatusEnum.PART_REFUND.vlaue);
        statuses.add(OrderStatusEnum.FULL_REFUND.vlaue);
        workRecordSaveCondition.setStatuses(statuses);
        log.info("保存交班{}", JSON.toJSONString(workRecordSaveCondition));
        //支付订单统计
        List<GasWorkRecordCountDTO> orderCount = gasWorkRecordDalMapper.orderCount(workRecordSaveCondition);
        log.info("支付订单统计结果{}",JSON.toJSONString(orderCount));

        //商品统计
        List<GasWorkRecordCountDTO> proOrderCount = gasWorkRecordDalMapper.proOrderCount(workRecordSaveCondition);
        log.info("油品种类统计结果{}",JSON.toJSONString(proOrderCount));

        //会员卡规格统计
        List<GasWorkRecordCountDTO> mbrCardSpecList = new ArrayList<>();
            // Runs one count per card spec; mbrCardIds on the command is replaced each pass, so
            // the mapper sees only that spec's cards.
            if (!workRecordSaveCondition.getCardIdMap().isEmpty() && workRecordSaveCondition.getCardIdMap().size()>0){
                for (Long cardSpecId : workRecordSaveCondition.getCardIdMap().keySet()) {
                    List<Long> mbrCardIds = workRecordSaveCondition.getCardIdMap().get(cardSpecId);
                    workRecordSaveCondition.setMbrCardIds(mbrCardIds);
                    GasWorkRecordCountDTO mbrCardSpec = gasWorkRecordDalMapper.mbrCardSpecCount(workRecordSaveCondition);
                    // The mapper result carries no spec id, so it is set here to tell the specs
                    // apart inside the snapshot.
                    mbrCardSpec.setCardSpecId(cardSpecId);
                    mbrCardSpecList.add(mbrCardSpec);
                }
            }
        // The property names orderCount, proOrderCount and mbrCardSpecCount become the JSON keys
        // that jsonToObject reads back, so renaming them breaks rows already stored.
        GasWorkRecordSaveDTO workRecordSaveDTO = new GasWorkRecordSaveDTO();
        workRecordSaveDTO.setOrderCount(orderCount);
        workRecordSaveDTO.setProOrderCount(proOrderCount);
        workRecordSaveDTO.setMbrCardSpecCount(mbrCardSpecList);
        AutoGasWorkCount autoGasWorkCount = new AutoGasWorkCount();
        // Fields such as workRecordId come from same-named command properties.
        BeanUtils.copyProperties(workRecordSaveCondition,autoGasWorkCount);
        autoGasWorkCount.setCreateTime(new Date());
        autoGasWorkCount.setUpdateTime(new Date());
        // Only the grouped rows are stored; the totals are worked out again on every read.
        autoGasWorkCount.setContent(JSONObject.toJSONString(workRecordSaveDTO));
        autoGasWorkCountMapper.insert(autoGasWorkCount);
        return ResultUtils.success();

    }

    /**
     * For each listed DTO, every fetched row is decoded and compared by id, so a page of 10
     * records with 10 rows decodes 100 times; if two rows share an id, the last one wins.
     */
    private void gasWorkRecordList(List<GasWorkRecordListDTO> listDTOs, List<Long> workRecordIdList){
        AutoGasWorkCountExample example = new AutoGasWorkCountExample();
        example.createCriteria().andWorkRecordIdIn(workRecordIdList);
        List<AutoGasWorkCount> list = autoGasWorkCountMapper.selectByExample(example);
        listDTOs.stream().forEach(listDTO -> {
            list.stream().forEach(workCount -> {
                GasWorkRecordDetailDTO workRecordCountDTO = jsonToObject(workCount.getContent());
                if (listDTO.getWorkRecordId().equals(workCount.getWorkRecordId())){
                    // A missing sum is shown as 0 rather than null.
                    listDTO.setOrderAmount(workRecordCountDTO.getOrderAmount() == null ? BigDecimal.valueOf(0L) : workRecordCountDTO.getOrderAmount());
                }
            });
        });
    }

    /**
     * Returns null for blank content; otherwise a DTO whose three totals are sums over the stored
     * order rows, e.g. totalAmount values 100 and 50.5 give an orderAmount of 150.5.
     */
    private GasWorkRecordDetailDTO jsonToObject(String jsonContent) {
        GasWorkRecordDetailDTO countDTO = null;
        if (StringUtils.isNotBlank(jsonContent)) {
            countDTO = new GasWorkRecordDetailDTO();
            BigDecimal orderAmount = new BigDecimal("0"); //总收款金额
            BigDecimal discountAmount = new BigDecimal("0");      //总优惠金额
            BigDecimal realPayAmount = new BigDecimal("0");         //实收
            GasWorkRecordSaveDTO result = JSONObject.parseObject(jsonContent, GasWorkRecordSaveDTO.class);
            if (Objects.nonNull(result.getOrderCount()) && result.getOrderCount().size() > 0) {
                for (GasWorkRecordCountDTO item : result.getOrderCount()) {
                    if (Objects.nonNull(item.getPayEntry())) {
                        // The stored name is replaced by the name of the payment-entry enum for
                        // that code.
                        item.setName(PayEntryEnum.of(item.getPayEntry()).name);
                    }
                    // Null amounts add nothing, so a row with no totalAmount still counts toward
                    // the discount and real-pay sums.
                    orderAmount = orderAmount.add((item.getTotalAmount() == null ? BigDecimal.ZERO : item.getTotalAmount()));//支付订单总金额
                    discountAmount = discountAmount.add((item.getDiscountAmount() == null ? BigDecimal.ZERO : item.getDiscountAmount()));//优惠
                    realPayAmount = realPayAmount.add((item.getRealPayAmount() == null ? BigDecimal.ZERO : item.getRealPayAmount()));//实收
                }
                countDTO.setOrderCount(result.getOrderCount());
            }
            // The totals are set to zero even when there are no order rows.
            countDTO.setOrderAmount(orderAmount);
            countDTO.setDiscountAmount(discountAmount);
            countDTO.setRealPayAmount(realPayAmount);
            // The stored key mbrCardSpecCount is exposed as mbrCardSpec and proOrderCount as
            // proSkuCount; empty lists leave those fields unset.
            if (Objects.nonNull(result.getMbrCardSpecCount()) && result.getMbrCardSpecCount().size() > 0) {
                countDTO.setMbrCardSpec(result.getMbrCardSpecCount());
            }
            if (Objects.nonNull(result.getProOrderCount()) && result.getProOrderCount().size() > 0) {
                countDTO.setProSkuCount(result.getProOrderCount());
            }
        }
        return countDTO;
    }
}
