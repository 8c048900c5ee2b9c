// Stand-in for mbr-server: the member, card, coupon, score, stored-value rule and card spec calls complex-server makes.
package standin.peer;

import static standin.peer.PeerStore.copy;
import static standin.peer.PeerStore.first;
import static standin.peer.PeerStore.select;

import com.brivitra.mbrserver.api.coupon.mvc.service.MbrCouponMbrService;
import com.brivitra.mbrserver.api.coupon.mvc.service.MbrCouponService;
import com.brivitra.mbrserver.api.coupon.mvc.service.command.CheckCouponCommand;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.CheckCouponDTO;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponDTO;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponMbrDTO;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecConfigService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasMerService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasProCategoryService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrCardSpecHasProService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrConfigService;
import com.brivitra.mbrserver.api.mbr.mvc.service.MbrService;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.CheckCardCanBuySkusCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.CreateMbrConfigCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.MbrCardSpecHasMerSaveCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.ModifyMbrCardSpecConfigCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCategoryCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.command.SaveMbrCardSpecHasProCommand;
import com.brivitra.mbrserver.api.mbr.mvc.service.condition.MbrCondition;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.Mbr;
import com.brivitra.mbrserver.api.mbr.mvc.service.dto.MbrCardDTO;
import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreFlowService;
import com.brivitra.mbrserver.api.score.mvc.service.MbrScoreService;
import com.brivitra.mbrserver.api.score.mvc.service.condition.MbrScoreListCondition;
import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreFlowDTO;
import com.brivitra.mbrserver.api.score.mvc.service.dto.MbrScoreListDTO;
import com.brivitra.mbrserver.api.stored.mvc.service.MbrStoredRuleService;
import com.brivitra.mbrserver.api.stored.mvc.service.dto.MbrStoredRechargeRuleDTO;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RestController;

public class MbrServerStandIn {

    private static final Logger log = LoggerFactory.getLogger(MbrServerStandIn.class);

    @RestController
    public static class Members implements MbrCardService, MbrService {

        private final PeerStore store;

        public Members(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<MbrCardDTO> findCardByCardId(Long mbrCardId) {
            PeerStore.Card card = first(store.cards, c -> c.getCardId().equals(mbrCardId));
            return card == null ? ResultUtils.error("", "会员卡不存在:" + mbrCardId) : ResultUtils.success(copy(card, MbrCardDTO::new));
        }

        @Override
        public Result<Boolean> checkCardCanBuySkus(CheckCardCanBuySkusCommand command) {
            PeerStore.Card card = first(store.cards, c -> c.getCardId().equals(command.getMbrCardId()));
            return card == null ? ResultUtils.error("", "会员卡不存在:" + command.getMbrCardId())
                    : ResultUtils.success(Integer.valueOf(1).equals(card.getEnable()));
        }

        @Override
        public Result<Boolean> paySuccess(Long mbrCardId, BigDecimal amount) {
            return changeBalance(mbrCardId, amount.negate());
        }

        @Override
        public Result<Boolean> refundSuccess(Long mbrCardId, BigDecimal amount) {
            return changeBalance(mbrCardId, amount);
        }

        private Result<Boolean> changeBalance(Long mbrCardId, BigDecimal change) {
            PeerStore.Card card = first(store.cards, c -> c.getCardId().equals(mbrCardId));
            if (card == null) {
                return ResultUtils.error("", "会员卡不存在:" + mbrCardId);
            }
            synchronized (card) {
                BigDecimal balance = card.getAvailableAmount().add(change);
                if (balance.signum() < 0) {
                    return ResultUtils.error("", "会员卡余额不足");
                }
                card.setAvailableAmount(balance);
            }
            log.info("会员卡 {} 余额变动 {}, 余额 {}", mbrCardId, change, card.getAvailableAmount());
            return ResultUtils.success(true);
        }

        @Override
        public Result<List<MbrCardDTO>> findMbrCardsBySpec(Long merchantId, Long cardSpecId) {
            return ResultUtils.success(select(store.cards, c -> c.getMerchantId().equals(merchantId)
                    && c.getSpecId().equals(cardSpecId), MbrCardDTO::new));
        }

        @Override
        public Result<List<MbrCardDTO>> findByIds(List<Long> mbrCardIds) {
            return ResultUtils.success(select(store.cards, c -> mbrCardIds.contains(c.getCardId()), MbrCardDTO::new));
        }

        @Override
        public Result<Mbr> getById(Long mbrId) {
            return ResultUtils.success(copy(first(store.members, m -> m.getId().equals(mbrId)), Mbr::new));
        }

        @Override
        public Result<Mbr> getByMobileAndMerchantId(String mobile, Long merchantId) {
            return ResultUtils.success(copy(first(store.members, m -> m.getMobile().equals(mobile)
                    && m.getMerchantId().equals(merchantId)), Mbr::new));
        }

        @Override
        public Result<List<Mbr>> findMbrIds(MbrCondition condition) {
            return ResultUtils.success(select(store.members, m -> condition.getIds().contains(m.getId()), Mbr::new));
        }
    }

    @RestController
    public static class Coupons implements MbrCouponService, MbrCouponMbrService {

        private final PeerStore store;

        public Coupons(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<List<MbrCouponDTO>> findByIds(List<Long> couponIds) {
            return ResultUtils.success(select(store.coupons, c -> couponIds.contains(c.getId()), MbrCouponDTO::new));
        }

        /** the coupon held under the verify code, at the merchant; it takes off its amount, at most the order amount */
        @Override
        public Result<CheckCouponDTO> checkCoupon(CheckCouponCommand command) {
            PeerStore.CouponMbr held = first(store.couponMbrs, c -> c.getVerifyCode().equals(command.getVerifyCode())
                    && (command.getMerchantId() == null || command.getMerchantId().equals(c.getMerchantId())));
            MbrCouponDTO coupon = held == null ? null : first(store.coupons, c -> c.getId().equals(held.getCouponId()));
            if (coupon == null) {
                return ResultUtils.error("", "优惠券不存在或不可用:" + command.getVerifyCode());
            }
            CheckCouponDTO dto = new CheckCouponDTO();
            dto.setAmount(command.getAmount() == null ? coupon.getAmount() : coupon.getAmount().min(command.getAmount()));
            dto.setCouponMbrId(held.getId());
            return ResultUtils.success(dto);
        }

        @Override
        public Result<List<MbrCouponMbrDTO>> getByIds(List<Long> ids) {
            return ResultUtils.success(select(store.couponMbrs, c -> ids.contains(c.getId()), MbrCouponMbrDTO::new));
        }
    }

    @RestController
    public static class Scores implements MbrScoreService, MbrScoreFlowService, MbrStoredRuleService {

        private final PeerStore store;

        public Scores(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result<List<MbrScoreListDTO>> findMbrScoreGroupCount(MbrScoreListCondition condition) {
            Map<Integer, Integer> byType = new TreeMap<>();
            store.scoreFlows.stream().filter(f -> f.getMerchantId().equals(condition.getMerchantId())
                    && (condition.getStartTime() == null || !f.getCreateTime().before(condition.getStartTime()))
                    && (condition.getEndTime() == null || !f.getCreateTime().after(condition.getEndTime())))
                    .forEach(f -> byType.merge(f.getType(), f.getScore(), Integer::sum));
            return ResultUtils.success(byType.entrySet().stream().map(e -> {
                MbrScoreListDTO dto = new MbrScoreListDTO();
                dto.setType(e.getKey());
                dto.setScore(e.getValue());
                return dto;
            }).collect(Collectors.toList()));
        }

        @Override
        public Long countMbrScore(Long memberId) {
            return store.scoreFlows.stream().filter(f -> f.getMemberId().equals(memberId)).mapToLong(PeerStore.ScoreFlow::getScore).sum();
        }

        @Override
        public Result<List<MbrScoreFlowDTO>> findScoreFlowByOrderId(Long orderId) {
            return ResultUtils.success(select(store.scoreFlows, f -> Objects.equals(f.getOrderId(), orderId), MbrScoreFlowDTO::new));
        }

        @Override
        public Result<MbrStoredRechargeRuleDTO> get(Long ruleId) {
            return ResultUtils.success(copy(first(store.rechargeRules, r -> r.getId().equals(ruleId)), MbrStoredRechargeRuleDTO::new));
        }

        @Override
        public Result<List<MbrStoredRechargeRuleDTO>> findByIds(List<Long> ruleIds) {
            return ResultUtils.success(select(store.rechargeRules, r -> ruleIds.contains(r.getId()), MbrStoredRechargeRuleDTO::new));
        }
    }

    @RestController
    public static class CardSpecs implements MbrCardSpecHasMerService, MbrCardSpecConfigService, MbrConfigService {

        private final PeerStore store;

        public CardSpecs(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result save(List<MbrCardSpecHasMerSaveCommand> commands) {
            return keep(store, commands);
        }

        @Override
        public Result modifyMbrCardSpecConfig(ModifyMbrCardSpecConfigCommand command) {
            return keep(store, command);
        }

        @Override
        public Result save(CreateMbrConfigCommand command) {
            return keep(store, command);
        }
    }

    @RestController
    public static class CardSpecPros implements MbrCardSpecHasProService {

        private final PeerStore store;

        public CardSpecPros(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result save(List<SaveMbrCardSpecHasProCommand> commands) {
            return keep(store, commands);
        }
    }

    @RestController
    public static class CardSpecProCategories implements MbrCardSpecHasProCategoryService {

        private final PeerStore store;

        public CardSpecProCategories(PeerStore store) {
            this.store = store;
        }

        @Override
        public Result save(List<SaveMbrCardSpecHasProCategoryCommand> commands) {
            return keep(store, commands);
        }
    }

    private static Result keep(PeerStore store, Object setting) {
        if (setting instanceof List) {
            store.mbrSettings.addAll((List<?>) setting);
        } else {
            store.mbrSettings.add(setting);
        }
        log.info("会员设置已保存: {}", setting);
        return ResultUtils.success();
    }
}
