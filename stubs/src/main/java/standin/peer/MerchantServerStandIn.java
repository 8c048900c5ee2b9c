// Stand-in for merchant-server: the merchant, application, staff, work record and product calls complex-server makes.
package standin.peer;

import static standin.peer.PeerStore.copy;
import static standin.peer.PeerStore.first;
import static standin.peer.PeerStore.select;

import com.brivitra.dream.common.enums.GasIndustryEnum;
import com.brivitra.dream.common.enums.ProCategoryEnum;
import com.brivitra.merchantserver.api.merchant.mvc.service.MerApplicationService;
import com.brivitra.merchantserver.api.merchant.mvc.service.MerService;
import com.brivitra.merchantserver.api.merchant.mvc.service.StaffService;
import com.brivitra.merchantserver.api.merchant.mvc.service.WorkService;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.ModifyStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerApplicationCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveMerCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.command.SaveStaffCommand;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.GetMerApplicationCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.QueryStaffListCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.condition.WorkRecordCondition;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerApplicationDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.StaffDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.WorkRecordDetailDTO;
import com.brivitra.merchantserver.api.pro.mvc.service.GasProSkuService;
import com.brivitra.merchantserver.api.pro.mvc.service.ProCategoryService;
import com.brivitra.merchantserver.api.pro.mvc.service.ProService;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.ProCategoryInfoDTO;
import com.brivitra.microservice.common.PageResponse;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

public class MerchantServerStandIn {

    private static final Logger log = LoggerFactory.getLogger(MerchantServerStandIn.class);

    @RestController
    public static class Merchants implements MerService, MerApplicationService, WorkService {

        private final PeerStore store;

        public Merchants(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<MerInfoDTO> getInfo(Long merchantId) {
            return ResultUtils.success(copy(first(store.merchants, m -> m.getId().equals(merchantId)), MerInfoDTO::new));
        }

        @Override
        public Result<MerInfoDTO> getInfoByMerNum(String merNum) {
            return ResultUtils.success(copy(first(store.merchants, m -> m.getMerNum().equals(merNum)), MerInfoDTO::new));
        }

        /** a new merchant, or the one of the given id saved again */
        @Override
        public synchronized Result<MerInfoDTO> saveInfo(SaveMerCommand command) {
            Long id = command.getId() != null ? command.getId() : store.nextId();
            if (command.getMerNum() == null || first(store.merchants, m -> m.getMerNum().equals(command.getMerNum())
                    && !m.getId().equals(id)) != null) {
                return ResultUtils.error("", "商户号为空或已存在:" + command.getMerNum());
            }
            MerInfoDTO merchant = copy(command, MerInfoDTO::new);
            merchant.setId(id);
            store.merchants.removeIf(m -> m.getId().equals(id));
            store.merchants.add(merchant);
            log.info("商户已保存: {}", merchant);
            return ResultUtils.success(copy(merchant, MerInfoDTO::new));
        }

        @Override
        public synchronized Result modifyInfo(ModifyMerCommand command) {
            MerInfoDTO merchant = first(store.merchants, m -> m.getId().equals(command.getId()));
            if (merchant == null) {
                return ResultUtils.error("", "商户不存在:" + command.getId());
            }
            if (command.getMerNum() != null) {
                merchant.setMerNum(command.getMerNum());
            }
            if (command.getContactName() != null) {
                merchant.setContactName(command.getContactName());
            }
            if (command.getContactMobile() != null) {
                merchant.setContactMobile(command.getContactMobile());
            }
            return ResultUtils.success();
        }

        /** by merchant number, or else by merchant id */
        @Override
        public Result<MerApplicationDTO> get(GetMerApplicationCondition condition) {
            String merNum = condition.getMerchantNum();
            if (merNum == null) {
                MerInfoDTO merchant = first(store.merchants, m -> m.getId().equals(condition.getMerchantId()));
                merNum = merchant == null ? null : merchant.getMerNum();
            }
            String num = merNum;
            PeerStore.App app = first(store.applications, a -> a.getApplicationNum().equals(condition.getApplicationNum())
                    && a.getMerNum().equals(num));
            return app == null ? ResultUtils.error("", "商户应用不存在:" + condition)
                    : ResultUtils.success(copy(app, MerApplicationDTO::new));
        }

        /** the merchant's Unipay application */
        @Override
        public synchronized Result save(SaveMerApplicationCommand command) {
            store.applications.removeIf(a -> "unipay".equals(a.getApplicationNum()) && a.getMerNum().equals(command.getMerNum()));
            PeerStore.App app = new PeerStore.App();
            app.setApplicationNum("unipay");
            app.setMerNum(command.getMerNum());
            app.setAppid(command.getAppId());
            app.setAppsecret(command.getAppSecret());
            store.applications.add(app);
            return ResultUtils.success();
        }

        /** newest first */
        @Override
        public Result<PageResponse<WorkRecordDetailDTO>> workRecordList(WorkRecordCondition condition) {
            List<PeerStore.WorkRecord> found = store.workRecords.stream()
                    .filter(w -> w.getMerchantId().equals(condition.getMerchantId())
                            && (condition.getStaffId() == null || condition.getStaffId().equals(w.getStaffId()))
                            && (condition.getStartDate() == null || !w.getStartDate().before(condition.getStartDate()))
                            && (condition.getEndDate() == null || !w.getStartDate().after(condition.getEndDate())))
                    .sorted(Comparator.comparing(PeerStore.WorkRecord::getStartDate).reversed())
                    .collect(Collectors.toList());
            List<WorkRecordDetailDTO> items = found.stream().skip((long) (condition.getPageNO() - 1) * condition.getPageSize())
                    .limit(condition.getPageSize()).map(w -> copy(w, WorkRecordDetailDTO::new)).collect(Collectors.toList());
            return ResultUtils.success(new PageResponse<>((long) found.size(), items));
        }

        @Override
        public Result<WorkRecordDetailDTO> workRecordDetail(Long merchantId, Long workRecordId) {
            return ResultUtils.success(copy(first(store.workRecords, w -> w.getMerchantId().equals(merchantId)
                    && w.getWorkRecordId().equals(workRecordId)), WorkRecordDetailDTO::new));
        }
    }

    @RestController
    public static class Staff implements StaffService {

        private final PeerStore store;

        public Staff(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<StaffDTO> findByMobile(String mobile) {
            return ResultUtils.success(copy(first(store.staff, s -> s.getMobilePhone().equals(mobile)), StaffDTO::new));
        }

        @Override
        public synchronized Result save(SaveStaffCommand command) {
            if (command.getMobilePhone() == null || first(store.staff, s -> s.getMobilePhone().equals(command.getMobilePhone())) != null) {
                return ResultUtils.error("", "手机号为空或已存在:" + command.getMobilePhone());
            }
            PeerStore.Staff staff = copy(command, PeerStore.Staff::new);
            staff.setId(store.nextId());
            staff.setEnable(1);
            store.staff.add(staff);
            log.info("员工已保存: {} {} 商户 {}", staff.getId(), staff.getRealname(), staff.getMerchantId());
            return ResultUtils.success(copy(staff, StaffDTO::new));
        }

        @Override
        public Result<StaffDTO> getInfo(Long staffId) {
            return ResultUtils.success(copy(first(store.staff, s -> s.getId().equals(staffId)), StaffDTO::new));
        }

        @Override
        public Result<List<StaffDTO>> findByIds(QueryStaffListCondition condition) {
            return ResultUtils.success(select(store.staff, s -> matches(s, condition), StaffDTO::new));
        }

        @Override
        public Result<PageResponse<StaffDTO>> queryList(QueryStaffListCondition condition) {
            List<StaffDTO> items = select(store.staff, s -> matches(s, condition), StaffDTO::new);
            return ResultUtils.success(new PageResponse<>((long) items.size(), items));
        }

        private static boolean matches(PeerStore.Staff s, QueryStaffListCondition c) {
            return (c.getIds() == null || c.getIds().contains(s.getId()))
                    && (c.getMerchantId() == null || c.getMerchantId().equals(s.getMerchantId()))
                    && (c.getEnable() == null || c.getEnable().equals(s.getEnable()))
                    && (c.getMobile() == null || c.getMobile().equals(s.getMobilePhone()))
                    && (c.getRealname() == null || c.getRealname().equals(s.getRealname()));
        }

        @Override
        public synchronized Result modify(ModifyStaffCommand command) {
            PeerStore.Staff staff = first(store.staff, s -> s.getId().equals(command.getId()));
            if (staff == null) {
                return ResultUtils.error("", "员工不存在:" + command.getId());
            }
            if (command.getRealname() != null) {
                staff.setRealname(command.getRealname());
            }
            if (command.getMobilePhone() != null) {
                staff.setMobilePhone(command.getMobilePhone());
            }
            return ResultUtils.success();
        }
    }

    @RestController
    public static class Products implements GasProSkuService, ProCategoryService, ProService {

        private final PeerStore store;

        public Products(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<List<GasProSkuDTO>> findByIds(List<Long> skuIds) {
            return ResultUtils.success(select(store.skus, s -> skuIds.contains(s.getId()), GasProSkuDTO::new));
        }

        /** the merchant's fuel category */
        @Override
        public Result<List<ProCategoryInfoDTO>> bcrmCreateProCategory(String merNum) {
            MerInfoDTO merchant = first(store.merchants, m -> m.getMerNum().equals(merNum));
            if (merchant == null) {
                return ResultUtils.error("", "商户不存在:" + merNum);
            }
            PeerStore.Pro category = newPro(merchant, ProCategoryEnum.GASOLINE.name);
            store.proCategories.add(category);
            return ResultUtils.success(Collections.singletonList(copy(category, ProCategoryInfoDTO::new)));
        }

        /** the merchant's petrol and diesel products, by name */
        @Override
        public Result<Map<String, Long>> saveBcrmSync(String merNum) {
            MerInfoDTO merchant = first(store.merchants, m -> m.getMerNum().equals(merNum));
            if (merchant == null) {
                return ResultUtils.error("", "商户不存在:" + merNum);
            }
            Map<String, Long> ids = new HashMap<>();
            for (GasIndustryEnum industry : GasIndustryEnum.values()) {
                PeerStore.Pro pro = newPro(merchant, industry.name);
                store.products.add(pro);
                ids.put(pro.getName(), pro.getId());
            }
            return ResultUtils.success(ids);
        }

        private PeerStore.Pro newPro(MerInfoDTO merchant, String name) {
            PeerStore.Pro pro = new PeerStore.Pro();
            pro.setId(store.nextId());
            pro.setMerchantId(merchant.getId());
            pro.setName(name);
            return pro;
        }
    }
}
