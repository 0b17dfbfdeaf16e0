// Part of the stand-in server (stubs/standin): the in-memory state both backends share.
package standin;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/** Accounts, codes, files and the robots; public fields are the settings a tester may change. */
public final class State {

    /** needUpdate of the version reply: "0" none, "1" optional, "2" forced. */
    public volatile String needUpdate = "0";
    /** The splash ad picture; empty = no ad. */
    public volatile String adImg = "";

    final Map<String, User> usersByPhone = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<String, String> captchas = new HashMap<>();
    final Map<String, Boolean> eventIds = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Integer> smsRequests = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<String> uploadTokens = new ArrayList<>();
    final List<Map<String, String>> feedbacks = new ArrayList<>();

    /** The feedbacks received (their form fields and the sender's phone), oldest first. */
    public synchronized List<Map<String, String>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }
    /** App-server baby records by device_sn. */
    public final Map<String, Map<String, String>> appBabies = new HashMap<>();
    final AtomicInteger ids = new AtomicInteger(1000);
    private String lastCaptcha;
    /** The platform half, which plays the robots' part. */
    public Platform platform;
    private final SecureRandom random = new SecureRandom();

    /** One account, shared by the app server and the platform. */
    static final class User {
        final String phone;
        String password = "";
        String token;
        String loginToken;
        String unionId = "";
        String weixinNickname = "";
        String nickname;
        String avatar = "";
        String gender = "male";
        String birthday = "2015-01-01";
        final String platformId;
        String platformToken;
        String pushClientId = "";
        final List<String> searchHistory = new ArrayList<>();

        User(String phone, String platformId) {
            this.phone = phone;
            this.platformId = platformId;
            this.nickname = "user" + phone.substring(Math.max(0, phone.length() - 4));
        }
    }

    State() {
        files.put("/download/robot.apk", "stand-in update package".getBytes(StandardCharsets.UTF_8));
        // A picture a tester may name in adImg (any picture will do for the splash ad), and the home tab's custom picture (api/customImg).
        files.put("/store/ad.png", Base64.getDecoder().decode(CaptchaImage.base64Png("2020")));
        files.put("/store/custom.png", Base64.getDecoder().decode(CaptchaImage.base64Png("1")));
    }

    synchronized User user(String phone) {
        User user = usersByPhone.get(phone);
        if (user == null) {
            user = new User(phone, "u" + ids.incrementAndGet() + phone.substring(Math.max(0, phone.length() - 4)));
            usersByPhone.put(phone, user);
        }
        return user;
    }

    /** An account for the phone with this password (as the app sends it), as if registered. */
    public synchronized void account(String phone, String password) {
        user(phone).password = password;
    }

    synchronized User byToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    /** A new session token for the user at each login; the login token (the app's auth token) is made once and kept. */
    synchronized void newSession(User user) {
        user.token = randomHex(16);
        if (user.loginToken == null) {
            user.loginToken = randomHex(16);
            usersByToken.put(user.loginToken, user);
        }
    }

    /** A fresh numeric code, logged where a tester can read it. */
    synchronized String sendSms(String phone) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(phone, code);
        StandInServer.log("SMS code for " + phone + ": " + code);
        return code;
    }

    /** The push client id the platform keeps for the phone's account ("" until the app sends one). */
    public synchronized String pushClientId(String phone) {
        return user(phone).pushClientId;
    }

    /** The last code sent to the phone (for a tester reading the log). */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    synchronized boolean checkSms(String phone, String code) {
        return code != null && !code.isEmpty() && code.equals(smsCodes.get(phone));
    }

    /** The answer of the last image captcha given out (for a tester reading the picture). */
    public synchronized String lastCaptcha() {
        return lastCaptcha;
    }

    synchronized String newCaptcha() {
        String key = randomHex(8);
        String code = String.valueOf(1000 + random.nextInt(9000));
        captchas.put(key, code);
        lastCaptcha = code;
        StandInServer.log("captcha " + key + ": " + code);
        return key;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return String.format("%0" + (bytes * 2) + "x", new BigInteger(1, b));
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Stores a picture upload (the storage service's form upload: token, key, file). */
    synchronized Map<String, Object> storeUpload(StandInServer.Request req) {
        Map<String, Object> reply = new HashMap<>();
        String key = req.get("key");
        byte[] file = req.files.get("file");
        if (!uploadTokens.contains(req.get("token")) || file == null || key.isEmpty()) {
            reply.put("error", "bad token or no file");
            return reply;
        }
        files.put("/store/" + key, file);
        reply.put("key", key);
        reply.put("hash", md5(new String(file, StandardCharsets.ISO_8859_1)));
        return reply;
    }

    synchronized byte[] file(String path) {
        if (path.startsWith("/web/") && !files.containsKey(path)) {
            String page = path.substring(5).replace(".html", "");
            return ("<html><head><title>" + page + "</title></head><body><h1>" + page
                    + "</h1><p>Page " + page + " of the stand-in server.</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return files.get(path);
    }
}
