/*
 * Closes a merchant's shift and reports on closed shifts. Closing inserts a shift record from the
 * given start time to now and caches that end time in Redis for the merchant. It then stores count
 * rows built from that window's order and recharge aggregates, plus one score-total row computed
 * from the remote score service; these database writes share one transaction. getShiftsDate
 * returns the cached end time as the next shift's start, falling back to the newest database
 * record when the cache can't be read. The list and export methods read aggregates back through
 * the DAL mapper and fold them into sections using null-tolerant add helpers.
 */
package com.brivitra.complexserver.gaswork.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.base.feignclient.MbrScoreServiceClient;
import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasShiftRecordDalMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasShiftCountMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasShiftRecordMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.mapper.AutoGasShiftScoreCountMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftCount;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftRecord;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftRecordExample;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasShiftScoreCount;
import com.brivitra.complexserver.gaswork.mvc.service.GasShiftRecordService;
import com.brivitra.complexserver.gaswork.mvc.service.command.SaveGasShiftRecordCommand;
import com.brivitra.complexserver.gaswork.mvc.service.condition.GasShiftRecordListCondition;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordCountDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordExportDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasShiftsRecordListDTO;
import com.brivitra.dream.common.enums.MbrCardSpecEnum;
import com.brivitra.dream.common.enums.MbrStoredType;
import com.brivitra.dream.common.enums.PayEntryEnum;
import com.brivitra.dream.common.enums.ScoreFlowEnum;
import com.brivitra.mbrserver.api.score.mvc.service.condition.MbrScoreListCondition;
import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreListDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Spring component implementing the service interface; calls work only through the injected
 * mappers, the score client and Redis, and the only field not injected is the immutable date
 * format.
 */
@RestController
public class GasShiftRecordServiceImpl implements GasShiftRecordService {
    private static final Logger log = LoggerFactory.getLogger(GasShiftRecordServiceImpl.class);
    @Autowired
    private AutoGasShiftRecordMapper autoGasShiftRecordMapper;
    @Autowired
    private AutoGasShiftCountMapper autoGasShiftCountMapper;
    @Autowired
    private AutoGasShiftScoreCountMapper autoGasShiftScoreCountMapper;
    @Autowired
    private GasShiftRecordDalMapper gasShiftRecordDalMapper;
    @Autowired
    private MbrScoreServiceClient mbrScoreServiceClient;
    /**
     * Holds each merchant's last shift end time under key SHIFTS_START_DATE_ plus the merchant id,
     * stored as a string in sdf's pattern; values read back are cast to String.
     */
    @Autowired
    private RedisTemplate redisTemplate;
    /**
     * Formats dates for the Redis cache and for the export start and end strings; getShiftsDate
     * parses cached values with this same pattern, so changing it makes strings already cached
     * unreadable. FastDateFormat instances can be shared across threads, so one field serves
     * concurrent requests.
     */
    private final FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");

    /**
     * Closes the shift running from the command's start date to the moment of the call. The end
     * date is taken once and reused for the record, both aggregate queries and the score window,
     * so all of them use the same bounds. With rollbackFor = Exception.class, a failure from the
     * score service or from any insert rolls back the shift record and the count rows written
     * earlier in this call.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result saveShiftRecord(@RequestBody SaveGasShiftRecordCommand saveGasShiftRecordCommand) {
        Date endDate = new Date();
        log.info("班结记录{}", JSON.toJSONString(saveGasShiftRecordCommand));
        // Inserting first yields the id that every count and score row below links to; it also
        // overwrites the merchant's cached end time.
        Long shiftRecordId = insertShiftsRecord(saveGasShiftRecordCommand.getMerchantId(), saveGasShiftRecordCommand.getStartDate(), endDate);
        //交易相关统计
        List<GasShiftsRecordCountDTO> shiftsOrderCount = gasShiftRecordDalMapper.shiftOrderCount(saveGasShiftRecordCommand.getMerchantId(), saveGasShiftRecordCommand.getStartDate(), endDate);
        log.info("班结消费统计结果{}", JSON.toJSONString(shiftsOrderCount));
        //充值相关统计
        List<GasShiftsRecordCountDTO> shiftsRechargeCount = gasShiftRecordDalMapper.shiftRechargeCount(saveGasShiftRecordCommand.getMerchantId(), saveGasShiftRecordCommand.getStartDate(), endDate);
        log.info("班结充值统计结果{}", JSON.toJSONString(shiftsRechargeCount));

        // Only recharge data: shiftsRechargeCountFun always returns two rows, petrol then diesel,
        // and both are inserted, even one with no matching recharge rows and therefore a null card
        // spec.
        if (shiftsOrderCount.size() <= 0 && shiftsRechargeCount.size() > 0) {
            //只有充值统计
            List<AutoGasShiftCount> shiftsRecharge = shiftsRechargeCountFun(shiftsRechargeCount);
            shiftsRecharge.stream().forEach(item -> {
                item.setGasShiftRecordId(shiftRecordId);
                item.setMerchantId(saveGasShiftRecordCommand.getMerchantId());
                autoGasShiftCountMapper.insertSelective(item);
            });
        }
        // Only order data: each aggregate row is copied into a count row by matching property
        // names, leaving the recharge fields unset.
        if (shiftsOrderCount.size() > 0 && shiftsRechargeCount.size() <= 0) {
            //只有交易统计
            shiftsOrderCount.forEach(item -> {
                AutoGasShiftCount shiftCount = new AutoGasShiftCount();
                BeanUtils.copyProperties(item, shiftCount);
                shiftCount.setGasShiftRecordId(shiftRecordId);
                shiftCount.setMerchantId(saveGasShiftRecordCommand.getMerchantId());
                autoGasShiftCountMapper.insertSelective(shiftCount);
            });
        }

        // With no data at all, one count row carrying just the shift and merchant ids is still
        // written, so each closed shift has at least one count row.
        if (shiftsOrderCount.size() <= 0 && shiftsRechargeCount.size() <= 0) {
            //没有交易记录
            AutoGasShiftCount autoGasShiftCount = new AutoGasShiftCount();
            autoGasShiftCount.setGasShiftRecordId(shiftRecordId);
            autoGasShiftCount.setMerchantId(saveGasShiftRecordCommand.getMerchantId());
            autoGasShiftCountMapper.insertSelective(autoGasShiftCount);
        }
        // Both lists have data: each order row takes the recharge totals of the recharge row with
        // the same card spec; recharge totals of a card spec with no order row get their own row.
        if (shiftsOrderCount.size() > 0 && shiftsRechargeCount.size() > 0) {
            List<AutoGasShiftCount> shiftsRecharge = shiftsRechargeCountFun(shiftsRechargeCount);
            shiftsOrderCount.stream().forEach(o -> {
                AutoGasShiftCount shiftCount = new AutoGasShiftCount();
                BeanUtils.copyProperties(o, shiftCount);
                shiftCount.setGasShiftRecordId(shiftRecordId);
                shiftCount.setMerchantId(saveGasShiftRecordCommand.getMerchantId());
                // If several recharge entries carried the same card spec, the last match would
                // win; shiftsRechargeCountFun produces at most one entry per spec.
                shiftsRecharge.stream().forEach(r -> {
                    if (Objects.nonNull(r.getCardSpecId()) && r.getCardSpecId().equals(o.getCardSpecId())) {
                        shiftCount.setRechargeTotalCount(r.getRechargeTotalCount());
                        shiftCount.setRechargeTotalAmount(r.getRechargeTotalAmount());
                        shiftCount.setRechargeGiftTotalAmount(r.getRechargeGiftTotalAmount());
                    }
                });
                autoGasShiftCountMapper.insertSelective(shiftCount);
            });
            // Unlike the recharge-only branch, a recharge entry with a null card spec is dropped
            // here. Example: orders for petrol only plus recharges for petrol and diesel give a
            // petrol row with the recharge totals merged in and a separate diesel recharge row.
            shiftsRecharge.stream().filter(r -> Objects.nonNull(r.getCardSpecId()))
                    .filter(r -> shiftsOrderCount.stream().noneMatch(o -> r.getCardSpecId().equals(o.getCardSpecId())))
                    .forEach(r -> {
                        r.setGasShiftRecordId(shiftRecordId);
                        r.setMerchantId(saveGasShiftRecordCommand.getMerchantId());
                        autoGasShiftCountMapper.insertSelective(r);
                    });
        }
        //积分统计
        scoreCount(saveGasShiftRecordCommand.getMerchantId(), shiftRecordId, saveGasShiftRecordCommand.getStartDate(), endDate);
        return ResultUtils.success();
    }

    /**
     * Returns one page of shift records together with a totals row for the whole filtered set.
     */
    @Override
    public Result<GasShiftsRecordListDTO> shiftRecordList(@RequestBody GasShiftRecordListCondition condition) {
        GasShiftsRecordListDTO gasShiftsRecordListDTO = new GasShiftsRecordListDTO();
        // PageHelper.startPage pages only the next MyBatis query, so shiftRecordList returns one
        // page and the total row count. shiftRecordListSum runs unpaged and sums all rows matching
        // the condition.
        Page<GasShiftsRecordListDTO> page = PageHelper.startPage(condition.getPageNO(), condition.getPageSize(), true);
        List<GasShiftsRecordDTO> shiftsRecordList = gasShiftRecordDalMapper.shiftRecordList(condition);
        GasShiftsRecordDTO gasShiftsRecordDTO = gasShiftRecordDalMapper.shiftRecordListSum(condition);
        PageResponse<GasShiftsRecordDTO> pageResponse = new PageResponse<>(page.getTotal(), shiftsRecordList);
        gasShiftsRecordListDTO.setGasShiftsRecordDTO(gasShiftsRecordDTO);
        gasShiftsRecordListDTO.setPageResponse(pageResponse);
        return ResultUtils.success(gasShiftsRecordListDTO);
    }

    /**
     * Returns the start time for the merchant's next shift, which is the end time of its last
     * closed shift. If reading or parsing the cached value throws, as with a missing key, the
     * catch takes the end time of the record with the highest id and writes it back to the cache.
     * A merchant with no shift record gets a success result holding null.
     */
    @Override
    public Result getShiftsDate(@RequestParam("merchantId") Long merchantId) {
        Date date = null;
        try {
            String redisShiftsStartDate = redisShiftsDate(merchantId, null);
            date = sdf.parse(redisShiftsStartDate);
        } catch (Exception e) {
            AutoGasShiftRecord autoGasShiftRecord = selectGasShiftRecordByMerchant(merchantId);
            if (Objects.nonNull(autoGasShiftRecord)) {
                date = autoGasShiftRecord.getEndTime();
                redisShiftsDate(merchantId, sdf.format(date));
            }
        }
        return ResultUtils.success(date);
    }

    /**
     * Builds the export for one shift. export returns null when there are no rows, so the result
     * data is then null and the score lookup is skipped; otherwise score totals are queried for
     * the distinct shift ids found in the rows.
     */
    @Override
    public Result<GasShiftsRecordExportDTO> exportRecord(@RequestParam("merchantId") Long merchantId, @RequestParam("shiftRecordId") Long shiftRecordId) {
        List<GasShiftsRecordDTO> list = gasShiftRecordDalMapper.exportRecord(merchantId, shiftRecordId);
        GasShiftsRecordExportDTO shiftsRecordExportDTO = export(list);
        if (list.size() > 0) {
            // Several rows can carry the same shift id, so ids are deduplicated before the score
            // query.
            List<Long> shiftRecordIdS = list.stream().map(GasShiftsRecordDTO::getShiftRecordId).distinct().collect(Collectors.toList());
            GasShiftsRecordDTO shiftsRecordDTO = gasShiftRecordDalMapper.shiftScoreCount(merchantId, shiftRecordIdS);
            if (Objects.nonNull(shiftsRecordExportDTO)) {
                shiftsRecordExportDTO.setConsumeScoreTotal(shiftsRecordDTO.getConsumeScoreTotal());
                shiftsRecordExportDTO.setGiftScoreTotal(shiftsRecordDTO.getGiftScoreTotal());
            }
        }
        return ResultUtils.success(shiftsRecordExportDTO);
    }

    @Override
    public Result<GasShiftsRecordExportDTO> exportCollect(@RequestBody GasShiftRecordListCondition condition) {
        // Sums the export over every shift matching the condition. The score query runs even when
        // no rows came back, but its totals are applied only when export produced a DTO.
        List<GasShiftsRecordDTO> list = gasShiftRecordDalMapper.exportCollect(condition);
        GasShiftsRecordExportDTO gasShiftsRecordExportDTO = export(list);
        List<Long> shiftRecordIdS = list.stream().map(GasShiftsRecordDTO::getShiftRecordId).distinct().collect(Collectors.toList());
        GasShiftsRecordDTO shiftsRecordDTO = gasShiftRecordDalMapper.shiftScoreCount(condition.getMerchantId(), shiftRecordIdS);
        if (Objects.nonNull(gasShiftsRecordExportDTO)) {
            // The start and end times set by export come from the last row only, so they are
            // blanked for a summary spanning many shifts.
            gasShiftsRecordExportDTO.setEndTime("");
            gasShiftsRecordExportDTO.setStartTime("");
            gasShiftsRecordExportDTO.setConsumeScoreTotal(shiftsRecordDTO.getConsumeScoreTotal());
            gasShiftsRecordExportDTO.setGiftScoreTotal(shiftsRecordDTO.getGiftScoreTotal());
        }
        return ResultUtils.success(gasShiftsRecordExportDTO);
    }

    /**
     * 保存班结数据
     */
    private Long insertShiftsRecord(Long merchantId, Date startDate, Date endDate) {
        AutoGasShiftRecord autoGasShiftRecord = new AutoGasShiftRecord();
        autoGasShiftRecord.setMerchantId(merchantId);
        autoGasShiftRecord.setStartTime(startDate);
        autoGasShiftRecord.setEndTime(endDate);
        autoGasShiftRecord.setCreateTime(new Date());
        autoGasShiftRecord.setUpdateTime(new Date());
        // The insert fills in the generated id.
        autoGasShiftRecordMapper.insert(autoGasShiftRecord);
        // Caching the end time here makes it the next shift's start as seen by getShiftsDate; this
        // Redis write happens before the surrounding transaction commits.
        redisShiftsDate(merchantId, sdf.format(autoGasShiftRecord.getEndTime()));
        return autoGasShiftRecord.getId();
    }

    /**
     * 积分统计
     */
    private void scoreCount(Long merchantId, Long shiftRecordId, Date startDate, Date endDate) {
        MbrScoreListCondition mbrScoreListCondition = new MbrScoreListCondition();
        mbrScoreListCondition.setMerchantId(merchantId);
        mbrScoreListCondition.setEndTime(endDate);
        mbrScoreListCondition.setStartTime(startDate);
        log.info("积分统计参数{}", JSON.toJSONString(mbrScoreListCondition));
        // The score service returns the merchant's score flows in the window grouped by type. An
        // unsuccessful result is thrown as BaseException with its error code and message, which
        // rolls back the whole shift save.
        Result<List<MbrScoreListDTO>> result = mbrScoreServiceClient.findMbrScoreGroupCount(mbrScoreListCondition);
        if (!result.isSuccess()) {
            throw new BaseException(result.getErrCode(), result.getErrMsg());
        }
        List<MbrScoreListDTO> list = result.getData();
        log.info("班结积分统计结果{}", JSON.toJSONString(list));
        // Gift and register flows add to scoreTotal, while recharge and refund flows add to
        // consumeScoreTotal; flows of other types are ignored. Example: gift 10, register 5 and
        // recharge 20 give scoreTotal 15 and consumeScoreTotal 20.
        Integer scoreTotal = 0;
        Integer consumeScoreTotal = 0;
        if (list.size() > 0) {
            for (MbrScoreListDTO mbrScoreListDTO : list) {
                if (mbrScoreListDTO.getType().equals(ScoreFlowEnum.SCORE_GIFT.type) ||
                        mbrScoreListDTO.getType().equals(ScoreFlowEnum.SCORE_REGISTER.type)) {
                    scoreTotal = scoreTotal + mbrScoreListDTO.getScore();
                }
                if (mbrScoreListDTO.getType().equals(ScoreFlowEnum.SCORE_RECHARGE.type) ||
                        mbrScoreListDTO.getType().equals(ScoreFlowEnum.SCORE_REFUND.type)) {
                    consumeScoreTotal = consumeScoreTotal + mbrScoreListDTO.getScore();
                }
            }
        }
        // One score row is written per shift, with both totals 0 when the service returned no
        // flows.
        AutoGasShiftScoreCount autoGasShiftScoreCount = new AutoGasShiftScoreCount();
        autoGasShiftScoreCount.setMerchantId(merchantId);
        autoGasShiftScoreCount.setShiftRecordId(shiftRecordId);
        autoGasShiftScoreCount.setScoreTotal(scoreTotal);
        autoGasShiftScoreCount.setConsumeScoreTotal(consumeScoreTotal);
        autoGasShiftScoreCount.setCreateTime(new Date());
        autoGasShiftScoreCountMapper.insertSelective(autoGasShiftScoreCount);
    }

    /**
     * Folds recharge aggregate rows into one accumulator per card spec, petrol and diesel.
     * RECHARGE rows add their count and amount to the recharge totals; RECHARGE_GIFT rows add only
     * their amount, to the gift total. Rows of other types or card specs are ignored. The list
     * always holds two entries, petrol first; an entry with no matching row keeps a null card spec
     * and null totals. Example: petrol recharges of (2, 100) and (1, 50) plus a petrol gift row of
     * 10 give petrol count 3, amount 150, gift 10.
     */
    private List<AutoGasShiftCount> shiftsRechargeCountFun(List<GasShiftsRecordCountDTO> shiftsRechargeCount) {
        AutoGasShiftCount petrolCard = new AutoGasShiftCount();
        AutoGasShiftCount dieselsCard = new AutoGasShiftCount();
        for (GasShiftsRecordCountDTO item : shiftsRechargeCount) {
            if (item.getType().byteValue()==MbrStoredType.RECHARGE.value && item.getCardSpecId().intValue()==MbrCardSpecEnum.PETROLCARD.value) {
                petrolCard.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
                //汽油卡 充值
                petrolCard.setRechargeTotalCount(integerAdd(petrolCard.getRechargeTotalCount(), item.getTotalCount()));
                petrolCard.setRechargeTotalAmount(bigDecimalAdd(petrolCard.getRechargeTotalAmount(), item.getTotalAmount()));
            }
            if (item.getType().byteValue()==MbrStoredType.RECHARGE.value && item.getCardSpecId().intValue()==MbrCardSpecEnum.DIESELSCARD.value) {
                dieselsCard.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
                //柴油卡 充值
                dieselsCard.setRechargeTotalCount(integerAdd(dieselsCard.getRechargeTotalCount(), item.getTotalCount()));
                dieselsCard.setRechargeTotalAmount(bigDecimalAdd(dieselsCard.getRechargeTotalAmount(), item.getTotalAmount()));
            }
            if (item.getType().byteValue()==MbrStoredType.RECHARGE_GIFT.value && item.getCardSpecId().intValue()==MbrCardSpecEnum.PETROLCARD.value) {
                petrolCard.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
                petrolCard.setRechargeGiftTotalAmount(bigDecimalAdd(petrolCard.getRechargeGiftTotalAmount(), item.getTotalAmount()));
            }
            if (item.getType().byteValue()==MbrStoredType.RECHARGE_GIFT.value && item.getCardSpecId().intValue()==MbrCardSpecEnum.DIESELSCARD.value) {
                dieselsCard.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
                dieselsCard.setRechargeGiftTotalAmount(bigDecimalAdd(dieselsCard.getRechargeGiftTotalAmount(), item.getTotalAmount()));
            }
        }
        List<AutoGasShiftCount> shiftsRecharge = new ArrayList<>();
        shiftsRecharge.add(petrolCard);
        shiftsRecharge.add(dieselsCard);
        return shiftsRecharge;
    }

    /**
     * Returns null for an empty list. Otherwise the pay-type and card-spec sections sum the rows
     * of each kind.
     */
    private GasShiftsRecordExportDTO export(List<GasShiftsRecordDTO> list) {
        if (list.size() > 0 && !list.isEmpty()) {
            GasShiftsRecordExportDTO gasShiftsRecordExportDTO = new GasShiftsRecordExportDTO();
            GasShiftsRecordExportDTO.ShiftsRecordExport wxPay = new GasShiftsRecordExportDTO.ShiftsRecordExport();
            GasShiftsRecordExportDTO.ShiftsRecordExport petrolCard = new GasShiftsRecordExportDTO.ShiftsRecordExport();
            GasShiftsRecordExportDTO.ShiftsRecordExport dieselsCard = new GasShiftsRecordExportDTO.ShiftsRecordExport();
            // A row whose pay entry is WXPAY goes into wxPay and, if it has a petrol or diesel
            // card spec, also into that card section, so the sections can overlap.
            list.stream().forEach(item -> {
                if (Objects.nonNull(item.getPayEntry()) && item.getPayEntry().intValue()==PayEntryEnum.WXPAY.value) {
                    addTo(item, wxPay);
                }
                if (Objects.nonNull(item.getCardSpecId())) {
                    if (item.getCardSpecId().intValue() == MbrCardSpecEnum.DIESELSCARD.value) {
                        addTo(item, dieselsCard);
                    }
                    if (item.getCardSpecId().intValue()== MbrCardSpecEnum.PETROLCARD.value) {
                        addTo(item, petrolCard);
                    }
                }
                // The start and end strings are overwritten on each row, so the last row's times
                // remain.
                gasShiftsRecordExportDTO.setEndTime(sdf.format(item.getEndTime()));
                gasShiftsRecordExportDTO.setStartTime(sdf.format(item.getStartTime()));
                //实收合计（折扣金额和）
                gasShiftsRecordExportDTO.setDiscountTotalAmount(bigDecimalAdd(gasShiftsRecordExportDTO.getDiscountTotalAmount(), item.getDiscountTotalAmount()));
                //折扣次数
                gasShiftsRecordExportDTO.setDiscountTotalCount(integerAdd(gasShiftsRecordExportDTO.getDiscountTotalCount(), item.getDiscountTotalCount()));
            });
            gasShiftsRecordExportDTO.setWxPay(wxPay);
            gasShiftsRecordExportDTO.setDieselsCard(dieselsCard);
            gasShiftsRecordExportDTO.setPetrolCard(petrolCard);
            return gasShiftsRecordExportDTO;
        }
        return null;
    }

    /**
     * Adds a row's eight amount and count fields into a section, with nulls counted as zero by the
     * helpers; a section that no row reaches keeps all its fields null.
     */
    private void addTo(GasShiftsRecordDTO item, GasShiftsRecordExportDTO.ShiftsRecordExport section) {
        section.setTotalAmount(bigDecimalAdd(section.getTotalAmount(), item.getTotalAmount()));
        section.setTotalCount(integerAdd(section.getTotalCount(), item.getTotalCount()));
        section.setRealAmountTotal(bigDecimalAdd(section.getRealAmountTotal(), item.getRealAmountTotal()));
        section.setRefundTotalAmount(bigDecimalAdd(section.getRefundTotalAmount(), item.getRefundTotalAmount()));
        section.setRefundTotalCount(integerAdd(section.getRefundTotalCount(), item.getRefundTotalCount()));
        section.setRechargeTotalAmount(bigDecimalAdd(section.getRechargeTotalAmount(), item.getRechargeTotalAmount()));
        section.setRechargeTotalCount(integerAdd(section.getRechargeTotalCount(), item.getRechargeTotalCount()));
        section.setRechargeGiftTotalAmount(bigDecimalAdd(section.getRechargeGiftTotalAmount(), item.getRechargeGiftTotalAmount()));
    }

    /**
     * Returns the merchant's record with the highest id, taken as the latest shift, or null when
     * the merchant has none.
     */
    private AutoGasShiftRecord selectGasShiftRecordByMerchant(long merchantId) {
        AutoGasShiftRecordExample example = new AutoGasShiftRecordExample();
        example.createCriteria().andMerchantIdEqualTo(merchantId);
        example.setOrderByClause("gsr.id desc");
        List<AutoGasShiftRecord> list = autoGasShiftRecordMapper.selectByExample(example);
        if (list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    /**
     * Writes startDate to the merchant's key only when it is not blank, then reads the key back,
     * so passing null makes this a pure read. Returns null when nothing is cached.
     */
    private String redisShiftsDate(Long merchantId, String startDate) {
        String shiftsDateKey = "SHIFTS_START_DATE_" + merchantId;
        if (StringUtils.isNotBlank(startDate)) {
            redisTemplate.opsForValue().set(shiftsDateKey, startDate);
        }
        return (String) redisTemplate.opsForValue().get(shiftsDateKey);
    }

    /**
     * BigDecimal 相加
     */
    private BigDecimal bigDecimalAdd(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        // Null operands count as zero, so an accumulator that was never set can be added to
        // directly: null plus 5.5 gives 5.5, and null plus null gives 0.
        if (Objects.isNull(bigDecimal1)) {
            bigDecimal1 = new BigDecimal(0);
        }
        if (Objects.isNull(bigDecimal2)) {
            bigDecimal2 = new BigDecimal(0);
        }
        return bigDecimal1.add(bigDecimal2);
    }

    /**
     * Integer 相加
     */
    private Integer integerAdd(Integer integer1, Integer integer2) {
        // Null counts as zero; the int addition wraps silently on overflow, as Java int arithmetic
        // does, instead of failing.
        if (Objects.isNull(integer1)) {
            integer1 = 0;
        }
        if (Objects.isNull(integer2)) {
            integer2 = 0;
        }
        return integer1 + integer2;
    }

}
