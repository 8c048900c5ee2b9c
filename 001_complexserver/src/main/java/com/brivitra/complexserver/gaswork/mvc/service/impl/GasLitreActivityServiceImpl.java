/*
 * Manages a merchant's per-litre discount activities. Each activity is a header row with a name
 * and time window, plus one detail row per SKU holding member and non-member reductions. Reads
 * load activities with their details and then fill in each detail's SKU name and original price
 * from the SKU service. save and modify run checkActivityConflict against overlapping activities
 * before writing the header and details in one transaction. An activity counts as in progress
 * strictly between its start and end, and that decides whether it may be modified, ended early or
 * deleted.
 */
package com.brivitra.complexserver.gaswork.mvc.service.impl;

import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasLitreActivityDalMapper;
import com.brivitra.complexserver.gaswork.mvc.dal.mapper.GasLitreActivityDetailDalMapper;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivity;
import com.brivitra.complexserver.gaswork.mvc.dao.model.AutoGasLitreActivityDetail;
import com.brivitra.complexserver.gaswork.mvc.service.GasLitreActivityService;
import com.brivitra.complexserver.gaswork.mvc.service.command.UpdateGasLitreActivityCommand;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDTO;
import com.brivitra.complexserver.gaswork.mvc.service.dto.GasLitreActivityDetailDTO;
import com.brivitra.complexserver.gaswork.mvc.service.exception.GasException;
import com.brivitra.merchantserver.api.pro.mvc.service.GasProSkuService;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 每升立减服务实现
 */
@RestController
public class GasLitreActivityServiceImpl implements GasLitreActivityService {

    @Autowired
    private GasProSkuService gasProSkuService;

    @Autowired
    private GasLitreActivityDalMapper gasLitreActivityDalMapper;

    @Autowired
    private GasLitreActivityDetailDalMapper gasLitreActivityDetailDalMapper;

    /**
     * Returns the activities only when the SKU lookup succeeds with data. When there are no
     * activities, the SKU call fails, or the SKU list is empty, it returns a success with no data.
     */
    @Override
    public Result<List<GasLitreActivityDTO>> findList(@PathVariable("merchantId") Long merchantId) {
        List<GasLitreActivityDTO> list =gasLitreActivityDalMapper.findList(merchantId);
        if(!list.isEmpty()){
            // Gathers the SKU ids of every activity and removes repeats, so two activities that
            // both cover SKU 7 ask the SKU service for 7 only once.
            List<Long> skuIds=list.stream().flatMap(d->d.getDetails().stream().map(g->g.getSkuId())).distinct().collect(Collectors.toList());
            Result<List<GasProSkuDTO>> skuListResult = gasProSkuService.findByIds(skuIds);
            if(skuListResult.isSuccess()&&!CollectionUtils.isEmpty(skuListResult.getData())){
                // Collectors.toMap without a merge function throws IllegalStateException if the
                // SKU service returns the same id twice.
                Map<Long, GasProSkuDTO> map = skuListResult.getData().stream().collect(Collectors.toMap(GasProSkuDTO::getId, Function.identity()));
                list.stream().forEach(a->a.getDetails().stream().forEach(b->{
                    // a SKU that the SKU service no longer returns leaves its name and price unset
                    GasProSkuDTO skuDTO=map.get(b.getSkuId());
                    if(skuDTO!=null){
                        b.setSkuName(skuDTO.getSkuName());
                        b.setOriginalPrice(skuDTO.getPrice());
                    }
                }));
                return ResultUtils.success(list);
            }
        }
        return ResultUtils.success();
    }

    /**
     * A missing activity and a failed or empty SKU lookup both end in the same error result, so a
     * caller cannot tell them apart.
     */
    @Override
    public Result<GasLitreActivityDTO> get(@PathVariable("id") Long id) {
        GasLitreActivityDTO dto = gasLitreActivityDalMapper.get(id);
        if(dto!=null){
            // The ids are not deduplicated here, so a SKU that appears in two details is simply
            // requested twice.
            List<Long> skuIds=dto.getDetails().stream().map(g->g.getSkuId()).collect(Collectors.toList());
            Result<List<GasProSkuDTO>> skuListResult = gasProSkuService.findByIds(skuIds);
            if(skuListResult.isSuccess()&&!CollectionUtils.isEmpty(skuListResult.getData())){
                Map<Long, GasProSkuDTO> map = skuListResult.getData().stream().collect(Collectors.toMap(GasProSkuDTO::getId, Function.identity()));
                dto.getDetails().stream().forEach(d->{
                    GasProSkuDTO skuDTO=map.get(d.getSkuId());
                    if(skuDTO!=null){
                        d.setSkuName(skuDTO.getSkuName());
                        d.setOriginalPrice(skuDTO.getPrice());
                    }
                });
                return ResultUtils.success(dto);
            }
        }
        return ResultUtils.error("","查询失败!");
    }

    /**
     * One transaction rolls back on any exception, so a failed detail insert also removes the
     * header row and any details already written.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result save(@RequestBody UpdateGasLitreActivityCommand command){
        List<UpdateGasLitreActivityCommand.Item> details = command.getDetails();
        if(details!=null&&!details.isEmpty()){
            // Runs before anything is written, so a GasException from an overlap leaves the
            // database untouched.
            checkActivityConflict(details, command.getStartTime(), command.getEndTime());

            AutoGasLitreActivity auto = new AutoGasLitreActivity();
            auto.setName(command.getName());
            auto.setStartTime(command.getStartTime());
            auto.setEndTime(command.getEndTime());
            auto.setMerchantId(command.getMerchantId());
            gasLitreActivityDalMapper.insertSelective(auto);
            for (UpdateGasLitreActivityCommand.Item item : details) {
                AutoGasLitreActivityDetail detail = new AutoGasLitreActivityDetail();
                // Reads the id that insertSelective set on auto. The details depend on that
                // generated key being written back; without it they would carry a null activity
                // id.
                detail.setLitreActivityId(auto.getId());
                detail.setSkuId(item.getSkuId());
                detail.setMbrSubtract(item.getMbrSubtract());
                detail.setNonMbrSubtract(item.getNonMbrSubtract());
                gasLitreActivityDetailDalMapper.insertSelective(detail);
            }
            return ResultUtils.success();
        }
        return ResultUtils.error("","没有对应的活动明细项!");
    }

    /**
     * Rejects the new items when an activity overlapping the window already gives a positive
     * reduction for the same SKU. Member and non-member amounts are compared separately, each only
     * when the new item sets it. For example, a new SKU 7 item with member 0.10 and no non-member
     * amount passes against an existing row with member 0 and non-member 0.20, but fails if the
     * existing member amount is 0.05. A new amount of zero is still compared, because only null
     * skips the check.
     */
    private void checkActivityConflict(List<UpdateGasLitreActivityCommand.Item> details, Date startTime, Date endTime) {
        List<Long> skuIds=details.stream().map(d->d.getSkuId()).collect(Collectors.toList());
        List<GasLitreActivityDetailDTO> valids=gasLitreActivityDetailDalMapper.frindSubtractPrices(skuIds,startTime,endTime);
        if(!valids.isEmpty()){
            // The query gives one row per SKU, holding the largest amounts of all its overlapping
            // details, so the merge below never has two rows to choose from.
            Map<Long, GasLitreActivityDetailDTO> validsMap = valids.stream().collect(Collectors.toMap(GasLitreActivityDetailDTO::getSkuId, Function.identity(),(o,o2)->o2));
            for (UpdateGasLitreActivityCommand.Item item : details) {
                GasLitreActivityDetailDTO validItem=validsMap.get(item.getSkuId());
                if(validItem!=null){
                    if(item.getMbrSubtract()!=null){
                        BigDecimal mbrSubtract=validItem.getMbrSubtract();
                        if(mbrSubtract!=null&&mbrSubtract.compareTo(BigDecimal.ZERO)>0){
                            throw new GasException("","油品在此活动期间已存在立减优惠");
                        }
                    }
                    if(item.getNonMbrSubtract()!=null){
                        BigDecimal nonMbrSubtract=validItem.getNonMbrSubtract();
                        if(nonMbrSubtract!=null&&nonMbrSubtract.compareTo(BigDecimal.ZERO)>0){
                            throw new GasException("","油品在此活动期间已存在立减优惠");
                        }
                    }
                }
            }
        }
    }

    /**
     * Works only on an activity that exists, is not force-closed and has not started yet. The old
     * details are replaced wholesale by the new items.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result modify(@RequestBody UpdateGasLitreActivityCommand command) {
        List<UpdateGasLitreActivityCommand.Item> details=command.getDetails();
        if(details!=null&&!details.isEmpty()){
            AutoGasLitreActivity auto = gasLitreActivityDalMapper.selectByPrimaryKey(command.getId());
            if(auto==null){
                return ResultUtils.error("","每升立减活动不存在!");
            }
            if(auto.getForceClose()==1){
                return ResultUtils.error("","每升立减活动已经被强制结束!");
            }
            Date now=new Date();
            // Rejects any time at or after the start: with a start of 10:00, a request made at
            // exactly 10:00 is refused.
            if(!now.before(auto.getStartTime())){
                return ResultUtils.error("","当前状态不可修改!");
            }
            //先删除原有明细,然后添加新的
            gasLitreActivityDetailDalMapper.delByLitreActivityId(auto.getId());

            checkActivityConflict(details, command.getStartTime(), command.getEndTime());
            //修改
            AutoGasLitreActivity modify =new AutoGasLitreActivity();
            modify.setId(auto.getId());
            modify.setStartTime(command.getStartTime());
            modify.setEndTime(command.getEndTime());
            modify.setName(command.getName());
            gasLitreActivityDalMapper.updateByPrimaryKeySelective(modify);

            for (UpdateGasLitreActivityCommand.Item item : details) {
                AutoGasLitreActivityDetail detail = new AutoGasLitreActivityDetail();
                detail.setLitreActivityId(auto.getId());
                detail.setSkuId(item.getSkuId());
                detail.setMbrSubtract(item.getMbrSubtract());
                detail.setNonMbrSubtract(item.getNonMbrSubtract());
                gasLitreActivityDetailDalMapper.insertSelective(detail);
            }
            return ResultUtils.success();
        }
        return ResultUtils.error("","没有对应的活动明细项!");
    }

    /**
     * 提前结束
     */
    @Override
    public Result end(@PathVariable("id") Long id){
        // Ends a running activity by setting its force-close flag and time, leaving its end time
        // unchanged. It runs without a transaction because only one row is updated.
        AutoGasLitreActivity auto = gasLitreActivityDalMapper.selectByPrimaryKey(id);
        if(auto==null){
            return ResultUtils.error("","每升立减活动不存在!");
        }
        Date now=new Date();
        if(auto.getForceClose()==1){
            return ResultUtils.error("","每升立减活动已经被强制结束!");
        }
        //只有活动在进行当中才可操作
        boolean inProgress=now.after(auto.getStartTime())&&now.before(auto.getEndTime());
        // Both bounds are strict, so at exactly the start or end time the activity is not in
        // progress and cannot be ended early.
        if(!inProgress){
            return ResultUtils.error("","每升立减活动不在进行中,不可提前结束!");
        }
        AutoGasLitreActivity modify =new AutoGasLitreActivity();
        modify.setId(auto.getId());
        modify.setForceClose(1);
        modify.setForceCloseTime(new Date());
       gasLitreActivityDalMapper.updateByPrimaryKeySelective(modify);
        return ResultUtils.success();

    }

    /**
     * 删除
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Result del(@PathVariable("id") Long id) {
        // A force-closed activity can be deleted at any time. Any other activity can be deleted
        // only at or before its start or at or after its end.
        AutoGasLitreActivity auto = gasLitreActivityDalMapper.selectByPrimaryKey(id);
        if(auto==null){
            return ResultUtils.error("","每升立减活动不存在!");
        }
        Date now=new Date();
        // Any force-close value other than 0 skips the time check, not only 1.
        if(auto.getForceClose()==0){
            //只有未强制结束的需要进行是否在时间范围内的校验
            boolean inProgress=now.after(auto.getStartTime())&&now.before(auto.getEndTime());
            if(inProgress){
                return ResultUtils.error("","每升立减活动正在进行中,请结束该活动后重试!");
            }
        }
        // Both deletes run in one transaction, so if removing the details fails, the header is
        // restored.
        gasLitreActivityDalMapper.deleteByPrimaryKey(auto.getId());

        //删除明细
        gasLitreActivityDetailDalMapper.delByLitreActivityId(auto.getId());
        return ResultUtils.success();
    }
}
