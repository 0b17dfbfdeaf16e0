// Part of the stand-in server (stubs/standin): the app server's API (every path of UserApi and RetrofitProvider).
package standin;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.State.User;

final class AppApi {

    private final StandInServer server;
    private final State state;

    AppApi(StandInServer server) {
        this.server = server;
        this.state = server.state;
    }

    JsonObject handle(String path, StandInServer.Request req) {
        String call = req.method + " " + path;
        switch (call) {
            case "GET api/captcha/register":
            case "GET api/captcha/forget":
            case "GET api/captcha/session":
            case "POST api/captcha":
            case "GET api/login/getimgcode":
                return captcha();
            case "GET api/geteventid":
                return eventId(req);
            case "GET api/smscode":
                return smsCode(req);
            case "GET api/getVoiceCode":
                return voiceCode(req);
            case "POST api/smslogin":
                return smsLogin(req.get("phone"), req.get("smsCode"), req.get("unionId"));
            case "POST api/sessions":
                return passwordLogin(req);
            case "POST api/sessions/sms":
                return smsLogin(req.get("mobile"), req.get("sms_code"), "");
            case "POST api/platforms/weixin":
                return weixinLogin(req);
            case "POST api/platforms/binding":
                return bindPlatform(req);
            case "POST api/sms":
            case "POST api/sms/register":
            case "POST api/sms/forget":
            case "POST api/sms/session":
                return sendSms(path, req);
            case "POST api/sms/check":
                return state.checkSms(req.get("mobile"), req.get("sms_code"))
                        ? StandInServer.ok(null) : StandInServer.error(1, "验证码错误");
            case "POST api/registrations":
                return register(req);
            case "PUT api/passwords/forget":
                return resetPassword(req);
            case "GET api/app_version":
                return version();
            case "GET api/customImg":
                return customImg();
            case "GET api/feedbacks/types":
                return feedbackTypes();
            default:
                break;
        }
        User user = state.byToken(req.token);
        if (user == null) {
            return StandInServer.error(401, "请重新登录");
        }
        switch (call) {
            case "GET api/center":
                return StandInServer.ok(profile(user));
            case "PUT api/center":
                return updateProfile(user, req);
            case "PUT center/mobile":
                return changeMobile(user, req);
            case "GET api/qiniu/upload_token":
                return uploadToken();
            case "POST api/feedbacks":
                return feedback(user, req);
            case "POST api/search/list":
                return searchHistory(user);
            case "POST api/search/add":
                synchronized (state) {
                    user.searchHistory.remove(req.get("searchKey"));
                    user.searchHistory.add(0, req.get("searchKey"));
                }
                return StandInServer.ok(null);
            case "POST api/search/clear":
                synchronized (state) {
                    user.searchHistory.clear();
                }
                return StandInServer.ok(null);
            case "POST api/baby/add":
            case "POST api/baby/edit":
                return saveBaby(req);
            case "POST api/baby/del":
                synchronized (state) {
                    state.appBabies.remove(req.get("device_sn"));
                }
                return StandInServer.ok(null);
            default:
                return StandInServer.error(404, "no such call: " + call);
        }
    }

    private JsonObject captcha() {
        String key = state.newCaptcha();
        String code;
        synchronized (state) {
            code = state.captchas.get(key);
        }
        Map<String, String> data = new HashMap<>();
        data.put("key", key);
        data.put("code", code);
        data.put("base64_img", CaptchaImage.base64Png(code));
        return StandInServer.ok(data);
    }

    /** type "0": first try; type "1": after the captcha, whose answer the app checked. */
    private JsonObject eventId(StandInServer.Request req) {
        String id = state.randomHex(8);
        synchronized (state) {
            state.eventIds.put(id, "1".equals(req.get("type")));
        }
        Map<String, String> data = new HashMap<>();
        data.put("event_id", id);
        return StandInServer.ok(data);
    }

    /**
     * The second SMS for a phone within one run asks for the image captcha first (errorNo "1").
     * The app keeps its event id for further requests; one got after the captcha lets one SMS pass.
     */
    private JsonObject smsCode(StandInServer.Request req) {
        String phone = req.get("phone");
        Map<String, String> data = new HashMap<>();
        data.put("errorNo", "");
        data.put("errormsg", "");
        synchronized (state) {
            Boolean afterCaptcha = state.eventIds.get(req.get("eventId"));
            if (afterCaptcha == null) {
                data.put("errorNo", "2");
                data.put("errormsg", "请求已失效，请重试");
            } else if (!phone.matches("1\\d{10}")) {
                data.put("errorNo", "3");
                data.put("errormsg", "手机号码格式不正确");
            } else if (!afterCaptcha && state.smsRequests.getOrDefault(phone, 0) > 0) {
                data.put("errorNo", "1");
                data.put("errormsg", "请输入图形验证码");
            } else {
                state.eventIds.put(req.get("eventId"), false);
                state.smsRequests.merge(phone, 1, Integer::sum);
                state.sendSms(phone);
            }
        }
        JsonObject reply = StandInServer.ok(data);
        reply.addProperty("msg", "");
        return reply;
    }

    private JsonObject voiceCode(StandInServer.Request req) {
        String phone = req.get("phone");
        if (!phone.matches("1\\d{10}")) {
            return StandInServer.error(1, "手机号码格式不正确");
        }
        state.sendSms(phone);
        JsonObject reply = StandInServer.ok(null);
        reply.addProperty("msg", "语音验证码已发送，请注意接听");
        return reply;
    }

    private JsonObject smsLogin(String phone, String code, String unionId) {
        if (!state.checkSms(phone, code)) {
            return StandInServer.error(1, "验证码错误");
        }
        User user = state.user(phone);
        if (unionId != null && !unionId.isEmpty()) {
            user.unionId = unionId;
        }
        return loggedIn(user);
    }

    /** The password is the one registered, or the app's hash of the account's login token. */
    private JsonObject passwordLogin(StandInServer.Request req) {
        User user;
        synchronized (state) {
            user = state.usersByPhone.get(req.get("login"));
        }
        String password = req.get("password");
        if (user == null) {
            return StandInServer.error(2, "账号不存在");
        }
        boolean ok = !password.isEmpty() && (password.equals(user.password)
                || user.loginToken != null && password.equals(State.md5("klm_robot" + user.loginToken)));
        return ok ? loggedIn(user) : StandInServer.error(3, "密码错误");
    }

    /** The WeChat sign-in service is not rebuilt: a code stands for the account "wx-" + code. */
    private JsonObject weixinLogin(StandInServer.Request req) {
        String unionId = "wx-" + req.get("code");
        synchronized (state) {
            for (User user : state.usersByPhone.values()) {
                if (unionId.equals(user.unionId)) {
                    return loggedIn(user);
                }
            }
        }
        JsonObject reply = StandInServer.error(111, "请绑定手机号");
        Map<String, String> data = new HashMap<>();
        data.put("union_id", unionId);
        reply.add("data", StandInServer.GSON.toJsonTree(data));
        return reply;
    }

    private JsonObject bindPlatform(StandInServer.Request req) {
        if (!req.get("code").isEmpty()) {
            User user = state.byToken(req.token);
            if (user == null) {
                return StandInServer.error(401, "请重新登录");
            }
            user.unionId = "wx-" + req.get("code");
            user.weixinNickname = "wx" + req.get("code");
            JsonObject reply = StandInServer.ok(profile(user));
            reply.addProperty("msg", "绑定成功");
            return reply;
        }
        return smsLogin(req.get("mobile"), req.get("sms_code"), req.get("union_id"));
    }

    private JsonObject sendSms(String path, StandInServer.Request req) {
        String phone = req.get("mobile");
        String expected;
        synchronized (state) {
            expected = state.captchas.remove(req.get("captcha_key"));
        }
        if (expected == null || !expected.equalsIgnoreCase(req.get("captcha_value"))) {
            return StandInServer.error(1, "图形验证码错误");
        }
        if (!phone.matches("1\\d{10}")) {
            return StandInServer.error(1, "手机号码格式不正确");
        }
        boolean known;
        synchronized (state) {
            known = state.usersByPhone.containsKey(phone);
        }
        if (path.endsWith("register") && known) {
            return StandInServer.error(1, "该手机号已注册");
        }
        if (path.endsWith("forget") && !known) {
            return StandInServer.error(1, "该手机号未注册");
        }
        state.sendSms(phone);
        JsonObject reply = StandInServer.ok(null);
        reply.addProperty("msg", "验证码已发送");
        return reply;
    }

    private JsonObject register(StandInServer.Request req) {
        String phone = req.get("mobile");
        synchronized (state) {
            if (state.usersByPhone.containsKey(phone)) {
                return StandInServer.error(1, "该手机号已注册");
            }
        }
        if (!state.checkSms(phone, req.get("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        if (req.get("password").isEmpty()) {
            return StandInServer.error(1, "请设置密码");
        }
        User user = state.user(phone);
        user.password = req.get("password");
        return loggedIn(user);
    }

    private JsonObject resetPassword(StandInServer.Request req) {
        String phone = req.get("mobile");
        User user;
        synchronized (state) {
            user = state.usersByPhone.get(phone);
        }
        if (user == null) {
            return StandInServer.error(1, "该手机号未注册");
        }
        if (!state.checkSms(phone, req.get("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        user.password = req.get("password");
        return loggedIn(user);
    }

    private JsonObject loggedIn(User user) {
        state.newSession(user);
        Map<String, String> data = new LinkedHashMap<>();
        data.put("login_token", user.loginToken);
        data.put("token", user.token);
        data.put("mobile", user.phone);
        data.put("union_id", user.unionId);
        data.put("user_id", user.platformId);
        data.put("nickname", user.nickname);
        data.put("avatar", user.avatar);
        JsonObject reply = StandInServer.ok(data);
        reply.addProperty("msg", "登录成功");
        return reply;
    }

    private Map<String, String> profile(User user) {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("avatar", user.avatar);
        data.put("nickname", user.nickname);
        data.put("gender", user.gender);
        data.put("birthday", user.birthday);
        data.put("mobile", user.phone);
        data.put("weixin_nickname", user.weixinNickname);
        return data;
    }

    private JsonObject updateProfile(User user, StandInServer.Request req) {
        Map<String, String> p = req.params;
        if (p.containsKey("nickname")) {
            if (p.get("nickname").trim().isEmpty()) {
                return StandInServer.error(1, "昵称不能为空");
            }
            user.nickname = p.get("nickname");
        }
        if (p.containsKey("avatar")) {
            user.avatar = p.get("avatar");
        }
        if (p.containsKey("gender")) {
            user.gender = p.get("gender");
        }
        if (p.containsKey("birthday")) {
            user.birthday = p.get("birthday");
        }
        JsonObject reply = StandInServer.ok(profile(user));
        reply.addProperty("msg", "修改成功");
        return reply;
    }

    private JsonObject changeMobile(User user, StandInServer.Request req) {
        String phone = req.get("mobile");
        if (!state.checkSms(phone, req.get("sms_code"))) {
            return StandInServer.error(1, "验证码错误");
        }
        synchronized (state) {
            if (state.usersByPhone.containsKey(phone)) {
                return StandInServer.error(1, "该手机号已注册");
            }
            state.usersByPhone.remove(user.phone);
            User moved = new User(phone, user.platformId);
            moved.password = user.password;
            moved.unionId = user.unionId;
            moved.nickname = user.nickname;
            moved.avatar = user.avatar;
            moved.weixinNickname = user.weixinNickname;
            moved.gender = user.gender;
            moved.birthday = user.birthday;
            moved.platformToken = user.platformToken;
            moved.pushClientId = user.pushClientId;
            moved.searchHistory.addAll(user.searchHistory);
            moved.token = user.token;
            moved.loginToken = user.loginToken;
            state.usersByPhone.put(phone, moved);
            state.usersByToken.put(user.loginToken, moved);
        }
        return StandInServer.ok(null);
    }

    /** In the storage's form access-key:sign:policy (URL-safe Base64 JSON with scope and deadline), which its SDK reads. */
    private JsonObject uploadToken() {
        String policy = "{\"scope\":\"robot\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        // The middle part is random hex, not the URL-safe Base64 HMAC-SHA1 signature of the
        // encoded policy that Qiniu puts there, so the token only has the form of a real one.
        String token = "standin:" + state.randomHex(12) + ":"
                + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        synchronized (state) {
            state.uploadTokens.add(token);
        }
        Map<String, String> data = new HashMap<>();
        data.put("token", token);
        return StandInServer.ok(data);
    }

    private JsonObject feedbackTypes() {
        List<Map<String, String>> types = new ArrayList<>();
        String[][] rows = {{"1", "功能建议", "告诉我们你的想法"}, {"2", "问题反馈", "使用中遇到的问题"}, {"3", "其他", ""}};
        for (String[] row : rows) {
            Map<String, String> type = new LinkedHashMap<>();
            type.put("id", row[0]);
            type.put("content", row[1]);
            type.put("typeSubName", row[2]);
            types.add(type);
        }
        Map<String, Object> data = new HashMap<>();
        data.put("types", types);
        return StandInServer.ok(data);
    }

    private JsonObject feedback(User user, StandInServer.Request req) {
        if (req.get("content").trim().isEmpty()) {
            return StandInServer.error(1, "请填写反馈内容");
        }
        Map<String, String> row = new LinkedHashMap<>(req.params);
        row.put("phone", user.phone);
        synchronized (state) {
            state.feedbacks.add(row);
        }
        JsonObject reply = StandInServer.ok(null);
        reply.addProperty("msg", "提交成功");
        return reply;
    }

    private JsonObject searchHistory(User user) {
        List<Map<String, String>> rows = new ArrayList<>();
        synchronized (state) {
            for (String key : user.searchHistory) {
                Map<String, String> row = new HashMap<>();
                row.put("search_key", key);
                rows.add(row);
            }
        }
        Map<String, Object> data = new HashMap<>();
        data.put("rows", rows);
        return StandInServer.ok(data);
    }

    private JsonObject saveBaby(StandInServer.Request req) {
        synchronized (state) {
            state.appBabies.put(req.get("device_sn"), new HashMap<>(req.params));
        }
        return StandInServer.ok(null);
    }

    private JsonObject version() {
        String base = server.url();
        Map<String, String> app = new LinkedHashMap<>();
        app.put("needUpdate", state.needUpdate);
        app.put("downloadUrl", base + "download/robot.apk");
        app.put("updateDesc", "1. 修复已知问题");
        app.put("adImg", state.adImg);
        app.put("adUrl", state.adImg.isEmpty() ? "" : base + "web/ad.html");
        Map<String, String> about = new LinkedHashMap<>();
        about.put("about_weburl", base + "web/about.html");
        about.put("explain_weburl", base + "web/explain.html");
        about.put("user_agreement", base + "web/agreement.html");
        about.put("privacy_weburl", base + "web/privacy.html");
        about.put("wifi_help_weburl", base + "web/wifi_help.html");
        about.put("baby_head_portrait", base + "store/baby_head.png");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("app_version", app);
        data.put("about_us", about);
        return StandInServer.ok(data);
    }

    private JsonObject customImg() {
        Map<String, String> data = new LinkedHashMap<>();
        data.put("id", "1");
        data.put("title", "成长指南");
        data.put("action_img", server.url() + "store/custom.png");
        data.put("web_url", server.url() + "web/guide.html");
        return StandInServer.ok(data);
    }
}
