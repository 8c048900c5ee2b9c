// Stand-in for the WeChat API (api.weixin.qq.com): the open-platform component, authorizer and member OAuth calls complex-server makes through weixin-java.
package standin.wx;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * Codes: an authorization code "queryauthcode@@@&lt;authorizer appid&gt;" authorizes that account, a member OAuth code
 * "oauthcode@@@&lt;openid&gt;" stands for that member, a component verify ticket must start with "ticket@@@".
 * Tokens are issued here and kept in memory; an authorizer's refresh token is "refreshtoken@@@&lt;appid&gt;" and template
 * ids carry their account, so both still hold after a restart (the server keeps them in its database and Redis).
 * The customer-service and template messages received are kept and listed under /standin/wx/.
 */
@RestController
public class WxApiStandIn {

    private static final Logger log = LoggerFactory.getLogger(WxApiStandIn.class);

    /**
     * Tokens issued here never expire: this value is only reported, and every token stays valid
     * until restart, whereas WeChat tokens stop working after this many seconds.
     */
    private static final int EXPIRES_IN = 7200;

    @Value("${standin.wx.component-appid}")
    private String componentAppid;

    @Value("${standin.wx.component-appsecret}")
    private String componentAppsecret;

    private final Set<String> componentTokens = ConcurrentHashMap.newKeySet();
    /** authorizer access token -> authorizer appid */
    private final Map<String, String> authorizerTokens = new ConcurrentHashMap<>();
    /** member access / refresh token -> {appid, openid} */
    private final Map<String, String[]> memberTokens = new ConcurrentHashMap<>();
    private final Map<String, String[]> memberRefreshTokens = new ConcurrentHashMap<>();
    /** authorizer appid -> industry ids */
    private final Map<String, String> industries = new ConcurrentHashMap<>();

    private final List<Map<String, Object>> templateMessages = new CopyOnWriteArrayList<>();
    private final List<Map<String, Object>> kefuMessages = new CopyOnWriteArrayList<>();

    @PostMapping("/cgi-bin/component/api_component_token")
    public Map<String, Object> componentToken(@RequestBody String body) {
        JSONObject in = JSON.parseObject(body);
        if (!componentAppid.equals(in.getString("component_appid"))) {
            return answer(40013, "invalid appid");
        }
        if (!componentAppsecret.equals(in.getString("component_appsecret"))) {
            return answer(40125, "invalid appsecret");
        }
        if (!StringUtils.startsWith(in.getString("component_verify_ticket"), "ticket@@@")) {
            return answer(61006, "component ticket is invalid");
        }
        String token = newToken();
        componentTokens.add(token);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("component_access_token", token);
        out.put("expires_in", EXPIRES_IN);
        return out;
    }

    @PostMapping("/cgi-bin/component/api_create_preauthcode")
    public Map<String, Object> preAuthCode(@RequestParam(value = "component_access_token", required = false) String token,
                                           @RequestBody String body) {
        Map<String, Object> err = checkComponent(token, JSON.parseObject(body).getString("component_appid"));
        if (err != null) {
            return err;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        // The pre-auth code is neither stored nor checked later, so it plays no part in
        // authorizing an account here.
        out.put("pre_auth_code", "preauthcode@@@" + newToken());
        out.put("expires_in", 600);
        return out;
    }

    @PostMapping("/cgi-bin/component/api_query_auth")
    public Map<String, Object> queryAuth(@RequestParam(value = "component_access_token", required = false) String token,
                                         @RequestBody String body) {
        JSONObject in = JSON.parseObject(body);
        Map<String, Object> err = checkComponent(token, in.getString("component_appid"));
        if (err != null) {
            return err;
        }
        String appid = StringUtils.substringAfter(in.getString("authorization_code"), "queryauthcode@@@");
        if (StringUtils.isBlank(appid)) {
            return answer(61009, "code is invalid");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("authorizer_appid", appid);
        info.put("authorizer_access_token", newAuthorizerToken(appid));
        info.put("expires_in", EXPIRES_IN);
        info.put("authorizer_refresh_token", "refreshtoken@@@" + appid);
        List<Map<String, Object>> funcInfo = new ArrayList<>();
        // Every authorized account is reported with permission categories 1, 2 and 3 whatever it
        // granted, whereas WeChat lists the categories the account actually granted.
        for (int id : new int[]{1, 2, 3}) {
            funcInfo.add(Collections.singletonMap("funcscope_category", Collections.singletonMap("id", id)));
        }
        info.put("func_info", funcInfo);
        log.info("WeChat stand-in: account {} authorized", appid);
        return Collections.singletonMap("authorization_info", info);
    }

    @PostMapping("/cgi-bin/component/api_authorizer_token")
    public Map<String, Object> authorizerToken(@RequestParam(value = "component_access_token", required = false) String token,
                                               @RequestBody String body) {
        JSONObject in = JSON.parseObject(body);
        Map<String, Object> err = checkComponent(token, in.getString("component_appid"));
        if (err != null) {
            return err;
        }
        String appid = in.getString("authorizer_appid");
        String refreshToken = "refreshtoken@@@" + appid;
        if (StringUtils.isBlank(appid) || !refreshToken.equals(in.getString("authorizer_refresh_token"))) {
            return answer(61023, "refresh_token is invalid");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("authorizer_access_token", newAuthorizerToken(appid));
        out.put("expires_in", EXPIRES_IN);
        out.put("authorizer_refresh_token", refreshToken);
        return out;
    }

    @GetMapping("/sns/oauth2/component/access_token")
    public Map<String, Object> memberAccessToken(@RequestParam Map<String, String> params) {
        Map<String, Object> err = checkComponent(params.get("component_access_token"), params.get("component_appid"));
        if (err != null) {
            return err;
        }
        String appid = params.get("appid");
        String openid = StringUtils.substringAfter(params.get("code"), "oauthcode@@@");
        if (StringUtils.isBlank(appid) || StringUtils.isBlank(openid)) {
            return answer(40029, "invalid code");
        }
        String refreshToken = newToken();
        memberRefreshTokens.put(refreshToken, new String[]{appid, openid});
        return memberToken(appid, openid, refreshToken);
    }

    @GetMapping("/sns/oauth2/component/refresh_token")
    public Map<String, Object> memberRefreshToken(@RequestParam Map<String, String> params) {
        Map<String, Object> err = checkComponent(params.get("component_access_token"), params.get("component_appid"));
        if (err != null) {
            return err;
        }
        String refreshToken = params.get("refresh_token");
        // Member refresh tokens here never expire and can be reused as often as wanted; only their
        // account is checked.
        String[] member = refreshToken == null ? null : memberRefreshTokens.get(refreshToken);
        if (member == null || !member[0].equals(params.get("appid"))) {
            return answer(40030, "invalid refresh_token");
        }
        return memberToken(member[0], member[1], refreshToken);
    }

    @GetMapping("/sns/userinfo")
    public Map<String, Object> userInfo(@RequestParam(value = "access_token", required = false) String token,
                                        @RequestParam(value = "openid", required = false) String openid) {
        String[] member = issued(memberTokens, token);
        if (!member[1].equals(openid)) {
            return answer(40003, "invalid openid");
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("openid", openid);
        // The profile is fixed apart from the openid, so every member gets the same sex, place and
        // empty privilege list, unlike WeChat, which returns the member's own profile.
        out.put("nickname", "user_" + openid);
        out.put("sex", 1);
        out.put("province", "Guangdong");
        out.put("city", "Shenzhen");
        out.put("country", "CN");
        out.put("headimgurl", "http://thirdwx.qlogo.cn/mmopen/" + openid + "/132");
        out.put("privilege", Collections.emptyList());
        return out;
    }

    @PostMapping("/cgi-bin/message/custom/send")
    public Map<String, Object> sendKefuMessage(@RequestParam(value = "access_token", required = false) String token,
                                               @RequestBody String body) {
        String appid = issued(authorizerTokens, token);
        JSONObject message = JSON.parseObject(body);
        if (StringUtils.isBlank(message.getString("touser"))) {
            return answer(40003, "invalid openid");
        }
        kefuMessages.add(received(appid, message));
        log.info("WeChat stand-in: customer-service message of {}: {}", appid, body);
        return answer(0, "ok");
    }

    @PostMapping("/cgi-bin/qrcode/create")
    public Map<String, Object> createQrcode(@RequestParam(value = "access_token", required = false) String token,
                                            @RequestBody String body) {
        String appid = issued(authorizerTokens, token);
        // The request body is not read, so the action and expiry are not checked and no
        // expire_seconds comes back, unlike WeChat for temporary codes.
        String url = "http://weixin.qq.com/q/" + newToken();
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ticket", Base64.getEncoder().encodeToString(url.getBytes(StandardCharsets.UTF_8)));
        out.put("url", url);
        log.info("WeChat stand-in: QR code of {} for {}: {}", appid, body, url);
        return out;
    }

    @PostMapping("/cgi-bin/template/api_set_industry")
    public Map<String, Object> setIndustry(@RequestParam(value = "access_token", required = false) String token,
                                           @RequestBody String body) {
        String appid = issued(authorizerTokens, token);
        JSONObject in = JSON.parseObject(body);
        // Any two non-blank industry ids are accepted and can be changed at any time; WeChat takes
        // only its own industry codes.
        if (StringUtils.isAnyBlank(in.getString("industry_id1"), in.getString("industry_id2"))) {
            return answer(40102, "invalid industry id");
        }
        industries.put(appid, in.getString("industry_id1") + "," + in.getString("industry_id2"));
        return answer(0, "ok");
    }

    @PostMapping("/cgi-bin/template/api_add_template")
    public Map<String, Object> addTemplate(@RequestParam(value = "access_token", required = false) String token,
                                           @RequestBody String body) {
        String appid = issued(authorizerTokens, token);
        String shortId = JSON.parseObject(body).getString("template_id_short");
        if (StringUtils.isBlank(shortId)) {
            return answer(40037, "invalid template_id");
        }
        if (!industries.containsKey(appid)) {
            return answer(45027, "template conflict with industry");
        }
        Map<String, Object> out = answer(0, "ok");
        // The template id is built from the account and short id rather than issued and stored, so
        // adding the same short id twice gives the same id.
        out.put("template_id", Base64.getUrlEncoder().withoutPadding()
                .encodeToString((appid + ":" + shortId).getBytes(StandardCharsets.UTF_8)));
        return out;
    }

    @PostMapping("/cgi-bin/message/template/send")
    public Map<String, Object> sendTemplateMessage(@RequestParam(value = "access_token", required = false) String token,
                                                   @RequestBody String body) {
        String appid = issued(authorizerTokens, token);
        JSONObject message = JSON.parseObject(body);
        if (StringUtils.isBlank(message.getString("touser"))) {
            return answer(40003, "invalid openid");
        }
        if (!StringUtils.startsWith(templateAccount(message.getString("template_id")), appid + ":")) {
            return answer(40037, "invalid template_id");
        }
        templateMessages.add(received(appid, message));
        log.info("WeChat stand-in: template message of {}: {}", appid, body);
        Map<String, Object> out = answer(0, "ok");
        // The message id comes from the system clock, not from a per-account counter.
        out.put("msgid", System.nanoTime());
        return out;
    }

    /** Template messages received, each {appid, message}, oldest first; only those of one account when appid is given. */
    @GetMapping("/standin/wx/template-messages")
    public List<Map<String, Object>> templateMessages(@RequestParam(value = "appid", required = false) String appid) {
        return select(templateMessages, appid);
    }

    @GetMapping("/standin/wx/kefu-messages")
    public List<Map<String, Object>> kefuMessages(@RequestParam(value = "appid", required = false) String appid) {
        return select(kefuMessages, appid);
    }

    private Map<String, Object> checkComponent(String token, String appid) {
        if (token == null || !componentTokens.contains(token)) {
            return answer(40001, "invalid credential, access_token is invalid or not latest");
        }
        if (!componentAppid.equals(appid)) {
            return answer(40013, "invalid appid");
        }
        return null;
    }

    private Map<String, Object> memberToken(String appid, String openid, String refreshToken) {
        String token = newToken();
        memberTokens.put(token, new String[]{appid, openid});
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", token);
        out.put("expires_in", EXPIRES_IN);
        out.put("refresh_token", refreshToken);
        out.put("openid", openid);
        out.put("scope", "snsapi_userinfo");
        return out;
    }

    private String newAuthorizerToken(String appid) {
        String token = newToken();
        authorizerTokens.put(token, appid);
        return token;
    }

    private static String templateAccount(String templateId) {
        try {
            return new String(Base64.getUrlDecoder().decode(StringUtils.defaultString(templateId)), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    private static Map<String, Object> received(String appid, JSONObject message) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("appid", appid);
        record.put("message", message);
        return record;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> records, String appid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> record : records) {
            if (appid == null || Objects.equals(appid, record.get("appid"))) {
                out.add(record);
            }
        }
        return out;
    }

    /** what a token was issued for; an unknown token answers 40001, as WeChat does */
    private static <T> T issued(Map<String, T> tokens, String token) {
        T owner = token == null ? null : tokens.get(token);
        if (owner == null) {
            throw new InvalidToken();
        }
        return owner;
    }

    @ExceptionHandler(InvalidToken.class)
    public Map<String, Object> invalidToken() {
        return answer(40001, "invalid credential, access_token is invalid or not latest");
    }

    private static class InvalidToken extends RuntimeException {
    }

    private static Map<String, Object> answer(int code, String msg) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("errcode", code);
        out.put("errmsg", msg);
        return out;
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
