// Stand-in data of the peer services (mbr-server, merchant-server, inform-service, qrcode-service): in memory, seeded from standin-seed.json.
package standin.peer;

import com.brivitra.informservice.inform.mvc.request.SendMessageRequest;
import com.brivitra.mbrserver.api.coupon.mvc.service.dto.MbrCouponDTO;
import com.brivitra.mbrserver.api.stored.mvc.service.dto.MbrStoredRechargeRuleDTO;
import com.brivitra.merchantserver.api.merchant.mvc.service.dto.MerInfoDTO;
import com.brivitra.merchantserver.api.pro.mvc.service.dto.GasProSkuDTO;
import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import lombok.Data;

import org.springframework.beans.BeanUtils;
import org.springframework.core.io.ClassPathResource;
import org.springframework.stereotype.Component;

/**
 * The lists are read from the seed file by name; new records get ids from 1000000 up. A score flow seeded without
 * createTime gets the time of the start.
 */
@Component
@JsonAutoDetect(fieldVisibility = JsonAutoDetect.Visibility.ANY, getterVisibility = JsonAutoDetect.Visibility.NONE)
public class PeerStore {

    private final transient AtomicLong ids = new AtomicLong(1000000L);

    CopyOnWriteArrayList<MerInfoDTO> merchants = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<App> applications = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Staff> staff = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Pro> products = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Pro> proCategories = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<GasProSkuDTO> skus = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Member> members = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Card> cards = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<MbrCouponDTO> coupons = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<CouponMbr> couponMbrs = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<MbrStoredRechargeRuleDTO> rechargeRules = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<ScoreFlow> scoreFlows = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<WorkRecord> workRecords = new CopyOnWriteArrayList<>();
    /** card spec / member config commands received, kept as they came */
    CopyOnWriteArrayList<Object> mbrSettings = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<SendMessageRequest> messages = new CopyOnWriteArrayList<>();
    CopyOnWriteArrayList<Qrcode> qrcodes = new CopyOnWriteArrayList<>();

    public PeerStore(ObjectMapper objectMapper) throws IOException {
        try (InputStream in = new ClassPathResource("standin-seed.json").getInputStream()) {
            objectMapper.readerForUpdating(this).readValue(in);
        }
        Date now = new Date();
        scoreFlows.stream().filter(f -> f.getCreateTime() == null).forEach(f -> f.setCreateTime(now));
    }

    public List<App> applications() {
        return applications;
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public static <T> T first(Collection<T> list, Predicate<T> test) {
        return list.stream().filter(test).findFirst().orElse(null);
    }

    public static <T, R> List<R> select(Collection<T> list, Predicate<T> test, Supplier<R> to) {
        return list.stream().filter(test).map(e -> copy(e, to)).collect(Collectors.toList());
    }

    public static <R> R copy(Object source, Supplier<R> to) {
        if (source == null) {
            return null;
        }
        R target = to.get();
        BeanUtils.copyProperties(source, target);
        return target;
    }

    /** a merchant's application (appid / appsecret) at a payment channel, e.g. "unipay" */
    @Data
    public static class App {
        private String applicationNum;
        private String merNum;
        private String appid;
        private String appsecret;
    }

    @Data
    public static class Staff {
        private Long id;
        private Long merchantId;
        private String realname;
        private String mobilePhone;
        private String password;
        private Long roleId;
        private Integer sex;
        private Integer enable;
    }

    /** a product or a product category of a merchant */
    @Data
    public static class Pro {
        private Long id;
        private Long merchantId;
        private String name;
    }

    @Data
    public static class Member {
        private Long id;
        private Long merchantId;
        private String mobile;
        private String name;
        private Long availableScore;
    }

    @Data
    public static class Card {
        private Long cardId;
        private Long memberId;
        private Long merchantId;
        private Long specId;
        private String specName;
        private BigDecimal availableAmount;
        private Integer enable;
    }

    /** a coupon a member holds, used by its verify code */
    @Data
    public static class CouponMbr {
        private Long id;
        private Long couponId;
        private Long mbrId;
        private Long merchantId;
        private String verifyCode;
    }

    @Data
    public static class ScoreFlow {
        private Long id;
        private Long merchantId;
        private Long memberId;
        private Long orderId;
        private Integer type;
        private Integer score;
        private Date createTime;
    }

    @Data
    public static class WorkRecord {
        private Long workRecordId;
        private Long merchantId;
        private Long staffId;
        private String realname;
        private Date startDate;
        private Date endDate;
    }

    @Data
    public static class Qrcode {
        private String qrcodeNumber;
        private String qrcodeContent;
        private String merchantNo;
        /** GENERATED, ACTIVE or UNTIED */
        private String state;
        private String name;
        private BigDecimal amount;
        private String detail;
        private String industryQrcodeCode;
        private Long industryUrlId;
    }
}
