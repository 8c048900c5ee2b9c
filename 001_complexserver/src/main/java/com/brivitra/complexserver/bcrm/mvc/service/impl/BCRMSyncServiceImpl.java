/*
 * Creates and updates merchant accounts for a BCRM sync request by calling a chain of remote
 * service clients in a fixed order. save and saveTmp run the same sequence: check the contact
 * mobile, refuse a mobile any staff already has, store the merchant, create a staff login with a
 * random six-digit password, attach the petrol and diesel card specs, create default product
 * categories and products, enable stored-value switches, link the specs to products and
 * categories, store the app credentials, and text the login details to the contact. A failed
 * remote result throws BaseException and skips every later step, while an unsuccessful or null SMS
 * result is only logged. update finds the merchant by number, rewrites its contact staff record,
 * then the merchant itself.
 */
package com.brivitra.complexserver.bcrm.mvc.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SimplePropertyPreFilter;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.complexserver.base.feignclient.InformServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCardSpecConfigServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCardSpecHasMerServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCardSpecHasProCategoryServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrCardSpecHasProServiceClient;
import com.brivitra.complexserver.base.feignclient.MbrConfigServiceClient;
import com.brivitra.complexserver.base.feignclient.MerApplicationServiceClient;
import com.brivitra.complexserver.base.feignclient.MerServiceClient;
import com.brivitra.complexserver.base.feignclient.ProCategoryServiceClient;
import com.brivitra.complexserver.base.feignclient.ProServiceClient;
import com.brivitra.complexserver.base.feignclient.StaffServiceClient;
import com.brivitra.complexserver.bcrm.mvc.dao.mapper.AutoIndustryMapper;
import com.brivitra.complexserver.bcrm.mvc.dao.model.AutoIndustry;
import com.brivitra.complexserver.bcrm.mvc.service.BCRMSyncService;
import com.brivitra.complexserver.bcrm.mvc.service.command.BCRMModifyCommand;
import com.brivitra.complexserver.bcrm.mvc.service.command.BCRMSaveCommand;
import com.brivitra.dream.common.enums.EnableEnum;
import com.brivitra.dream.common.enums.GasIndustryEnum;
import com.brivitra.dream.common.enums.MbrCardSpecEnum;
import com.brivitra.dream.common.enums.MbrConfigEnum;
import com.brivitra.dream.common.enums.ProCategoryEnum;
import com.brivitra.dream.common.enums.SexEnum;
import com.brivitra.dream.common.validation.TextValidation;
import com.brivitra.informservice.inform.mvc.request.MessageParamEnum;
import com.brivitra.informservice.inform.mvc.request.MsgParmeter;
import com.brivitra.informservice.inform.mvc.request.SendMessageRequest;
import com.brivitra.mbrserver.api.common.util.MbrRandomUtils;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.CreateMbrConfigCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.MbrCardSpecConfigEnum;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.MbrCardSpecHasMerSaveCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.ModifyMbrCardSpecConfigCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCategoryCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerApplicationCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.QueryStaffListCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.ProCategoryInfoDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller that implements BCRMSyncService, so the service methods below are
 * the request handlers; every dependency is field-injected.
 */
@RestController
public class BCRMSyncServiceImpl implements BCRMSyncService {
    //  日志
    private static final Logger log = LoggerFactory.getLogger(BCRMSyncServiceImpl.class);
    // 验证码间隔时间
    public  static final Long SEND_CODE_INTERVAL = 60L;
    /**
     * Passed as the message type of the SMS request built at the end of both save flows; it is the
     * only value that field is ever given here.
     */
    private final Integer CREATE_MERCHANT_SEND_MSG_TYPE = 6;

    /**
     * Merchant records: saveInfo in both save flows, getInfoByMerNum and modifyInfo in update.
     */
    @Autowired
    private MerServiceClient merServiceClient;
    /**
     * Staff records: the duplicate-mobile check and login creation in the save flows, the contact
     * lookup and modify in update.
     */
    @Autowired
    private StaffServiceClient staffServiceClient;
    @Autowired
    private MbrCardSpecHasMerServiceClient mbrCardSpecHasMerServiceClient;
    @Autowired
    private ProCategoryServiceClient proCategoryServiceClient;
    @Autowired
    private ProServiceClient proServiceClient;
    @Autowired
    private MbrCardSpecConfigServiceClient mbrCardSpecConfigServiceClient;
    @Autowired
    private MbrConfigServiceClient mbrConfigServiceClient;
    @Autowired
    private InformServiceClient informServiceClient;
    @Autowired
    private RedisTemplate redisTemplate;
    @Autowired
    private TextValidation textValidation;
    /**
     * Local lookup of the industry row whose name and domain URL fill two SMS parameters.
     */
    @Autowired
    private AutoIndustryMapper autoIndustryMapper;
    @Autowired
    private MbrCardSpecHasProServiceClient mbrCardSpecHasProServiceClient;
    @Autowired
    private MbrCardSpecHasProCategoryServiceClient mbrCardSpecHasProCategoryServiceClient;
    @Autowired
    private MerApplicationServiceClient merApplicationServiceClient;

    //日志输出时去掉应用密钥
    private static String toLogJson(BCRMSaveCommand command) {
        // Builds a fastjson filter that drops appSecret, so the credential sent to the merchant
        // application service never reaches the info or error logs; every other property of the
        // command is still serialized.
        SimplePropertyPreFilter filter = new SimplePropertyPreFilter();
        filter.getExcludes().add("appSecret");
        return JSON.toJSONString(command, filter);
    }

    //远程保存失败时报错,不当作成功
    private static void checkSaved(Result result, String errMsg) {
        // Turns an unsuccessful remote Result into a BaseException with the given message, which
        // stops the calling flow at that step; the result's data is never read.
        if (!result.isSuccess()) {
            throw new BaseException("", errMsg);
        }
    }

    /**
     * Full merchant onboarding, in which every id for later records comes from the merchant
     * returned by saveInfo. Steps must stay in this order: the staff, spec, config and link
     * records all need that merchant id, and the spec links need the category list and product map
     * created first. A BaseException or any other exception thrown by a step marks the local
     * transaction for rollback and skips all later steps.
     */
    @Override
    @Transactional(rollbackFor = {BaseException.class, Exception.class})
    public void save(@RequestBody BCRMSaveCommand command) {
        //验证手机格式
        if (!textValidation.isPhone(command.getContactMobile())) {
            // Fails before any remote call, so a badly formed mobile creates nothing.
            throw new BaseException("", "请输入正确的手机号码格式");
        }
        //判断手机号码是否存在
        Result<StaffDTO> staffDTOResult = staffServiceClient.findByMobile(command.getContactMobile());
        // A failed lookup is treated as an error rather than as "not found", because an unknown
        // answer cannot prove the mobile is free.
        if (!staffDTOResult.isSuccess()) {
            throw new BaseException("", "查询商户用户信息失败");
        }
        // Non-null data means a staff already uses this mobile; rejecting it here keeps the new
        // login's mobile unique among staff.
        if (staffDTOResult.getData() != null) {
            throw new BaseException("", "新增商户手机号存在");
        }
        // Logged only after validation passes, and with appSecret removed by toLogJson.
        log.info("BCRM新增商户同步数据-----" + toLogJson(command));
        // Six random digits; the same value becomes the staff password and the PASSWORD parameter
        // of the SMS, so the contact receives exactly the login they can use.
        String password = MbrRandomUtils.generateNumbers(6);
        SaveMerCommand saveMerCommand = new SaveMerCommand();
        // Copies each command property whose name and type match a writable property of
        // SaveMerCommand; new fields on either class are carried over only when their names match.
        BeanUtils.copyProperties(command, saveMerCommand);
        Result<MerInfoDTO> merInfoDTOResult = merServiceClient.saveInfo(saveMerCommand);
        if (!merInfoDTOResult.isSuccess()) {
            throw new BaseException("", "新增商户信息失败");
        }
        // This returned id is the merchant id used for the staff, spec, config and link records
        // below.
        MerInfoDTO merInfoDTO = merInfoDTOResult.getData();
        SaveStaffCommand saveStaffCommand = new SaveStaffCommand();
        saveStaffCommand.setMobilePhone(command.getContactMobile());
        saveStaffCommand.setMerchantId(merInfoDTO.getId());
        saveStaffCommand.setRealname(command.getContactName());
        saveStaffCommand.setPassword(password);
        // Every staff created by this flow gets role id 1 and the male sex value, regardless of
        // the request.
        saveStaffCommand.setRoleId(1L);
        saveStaffCommand.setSex(SexEnum.MALE.sex);
        Result saveStaffResult = staffServiceClient.save(saveStaffCommand);
        if (!saveStaffResult.isSuccess()) {
            throw new BaseException("", "新增商户staff信息失败");
        }
        //自动添加会员卡规格
        List<MbrCardSpecHasMerSaveCommand> commands = new ArrayList<>();
        MbrCardSpecHasMerSaveCommand mbrCardSpecHasMerSaveCommand = new MbrCardSpecHasMerSaveCommand();
        // Two links are sent in one call, one for the petrol card spec and one for the diesel card
        // spec, both for the new merchant.
        mbrCardSpecHasMerSaveCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        mbrCardSpecHasMerSaveCommand.setMerchantId(merInfoDTO.getId());
        commands.add(mbrCardSpecHasMerSaveCommand);
        MbrCardSpecHasMerSaveCommand specHasMerSaveCommand = new MbrCardSpecHasMerSaveCommand();
        specHasMerSaveCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        specHasMerSaveCommand.setMerchantId(merInfoDTO.getId());
        commands.add(specHasMerSaveCommand);
        checkSaved(mbrCardSpecHasMerServiceClient.save(commands), "新增商户会员卡规格失败");

        //新建商户商品分类
        Result<List<ProCategoryInfoDTO>> proCategoryResult = proCategoryServiceClient.bcrmCreateProCategory(command.getMerNum());
        if (!proCategoryResult.isSuccess()) {
            throw new BaseException("", "新建商户商品分类失败");
        }
        List<ProCategoryInfoDTO> proCategoryInfoDTOList = proCategoryResult.getData();
        //新建商户商品
        Result<Map<String, Long>> proResult = proServiceClient.saveBcrmSync(command.getMerNum());
        if (!proResult.isSuccess()) {
            throw new BaseException("", "新建商户商品失败");
        }
        Map<String, Long> proData = proResult.getData();
        //设置储值客户支付积分配置
        ConcurrentHashMap<String, String> data = new ConcurrentHashMap<>();
        // Both switches get the enabled value turned into a string by the + "" concatenation,
        // because the config map holds only strings.
        data.put(MbrCardSpecConfigEnum.STORED_CUSTOMER_SWITCH.key, EnableEnum.ENABLED.value + "");
        data.put(MbrCardSpecConfigEnum.STORED_PAY_SCORE_SWITCH.key, EnableEnum.ENABLED.value + "");
        ModifyMbrCardSpecConfigCommand modifyMbrCardSpecConfigCommand = new ModifyMbrCardSpecConfigCommand();
        modifyMbrCardSpecConfigCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        modifyMbrCardSpecConfigCommand.setMerchantId(merInfoDTO.getId());
        modifyMbrCardSpecConfigCommand.setConfigMap(data);
        checkSaved(mbrCardSpecConfigServiceClient.modifyMbrCardSpecConfig(modifyMbrCardSpecConfigCommand), "设置储值客户支付积分配置失败");

        //设置柴油储值客户支付积分配置
        ConcurrentHashMap<String, String> dieselData = new ConcurrentHashMap<>();
        dieselData.put(MbrCardSpecConfigEnum.STORED_CUSTOMER_SWITCH.key, EnableEnum.ENABLED.value + "");
        dieselData.put(MbrCardSpecConfigEnum.STORED_PAY_SCORE_SWITCH.key, EnableEnum.ENABLED.value + "");
        ModifyMbrCardSpecConfigCommand mbrCardSpecConfigCommand = new ModifyMbrCardSpecConfigCommand();
        mbrCardSpecConfigCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        mbrCardSpecConfigCommand.setMerchantId(merInfoDTO.getId());
        mbrCardSpecConfigCommand.setConfigMap(dieselData);
        checkSaved(mbrCardSpecConfigServiceClient.modifyMbrCardSpecConfig(mbrCardSpecConfigCommand), "设置柴油储值客户支付积分配置失败");
        //创建商户会员配置
        CreateMbrConfigCommand createMbrConfigCommand = new CreateMbrConfigCommand();
        // Stamped with the current server time; the only config entry created is the gas auto-work
        // flag, set to enabled.
        createMbrConfigCommand.setCreateTime(new Date());
        createMbrConfigCommand.setMerchantId(merInfoDTO.getId());
        Map<String, String> createData = new HashMap<>();
        createData.put(MbrConfigEnum.GAS_AUTO_WORK.dbName, EnableEnum.ENABLED.value + "");
        createMbrConfigCommand.setMbrConfigMap(createData);
        checkSaved(mbrConfigServiceClient.save(createMbrConfigCommand), "创建商户会员配置失败");

        //当前商户会员规格和商品建立关系
        List<SaveMbrCardSpecHasProCommand> saveMbrCardSpecHasProCommandList = new ArrayList<>(2);
        SaveMbrCardSpecHasProCommand saveMbrCardSpecHasProCommand = new SaveMbrCardSpecHasProCommand();
        saveMbrCardSpecHasProCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        saveMbrCardSpecHasProCommand.setProId(proData.get(GasIndustryEnum.GAS.name));
        saveMbrCardSpecHasProCommandList.add(saveMbrCardSpecHasProCommand);
        SaveMbrCardSpecHasProCommand dieselSaveMbrCardSpecHasProCommand = new SaveMbrCardSpecHasProCommand();
        dieselSaveMbrCardSpecHasProCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        dieselSaveMbrCardSpecHasProCommand.setProId(proData.get(GasIndustryEnum.DIESEL.name));
        saveMbrCardSpecHasProCommandList.add(dieselSaveMbrCardSpecHasProCommand);
        checkSaved(mbrCardSpecHasProServiceClient.save(saveMbrCardSpecHasProCommandList), "会员规格和商品建立关系失败");

        //当前商户会员卡规格和商品分类建立关系
        List<SaveMbrCardSpecHasProCategoryCommand> saveMbrCardSpecHasProCategoryCommandList = new ArrayList<>();
        // Only categories whose name equals the GASOLINE name produce links, two for each match.
        // Example: categories [GASOLINE id 11, other id 12] give (petrol spec, 11) and (diesel
        // spec, 11). If none match, an empty list is still sent to the service.
        proCategoryInfoDTOList.forEach(proCategoryInfoDTO -> {
            if (proCategoryInfoDTO.getName().equals(ProCategoryEnum.GASOLINE.name)) {
                SaveMbrCardSpecHasProCategoryCommand saveMbrCardSpecHasProCategoryCommand = new SaveMbrCardSpecHasProCategoryCommand();
                saveMbrCardSpecHasProCategoryCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
                saveMbrCardSpecHasProCategoryCommand.setProCategoryId(proCategoryInfoDTO.getId());
                saveMbrCardSpecHasProCategoryCommandList.add(saveMbrCardSpecHasProCategoryCommand);

                SaveMbrCardSpecHasProCategoryCommand dieselSaveMbrCardSpecHasProCategoryCommand = new SaveMbrCardSpecHasProCategoryCommand();
                dieselSaveMbrCardSpecHasProCategoryCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
                dieselSaveMbrCardSpecHasProCategoryCommand.setProCategoryId(proCategoryInfoDTO.getId());
                saveMbrCardSpecHasProCategoryCommandList.add(dieselSaveMbrCardSpecHasProCategoryCommand);
            }
        });
        checkSaved(mbrCardSpecHasProCategoryServiceClient.save(saveMbrCardSpecHasProCategoryCommandList), "会员卡规格和商品分类建立关系失败");

        //保存商户应用
        SaveMerApplicationCommand saveMerApplicationCommand=new SaveMerApplicationCommand();
        // The app id and secret are stored against the merchant number; this is the step the
        // toLogJson filter keeps out of the logs.
        saveMerApplicationCommand.setAppId(command.getAppId());
        saveMerApplicationCommand.setAppSecret(command.getAppSecret());
        saveMerApplicationCommand.setMerNum(command.getMerNum());
        checkSaved(merApplicationServiceClient.save(saveMerApplicationCommand), "保存商户应用失败");

        //发送短信消息
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.setType(CREATE_MERCHANT_SEND_MSG_TYPE);
        sendMessageRequest.setRec_num(command.getContactMobile());
        // The industry row may be absent; the industry name and URL parameters then fall back to
        // empty strings instead of failing the request.
        AutoIndustry autoIndustry = autoIndustryMapper.selectByPrimaryKey(command.getIndustryId());
        List<MsgParmeter> msgParmeters = new ArrayList<>();
        // rank numbers the six parameters 1 to 6 in the order added: contact name, agent name,
        // industry name, URL, mobile, password. Inserting or moving a line renumbers every
        // parameter after it.
        int rank = 0;
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.CONTACT_NAME.getName(),command.getContactName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.AGENT_NAME.getName(),command.getAgentName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.INDUSTRY_NAME.getName(),autoIndustry == null ? "":autoIndustry.getName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.URL.getName(),autoIndustry == null ? "":autoIndustry.getDomainUrl()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.MOBILE_NUMBER.getName(),command.getContactMobile()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.PASSWORD.getName(),password));
        // The parameter list is sent as one JSON array string in the msgs field.
        sendMessageRequest.setMsgs(JSON.toJSONString(msgParmeters));
        Result sendMessageResult = null;
        // Only IllegalAccessException is caught here; it leaves the result null, which the branch
        // below logs. Any other exception from the call propagates out of the method.
        try {
            sendMessageResult = informServiceClient.sendMessage(sendMessageRequest);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // An SMS failure is logged but not thrown, so the merchant and its records stay in place
        // even when the contact never gets the password.
        if (sendMessageResult == null) {
            log.error("短信消息服务返回null，发送短信失败。此次请求参数：{}", toLogJson(command));
        } else {
            if (!sendMessageResult.isSuccess()) {
                log.error("短信发送失败。code={}；message={}。此次请求参数：{}",
                        sendMessageResult.getErrCode(), sendMessageResult.getErrMsg(), toLogJson(command));
            }
        }
    }

    /**
     * Same steps as save, with one difference in ids: every later record uses
     * command.getMerchantId(), and the merchant returned by saveInfo is only checked for success,
     * never read.
     */
    @Override
    @Transactional(rollbackFor = {BaseException.class, Exception.class})
    public void saveTmp(@RequestBody BCRMSaveCommand command) {
        //验证手机格式
        if (!textValidation.isPhone(command.getContactMobile())) {
            throw new BaseException("", "请输入正确的手机号码格式");
        }
        //判断手机号码是否存在
        Result<StaffDTO> staffDTOResult = staffServiceClient.findByMobile(command.getContactMobile());
        if (!staffDTOResult.isSuccess()) {
            throw new BaseException("", "查询商户用户信息失败");
        }
        if (staffDTOResult.getData() != null) {
            throw new BaseException("", "新增商户手机号存在");
        }
        log.info("BCRM新增商户同步数据-----" + toLogJson(command));
        String password = MbrRandomUtils.generateNumbers(6);
        SaveMerCommand saveMerCommand = new SaveMerCommand();
        // The id is set before copyProperties runs, so if the command has its own id property of
        // matching type, that value replaces this one.
        saveMerCommand.setId(command.getMerchantId());
        BeanUtils.copyProperties(command, saveMerCommand);
        Result<MerInfoDTO> merInfoDTOResult = merServiceClient.saveInfo(saveMerCommand);
        if (!merInfoDTOResult.isSuccess()) {
            throw new BaseException("", "新增商户信息失败");
        }
        // A local DTO carrying only the command's merchant id stands in for the saved merchant, so
        // the code below can stay identical to save.
        MerInfoDTO merInfoDTO = new MerInfoDTO();
        merInfoDTO.setId(command.getMerchantId());
        SaveStaffCommand saveStaffCommand = new SaveStaffCommand();
        saveStaffCommand.setMobilePhone(command.getContactMobile());
        saveStaffCommand.setMerchantId(merInfoDTO.getId());
        saveStaffCommand.setRealname(command.getContactName());
        saveStaffCommand.setPassword(password);
        saveStaffCommand.setRoleId(1L);
        saveStaffCommand.setSex(SexEnum.MALE.sex);
        Result saveStaffResult = staffServiceClient.save(saveStaffCommand);
        if (!saveStaffResult.isSuccess()) {
            throw new BaseException("", "新增商户staff信息失败");
        }
        //自动添加会员卡规格
        List<MbrCardSpecHasMerSaveCommand> commands = new ArrayList<>();
        MbrCardSpecHasMerSaveCommand mbrCardSpecHasMerSaveCommand = new MbrCardSpecHasMerSaveCommand();
        mbrCardSpecHasMerSaveCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        mbrCardSpecHasMerSaveCommand.setMerchantId(merInfoDTO.getId());
        commands.add(mbrCardSpecHasMerSaveCommand);
        MbrCardSpecHasMerSaveCommand specHasMerSaveCommand = new MbrCardSpecHasMerSaveCommand();
        specHasMerSaveCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        specHasMerSaveCommand.setMerchantId(merInfoDTO.getId());
        commands.add(specHasMerSaveCommand);
        checkSaved(mbrCardSpecHasMerServiceClient.save(commands), "新增商户会员卡规格失败");

        //新建商户商品分类
        Result<List<ProCategoryInfoDTO>> proCategoryResult = proCategoryServiceClient.bcrmCreateProCategory(command.getMerNum());
        if (!proCategoryResult.isSuccess()) {
            throw new BaseException("", "新建商户商品分类失败");
        }
        List<ProCategoryInfoDTO> proCategoryInfoDTOList = proCategoryResult.getData();
        //新建商户商品
        Result<Map<String, Long>> proResult = proServiceClient.saveBcrmSync(command.getMerNum());
        if (!proResult.isSuccess()) {
            throw new BaseException("", "新建商户商品失败");
        }
        Map<String, Long> proData = proResult.getData();
        //设置储值客户支付积分配置
        ConcurrentHashMap<String, String> data = new ConcurrentHashMap<>();
        data.put(MbrCardSpecConfigEnum.STORED_CUSTOMER_SWITCH.key, EnableEnum.ENABLED.value + "");
        data.put(MbrCardSpecConfigEnum.STORED_PAY_SCORE_SWITCH.key, EnableEnum.ENABLED.value + "");
        ModifyMbrCardSpecConfigCommand modifyMbrCardSpecConfigCommand = new ModifyMbrCardSpecConfigCommand();
        modifyMbrCardSpecConfigCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        modifyMbrCardSpecConfigCommand.setMerchantId(merInfoDTO.getId());
        modifyMbrCardSpecConfigCommand.setConfigMap(data);
        checkSaved(mbrCardSpecConfigServiceClient.modifyMbrCardSpecConfig(modifyMbrCardSpecConfigCommand), "设置储值客户支付积分配置失败");

        //设置柴油储值客户支付积分配置
        ConcurrentHashMap<String, String> dieselData = new ConcurrentHashMap<>();
        dieselData.put(MbrCardSpecConfigEnum.STORED_CUSTOMER_SWITCH.key, EnableEnum.ENABLED.value + "");
        dieselData.put(MbrCardSpecConfigEnum.STORED_PAY_SCORE_SWITCH.key, EnableEnum.ENABLED.value + "");
        ModifyMbrCardSpecConfigCommand mbrCardSpecConfigCommand = new ModifyMbrCardSpecConfigCommand();
        mbrCardSpecConfigCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        mbrCardSpecConfigCommand.setMerchantId(merInfoDTO.getId());
        mbrCardSpecConfigCommand.setConfigMap(dieselData);
        checkSaved(mbrCardSpecConfigServiceClient.modifyMbrCardSpecConfig(mbrCardSpecConfigCommand), "设置柴油储值客户支付积分配置失败");
        //创建商户会员配置
        CreateMbrConfigCommand createMbrConfigCommand = new CreateMbrConfigCommand();
        createMbrConfigCommand.setCreateTime(new Date());
        createMbrConfigCommand.setMerchantId(merInfoDTO.getId());
        Map<String, String> createData = new HashMap<>();
        createData.put(MbrConfigEnum.GAS_AUTO_WORK.dbName, EnableEnum.ENABLED.value + "");
        createMbrConfigCommand.setMbrConfigMap(createData);
        checkSaved(mbrConfigServiceClient.save(createMbrConfigCommand), "创建商户会员配置失败");

        //当前商户会员规格和商品建立关系
        List<SaveMbrCardSpecHasProCommand> saveMbrCardSpecHasProCommandList = new ArrayList<>(2);
        SaveMbrCardSpecHasProCommand saveMbrCardSpecHasProCommand = new SaveMbrCardSpecHasProCommand();
        saveMbrCardSpecHasProCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
        saveMbrCardSpecHasProCommand.setProId(proData.get(GasIndustryEnum.GAS.name));
        saveMbrCardSpecHasProCommandList.add(saveMbrCardSpecHasProCommand);
        SaveMbrCardSpecHasProCommand dieselSaveMbrCardSpecHasProCommand = new SaveMbrCardSpecHasProCommand();
        dieselSaveMbrCardSpecHasProCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
        dieselSaveMbrCardSpecHasProCommand.setProId(proData.get(GasIndustryEnum.DIESEL.name));
        saveMbrCardSpecHasProCommandList.add(dieselSaveMbrCardSpecHasProCommand);
        checkSaved(mbrCardSpecHasProServiceClient.save(saveMbrCardSpecHasProCommandList), "会员规格和商品建立关系失败");

        //当前商户会员卡规格和商品分类建立关系
        List<SaveMbrCardSpecHasProCategoryCommand> saveMbrCardSpecHasProCategoryCommandList = new ArrayList<>();
        // Same filter as in save: each category named GASOLINE yields one petrol and one diesel
        // link.
        proCategoryInfoDTOList.forEach(proCategoryInfoDTO -> {
            if (proCategoryInfoDTO.getName().equals(ProCategoryEnum.GASOLINE.name)) {
                SaveMbrCardSpecHasProCategoryCommand saveMbrCardSpecHasProCategoryCommand = new SaveMbrCardSpecHasProCategoryCommand();
                saveMbrCardSpecHasProCategoryCommand.setCardSpecId(MbrCardSpecEnum.PETROLCARD.value.longValue());
                saveMbrCardSpecHasProCategoryCommand.setProCategoryId(proCategoryInfoDTO.getId());
                saveMbrCardSpecHasProCategoryCommandList.add(saveMbrCardSpecHasProCategoryCommand);

                SaveMbrCardSpecHasProCategoryCommand dieselSaveMbrCardSpecHasProCategoryCommand = new SaveMbrCardSpecHasProCategoryCommand();
                dieselSaveMbrCardSpecHasProCategoryCommand.setCardSpecId(MbrCardSpecEnum.DIESELSCARD.value.longValue());
                dieselSaveMbrCardSpecHasProCategoryCommand.setProCategoryId(proCategoryInfoDTO.getId());
                saveMbrCardSpecHasProCategoryCommandList.add(dieselSaveMbrCardSpecHasProCategoryCommand);
            }
        });
        checkSaved(mbrCardSpecHasProCategoryServiceClient.save(saveMbrCardSpecHasProCategoryCommandList), "会员卡规格和商品分类建立关系失败");

        //保存商户应用
        SaveMerApplicationCommand saveMerApplicationCommand=new SaveMerApplicationCommand();
        saveMerApplicationCommand.setAppId(command.getAppId());
        saveMerApplicationCommand.setAppSecret(command.getAppSecret());
        saveMerApplicationCommand.setMerNum(command.getMerNum());
        checkSaved(merApplicationServiceClient.save(saveMerApplicationCommand), "保存商户应用失败");

        //发送短信消息
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.setType(CREATE_MERCHANT_SEND_MSG_TYPE);
        sendMessageRequest.setRec_num(command.getContactMobile());
        // As in save, a missing industry row gives empty industry name and URL parameters.
        AutoIndustry autoIndustry = autoIndustryMapper.selectByPrimaryKey(command.getIndustryId());
        List<MsgParmeter> msgParmeters = new ArrayList<>();
        int rank = 0;
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.CONTACT_NAME.getName(),command.getContactName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.AGENT_NAME.getName(),command.getAgentName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.INDUSTRY_NAME.getName(),autoIndustry == null ? "":autoIndustry.getName()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.URL.getName(),autoIndustry == null ? "":autoIndustry.getDomainUrl()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.MOBILE_NUMBER.getName(),command.getContactMobile()));
        msgParmeters.add(new MsgParmeter(String.valueOf(++rank),MessageParamEnum.PASSWORD.getName(),password));
        sendMessageRequest.setMsgs(JSON.toJSONString(msgParmeters));
        Result sendMessageResult = null;
        try {
            // As in save, a caught IllegalAccessException leaves the result null and the failure
            // is only logged below.
            sendMessageResult = informServiceClient.sendMessage(sendMessageRequest);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (sendMessageResult == null) {
            log.error("短信消息服务返回null，发送短信失败。此次请求参数：{}", toLogJson(command));
        } else {
            if (!sendMessageResult.isSuccess()) {
                log.error("短信发送失败。code={}；message={}。此次请求参数：{}",
                        sendMessageResult.getErrCode(), sendMessageResult.getErrMsg(), toLogJson(command));
            }
        }
    }

    /**
     * Updates an existing merchant found by merNum. The contact staff is located with the
     * merchant's stored contact mobile and name, so the staff must be modified before the merchant
     * record takes the new contact values.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void update(BCRMModifyCommand command) {
        // Logged in full, since this command type is not passed through the appSecret filter.
        log.info("BCRM修改商户同步数据-----" + JSON.toJSONString(command));

        Result<MerInfoDTO> merInfoDTOResult = merServiceClient.getInfoByMerNum(command.getMerNum());
        // Any failed lookup stops the update before anything is changed.
        if(!merInfoDTOResult.isSuccess()){
            throw new BaseException("","获取商户信息失败");
        }
        MerInfoDTO merInfoDTO=merInfoDTOResult.getData();
        //按商户联系人手机号和姓名查询员工信息
        QueryStaffListCondition condition = new QueryStaffListCondition();
        condition.setMerchantId(merInfoDTO.getId());
        condition.setEnable(EnableEnum.ENABLED.value);
        condition.setMobile(merInfoDTO.getContactMobile());
        condition.setRealname(merInfoDTO.getContactName());
        Result<PageResponse<StaffDTO>> staffDTOList = staffServiceClient.queryList(condition);
        // The || short-circuits, so getData is read only on success; an empty page means no
        // enabled staff matches the stored contact, and the update stops with nothing changed.
        if(!staffDTOList.isSuccess()||staffDTOList.getData().getItems().isEmpty()){
            throw new BaseException("","获取商户员工信息失败");
        }
        // When several staff match, only the first returned item is updated.
        StaffDTO staffDTO=staffDTOList.getData().getItems().get(0);
        ModifyStaffCommand modifyStaffCommand=new ModifyStaffCommand();
        modifyStaffCommand.setId(staffDTO.getId());
        modifyStaffCommand.setRealname(command.getContactName());
        modifyStaffCommand.setMobilePhone(command.getContactMobile());
        // Only realname and mobile are changed on the staff, taken from the command's new contact
        // values.
        Result modifyStaff= staffServiceClient.modify(modifyStaffCommand);
        if(!modifyStaff.isSuccess()){
            throw new BaseException("","更新商户角色权限失败");
        }
        ModifyMerCommand modifyMerCommand=new ModifyMerCommand();
        // setId runs after copyProperties, so the merchant id found by merNum always wins over any
        // id copied from the command.
        BeanUtils.copyProperties(command,modifyMerCommand);
        modifyMerCommand.setId(merInfoDTO.getId());
        Result modifyResult=merServiceClient.modifyInfo(modifyMerCommand);
        // A failure here comes after the staff has already been modified by the remote staff
        // service.
        if(!modifyResult.isSuccess()){
            throw new BaseException("","更新商户信息失败");
        }
    }
}
