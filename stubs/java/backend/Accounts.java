/*
 * Serves sign-in, SMS codes, profile, notification settings, app version and guide config from
 * in-memory Store tables. sms() only accepts 11 digits starting with 1, keeps one random six-digit
 * code per phone in Store.SMS and prints it; check() rejects an empty or wrong code and removes a
 * right one, so each code works once. A new user gets every notification setting as 1, a coin row
 * of 10 and, with no nickname, one built from the phone's last four digits. login() maps a new
 * dashless UUID token to the user id, and changing the phone needs the old number verified first
 * and then drops all that user's tokens. The version check returns the highest versionCode above
 * the caller's, or the caller's own code with forceUpdate false.
 */
package backend;

import static backend.Routes.fail;
import static backend.Routes.flag;
import static backend.Routes.id;
import static backend.Routes.map;
import static backend.Routes.me;
import static backend.Routes.on;
import static backend.Routes.q;
import static backend.Routes.qi;
import static backend.Routes.s;

import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.stream.Collectors;

/** Stand-in endpoints for sign-in, SMS codes, the member profile and app configuration. */
final class Accounts {

    private static final Random RANDOM = new Random();
    private static final String[] SETTINGS = {"likeButton", "collectionButton", "shareButton", "commentsButton",
            "commentsBackButton", "fensButton", "pushFailureButton", "dailyPkButton"};

    private Accounts() {
    }

    static void sms(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail(500, "手机号格式不正确");
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        Store.SMS.put(phone, code);
        System.out.println("[backend] SMS to " + phone + ": " + code);
    }

    static void check(String phone, String code) {
        if (code.isEmpty() || !code.equals(Store.SMS.get(phone))) throw fail(500, "验证码错误");
        Store.SMS.remove(phone);
    }

    static Map<String, Object> byPhone(String phone) {
        return Store.first("users", "phoneNumber", phone);
    }

    static Map<String, Object> create(String phone, String nick, boolean gender, String photo) {
        Map<String, Object> u = Store.add("users", "phoneNumber", phone,
                "memberNickname", nick.isEmpty() ? "用户" + phone.substring(Math.max(0, phone.length() - 4)) : nick,
                "gender", gender, "photoUrl", photo, "birthday", "", "tagIds", "");
        for (String k : SETTINGS) u.put(k, 1);
        Store.add("coins", "userId", id(u), "tradeType", 2, "tradeCoin", 10);
        return u;
    }

    static Map<String, Object> login(Map<String, Object> u, boolean initial) {
        String token = UUID.randomUUID().toString().replace("-", "");
        Store.TOKENS.put(token, id(u));
        Map<String, Object> m = map("token", token, "memberUser", map("id", id(u), "phoneNumber", u.get("phoneNumber"),
                "memberNickname", u.get("memberNickname"), "photoUrl", u.get("photoUrl")));
        flag(m, "login", true);
        return flag(m, "initialLogin", initial);
    }

    static void register() {
        on("GET center/login/sendLoginSmsVerificationCode", r -> {
            sms(q(r, "iphone"));
            return null;
        });
        on("GET center/login/sendRegisteredSmsVerificationCode", r -> {
            if (byPhone(q(r, "iphone")) != null) throw fail(500, "该手机号已注册");
            sms(q(r, "iphone"));
            return null;
        });
        on("GET center/login/doLogin", r -> {
            check(q(r, "iphone"), q(r, "code"));
            Map<String, Object> u = byPhone(q(r, "iphone"));
            return u == null ? login(create(q(r, "iphone"), "", false, ""), true) : login(u, false);
        });
        on("GET center/login/registeredUser", r -> {
            if (byPhone(q(r, "iphone")) != null) throw fail(500, "该手机号已注册");
            check(q(r, "iphone"), q(r, "code"));
            return login(create(q(r, "iphone"), "", false, ""), true);
        });
        on("GET center/login/thirdPartyLogin", r -> {
            Map<String, Object> u = Store.first("users", "sourceOpenId", q(r, "sourceOpenId"), "userSource", q(r, "userSource"));
            return u == null ? flag(flag(map(), "login", false), "initialLogin", false) : login(u, false);
        });
        on("POST center/login/thirdPartyRegister", r -> {
            Map<String, Object> b = Routes.body(r);
            String phone = s(b, "phoneNumber");
            check(phone, s(b, "code"));
            Map<String, Object> u = byPhone(phone);
            boolean initial = u == null;
            if (initial) u = create(phone, s(b, "memberNickname"), Boolean.parseBoolean(s(b, "gender")), s(b, "photoUrl"));
            u.put("sourceOpenId", s(b, "sourceOpenId"));
            u.put("userSource", s(b, "userSource"));
            return login(u, initial);
        });
        on("GET center/login/logout", r -> {
            Store.TOKENS.remove(r.header("token"));
            return null;
        });
        on("PUT my-center/memberUser/update", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            if (b.containsKey("memberNickname")) {
                if (s(b, "memberNickname").trim().isEmpty()) throw fail(500, "请输入昵称");
                u.put("memberNickname", s(b, "memberNickname"));
            }
            if (b.containsKey("gender")) u.put("gender", Boolean.parseBoolean(s(b, "gender")));
            if (b.containsKey("birthday")) u.put("birthday", s(b, "birthday"));
            return null;
        });
        on("GET my-center/memberUser/selectUserInfoById", r -> {
            Map<String, Object> viewer = Routes.user(r);
            Map<String, Object> u = q(r, "userId").isEmpty() ? me(r) : Routes.userById(q(r, "userId"));
            if (u == null) throw fail(500, "用户不存在");
            String uid = id(u);
            Map<String, Object> m = map("memberUser", Routes.memberUser(u),
                    "tags", Arrays.stream(s(u, "tagIds").split(",")).map(Store::byId).filter(t -> t != null)
                            .map(t -> map("id", id(t), "tagName", t.get("tagName"))).collect(Collectors.toList()),
                    "attentionCount", Store.find("follows", "userId", uid).size(),
                    "fansCount", Store.find("follows", "targetId", uid).size(),
                    "coinCount", Store.find("coins", "userId", uid).stream().mapToInt(c -> Routes.i(c, "tradeCoin", 0)).sum());
            flag(m, "attentionUser", viewer != null && Routes.follows(id(viewer), uid));
            return flag(m, "block", Routes.blocked(viewer, uid));
        });
        on("GET my-center/memberUser/addAssociatedLabel", r -> {
            me(r).put("tagIds", q(r, "tagIds"));
            return null;
        });
        on("GET my-center/tag/selectUsableTags", r -> Store.all("tags").stream()
                .map(t -> map("id", id(t), "tagName", t.get("tagName"))).collect(Collectors.toList()));
        on("GET my-center/memberUser/sendInformationSmsVerificationCode", r -> {
            Map<String, Object> u = me(r);
            if (!q(r, "phoneMember").equals(s(u, "phoneNumber"))) throw fail(500, "手机号与当前账号不一致");
            sms(q(r, "phoneMember"));
            return null;
        });
        on("GET my-center/memberUser/checkInformationSmsVerificationCode", r -> {
            Map<String, Object> u = me(r);
            check(s(u, "phoneNumber"), q(r, "code"));
            u.put("phoneVerified", true);
            return null;
        });
        on("GET my-center/memberUser/sendNewIphoneSmsVerificationCode", r -> {
            me(r);
            if (byPhone(q(r, "phoneMember")) != null) throw fail(500, "该手机号已被绑定");
            sms(q(r, "phoneMember"));
            return null;
        });
        on("POST my-center/memberUser/updateIphoneById", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            if (!Boolean.TRUE.equals(u.get("phoneVerified"))) throw fail(500, "请先验证原手机号");
            if (byPhone(s(b, "newIphone")) != null) throw fail(500, "该手机号已被绑定");
            check(s(b, "newIphone"), s(b, "code"));
            u.put("phoneNumber", s(b, "newIphone"));
            u.remove("phoneVerified");
            Store.TOKENS.values().removeIf(id(u)::equals);
            return null;
        });
        on("GET my-center/notice/queryMegNotifSettings", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> m = map();
            for (String k : SETTINGS) m.put(k, u.get(k));
            return m;
        });
        on("POST my-center/notice/updateMegNotifSettings", r -> {
            Map<String, Object> u = me(r);
            Map<String, Object> b = Routes.body(r);
            for (String k : SETTINGS) if (b.containsKey(k)) u.put(k, Routes.i(b, k, 1));
            return null;
        });
        on("POST push/device/bindingDeviceInfo", r -> {
            me(r).put("registrationId", s(Routes.body(r), "registrationId"));
            return null;
        });
        on("GET my-center/app/getAppVersion", r -> Store.all("versions").stream()
                .filter(v -> Routes.i(v, "versionCode", 0) > qi(r, "versionCode", 0))
                .max(Comparator.comparingInt(v -> Routes.i(v, "versionCode", 0)))
                .map(v -> flag(map("versionCode", v.get("versionCode"), "versionName", v.get("versionName"),
                        "updateContent", v.get("updateContent"), "apkUrl", v.get("apkUrl")), "forceUpdate", Boolean.TRUE.equals(v.get("forceUpdate"))))
                .orElse(flag(map("versionCode", qi(r, "versionCode", 0)), "forceUpdate", false)));
        on("GET center/viewpager/4", r -> viewpager("4"));
        on("GET center/viewpager/5", r -> viewpager("5"));
    }

    private static Object viewpager(String type) {
        return Store.find("viewpagers", "configType", type).stream()
                .map(v -> map("id", id(v), "configType", type, "configValue", v.get("configValue"))).collect(Collectors.toList());
    }
}
