// Part of the stand-in server (stubs/standin): the robot platform (paths of com.minonix.sdk), which also plays the robots' part.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import standin.State.User;

/**
 * Every call is a POST with a JSON body carrying userid, token and mcid (the current robot).
 * Robots keep their state here: name, battery, volume, lights, lock, members, the shutdown alarm,
 * the play state and the family chat. A robot joins a user when it has been given the Wi-Fi
 * settings ({@link #robotConfigured}) and the app polls device/bindinfo.
 */
public final class Platform {

    static final int OFFLINE = -321;
    static final int SESSION_GONE = -102;
    static final int NOT_MANAGER = -301;
    private static final int PAGE = 10;

    private final StandInServer server;
    private final State state;
    private final JsonObject catalogue;
    final Map<String, Robot> robots = new LinkedHashMap<>();

    /** One robot and what it reports. */
    public static final class Robot {
        public final String mcid;
        public volatile String name;
        public volatile boolean online = true;
        public volatile int battery = 80;
        public volatile int volume = 50;
        public volatile String wifissid;
        public volatile boolean earLight;
        public volatile boolean childLock;
        public volatile String version = "1.0.0";
        boolean updateAvailable = true;
        public volatile String manager;
        /** Member user ids (platform ids) and their remarks. */
        public final Map<String, String> members = new LinkedHashMap<>();
        public volatile Map<String, Object> alarm;
        /** What it plays: status (stop, start, pause), play mode, album and track ids. */
        public volatile String status = "stop";
        public volatile String mode = "1";
        public volatile String album = "";
        public volatile String track = "";
        final List<JsonObject> chat = new ArrayList<>();

        Robot(String mcid, String name) {
            this.mcid = mcid;
            this.name = name;
        }
    }

    /** Per-user platform data. */
    static final class Library {
        final List<String> robots = new ArrayList<>();
        final List<Map<String, String>> babies = new ArrayList<>();
        final Map<Integer, String[]> favourites = new LinkedHashMap<>();
        final Map<Integer, String> customTitles = new LinkedHashMap<>();
        final Map<Integer, List<String>> customTracks = new LinkedHashMap<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        String pendingSsid;
        /** A robot bound before that got the settings (null: a new one). */
        String pendingMcid;
    }

    private final Map<String, Library> libraries = new LinkedHashMap<>();
    /** Play-history row ids, in a range of their own above the catalogue's track ids: res/history/del takes both. */
    private int historyIds = 1_000_000;

    Platform(StandInServer server) {
        this.server = server;
        this.state = server.state;
        state.platform = this;
        try (Reader in = new InputStreamReader(Platform.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)) {
            catalogue = StandInServer.GSON.fromJson(in, JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        pictures(catalogue);
    }

    /** The catalogue's pictures (covers, banners) are stored as small PNG pictures. */
    private void pictures(JsonElement e) {
        if (e.isJsonObject()) {
            e.getAsJsonObject().entrySet().forEach(entry -> pictures(entry.getValue()));
        } else if (e.isJsonArray()) {
            e.getAsJsonArray().forEach(this::pictures);
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("store/") && e.getAsString().endsWith(".png")) {
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            try {
                javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", png);
            } catch (java.io.IOException ex) {
                throw new IllegalStateException(ex);
            }
            state.files.put("/" + e.getAsString(), png.toByteArray());
        }
    }

    /** The robot's part after it got the Wi-Fi settings for this user: it binds on the next poll. */
    public synchronized void robotConfigured(String userId, String ssid) {
        for (User user : state.usersByPhone.values()) {
            if (user.platformId.equals(userId)) {
                library(user).pendingSsid = ssid;
                StandInServer.log("robot configured for " + userId + " on " + ssid);
            }
        }
    }

    /**
     * The same for a robot bound before (to this user or to another): on the next poll it reports
     * that it is bound, with its manager's phone, and it is on the new Wi-Fi.
     */
    public synchronized void robotConfigured(String userId, String ssid, String mcid) {
        robotConfigured(userId, ssid);
        for (User user : state.usersByPhone.values()) {
            if (user.platformId.equals(userId)) {
                library(user).pendingMcid = mcid;
            }
        }
    }

    /** Binds a new robot to the phone's account (the phone's user becomes its manager). */
    public synchronized Robot addRobot(String phone, String name) {
        User user = state.user(phone);
        Robot robot = new Robot("R" + state.ids.incrementAndGet(), name);
        robot.wifissid = "home";
        robot.manager = user.platformId;
        robot.members.put(user.platformId, "");
        JsonObject hello = message(robot, "voice", server.url() + "store/hello.mp3", 3, robot.mcid, name, "device");
        // the robot records 16 kHz 16-bit mono PCM: 3 s of silence
        state.files.put("/store/hello.mp3", new byte[3 * 32000]);
        hello.getAsJsonObject("body").addProperty("size", 3 * 32000);
        robot.chat.add(hello);
        robots.put(robot.mcid, robot);
        library(user).robots.add(robot.mcid);
        return robot;
    }

    /** The robot's part: it starts playing the track of the album by itself (e.g. its own button). */
    public synchronized void robotPlays(String mcid, String album, String track) {
        Robot robot = robots.get(mcid);
        robot.album = album;
        robot.track = track;
        robot.status = "start";
    }

    /** The robot's part: it posts a text message to the family chat. */
    public synchronized void robotSays(String mcid, String text) {
        Robot robot = robots.get(mcid);
        robot.chat.add(message(robot, "text", text, 0, robot.mcid, robot.name, "device"));
    }

    public synchronized Robot robot(String mcid) {
        return robots.get(mcid);
    }

    private Library library(User user) {
        return libraries.computeIfAbsent(user.platformId, k -> new Library());
    }

    synchronized JsonObject handle(String path, StandInServer.Request req) {
        if (path.equals("account/login")) {
            return login(req);
        }
        User user = null;
        for (User u : state.usersByPhone.values()) {
            if (u.platformToken != null && u.platformToken.equals(req.get("token"))
                    && u.platformId.equals(req.get("userid"))) {
                user = u;
            }
        }
        if (user == null) {
            return StandInServer.error(SESSION_GONE, "登录已失效，请重新登录");
        }
        Library lib = library(user);
        Robot robot = lib.robots.contains(req.get("mcid")) ? robots.get(req.get("mcid")) : null;
        if (path.startsWith("account/")) {
            return account(path, req, user, lib, robot);
        }
        if (path.equals("device/list")) {
            return deviceList(lib, req.get("detail").equals("true"), user);
        }
        if (path.equals("device/bindinfo")) {
            return bindInfo(user, lib);
        }
        if (path.equals("wifi/soundwave")) {
            lib.pendingSsid = req.get("ssid");
            state.files.put("/store/soundwave.wav", soundwave((req.get("ssid") + req.get("pwd")).getBytes(StandardCharsets.UTF_8)));
            return StandInServer.ok(map("file", server.url() + "store/soundwave.wav"));
        }
        if (path.startsWith("res/") && !path.equals("res/playstate") && !path.equals("res/play")
                && !path.equals("res/pause") && !path.equals("res/playmode")) {
            return content(path, req, user, lib, robot);
        }
        if (robot == null) {
            return StandInServer.error(-2, "请先绑定机器人");
        }
        if (path.startsWith("chat/")) {
            return chat(path, req, user, robot);
        }
        return device(path, req, user, lib, robot);
    }

    /** A WAV (8 kHz, 8-bit mono PCM) with a 50 ms tone per byte, its pitch from the byte's value. */
    private static byte[] soundwave(byte[] bytes) {
        int rate = 8000;
        int tone = rate / 20;
        ByteBuffer wav = ByteBuffer.allocate(44 + bytes.length * tone).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + bytes.length * tone)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(bytes.length * tone);
        for (byte b : bytes) {
            for (int i = 0; i < tone; i++) {
                wav.put((byte) (128 + 100 * Math.sin(2 * Math.PI * (1000 + 10 * (b & 0xFF)) * i / rate)));
            }
        }
        return wav.array();
    }

    private JsonObject login(StandInServer.Request req) {
        if (req.get("code").isEmpty() || !state.usersByPhone.containsKey(req.get("phone"))) {
            return StandInServer.error(-101, "登录失败");
        }
        User user = state.user(req.get("phone"));
        user.platformToken = state.randomHex(16);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userid", user.platformId);
        data.put("token", user.platformToken);
        data.put("mytm", System.currentTimeMillis() / 1000);
        data.put("name", user.nickname);
        data.put("headimg", user.avatar);
        List<Object> mcids = new ArrayList<>();
        for (String mcid : library(user).robots) {
            Map<String, Object> m = deviceBean(robots.get(mcid), user, false);
            m.put("battery", robots.get(mcid).battery);
            mcids.add(m);
        }
        data.put("mcids", mcids);
        data.put("requests", new ArrayList<>());
        return StandInServer.ok(data);
    }

    private JsonObject account(String path, StandInServer.Request req, User user, Library lib, Robot robot) {
        switch (path) {
            case "account/pushtoken":
                user.pushClientId = req.get("clientid");
                return StandInServer.ok(null);
            case "account/baby/list":
                return StandInServer.ok(lib.babies);
            case "account/baby/add":
            case "account/baby/edit": {
                Map<String, String> baby = null;
                for (Map<String, String> b : lib.babies) {
                    if (b.get("babyId").equals(req.get("babyID"))) {
                        baby = b;
                    }
                }
                if (baby == null) {
                    if (path.endsWith("edit")) {
                        return StandInServer.error(-1, "宝宝不存在");
                    }
                    baby = new LinkedHashMap<>();
                    baby.put("babyId", "b" + state.ids.incrementAndGet());
                    lib.babies.add(baby);
                }
                putIfGiven(baby, "nickname", req, "nickName");
                putIfGiven(baby, "birthday", req, "birthday");
                putIfGiven(baby, "sex", req, "gender");
                putIfGiven(baby, "img", req, "imgPath");
                return StandInServer.ok(baby);
            }
            default:
                break;
        }
        if (robot == null) {
            return StandInServer.error(-2, "请先绑定机器人");
        }
        if (!user.platformId.equals(robot.manager)) {
            return StandInServer.error(NOT_MANAGER, "只有管理员可以操作");
        }
        String member = req.get("memberid");
        switch (path) {
            case "account/member/invite": {
                User invited = state.usersByPhone.get(req.get("phone"));
                if (invited != null && !robot.members.containsKey(invited.platformId)) {
                    robot.members.put(invited.platformId, "");
                    library(invited).robots.add(robot.mcid);
                }
                return StandInServer.ok(map("registed", invited != null));
            }
            case "account/member/remark":
                if (!robot.members.containsKey(member)) {
                    return StandInServer.error(-1, "成员不存在");
                }
                robot.members.put(member, req.get("name"));
                return StandInServer.ok(null);
            case "account/member/manager":
                if (!robot.members.containsKey(member)) {
                    return StandInServer.error(-1, "成员不存在");
                }
                robot.manager = member;
                return StandInServer.ok(null);
            case "account/member/delete":
                if (member.equals(user.platformId) || robot.members.remove(member) == null) {
                    return StandInServer.error(-1, "不能删除该成员");
                }
                for (User u : state.usersByPhone.values()) {
                    if (u.platformId.equals(member)) {
                        library(u).robots.remove(robot.mcid);
                    }
                }
                return StandInServer.ok(null);
            default:
                return StandInServer.error(-404, "no such call: " + path);
        }
    }

    private static void putIfGiven(Map<String, String> into, String key, StandInServer.Request req, String field) {
        if (!req.get(field).isEmpty()) {
            into.put(key, req.get(field));
        }
    }

    private JsonObject deviceList(Library lib, boolean detail, User user) {
        List<Object> mcids = new ArrayList<>();
        for (String mcid : lib.robots) {
            mcids.add(deviceBean(robots.get(mcid), user, detail));
        }
        return StandInServer.ok(map("mcids", mcids));
    }

    private Map<String, Object> deviceBean(Robot robot, User user, boolean withDetail) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("mcid", robot.mcid);
        bean.put("name", robot.name);
        bean.put("online", robot.online);
        bean.put("manager", user.platformId.equals(robot.manager));
        bean.put("battery", String.valueOf(robot.battery));
        bean.put("power_supply", false);
        bean.put("volume", robot.volume);
        bean.put("isEarLightOn", robot.earLight);
        bean.put("isChildLockOn", robot.childLock);
        if (withDetail) {
            bean.put("detail", detail(robot));
        }
        return bean;
    }

    private Map<String, Object> detail(Robot robot) {
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("mcid", robot.mcid);
        detail.put("name", robot.name);
        detail.put("online", robot.online);
        detail.put("battery", robot.battery);
        detail.put("volume", robot.volume);
        detail.put("wifissid", robot.wifissid);
        List<Object> users = new ArrayList<>();
        for (Map.Entry<String, String> member : robot.members.entrySet()) {
            Map<String, Object> u = new LinkedHashMap<>();
            u.put("userid", member.getKey());
            u.put("name", member.getValue());
            u.put("headimg", "");
            u.put("manager", member.getKey().equals(robot.manager));
            users.add(u);
        }
        detail.put("users", users);
        return detail;
    }

    private JsonObject bindInfo(User user, Library lib) {
        Map<String, Object> data = new LinkedHashMap<>();
        if (lib.pendingSsid == null) {
            data.put("result", "waiting");
            data.put("binded", false);
            data.put("firstBinded", false);
            return StandInServer.ok(data);
        }
        if (lib.pendingMcid != null) {
            Robot robot = robots.get(lib.pendingMcid);
            robot.wifissid = lib.pendingSsid;
            lib.pendingSsid = null;
            lib.pendingMcid = null;
            data.put("result", "success");
            data.put("mainctl", robot.mcid);
            data.put("binded", true);
            data.put("firstBinded", false);
            for (User manager : state.usersByPhone.values()) {
                if (manager.platformId.equals(robot.manager)) {
                    data.put("bindtel", manager.phone);
                }
            }
            return StandInServer.ok(data);
        }
        Robot robot = addRobot(user.phone, "小机器人");
        robot.wifissid = lib.pendingSsid;
        lib.pendingSsid = null;
        data.put("result", "success");
        data.put("mainctl", robot.mcid);
        data.put("binded", true);
        data.put("firstBinded", true);
        data.put("bindtel", user.phone);
        return StandInServer.ok(data);
    }

    private JsonObject device(String path, StandInServer.Request req, User user, Library lib, Robot robot) {
        switch (path) {
            case "device/detail":
                return StandInServer.ok(detail(robot));
            case "device/hardware": {
                List<Object> list = new ArrayList<>();
                list.add(keyVal("IP", "192.0.2.10"));
                list.add(keyVal("MAC", "02:00:00:00:00:" + robot.mcid.substring(robot.mcid.length() - 2)));
                return StandInServer.ok(map("list", list));
            }
            case "device/version": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("version", robot.version);
                data.put("update_modules", robot.updateAvailable ? Collections.singletonList("main") : null);
                JsonObject reply = StandInServer.ok(data);
                if (!robot.updateAvailable) {
                    reply.getAsJsonObject("data").add("update_modules", com.google.gson.JsonNull.INSTANCE);
                }
                return reply;
            }
            case "device/unbind":
                if (user.platformId.equals(robot.manager)) {
                    for (User u : state.usersByPhone.values()) {
                        library(u).robots.remove(robot.mcid);
                    }
                    robots.remove(robot.mcid);
                } else {
                    robot.members.remove(user.platformId);
                    lib.robots.remove(robot.mcid);
                }
                return StandInServer.ok(null);
            case "device/alarm/list": {
                List<Object> alarms = new ArrayList<>();
                if (robot.alarm != null) {
                    alarms.add(robot.alarm);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("total", String.valueOf(alarms.size()));
                data.put("alarms", alarms);
                return StandInServer.ok(data);
            }
            case "res/playstate":
                return StandInServer.ok(playState(robot, user));
            default:
                break;
        }
        if (!robot.online) {
            return StandInServer.error(OFFLINE, "机器人不在线");
        }
        switch (path) {
            case "device/upgrade":
                if (!user.platformId.equals(robot.manager)) {
                    return StandInServer.error(NOT_MANAGER, "只有管理员可以操作");
                }
                robot.version = "1.0.1";
                robot.updateAvailable = false;
                return StandInServer.ok(null);
            case "device/name":
                if (!user.platformId.equals(robot.manager)) {
                    return StandInServer.error(NOT_MANAGER, "只有管理员可以操作");
                }
                robot.name = req.get("name");
                return StandInServer.ok(null);
            case "device/shutdown":
                robot.online = false;
                robot.status = "stop";
                return StandInServer.ok(null);
            case "device/restart":
                robot.status = "stop";
                return StandInServer.ok(null);
            case "device/volume":
                robot.volume = Math.max(0, Math.min(100, req.getInt("volume")));
                return StandInServer.ok(null);
            case "device/custom":
                if (req.json.has("isEarLightOn")) {
                    robot.earLight = req.json.get("isEarLightOn").getAsBoolean();
                }
                if (req.json.has("isChildLockOn")) {
                    robot.childLock = req.json.get("isChildLockOn").getAsBoolean();
                }
                return StandInServer.ok(null);
            case "device/alarm/shutdown": {
                Map<String, Object> alarm = new LinkedHashMap<>();
                alarm.put("id", state.ids.incrementAndGet());
                alarm.put("type", -128);
                alarm.put("status", req.getInt("status"));
                alarm.put("timer", req.getInt("timer"));
                alarm.put("name", req.get("name"));
                alarm.put("repeat", req.get("repeat"));
                alarm.put("extra", req.get("extra"));
                robot.alarm = req.getInt("status") == 1 ? alarm : null;
                return StandInServer.ok(alarm);
            }
            case "res/play":
                return play(req, user, lib, robot);
            case "res/pause":
                robot.status = "pause";
                return StandInServer.ok(null);
            case "res/playmode":
                robot.mode = String.valueOf(req.getInt("mode"));
                return StandInServer.ok(null);
            default:
                return StandInServer.error(-404, "no such call: " + path);
        }
    }

    private static Map<String, Object> keyVal(String key, String val) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("val", val);
        return m;
    }

    private Map<String, Object> playState(Robot robot, User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("online", robot.online);
        data.put("power", true);
        data.put("power_supply", false);
        data.put("battery", String.valueOf(robot.battery));
        data.put("lock_status", robot.childLock ? "1" : "0");
        data.put("hasAlarm", robot.alarm != null);
        data.put("isEarLightOn", robot.earLight);
        data.put("isChildLockOn", robot.childLock);
        data.put("net", "wifi");
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("status", robot.status);
        info.put("mode", robot.mode);
        JsonObject track = track(robot.track);
        if (track != null) {
            Map<String, Object> content = new LinkedHashMap<>();
            content.put("id", robot.track);
            content.put("title", track.get("name").getAsString());
            content.put("catid", robot.album);
            content.put("cname", album(robot.album) == null ? "" : album(robot.album).get("title").getAsString());
            content.put("img_large", url(album(robot.album) == null ? "" : album(robot.album).get("img").getAsString()));
            content.put("fid", String.valueOf(favouriteId(library(user), robot.album, robot.track)));
            content.put("fav_able", true);
            info.put("extras", map("content", content));
        }
        data.put("playinfo", info);
        return data;
    }

    /**
     * type 0 plays rid of album cid (8 favourites the same; 14 history, where the album comes from
     * the history row); 1 and 2 step back and forth.
     */
    private JsonObject play(StandInServer.Request req, User user, Library lib, Robot robot) {
        int type = req.getInt("type");
        String cid = String.valueOf(req.getInt("cid"));
        String rid = String.valueOf(req.getInt("rid"));
        for (Map<String, Object> row : lib.history) {
            if (type == 14 && cid.equals("0") && rid.equals(row.get("res_id"))) {
                cid = String.valueOf(row.get("album_id"));
            }
        }
        if (type == 1 || type == 2) {
            List<String> tracks = tracksOf(robot.album, lib);
            int at = tracks.indexOf(robot.track);
            if (tracks.isEmpty()) {
                return StandInServer.error(-1, "没有可播放的内容");
            }
            rid = tracks.get(Math.floorMod(at + (type == 2 ? 1 : -1), tracks.size()));
            cid = robot.album;
        } else if (rid.equals("0")) {
            List<String> tracks = tracksOf(cid, lib);
            if (tracks.isEmpty()) {
                return StandInServer.error(-1, "没有可播放的内容");
            }
            rid = tracks.get(0);
        }
        if (track(rid) == null) {
            return StandInServer.error(-1, "资源不存在");
        }
        robot.album = cid;
        robot.track = rid;
        robot.status = "start";
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", ++historyIds);
        row.put("name", track(rid).get("name").getAsString());
        row.put("res_id", rid);
        row.put("res_db", "res");
        row.put("time", (int) (System.currentTimeMillis() / 1000));
        row.put("current_length", 0);
        row.put("length", track(rid).get("length").getAsInt());
        row.put("fav_able", true);
        row.put("favorite_id", favouriteId(lib, cid, rid));
        row.put("available", 1);
        row.put("album_id", Integer.parseInt(cid));
        row.put("album_img", album(cid) == null ? "" : url(album(cid).get("img").getAsString()));
        lib.history.add(0, row);
        return StandInServer.ok(null);
    }

    private JsonObject content(String path, StandInServer.Request req, User user, Library lib, Robot robot) {
        int page = Math.max(1, req.getInt("page"));
        switch (path) {
            case "res/index":
                return StandInServer.ok(urls(catalogue.getAsJsonObject("index")));
            case "res/albums":
            case "res/subcates": {
                JsonObject category = catalogue.getAsJsonObject("categories").getAsJsonObject(String.valueOf(req.getInt("cid")));
                List<Object> albums = new ArrayList<>();
                if (category != null) {
                    for (JsonElement id : page(category.getAsJsonArray("albums"), page)) {
                        JsonObject album = album(id.getAsString());
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("id", id.getAsString());
                        row.put("title", album.get("title").getAsString());
                        row.put("img", url(album.get("img").getAsString()));
                        row.put("thumb", url(album.get("img").getAsString()));
                        row.put("total", String.valueOf(album.getAsJsonArray("tracks").size()));
                        row.put("act", "tag");
                        row.put("pid", String.valueOf(req.getInt("cid")));
                        albums.add(row);
                    }
                }
                return StandInServer.ok(map("categories", albums));
            }
            case "res/custom/list": {
                List<Object> lists = new ArrayList<>();
                if (lib.customTitles.isEmpty()) {
                    int id = state.ids.incrementAndGet();
                    lib.customTitles.put(id, "我的歌单");
                    lib.customTracks.put(id, new ArrayList<>());
                }
                for (Map.Entry<Integer, String> list : lib.customTitles.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", list.getKey());
                    row.put("title", list.getValue());
                    row.put("total", String.valueOf(lib.customTracks.get(list.getKey()).size()));
                    row.put("img", "");
                    lists.add(row);
                }
                return StandInServer.ok(map("categories", lists));
            }
            case "res/custom/add": {
                List<String> tracks = lib.customTracks.get(req.getInt("cid"));
                if (tracks == null) {
                    return StandInServer.error(-1, "歌单不存在");
                }
                for (JsonElement rid : req.json.getAsJsonArray("rids")) {
                    if (!tracks.contains(rid.getAsString()) && track(rid.getAsString()) != null) {
                        tracks.add(rid.getAsString());
                    }
                }
                return StandInServer.ok(null);
            }
            case "res/tracks":
                return tracks(String.valueOf(req.getInt("cid")), page, Math.max(1, req.getInt("size")), lib);
            case "res/fav/add": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : req.json.getAsJsonArray("list")) {
                    JsonObject item = e.getAsJsonObject();
                    String cid = item.get("cid").getAsString();
                    String rid = item.get("rid").getAsString();
                    int fid = favouriteId(lib, cid, rid);
                    if (fid == 0) {
                        fid = state.ids.incrementAndGet();
                        lib.favourites.put(fid, new String[]{cid, rid});
                    }
                    list.add(map("fid", String.valueOf(fid)));
                }
                return StandInServer.ok(map("list", list));
            }
            case "res/fav/del":
                for (JsonElement fid : req.json.getAsJsonArray("fids")) {
                    lib.favourites.remove(fid.getAsInt());
                }
                return StandInServer.ok(null);
            case "res/fav/list": {
                List<Map<String, Object>> rows = new ArrayList<>();
                boolean albums = req.getInt("type") == 2;
                for (Map.Entry<Integer, String[]> fav : lib.favourites.entrySet()) {
                    String cid = fav.getValue()[0];
                    String rid = fav.getValue()[1];
                    if (albums != rid.equals("0")) {
                        continue;
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("fid", String.valueOf(fav.getKey()));
                    row.put("rid", rid);
                    row.put("cid", cid);
                    row.put("title", albums ? album(cid).get("title").getAsString() : track(rid).get("name").getAsString());
                    row.put("cname", album(cid) == null ? "" : album(cid).get("title").getAsString());
                    row.put("img", album(cid) == null ? "" : url(album(cid).get("img").getAsString()));
                    row.put("content", albums ? "" : url(track(rid).get("src").getAsString()));
                    rows.add(row);
                }
                return StandInServer.ok(map("list", slice(rows, page)));
            }
            case "res/history/list": {
                int lastId = req.getInt("id");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> row : lib.history) {
                    if ((lastId == 0 || (Integer) row.get("id") < lastId) && rows.size() < PAGE) {
                        rows.add(row);
                    }
                }
                return StandInServer.ok(map("list", rows));
            }
            case "res/history/del": {
                List<Integer> ids = new ArrayList<>();
                for (JsonElement id : req.json.getAsJsonArray("ids")) {
                    ids.add(id.getAsInt());
                }
                lib.history.removeIf(row -> ids.contains(row.get("id")));
                for (List<String> tracks : lib.customTracks.values()) {
                    tracks.removeIf(rid -> ids.contains(Integer.parseInt(rid)));
                }
                return StandInServer.ok(null);
            }
            case "res/history/clear":
                lib.history.clear();
                return StandInServer.ok(null);
            case "res/hotwords": {
                List<String> words = new ArrayList<>();
                for (JsonElement w : catalogue.getAsJsonArray("hotWords")) {
                    words.add(w.getAsString());
                }
                return StandInServer.ok(map("hotWords", words));
            }
            case "res/search": {
                String keyword = req.get("keyword").trim();
                if (keyword.isEmpty()) {
                    return StandInServer.error(-1, "请输入搜索内容");
                }
                List<Map<String, Object>> found = new ArrayList<>();
                for (Map.Entry<String, JsonElement> album : catalogue.getAsJsonObject("albums").entrySet()) {
                    for (JsonElement rid : album.getValue().getAsJsonObject().getAsJsonArray("tracks")) {
                        JsonObject track = track(rid.getAsString());
                        if (track.get("name").getAsString().contains(keyword)) {
                            Map<String, Object> row = new LinkedHashMap<>();
                            row.put("id", rid.getAsString());
                            row.put("name", track.get("name").getAsString());
                            row.put("content", url(track.get("src").getAsString()));
                            row.put("cid", album.getKey());
                            row.put("fid", String.valueOf(favouriteId(lib, album.getKey(), rid.getAsString())));
                            found.add(row);
                        }
                    }
                }
                return StandInServer.ok(map("resources", slice(found, page)));
            }
            default:
                return StandInServer.error(-404, "no such call: " + path);
        }
    }

    private JsonObject tracks(String cid, int page, int size, Library lib) {
        List<String> ids = tracksOf(cid, lib);
        List<Object> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(ids.size(), page * size); i++) {
            JsonObject track = track(ids.get(i));
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", ids.get(i));
            item.put("name", track.get("name").getAsString());
            item.put("content", url(track.get("src").getAsString()));
            item.put("src", url(track.get("src").getAsString()));
            item.put("source", "res");
            item.put("sort", String.valueOf(i + 1));
            item.put("length", track.get("length").getAsString());
            item.put("fid", String.valueOf(favouriteId(lib, cid, ids.get(i))));
            list.add(item);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        JsonObject album = album(cid);
        data.put("img", album == null ? "" : url(album.get("img").getAsString()));
        data.put("count", String.valueOf(ids.size()));
        data.put("favorites", String.valueOf(favouriteId(lib, cid, "0") == 0 ? 0 : 1));
        data.put("list", list);
        return StandInServer.ok(data);
    }

    private JsonObject chat(String path, StandInServer.Request req, User user, Robot robot) {
        switch (path) {
            case "chat/list": {
                String last = req.get("lastid");
                long lastId = last.isEmpty() || last.equals("0") ? Long.MAX_VALUE : Long.parseLong(last);
                List<JsonObject> page = new ArrayList<>();
                for (int i = robot.chat.size() - 1; i >= 0 && page.size() < PAGE; i--) {
                    if (robot.chat.get(i).get("messageId").getAsLong() < lastId) {
                        page.add(robot.chat.get(i));
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("count", robot.chat.size());
                data.put("list", page);
                return StandInServer.ok(data);
            }
            case "chat/text": {
                if (req.get("text").trim().isEmpty()) {
                    return StandInServer.error(-1, "内容不能为空");
                }
                if (!robot.online) {
                    return StandInServer.error(OFFLINE, "机器人不在线");
                }
                JsonObject message = message(robot, "text", req.get("text"), 0, user.platformId, user.nickname, "user");
                robot.chat.add(message);
                return StandInServer.ok(message);
            }
            case "chat/voice": {
                byte[] file = req.files.get("file");
                if (file == null) {
                    return StandInServer.error(-1, "没有语音文件");
                }
                String name = "voice_" + state.ids.incrementAndGet() + ".mp3";
                state.files.put("/store/" + name, file);
                JsonObject message = message(robot, "voice", server.url() + "store/" + name,
                        req.getInt("length"), user.platformId, user.nickname, "user");
                message.getAsJsonObject("body").addProperty("size", file.length);
                robot.chat.add(message);
                return StandInServer.ok(message);
            }
            case "chat/read":
                for (JsonObject m : robot.chat) {
                    if (m.get("messageId").getAsString().equals(req.get("id"))) {
                        m.addProperty("read", 1);
                    }
                }
                return StandInServer.ok(null);
            case "chat/clear": {
                long from = Long.parseLong(req.get("id").isEmpty() ? "0" : req.get("id"));
                robot.chat.removeIf(m -> m.get("messageId").getAsLong() <= from);
                return StandInServer.ok(null);
            }
            default:
                return StandInServer.error(-404, "no such call: " + path);
        }
    }

    private JsonObject message(Robot robot, String type, String content, int length, String fromId, String fromName, String fromType) {
        JsonObject body = new JsonObject();
        body.addProperty("content", content);
        body.addProperty("length", length);
        body.addProperty("size", 0);
        JsonObject entity = new JsonObject();
        entity.addProperty("id", fromId);
        entity.addProperty("name", fromName);
        entity.addProperty("headimg", "");
        entity.addProperty("type", fromType);
        JsonObject m = new JsonObject();
        m.addProperty("messageId", String.valueOf(state.ids.incrementAndGet()));
        m.addProperty("type", type);
        m.addProperty("read", 0);
        m.addProperty("created_at", (int) (System.currentTimeMillis() / 1000));
        m.add("body", body);
        m.add("entity", entity);
        return m;
    }

    private List<String> tracksOf(String cid, Library lib) {
        List<String> ids = new ArrayList<>();
        JsonObject album = album(cid);
        if (album != null) {
            for (JsonElement id : album.getAsJsonArray("tracks")) {
                ids.add(id.getAsString());
            }
        } else if (cid.matches("\\d+") && lib.customTracks.containsKey(Integer.parseInt(cid))) {
            ids.addAll(lib.customTracks.get(Integer.parseInt(cid)));
        }
        return ids;
    }

    private int favouriteId(Library lib, String cid, String rid) {
        for (Map.Entry<Integer, String[]> fav : lib.favourites.entrySet()) {
            if (fav.getValue()[0].equals(cid) && fav.getValue()[1].equals(rid)) {
                return fav.getKey();
            }
        }
        return 0;
    }

    private JsonObject album(String id) {
        return catalogue.getAsJsonObject("albums").getAsJsonObject(id);
    }

    private JsonObject track(String id) {
        return catalogue.getAsJsonObject("tracks").getAsJsonObject(id);
    }

    private static List<JsonElement> page(JsonArray all, int page) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonElement e : all) {
            list.add(e);
        }
        return slice(list, page);
    }

    private static <T> List<T> slice(List<T> all, int page) {
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    /** Catalogue paths are relative to this server. */
    private String url(String path) {
        return path.isEmpty() || path.startsWith("http") ? path : server.url() + path;
    }

    private JsonElement urls(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                copy.add(entry.getKey(), urls(entry.getValue()));
            }
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) {
                copy.add(urls(item));
            }
            return copy;
        }
        return e.isJsonPrimitive() && (e.getAsString().startsWith("store/") || e.getAsString().startsWith("web/"))
                ? new com.google.gson.JsonPrimitive(url(e.getAsString())) : e;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, value);
        return m;
    }
}
