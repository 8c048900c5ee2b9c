/*
 * Serves QR code records over REST, backed by the mapper's table and three remote clients. Reads
 * copy each row into a DTO and add the staff member's real name from the staff service. They also
 * put the OSS access domain in front of the stored image path. Save gets a merchant number, asks
 * the batch service for a new code, renders and uploads its image, activates the code remotely and
 * inserts the row last. Sync takes the code from the command, and delete can release the code and
 * remove its image before dropping the row.
 */
package com.brivitra.complexserver.qrcode.mvc.service.impl;

import com.brivitra.complexserver.base.feignclient.MerServiceClient;
import com.brivitra.complexserver.base.feignclient.QrcodeBatchServiceClient;
import com.brivitra.complexserver.base.feignclient.StaffServiceClient;
import com.brivitra.complexserver.qrcode.mvc.dao.mapper.AutoQrcodeMapper;
import com.brivitra.complexserver.qrcode.mvc.dao.model.AutoQrcode;
import com.brivitra.complexserver.qrcode.mvc.dao.model.AutoQrcodeExample;
import com.brivitra.complexserver.qrcode.mvc.service.QrcodeService;
import com.brivitra.complexserver.qrcode.mvc.service.command.DeleteQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.ModifyQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SaveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.command.SyncActiveQrcodeCommand;
import com.brivitra.complexserver.qrcode.mvc.service.condition.FindQrcodeCondition;
import com.brivitra.complexserver.qrcode.mvc.service.dto.QrcodeDTO;
import com.brivitra.complexserver.qrcode.mvc.service.exception.QrcodeException;
import com.brivitra.dream.common.upload.UploadContent;
import com.brivitra.dream.common.upload.UploadResult;
import com.brivitra.dream.common.upload.oss.AliyunOssClient;
import com.brivitra.dream.common.utils.QrCodeUtils;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.QueryStaffListCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.brivitra.qrcode.qrcodebatch.mvc.command.ActivateQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.GenerateSingleQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.command.UntiedQrcodeBatchCommand;
import com.brivitra.qrcode.qrcodebatch.mvc.dto.GenerateQrcodeBatchDTO;
import com.google.zxing.WriterException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class QrcodeServiceImpl implements QrcodeService {

    private static final Logger log = LoggerFactory.getLogger(QrcodeServiceImpl.class);

    @Autowired
    private AutoQrcodeMapper autoQrcodeMapper;

    @Autowired
    private StaffServiceClient staffServiceClient;

    @Autowired
    private MerServiceClient merServiceClient;

    @Autowired
    private QrcodeBatchServiceClient qrcodeBatchServiceClient;

    @Autowired
    private AliyunOssClient aliyunOssClient;

    @Override
    public Result<QrcodeDTO> get(@PathVariable("qrcodeId") Long qrcodeId){

        // A missing id is not an error: the caller gets a success result whose data is null.
        AutoQrcode autoQrcode = autoQrcodeMapper.selectByPrimaryKey(qrcodeId);
        if(autoQrcode == null){
            return ResultUtils.success(null);
        }
        QrcodeDTO dto = new QrcodeDTO();
        BeanUtils.copyProperties(autoQrcode,dto);
        //注入staffName
        if(dto.getStaffId() != null){
            Result<StaffDTO> staffDTOResult = staffServiceClient.getInfo(dto.getStaffId());
            StaffDTO staffDTO = ResultUtils.extractData(staffDTOResult, true, QrcodeException.class);
            if(staffDTO != null){
                dto.setStaffName(staffDTO.getRealname());
            }
        }

        // The stored url holds only the OSS path, so the public address is built on every read by
        // joining the access domain and that path.
        dto.setUrl(aliyunOssClient.getAccessDomain() + dto.getUrl());

        return ResultUtils.success(dto);
    }

    @Override
    public Result<QrcodeDTO> getByCode(@PathVariable("code") String code){

        AutoQrcodeExample example = new AutoQrcodeExample();
        // Codes are matched exactly; or() opens a single criteria group, so this filters on the
        // code alone.
        example.or().andCodeEqualTo(code);
        List<AutoQrcode> autoQrcodes = autoQrcodeMapper.selectByExample(example);
        QrcodeDTO dto = new QrcodeDTO();
        if(autoQrcodes != null && autoQrcodes.size() > 0){
            // Duplicate codes are only logged; the first row the mapper returns is used, so which
            // row wins depends on the query's order.
            if(autoQrcodes.size() > 1){
                log.error("CODE({})获取到多条二维码记录",code);
            }
            BeanUtils.copyProperties(autoQrcodes.get(0),dto);
            if(dto.getStaffId() != null){
                Result<StaffDTO> staffDTOResult = staffServiceClient.getInfo(dto.getStaffId());
                StaffDTO staffDTO = ResultUtils.extractData(staffDTOResult, false, QrcodeException.class);
                if(staffDTO != null){
                    dto.setStaffName(staffDTO.getRealname());
                }
            }
            // As in get, the stored path is turned into a full address before returning.
            dto.setUrl(aliyunOssClient.getAccessDomain() + dto.getUrl());
            return ResultUtils.success(dto);
        }

        // When no row matches, success is returned with null data rather than an error.
        return ResultUtils.success(null);
    }

    @Override
    public Result<List<QrcodeDTO>> findByCondition(@RequestBody FindQrcodeCondition condition) {
        // Each filter is added only when its field is set, and the filters are ANDed in one
        // criteria group; with no filters set, every row is returned.
        AutoQrcodeExample example = new AutoQrcodeExample();
        AutoQrcodeExample.Criteria criteria = example.createCriteria();
        if(condition.getMerchantId() != null){
            criteria.andMerchantIdEqualTo(condition.getMerchantId());
        }
        if(StringUtils.isNotBlank(condition.getNameFilter())){
            // The name filter is wrapped in % on both sides, so "tea" matches "Green tea 1".
            criteria.andNameLike("%" + condition.getNameFilter() + "%");
        }
        //加关联员工
        if(condition.getStaffId() != null){
            criteria.andStaffIdEqualTo(condition.getStaffId());
        }
        List<AutoQrcode> autoQrcodes = autoQrcodeMapper.selectByExample(example);
        if(autoQrcodes != null && autoQrcodes.size() > 0){

            // All staff ids, including nulls and repeats, go into one batch lookup instead of one
            // remote call per row.
            List<Long> staffIds = autoQrcodes.stream().map(AutoQrcode::getStaffId).collect(Collectors.toList());
            QueryStaffListCondition queryStaffListCondition = new QueryStaffListCondition();
            queryStaffListCondition.setIds(staffIds);

            Result<List<StaffDTO>> staffDTOSResult = staffServiceClient.findByIds(queryStaffListCondition);
            List<StaffDTO> staffDTOS = ResultUtils.extractData(staffDTOSResult, false, QrcodeException.class);
            // A null staff list becomes empty, so every staffName is left unset instead of the
            // loop failing.
            if(staffDTOS == null){
                staffDTOS = new ArrayList<>();
            }
            // The lambda below can only capture an effectively final variable, and staffDTOS is
            // reassigned above, so a final copy is taken.
            List<StaffDTO> finalStaffDTOS = staffDTOS;

            //注入staffName
            List<QrcodeDTO> qrcodeDTOS = new ArrayList<>();
            autoQrcodes.forEach(autoQrcode -> {

                QrcodeDTO dto = new QrcodeDTO();
                BeanUtils.copyProperties(autoQrcode,dto);

                // Each row scans the whole staff list, so the cost grows with rows times staff;
                // the first staff whose id equals the row's staffId supplies the name.
                Optional<StaffDTO> staffDTOOptional = finalStaffDTOS.stream().filter(innerStaffDTO -> {
                    return innerStaffDTO.getId().equals(autoQrcode.getStaffId());
                }).findFirst();

                staffDTOOptional.ifPresent(staffDTO -> {
                    dto.setStaffName(staffDTO.getRealname());
                });

                qrcodeDTOS.add(dto);
            });

            // The domain is read once and applied to every DTO after the names are filled in.
            String accessDomain = aliyunOssClient.getAccessDomain();
            for (QrcodeDTO qrcodeDTO : qrcodeDTOS) {
                qrcodeDTO.setUrl(accessDomain + qrcodeDTO.getUrl());
            }
            return ResultUtils.success(qrcodeDTOS);
        }

        // An empty match gives null data, not an empty list, so callers must handle both.
        return ResultUtils.success(null);
    }

    @Override
    public Result save(@RequestBody SaveQrcodeCommand command) {
        AutoQrcode autoQrcode = new AutoQrcode();
        BeanUtils.copyProperties(command,autoQrcode);
        autoQrcode.setCreateTime(new Date());
        //生成二维码url 名称
        Result<MerInfoDTO> merInfoDTOResult = merServiceClient.getInfo(command.getMerchantId()); 
        // The merchant's number is needed both to request a new code and, below, to activate it.
        MerInfoDTO merInfoDTO = ResultUtils.extractData(merInfoDTOResult, QrcodeException.class);
        GenerateSingleQrcodeBatchCommand generateSingleQrcodeBatchCommand = new GenerateSingleQrcodeBatchCommand();
        generateSingleQrcodeBatchCommand.setMerchantNo(merInfoDTO.getMerNum());
        // The batch service returns the code's content, which is rendered into the image, and its
        // number, which is stored as the row's code.
        Result<GenerateQrcodeBatchDTO> generateSingleQrcodeBatch = qrcodeBatchServiceClient.generateSingleQrcodeBatch(generateSingleQrcodeBatchCommand);
        GenerateQrcodeBatchDTO generateQrcodeBatchDTO = ResultUtils.extractData(generateSingleQrcodeBatch, QrcodeException.class);
        String url = null;
        // If generating or uploading the image fails, no row is saved.
        try {
            url = urlConversion(generateQrcodeBatchDTO.getQrcodeContent());
        } catch (Exception e) {
            log.error("生成二维码失败");
            return ResultUtils.error("","生成二维码失败");
        }
        autoQrcode.setUrl(url);
        autoQrcode.setCode(generateQrcodeBatchDTO.getQrcodeNumber());
        // A blank code from the batch service stops the save before activation and before any
        // insert.
        if(StringUtils.isBlank(autoQrcode.getCode())) {
            return ResultUtils.error("","生成二维码失败，二维码基础服务出错");
        }
        // Activation comes before the insert, so a rejected activation returns the remote error
        // and no row is written.
        Result activateResult = activeCode(autoQrcode,merInfoDTO.getMerNum(),merInfoDTO.getIndustryId());
        if (!activateResult.isSuccess()) {
            return activateResult;
        }
        // insertSelective writes only the non-null fields, so columns left null here take the
        // table's defaults.
        autoQrcodeMapper.insertSelective(autoQrcode);
        return ResultUtils.success();
    }

    @Override
    public Result modify(@RequestBody ModifyQrcodeCommand command) {

        // Throws QrcodeException when no row has this id, so an update is never issued for a
        // missing record.
        checkQrcodeNotExist(command.getId());

        AutoQrcode autoQrcode = new AutoQrcode();

        // Every matching property is copied, including nulls. updateByPrimaryKeySelective skips
        // null fields, so an omitted field keeps its stored value.
        BeanUtils.copyProperties(command,autoQrcode);
        autoQrcode.setUpdateTime(new Date());
        autoQrcodeMapper.updateByPrimaryKeySelective(autoQrcode);
        return ResultUtils.success();
    }

    @Override
    public Result delete(@RequestBody DeleteQrcodeCommand command) {
        // The remote cleanup runs only when the flag is Boolean.TRUE; a null or false flag just
        // deletes the row by id.
        if(command.getDeleteQrcodeService() != null && command.getDeleteQrcodeService()) {
            if(command.getMerchantId() == null) {
                throw  new IllegalArgumentException("merchant id is null");
            }
            Result<MerInfoDTO> merInfoDTOResult = null;
            // A supplied merchant number is used for the lookup; otherwise the merchant id is
            // used, and that id was required above.
            if(StringUtils.isEmpty(command.getMerNum())) {
                merInfoDTOResult = merServiceClient.getInfo(command.getMerchantId());
            }else {
                merInfoDTOResult = merServiceClient.getInfoByMerNum(command.getMerNum());
            }
            MerInfoDTO merInfoDTO = ResultUtils.extractData(merInfoDTOResult, QrcodeException.class);
            // The existence check comes first, so the select below returns a row and its code and
            // url can be read.
            checkQrcodeNotExist(command.getId());
            AutoQrcode autoQrcode = autoQrcodeMapper.selectByPrimaryKey(command.getId());
            UntiedQrcodeBatchCommand untiedQrcodeBatchCommand = new UntiedQrcodeBatchCommand();
            untiedQrcodeBatchCommand.setMerchantNo(merInfoDTO.getMerNum());
            untiedQrcodeBatchCommand.setQrcodeNumber(autoQrcode.getCode());
            //调用云服务阿里云删除对应文件
            if (autoQrcode.getUrl() != null) {
                // The stored path starts with a slash, but OSS object keys do not, so the first
                // "/" is removed: "/a1b2.png" becomes "a1b2.png".
                aliyunOssClient.deleteFile(autoQrcode.getUrl().replaceFirst("/", ""));
            }
            // The code is released from the merchant only after its image file has been deleted.
            qrcodeBatchServiceClient.untiedQrcodeBatch(untiedQrcodeBatchCommand);
        }
        autoQrcodeMapper.deleteByPrimaryKey(command.getId());
        return ResultUtils.success();
    }

    @Override
    public Result syncActive(@RequestBody SyncActiveQrcodeCommand command) throws IOException, WriterException {
        Result<MerInfoDTO> infoByMerNum = merServiceClient.getInfoByMerNum(command.getMerchantNum());
        // A null result or null data both mean the merchant number is unknown, and an error is
        // returned without touching the table.
        if(infoByMerNum != null && infoByMerNum.getData() != null) {
            AutoQrcode autoQrcode = new AutoQrcode();
            // The merchant id is set before the copy, so a readable merchantId property on the
            // command, even a null one, would replace it.
            autoQrcode.setMerchantId(infoByMerNum.getData().getId());
            BeanUtils.copyProperties(command,autoQrcode);
            // The code sent in the command is activated first; if the batch service refuses it,
            // nothing is uploaded or stored.
            Result activateResult = activeCode(autoQrcode, infoByMerNum.getData().getMerNum(), infoByMerNum.getData().getIndustryId());
            if (!activateResult.isSuccess()) {
                return activateResult;
            }
            //激活二维码，转存数据
            String key = urlConversion(autoQrcode.getUrl());
            autoQrcode.setUrl(key);
            autoQrcode.setCreateTime(new Date());
            autoQrcodeMapper.insertSelective(autoQrcode);
            return ResultUtils.success();
        }else {
            return ResultUtils.error("","无此商户");
        }
    }

    /**
     * Counts rows with this id and throws QrcodeException when the count is zero, so the row
     * exists whenever this returns normally.
     */
    private void checkQrcodeNotExist(Long qrcodeId) {
        AutoQrcodeExample example = new AutoQrcodeExample();
        example.or().andIdEqualTo(qrcodeId);
        long count = autoQrcodeMapper.countByExample(example);
        if(count <= 0){
            throw new QrcodeException("","二维码(qrcodeId=" + qrcodeId + ")不存在");
        }
    }

    /**
     * Renders the content as a QR image stream and uploads it under a random UUID name, so uploads
     * never reuse a name. It returns the path that is stored as url and later prefixed with the
     * access domain.
     */
    private String urlConversion(String qrCodeContent) throws IOException, WriterException {
        InputStream inputStream = QrCodeUtils.convertCode(qrCodeContent);
        UploadResult result = aliyunOssClient.upload(new UploadContent(UUID.randomUUID() + ".png", inputStream));
        return result.getPath();
    }

    /**
     * Both the batch service's code number and the industry code are set to the row's code, and
     * the merchant's industry id goes along as the URL id.
     */
    public Result activeCode(AutoQrcode autoQrcode,String merNum,Long industryId){

        ActivateQrcodeBatchCommand activateQrcodeBatchCommand = new ActivateQrcodeBatchCommand();
        activateQrcodeBatchCommand.setQrcodeNumber(autoQrcode.getCode());
        activateQrcodeBatchCommand.setName(autoQrcode.getName());
        activateQrcodeBatchCommand.setAmount(autoQrcode.getAmount());
        activateQrcodeBatchCommand.setDetail(autoQrcode.getDescription());
        activateQrcodeBatchCommand.setMerchantNo(merNum);
        //使用云服务中的二维码code
        activateQrcodeBatchCommand.setIndustryQrcodeCode(autoQrcode.getCode());
        activateQrcodeBatchCommand.setIndustryUrlId(industryId);
        Result activateQrcodeResult = qrcodeBatchServiceClient.activateQrcodeBatch(activateQrcodeBatchCommand);
        // A null reply becomes an error result, so callers can always call isSuccess on the
        // returned value.
        if(activateQrcodeResult == null){
            return ResultUtils.error("","二维码服务返回空值");
        }
        // The remote result is returned unchanged on failure as well as success, so callers pass
        // the batch service's own error message on.
        if(!activateQrcodeResult.isSuccess()){
            //返回二维码基础服务返回的错误
            return activateQrcodeResult;
        }
        return activateQrcodeResult;
    }

}
