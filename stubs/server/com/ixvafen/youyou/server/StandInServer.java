/*
 * Stand-in for the app's own backend server (test scope): a small working replacement that answers
 * the paths of network/Const.java under /youyou/ on 127.0.0.1. Every form request carries the field
 * jsonString (AES/CBC/PKCS5Padding, Base64) which is unwrapped here; replies are
 * {"code","message","error","data"}. All state lives in memory per instance; uploads are kept,
 * served back under upload/ and answered as full URLs. Seed data (gifts, member tiers, tasks,
 * about-us text, start balances) is read from seed.json beside this class.
 */
package com.ixvafen.youyou.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public class StandInServer {
    private static final String PREFIX = "/youyou/";
    private static final String KEY = "ixvafenYouYouKey";
    private static final String IV = "ixvafenYouYou_IV";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    /** Profile keys that perfectInfo, thirdLogin and updateUserInfo may set. */
    private static final String[] PROFILE = {"user_nikename", "user_sex", "birthday", "height", "education",
            "work", "sign", "location", "head_img", "background_img"};

    private final HttpServer http;
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final Map<String, Integer> seqs = new HashMap<>();

    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<Integer, Post> posts = new LinkedHashMap<>();
    private final List<Follow> follows = new ArrayList<>();
    private final Map<Integer, Guild> guilds = new LinkedHashMap<>();
    private final Map<Integer, Photo> photos = new LinkedHashMap<>();
    private final List<Rec> records = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new HashMap<>();

    static final class User {
        int id;
        String loginName = "", salt = "", hash = "", token = "", thirdCode = "", createTime = "", updateTime = "";
        final Map<String, String> info = new HashMap<>();
        final Map<Integer, Integer> giftsReceived = new LinkedHashMap<>();
        long gold, silver;
        Double lat, lon;
        LocalDate lastSign;
        String memberId = "", memberName = "";
        LocalDate memberUntil;
        String authStatus = "0", failReason = "", clearImg = "", recentImg = "";
    }

    static final class Post {
        int id, userId, seeNum;
        String content, time;
        List<String> imgs;
        Double lat, lon;
        final Set<Integer> praises = new LinkedHashSet<>();
        final List<Comment> comments = new ArrayList<>();
    }

    static final class Comment {
        int id, userId;
        String content, time;
    }

    static final class Follow {
        int id, from, to;
        String time;
    }

    static final class Guild {
        int id, ownerId;
        String name, cover, backdrop, label, type, introduce, time;
        final List<Member> members = new ArrayList<>();
    }

    static final class Member {
        int id, userId;
        String grade, time;
    }

    static final class Photo {
        int id, userId;
        String url;
    }

    /** One balance change; type "1" is gold, "2" is silver. */
    static final class Rec {
        int userId;
        String type, describe, time;
        long amount;
    }

    /** The decrypted request: every JSON value read as a string, keys taken as sent. */
    static final class Req {
        final Map<String, String> p;
        final String contentType;
        final byte[] body;

        Req(Map<String, String> p, String contentType, byte[] body) {
            this.p = p;
            this.contentType = contentType;
            this.body = body;
        }

        /** First non-empty value among the keys, else "". */
        String s(String... keys) {
            for (String k : keys) {
                String v = p.get(k);
                if (v != null && !v.isEmpty()) return v;
            }
            return "";
        }
    }

    /** A non-200 answer; its text goes to both message and error. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** An answer with a code other than 200 that still carries data (sign-in explain: 300). */
    static final class Coded {
        final int code;
        final String message;
        final Object data;

        Coded(int code, String message, Object data) {
            this.code = code;
            this.message = message;
            this.data = data;
        }
    }

    private static Fail fail(String message) {
        return new Fail(400, message);
    }

    private StandInServer(HttpServer http) throws IOException {
        this.http = http;
        InputStream in = StandInServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not found beside StandInServer");
        try (InputStreamReader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            seed = new JsonParser().parse(reader).getAsJsonObject();
        }
        drawSeedImages();
        routes();
        http.createContext(PREFIX, this::handle);
    }

    public static StandInServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StandInServer server = new StandInServer(http);
        http.start();
        return server;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + PREFIX;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in listening at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- routing

    private void routes() {
        routes.put("app/login", this::login);
        routes.put("app/register", this::register);
        routes.put("app/forgetPassword", this::forgetPassword);
        routes.put("app/perfectInfo", this::perfectInfo);
        routes.put("app/thirdLogin", this::thirdLogin);
        routes.put("file/fileUpload", this::fileUpload);
        routes.put("app/my/getUserInfo", r -> userBean(user(r), null, false));
        routes.put("app/index/getUserInfo", this::otherUserInfo);
        routes.put("app/my/updateUserInfo", this::updateUserInfo);
        routes.put("app/my/updateUserPhone", this::updateUserPhone);
        routes.put("app/my/updateUserPassword", this::updateUserPassword);

        routes.put("app/index/addDynamic", this::addDynamic);
        routes.put("app/index/getDynamicList", this::dynamicList);
        routes.put("app/index/getMyDynamicList", this::myDynamicList);
        routes.put("app/index/getDynamic", this::dynamic);
        routes.put("app/index/getDynamicCommentList", this::commentList);
        routes.put("app/index/getDynamicPraiseList", this::praiseList);
        routes.put("app/index/addDynamicPraise", r -> praise(r, true));
        routes.put("app/index/deleteDynamicPraise", r -> praise(r, false));
        routes.put("app/index/addDynamicComment", this::addComment);
        routes.put("app/index/deleteDynamict", this::deleteDynamic);
        routes.put("app/index/getUserInfoList", this::nearbyUsers);

        routes.put("app/index/addUserFollow", r -> follow(r, true));
        routes.put("app/index/deleteUserFollow", r -> follow(r, false));
        routes.put("app/index/getMyFollowList", r -> followList(r, true));
        routes.put("app/index/getFollowMyUserList", r -> followList(r, false));
        routes.put("app/index/getUserFollowNum", this::followNum);

        routes.put("app/index/getGiftList", r -> page(list(seed.getAsJsonArray("gifts")), r));
        routes.put("app/index/giveGift", this::giveGift);

        routes.put("app/index/createTradeUnionAmount", this::guildDeposit);
        routes.put("app/index/addTradeUnion", this::addGuild);
        routes.put("app/index/getTradeUnionList", this::guildList);
        routes.put("app/index/searchTradeUnionList", this::searchGuilds);
        routes.put("app/index/getTradeUnion", this::guildDetail);
        routes.put("app/index/addTradeUnionUser", this::joinGuild);
        routes.put("app/index/getTradeUnionUserList", this::guildMembers);

        routes.put("app/my/addUserPhoto", this::addPhoto);
        routes.put("app/my/getUserPhoto", this::photoList);
        routes.put("app/my/deleteUserPhoto", this::deletePhotos);

        routes.put("app/index/addSignExplain", this::signExplain);
        routes.put("app/index/addSign", this::sign);

        routes.put("app/my/getMemberInfo", this::memberInfo);
        routes.put("app/my/getMemberPriceList", this::buyMember);
        routes.put("app/my/silverExchange", this::silverExchange);
        routes.put("app/my/getTransList", this::transList);
        routes.put("app/pay/userPay", this::userPay);

        routes.put("app/my/getUserAuth", r -> authBean(user(r)));
        routes.put("app/my/userAuth", this::userAuth);
        routes.put("app/my/addFeedback", this::addFeedback);
        routes.put("app/my/getAboutUs", r -> seed.get("about_us"));
        routes.put("app/my/getDailyTashList", this::dailyTasks);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String rel = path.startsWith(PREFIX) ? path.substring(PREFIX.length()) : "";
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                byte[] upload = uploads.get(baseUrl() + rel);
                if ("GET".equalsIgnoreCase(ex.getRequestMethod()) && upload != null) {
                    String type = URLConnection.guessContentTypeFromName(rel);
                    send(ex, 200, type == null ? "application/octet-stream" : type, upload);
                    return;
                }
                Function<Req, Object> handler = routes.get(rel);
                if (handler == null || !"POST".equalsIgnoreCase(ex.getRequestMethod())) {
                    sendJson(ex, 404, reply(404, "接口不存在: " + path, null));
                    return;
                }
                Map<String, Object> reply;
                try {
                    String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                    Req req = contentType != null && contentType.toLowerCase().startsWith("multipart/")
                            ? new Req(new HashMap<>(), contentType, body) : new Req(decode(body), contentType, body);
                    Object out = handler.apply(req);
                    reply = out instanceof Coded ? reply(((Coded) out).code, ((Coded) out).message, ((Coded) out).data)
                            : reply(200, "成功", out);
                } catch (Fail f) {
                    reply = reply(f.code, f.getMessage(), null);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    reply = reply(500, "服务器内部错误: " + e, null);
                }
                sendJson(ex, 200, reply);
            }
        } finally {
            ex.close();
        }
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        Map<String, Object> m = obj("code", code, "message", message, "error", code == 200 ? "" : message);
        if (data != null) m.put("data", data);
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object reply) throws IOException {
        send(ex, status, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Form body -> jsonString -> AES decrypt -> JSON object whose values are all read as strings. */
    private static Map<String, String> decode(byte[] body) {
        String json = null;
        try {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "jsonString".equals(URLDecoder.decode(pair.substring(0, eq), "UTF-8"))) {
                    json = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                }
            }
        } catch (IOException | IllegalArgumentException e) {
            throw fail("请求格式错误");
        }
        if (json == null) throw fail("缺少参数 jsonString");
        JsonElement parsed;
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
            // an unencoded '+' of the Base64 text arrives as a space
            byte[] plain = cipher.doFinal(Base64.getDecoder().decode(json.trim().replace(' ', '+')));
            parsed = new JsonParser().parse(new String(plain, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw fail("请求数据无法解密");
        }
        if (!parsed.isJsonObject()) throw fail("请求数据格式错误");
        Map<String, String> p = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : parsed.getAsJsonObject().entrySet()) {
            JsonElement v = e.getValue();
            p.put(e.getKey(), v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
        }
        return p;
    }

    // ---------------------------------------------------------------- small helpers

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private int next(String kind) {
        return seqs.merge(kind, 1, Integer::sum);
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static long num(String s, long def) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static Double dbl(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isNaN(d) || Double.isInfinite(d) ? null : d;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Comma-joined values, blanks and "null" left out. */
    private static List<String> split(String s) {
        return Arrays.stream(s.split(",")).map(String::trim)
                .filter(v -> !v.isEmpty() && !"null".equals(v)).collect(Collectors.toList());
    }

    private static List<JsonElement> list(JsonArray array) {
        List<JsonElement> out = new ArrayList<>();
        array.forEach(out::add);
        return out;
    }

    /** page counts from 1 (0 or less is the first page); rows defaults to 20. */
    private static <T> List<T> page(List<T> all, Req r) {
        long rows = Math.max(1, num(r.s("rows"), 20)), page = Math.max(1, num(r.s("page"), 1));
        int from = (int) Math.min(all.size(), (page - 1) * rows);
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), from + rows)));
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    private static String sha256(String s) {
        try {
            return hex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    /** Great-circle distance in whole metres; 0 when either point is unknown. */
    private static double distance(Double lat1, Double lon1, Double lat2, Double lon2) {
        if (lat1 == null || lon1 == null || lat2 == null || lon2 == null) return 0;
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /**
     * Draws a small PNG for each seed image path under upload/ so the app can load it, and answers
     * that image as a full URL under this server's base address.
     */
    private void drawSeedImages() throws IOException {
        for (JsonElement g : seed.getAsJsonArray("gifts")) drawSeedImage(g.getAsJsonObject(), "gift_img");
        for (JsonElement m : seed.getAsJsonArray("member_prices")) drawSeedImage(m.getAsJsonObject(), "member_img");
        drawSeedImage(seed.getAsJsonObject("about_us"), "us_logo");
    }

    private void drawSeedImage(JsonObject owner, String key) throws IOException {
        String path = owner.get(key).getAsString();
        if (!path.startsWith("upload/")) return;
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((path.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
        for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        uploads.put(baseUrl() + path, out.toByteArray());
        owner.addProperty(key, baseUrl() + path);
    }

    // ---------------------------------------------------------------- users

    private User userOf(String id, String missing) {
        User u = id.isEmpty() ? null : users.get((int) num(id, -1));
        if (u == null) throw new Fail(404, missing);
        return u;
    }

    private User user(Req r) {
        return userOf(r.s("user_id"), "用户不存在");
    }

    /** The sender when user_id names a known user, else null. */
    private User viewer(Req r) {
        return users.get((int) num(r.s("user_id"), -1));
    }

    private User byLogin(String phone) {
        for (User u : users.values()) if (!phone.isEmpty() && phone.equals(u.loginName)) return u;
        return null;
    }

    private User newUser() {
        User u = new User();
        u.id = next("user");
        u.createTime = u.updateTime = now();
        u.gold = seed.get("start_gold").getAsLong();
        u.silver = seed.get("start_silver").getAsLong();
        users.put(u.id, u);
        return u;
    }

    private void setPassword(User u, String password) {
        u.salt = randomHex(16);
        u.hash = sha256(u.salt + password);
    }

    private static boolean checkPassword(User u, String password) {
        return !u.hash.isEmpty() && u.hash.equals(sha256(u.salt + password));
    }

    private static String info(User u, String key) {
        return u.info.getOrDefault(key, "");
    }

    /** Age in years from a birthday like 1994-10-14 (or 1994-1-5); "" when unknown. */
    private static String age(User u) {
        String[] d = info(u, "birthday").trim().split("-");
        try {
            LocalDate born = LocalDate.of(Integer.parseInt(d[0]), Integer.parseInt(d[1]), Integer.parseInt(d[2]));
            return "" + Math.max(0, Period.between(born, LocalDate.now()).getYears());
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static boolean isMember(User u) {
        return u.memberUntil != null && !u.memberUntil.isBefore(LocalDate.now());
    }

    /** "0" for no membership, else the bought tier's member_price_id. */
    private static String level(User u) {
        return isMember(u) ? u.memberId : "0";
    }

    /** Remembers the sender's last sent position. */
    private static void locate(User u, Req r) {
        Double lat = dbl(r.s("latitude")), lon = dbl(r.s("longitude"));
        if (u != null && lat != null && lon != null) {
            u.lat = lat;
            u.lon = lon;
        }
    }

    /** The position to measure from: the one sent, else the viewer's last known one. */
    private static Double[] origin(Req r, User viewer) {
        Double lat = dbl(r.s("latitude")), lon = dbl(r.s("longitude"));
        if (lat != null && lon != null) return new Double[]{lat, lon};
        return viewer == null ? new Double[]{null, null} : new Double[]{viewer.lat, viewer.lon};
    }

    private boolean follows(User from, User to) {
        return from != null && follows.stream().anyMatch(f -> f.from == from.id && f.to == to.id);
    }

    private Map<String, Object> userBean(User u, User viewer, boolean withToken) {
        Map<String, Object> m = obj("user_id", u.id, "iD", "" + u.id, "ID", "" + u.id, "Id", "" + u.id,
                "login_name", u.loginName, "user_phone", u.loginName);
        for (String k : PROFILE) m.put(k, info(u, k));
        m.put("age", age(u));
        m.put("user_level", level(u));
        m.put("member_id", isMember(u) ? u.memberId : "");
        m.put("member_name", isMember(u) ? u.memberName : "");
        m.put("member_end_time", isMember(u) ? u.memberUntil.toString() : "");
        m.put("user_type", u.thirdCode.isEmpty() ? "0" : "1");
        m.put("auth_status", u.authStatus);
        m.put("gold_balance", "" + u.gold);
        m.put("silver_balance", "" + u.silver);
        m.put("latitude", u.lat == null ? "" : "" + u.lat);
        m.put("longitude", u.lon == null ? "" : "" + u.lon);
        m.put("create_time", u.createTime);
        m.put("update_time", u.updateTime);
        m.put("is_follow", follows(viewer, u) ? "1" : "0");
        if (withToken) m.put("token", u.token);
        return m;
    }

    private Object login(Req r) {
        String phone = r.s("login_name", "user_phone").trim(), password = r.s("password");
        if (phone.isEmpty() || password.isEmpty()) throw fail("请输入手机号和密码");
        User u = byLogin(phone);
        if (u == null) throw fail("该手机号未注册");
        if (!checkPassword(u, password)) throw fail("密码错误");
        u.token = u.id + ":" + randomHex(16);
        return userBean(u, null, true);
    }

    private Object register(Req r) {
        String phone = r.s("login_name", "user_phone").trim(), password = r.s("password");
        if (phone.isEmpty()) throw fail("请输入手机号");
        if (password.isEmpty()) throw fail("请输入密码");
        if (byLogin(phone) != null) throw fail("该手机号已注册");
        User u = newUser();
        u.loginName = phone;
        setPassword(u, password);
        for (String k : PROFILE) if (r.p.containsKey(k)) u.info.put(k, r.p.get(k));
        u.token = u.id + ":" + randomHex(16);
        return userBean(u, null, true);
    }

    private Object forgetPassword(Req r) {
        String phone = r.s("login_name", "user_phone").trim(), password = r.s("password", "new_password");
        if (phone.isEmpty()) throw fail("请输入手机号");
        if (password.isEmpty()) throw fail("请输入新密码");
        User u = byLogin(phone);
        if (u == null) throw fail("该手机号未注册");
        setPassword(u, password);
        u.token = "";
        u.updateTime = now();
        return userBean(u, null, false);
    }

    private Object perfectInfo(Req r) {
        User u = user(r);
        if (r.s("user_nikename").trim().isEmpty()) throw fail("请输入昵称");
        for (String k : PROFILE) if (r.p.containsKey(k)) u.info.put(k, r.p.get(k));
        u.updateTime = now();
        return null;
    }

    private Object thirdLogin(Req r) {
        String code = r.s("code", "openid").trim();
        if (code.isEmpty()) throw fail("缺少第三方登录授权码");
        User u = users.values().stream().filter(x -> code.equals(x.thirdCode)).findFirst().orElse(null);
        if (u == null) {
            u = newUser();
            u.thirdCode = code;
            for (String k : PROFILE) if (r.p.containsKey(k)) u.info.put(k, r.p.get(k));
        }
        u.token = u.id + ":" + randomHex(16);
        return userBean(u, null, true);
    }

    /** Another user's info for the viewer in user_id; the target is friends_id. */
    private Object otherUserInfo(Req r) {
        User viewer = viewer(r);
        User target = userOf(r.s("friends_id", "user_id"), "用户不存在");
        Map<String, Object> m = userBean(target, viewer, false);
        List<Object> gifts = new ArrayList<>();
        target.giftsReceived.forEach((id, n) -> {
            JsonObject g = gift(id);
            gifts.add(obj("gift_id", id, "gift_name", g.get("gift_name").getAsString(),
                    "gift_img", g.get("gift_img").getAsString(), "gift_num", "" + n));
        });
        m.put("giftList", gifts);
        return m;
    }

    private Object updateUserInfo(Req r) {
        User u = user(r);
        int changed = 0;
        for (String k : PROFILE) {
            if (r.p.containsKey(k)) {
                if ("user_nikename".equals(k) && r.p.get(k).trim().isEmpty()) throw fail("昵称不能为空");
                u.info.put(k, r.p.get(k));
                changed++;
            }
        }
        if (changed == 0) throw fail("没有要修改的资料");
        u.updateTime = now();
        return null;
    }

    private Object updateUserPhone(Req r) {
        User u = user(r);
        String phone = r.s("user_phone", "login_name").trim();
        if (phone.isEmpty()) throw fail("请输入手机号");
        User other = byLogin(phone);
        if (other != null && other != u) throw fail("该手机号已被其他账号绑定");
        u.loginName = phone;
        u.updateTime = now();
        return null;
    }

    private Object updateUserPassword(Req r) {
        User u = user(r);
        String old = r.s("old_password"), password = r.s("new_password", "password");
        if (password.isEmpty()) throw fail("请输入新密码");
        if (!u.hash.isEmpty() && !checkPassword(u, old)) throw fail("原密码错误");
        setPassword(u, password);
        u.updateTime = now();
        return null;
    }

    // ---------------------------------------------------------------- posts and nearby people

    private Post post(Req r) {
        Post p = posts.get((int) num(r.s("dynamic_id"), -1));
        if (p == null) throw new Fail(404, "动态不存在");
        return p;
    }

    private Map<String, Object> commentBean(Comment c) {
        User a = users.get(c.userId);
        return obj("comment_id", "" + c.id, "comment_content", c.content, "user_id", "" + a.id,
                "user_nikename", info(a, "user_nikename"), "head_img", info(a, "head_img"), "create_time", c.time);
    }

    private Map<String, Object> postBean(Post p, User viewer, Double[] origin) {
        User a = users.get(p.userId);
        return obj("dynamic_id", "" + p.id, "user_id", "" + a.id, "user_nikename", info(a, "user_nikename"),
                "head_img", info(a, "head_img"), "user_sex", info(a, "user_sex"), "age", age(a),
                "user_level", level(a), "content", p.content, "create_time", p.time,
                "comment_num", "" + p.comments.size(), "praise_num", "" + p.praises.size(),
                "is_praise", viewer != null && p.praises.contains(viewer.id) ? "1" : "0", "see_num", "" + p.seeNum,
                "imgList", p.imgs.stream().map(s -> obj("img_url", s)).collect(Collectors.toList()),
                "juli", distance(origin[0], origin[1], p.lat, p.lon),
                "commentList", p.comments.stream().map(this::commentBean).collect(Collectors.toList()));
    }

    private Object addDynamic(Req r) {
        User u = user(r);
        Post p = new Post();
        p.content = r.s("content");
        p.imgs = split(r.s("imgs"));
        if (p.content.trim().isEmpty() && p.imgs.isEmpty()) throw fail("请输入动态内容");
        p.id = next("post");
        p.userId = u.id;
        p.time = now();
        p.lat = dbl(r.s("latitude"));
        p.lon = dbl(r.s("longitude"));
        locate(u, r);
        posts.put(p.id, p);
        return obj("dynamic_id", "" + p.id);
    }

    private List<Post> newestPosts() {
        List<Post> all = new ArrayList<>(posts.values());
        all.sort(Comparator.comparingInt((Post p) -> p.id).reversed());
        return all;
    }

    private Object dynamicList(Req r) {
        User viewer = viewer(r);
        locate(viewer, r);
        Double[] origin = origin(r, viewer);
        return page(newestPosts(), r).stream().map(p -> postBean(p, viewer, origin)).collect(Collectors.toList());
    }

    private Object myDynamicList(Req r) {
        User u = user(r);
        Double[] origin = origin(r, u);
        List<Post> mine = newestPosts().stream().filter(p -> p.userId == u.id).collect(Collectors.toList());
        return page(mine, r).stream().map(p -> postBean(p, u, origin)).collect(Collectors.toList());
    }

    private Object dynamic(Req r) {
        Post p = post(r);
        User viewer = viewer(r);
        p.seeNum++;
        return postBean(p, viewer, origin(r, viewer));
    }

    private Object commentList(Req r) {
        return page(post(r).comments, r).stream().map(this::commentBean).collect(Collectors.toList());
    }

    private Object praiseList(Req r) {
        List<Integer> ids = new ArrayList<>(post(r).praises);
        return page(ids, r).stream().map(users::get).map(u -> obj("user_id", "" + u.id, "user_nikename",
                info(u, "user_nikename"), "head_img", info(u, "head_img"), "user_sex", info(u, "user_sex"),
                "user_level", level(u))).collect(Collectors.toList());
    }

    private Object praise(Req r, boolean add) {
        User u = user(r);
        Post p = post(r);
        if (add && !p.praises.add(u.id)) throw fail("已经赞过了");
        if (!add && !p.praises.remove(u.id)) throw fail("还没有赞过");
        return obj("praise_num", "" + p.praises.size());
    }

    private Object addComment(Req r) {
        User u = user(r);
        Post p = post(r);
        String content = r.s("comment_content", "content");
        if (content.trim().isEmpty()) throw fail("请输入评论内容");
        Comment c = new Comment();
        c.id = next("comment");
        c.userId = u.id;
        c.content = content;
        c.time = now();
        p.comments.add(c);
        return obj("comment_id", "" + c.id);
    }

    private Object deleteDynamic(Req r) {
        Post p = post(r);
        User u = viewer(r);
        if (u != null && u.id != p.userId) throw fail("只能删除自己的动态");
        posts.remove(p.id);
        return null;
    }

    /** Users with a known position (other than the sender), nearest first, as DongTaiBean rows. */
    private Object nearbyUsers(Req r) {
        User viewer = viewer(r);
        locate(viewer, r);
        Double[] o = origin(r, viewer);
        List<User> near = users.values().stream().filter(u -> u.lat != null && u != viewer)
                .sorted(Comparator.comparingDouble((User u) -> distance(o[0], o[1], u.lat, u.lon))
                        .thenComparingInt(u -> u.id))
                .collect(Collectors.toList());
        return page(near, r).stream().map(u -> obj("user_id", "" + u.id, "user_nikename", info(u, "user_nikename"),
                "head_img", info(u, "head_img"), "user_sex", info(u, "user_sex"), "age", age(u),
                "user_level", level(u), "content", info(u, "sign"), "dynamic_id", "", "create_time", "",
                "comment_num", "0", "praise_num", "0", "is_praise", "0", "see_num", "0",
                "imgList", new ArrayList<>(), "juli", distance(o[0], o[1], u.lat, u.lon),
                "commentList", new ArrayList<>())).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- follows

    private Object follow(Req r, boolean add) {
        User u = user(r);
        User target = userOf(r.s("follow_user"), "要关注的用户不存在");
        if (target == u) throw fail("不能关注自己");
        Follow existing = follows.stream().filter(f -> f.from == u.id && f.to == target.id).findFirst().orElse(null);
        if (add) {
            if (existing != null) throw fail("已经关注过了");
            Follow f = new Follow();
            f.id = next("follow");
            f.from = u.id;
            f.to = target.id;
            f.time = now();
            follows.add(f);
        } else {
            if (existing == null) throw fail("还没有关注该用户");
            follows.remove(existing);
        }
        return null;
    }

    /** mine: people the user follows; else the user's followers. user_id in each row is the other person. */
    private Object followList(Req r, boolean mine) {
        User u = user(r);
        List<Follow> rows = new ArrayList<>();
        for (int i = follows.size() - 1; i >= 0; i--) {
            Follow f = follows.get(i);
            if (mine ? f.from == u.id : f.to == u.id) rows.add(f);
        }
        return page(rows, r).stream().map(f -> {
            User o = users.get(mine ? f.to : f.from);
            return obj("follow_id", "" + f.id, "user_id", "" + o.id, "user_nikename", info(o, "user_nikename"),
                    "head_img", info(o, "head_img"), "age", age(o), "user_level", level(o),
                    "user_sex", info(o, "user_sex"), "is_follow", follows(u, o) ? "1" : "0", "create_time", f.time);
        }).collect(Collectors.toList());
    }

    private Object followNum(Req r) {
        User u = user(r);
        return obj("myFollowCount", follows.stream().filter(f -> f.from == u.id).count(),
                "followMyCount", follows.stream().filter(f -> f.to == u.id).count());
    }

    // ---------------------------------------------------------------- balances and gifts

    private void record(User u, String type, long amount, String describe) {
        Rec rec = new Rec();
        rec.userId = u.id;
        rec.type = type;
        rec.amount = amount;
        rec.describe = describe;
        rec.time = now();
        records.add(rec);
    }

    /** Takes amount from the gold ("0") or silver ("1") balance, or fails with a shortage text. */
    private void charge(User u, String currency, long amount, String describe) {
        boolean gold = !"1".equals(currency);
        if ((gold ? u.gold : u.silver) < amount) throw fail(gold ? "金币不足" : "银币不足");
        if (gold) u.gold -= amount;
        else u.silver -= amount;
        record(u, gold ? "1" : "2", -amount, describe);
    }

    private JsonObject gift(int id) {
        for (JsonElement g : seed.getAsJsonArray("gifts"))
            if (g.getAsJsonObject().get("gift_id").getAsInt() == id) return g.getAsJsonObject();
        return null;
    }

    private Object giveGift(Req r) {
        User u = user(r);
        User to = userOf(r.s("give_user"), "收礼用户不存在");
        if (to == u) throw fail("不能给自己送礼物");
        int id = (int) num(r.s("gift_id"), -1);
        JsonObject g = gift(id);
        if (g == null) throw fail("请选择礼物");
        long n = num(r.s("gift_num"), 1);
        if (n < 1) throw fail("礼物数量不正确");
        String name = g.get("gift_name").getAsString();
        charge(u, g.get("gift_type").getAsString(), n * num(g.get("gift_price").getAsString(), 0),
                "赠送礼物「" + name + "」x" + n + "给" + info(to, "user_nikename"));
        to.giftsReceived.merge(id, (int) n, Integer::sum);
        return obj("gold_balance", "" + u.gold, "silver_balance", "" + u.silver);
    }

    // ---------------------------------------------------------------- guilds

    private Guild guild(Req r) {
        Guild g = guilds.get((int) num(r.s("trade_union_id"), -1));
        if (g == null) throw new Fail(404, "公会不存在");
        return g;
    }

    private static boolean joined(Guild g, User u) {
        return u != null && g.members.stream().anyMatch(m -> m.userId == u.id);
    }

    private Map<String, Object> teamBean(Guild g, User viewer) {
        return obj("trade_union_id", "" + g.id, "name", g.name, "cover", g.cover, "label", g.label,
                "type", g.type, "introduce", g.introduce, "user_num", "" + g.members.size(),
                "is_join", joined(g, viewer) ? "1" : "0");
    }

    private Object guildDeposit(Req r) {
        User u = user(r);
        JsonObject d = seed.getAsJsonObject("guild_deposit");
        return obj("amount", d.get("amount").getAsString(), "amount_type", d.get("amount_type").getAsString(),
                "gold_balance", "" + u.gold, "silver_balance", "" + u.silver);
    }

    private Object addGuild(Req r) {
        User u = user(r);
        String name = r.s("name").trim();
        if (name.isEmpty()) throw fail("请输入公会名称");
        if (guilds.values().stream().anyMatch(g -> g.name.equalsIgnoreCase(name))) throw fail("公会名称已存在");
        JsonObject d = seed.getAsJsonObject("guild_deposit");
        long amount = d.get("amount").getAsLong();
        String currency = d.get("amount_type").getAsString();
        boolean gold = !"1".equals(currency);
        if ((gold ? u.gold : u.silver) < amount)
            throw fail((gold ? "金币不足，创建公会需要" : "银币不足，创建公会需要") + amount + (gold ? "金币" : "银币"));
        charge(u, currency, amount, "创建公会「" + name + "」押金");
        Guild g = new Guild();
        g.id = next("guild");
        g.ownerId = u.id;
        g.name = name;
        g.cover = r.s("cover");
        g.backdrop = r.s("backdrop");
        g.label = r.s("label");
        g.type = r.s("type");
        g.introduce = r.s("introduce");
        g.time = now();
        guilds.put(g.id, g);
        addMember(g, u, "1");
        return obj("trade_union_id", "" + g.id);
    }

    private void addMember(Guild g, User u, String grade) {
        Member m = new Member();
        m.id = next("member");
        m.userId = u.id;
        m.grade = grade;
        m.time = now();
        g.members.add(m);
    }

    /** Recommended order: most members first, then newest. */
    private List<Guild> rankedGuilds() {
        List<Guild> all = new ArrayList<>(guilds.values());
        all.sort(Comparator.comparingInt((Guild g) -> g.members.size()).reversed()
                .thenComparing(Comparator.comparingInt((Guild g) -> g.id).reversed()));
        return all;
    }

    private Object guildList(Req r) {
        User viewer = viewer(r);
        return page(rankedGuilds(), r).stream().map(g -> teamBean(g, viewer)).collect(Collectors.toList());
    }

    private Object searchGuilds(Req r) {
        String word = r.s("name", "keyword").trim().toLowerCase();
        if (word.isEmpty()) throw fail("请输入公会名称");
        User viewer = viewer(r);
        List<Guild> found = rankedGuilds().stream().filter(g -> g.name.toLowerCase().contains(word))
                .collect(Collectors.toList());
        return page(found, r).stream().map(g -> teamBean(g, viewer)).collect(Collectors.toList());
    }

    private Object guildDetail(Req r) {
        Guild g = guild(r);
        Map<String, Object> m = teamBean(g, viewer(r));
        m.put("iD", "" + g.id);
        m.put("ID", "" + g.id);
        m.put("backdrop", g.backdrop);
        m.put("is_open_speech", "1");
        m.put("is_open_browsing", "1");
        m.put("create_user", "" + g.ownerId);
        m.put("create_time", g.time);
        m.put("userList", g.members.stream().map(x -> {
            User u = users.get(x.userId);
            return obj("trade_union_user_id", "" + x.id, "user_id", "" + u.id, "grade", x.grade,
                    "create_time", x.time, "user_nikename", info(u, "user_nikename"), "head_img", info(u, "head_img"),
                    "user_sex", info(u, "user_sex"), "user_level", level(u));
        }).collect(Collectors.toList()));
        return m;
    }

    private Object joinGuild(Req r) {
        User u = user(r);
        Guild g = guild(r);
        if (joined(g, u)) throw fail("你已经是该公会成员");
        addMember(g, u, "0");
        return obj("user_num", "" + g.members.size());
    }

    private Object guildMembers(Req r) {
        Guild g = guild(r);
        return page(g.members, r).stream().map(x -> {
            Map<String, Object> m = userBean(users.get(x.userId), null, false);
            m.put("grade", x.grade);
            m.put("trade_union_user_id", "" + x.id);
            m.put("create_time", x.time);
            return m;
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- photos

    private Object addPhoto(Req r) {
        User u = user(r);
        List<String> urls = split(r.s("img_url"));
        if (urls.isEmpty()) throw fail("请上传照片");
        List<String> ids = new ArrayList<>();
        for (String url : urls) {
            Photo p = new Photo();
            p.id = next("photo");
            p.userId = u.id;
            p.url = url;
            photos.put(p.id, p);
            ids.add("" + p.id);
        }
        return obj("photo_ids", String.join(",", ids));
    }

    private Object photoList(Req r) {
        User u = user(r);
        List<Object> out = new ArrayList<>();
        for (Photo p : photos.values())
            if (p.userId == u.id) out.add(0, obj("photo_id", "" + p.id, "img_url", p.url, "url", p.url));
        return out;
    }

    private Object deletePhotos(Req r) {
        User owner = viewer(r);
        int removed = 0;
        for (String id : split(r.s("photo_ids"))) {
            Photo p = photos.get((int) num(id, -1));
            if (p != null && (owner == null || owner.id == p.userId)) {
                photos.remove(p.id);
                removed++;
            }
        }
        if (removed == 0) throw fail("请选择要删除的照片");
        return obj("count", removed);
    }

    // ---------------------------------------------------------------- sign-in, wallet, membership

    private Object signExplain(Req r) {
        User u = user(r);
        long silver = seed.get("sign_silver").getAsLong();
        boolean signed = LocalDate.now().equals(u.lastSign);
        String desc = signed ? "今天已签到" : "今日未签到，签到可获得" + silver + "银币";
        return new Coded(300, desc, obj("user_id", "" + u.id, "type", signed ? "1" : "0",
                "silver_num", "" + silver, "sign_desc", desc, "mess", desc));
    }

    private Object sign(Req r) {
        User u = user(r);
        if (LocalDate.now().equals(u.lastSign)) throw fail("今天已经签到过了");
        long silver = seed.get("sign_silver").getAsLong();
        u.lastSign = LocalDate.now();
        u.silver += silver;
        record(u, "2", silver, "每日签到");
        String desc = "签到成功，获得" + silver + "银币";
        return obj("user_id", "" + u.id, "type", "1", "silver_num", "" + silver, "sign_desc", desc, "mess", desc,
                "silver_balance", "" + u.silver);
    }

    private Object memberInfo(Req r) {
        User u = user(r);
        return obj("gold_balance", "" + u.gold, "silver_balance", "" + u.silver, "user_level", level(u),
                "member_id", isMember(u) ? u.memberId : "", "member_name", isMember(u) ? u.memberName : "",
                "member_end_time", isMember(u) ? u.memberUntil.toString() : "",
                "memberPriceList", seed.get("member_prices"));
    }

    /** Buys the member tier member_price_id with gold; a repeat purchase extends the membership. */
    private Object buyMember(Req r) {
        User u = user(r);
        JsonObject tier = null;
        for (JsonElement e : seed.getAsJsonArray("member_prices"))
            if (e.getAsJsonObject().get("member_price_id").getAsString().equals(r.s("member_price_id").trim()))
                tier = e.getAsJsonObject();
        if (tier == null) throw fail("请选择会员套餐");
        String name = tier.get("member_name").getAsString();
        long price = num(tier.get("member_price").getAsString(), 0);
        if (u.gold < price) throw fail("金币不足，请先充值");
        charge(u, "0", price, "开通" + name);
        LocalDate from = isMember(u) ? u.memberUntil : LocalDate.now();
        u.memberUntil = from.plusDays(num(tier.get("duration").getAsString(), 30));
        u.memberId = tier.get("member_price_id").getAsString();
        u.memberName = name;
        return obj("member_id", u.memberId, "member_name", name, "member_end_time", u.memberUntil.toString(),
                "gold_balance", "" + u.gold);
    }

    /** gold_balance is the gold to spend; the silver gained follows the seed rate. */
    private Object silverExchange(Req r) {
        User u = user(r);
        long gold = num(r.s("gold_balance", "gold_amount"), 0);
        if (gold <= 0) throw fail("请选择兑换数量");
        long silver = gold * seed.get("exchange_rate").getAsLong();
        charge(u, "0", gold, "兑换" + silver + "银币");
        u.silver += silver;
        record(u, "2", silver, "金币兑换");
        return obj("gold_balance", "" + u.gold, "silver_balance", "" + u.silver);
    }

    /** trans_type "1": gold records, "2": silver records, "0" or absent: all. Newest first. */
    private Object transList(Req r) {
        User u = user(r);
        String type = r.s("trans_type").trim();
        List<Rec> mine = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            Rec rec = records.get(i);
            if (rec.userId == u.id && (type.isEmpty() || "0".equals(type) || type.equals(rec.type))) mine.add(rec);
        }
        return page(mine, r).stream().map(rec -> obj("create_time", rec.time,
                "amount", (rec.amount >= 0 ? "+" : "") + rec.amount + ("1".equals(rec.type) ? "金币" : "银币"),
                "describe", rec.describe, "trans_type", rec.type)).collect(Collectors.toList());
    }

    /** Creates an unpaid recharge order; pay_type "0" answers an order string, "1" the WeChat fields. */
    private Object userPay(Req r) {
        User u = user(r);
        long gold = num(r.s("gold_amount"), 0);
        BigDecimal money;
        try {
            money = new BigDecimal(r.s("money").trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            money = BigDecimal.ZERO;
        }
        if (gold <= 0 || money.signum() <= 0) throw fail("充值金额不正确");
        String payType = r.s("pay_type").trim();
        if (!"0".equals(payType) && !"1".equals(payType)) throw fail("不支持的支付方式");
        String no = "YY" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                + String.format("%06d", next("order"));
        orders.put(no, obj("out_trade_no", no, "user_id", u.id, "gold_amount", gold, "money", money.toPlainString(),
                "pay_type", payType, "pay_status", "0", "create_time", now()));
        if ("0".equals(payType)) {
            String order = "out_trade_no=" + no + "&subject=金币充值&body=" + gold + "金币&total_amount="
                    + money.toPlainString() + "&timeout_express=30m";
            // The sign here is a bare SHA-256 hex digest of the order text, made with no key and
            // with no sign_type field. An Alipay app order string is different: it is signed with
            // RSA or RSA2 using the merchant's private key, and it names its sign_type.
            return order + "&sign=" + sha256(order);
        }
        JsonObject wx = seed.getAsJsonObject("wechat");
        String appid = wx.get("appid").getAsString(), partner = wx.get("partnerid").getAsString();
        // The prepayid here is made from random bytes. In WeChat Pay, the prepayid comes back from
        // WeChat's servers after a unified-order request.
        String prepay = "wx" + randomHex(14), nonce = randomHex(16), stamp = "" + System.currentTimeMillis() / 1000;
        // The sign is SHA-256 over the payment fields, with no merchant API key. WeChat Pay's
        // app-payment signature appends the merchant key to these fields before hashing, using MD5
        // or HMAC-SHA256.
        String sign = sha256("appid=" + appid + "&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=" + partner
                + "&prepayid=" + prepay + "&timestamp=" + stamp).toUpperCase();
        // QianBaoActivity reads this object's toString positionally: the key order is fixed
        return obj("out_trade_no", no, "appid", appid, "sign", sign, "partnerid", partner,
                "prepayid", prepay, "noncestr", nonce, "timestamp", stamp);
    }

    // ---------------------------------------------------------------- verification, feedback, misc

    /** auth_status "0": not verified, "1": verified, "2": failed (see fail_reason). */
    private static Map<String, Object> authBean(User u) {
        return obj("auth_status", u.authStatus, "fail_reason", u.failReason, "clear_img", u.clearImg,
                "recent_img", u.recentImg);
    }

    /** Reviews at once: both photos must have been uploaded here and differ. */
    private Object userAuth(Req r) {
        User u = user(r);
        if ("1".equals(u.authStatus)) throw fail("已通过真人认证");
        String clear = r.s("clear_img").trim(), recent = r.s("recent_img").trim();
        if (clear.isEmpty() || recent.isEmpty()) throw fail("请上传清晰照和近照");
        u.clearImg = clear;
        u.recentImg = recent;
        if (!uploads.containsKey(clear) || !uploads.containsKey(recent)) {
            u.authStatus = "2";
            u.failReason = "照片未上传成功，请重新上传";
        } else if (clear.equals(recent)) {
            u.authStatus = "2";
            u.failReason = "清晰照和近照不能是同一张照片";
        } else {
            u.authStatus = "1";
            u.failReason = "";
        }
        return authBean(u);
    }

    private Object addFeedback(Req r) {
        User u = user(r);
        String content = r.s("content");
        if (content.trim().isEmpty()) throw fail("请输入反馈内容");
        feedback.add(obj("user_id", u.id, "content", content, "contact", r.s("contact"), "create_time", now()));
        return null;
    }

    /** Seed tasks; is_finish marks the sign-in task (task_type "0") once the user signed in today. */
    private Object dailyTasks(Req r) {
        User u = viewer(r);
        boolean signed = u != null && LocalDate.now().equals(u.lastSign);
        return list(seed.getAsJsonArray("tasks")).stream().map(e -> {
            Map<String, Object> t = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(x -> t.put(x.getKey(), x.getValue()));
            t.put("is_finish", signed && "0".equals(e.getAsJsonObject().get("task_type").getAsString()) ? "1" : "0");
            return t;
        }).collect(Collectors.toList());
    }

    // ---------------------------------------------------------------- uploads

    private Object fileUpload(Req r) {
        if (r.contentType == null || !r.contentType.toLowerCase().startsWith("multipart/")) {
            throw fail("请使用 multipart/form-data 上传文件");
        }
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(r.contentType);
        if (!b.find()) throw fail("缺少 boundary");
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = r.body;
        List<String> paths = new ArrayList<>();
        boolean business = false;
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = attr(head, "name"), filename = attr(head, "filename");
            if (filename != null) paths.add(store(filename, data));
            else if ("businessType".equals(name)) business = true;
            pos = next;
        }
        if (paths.isEmpty()) throw fail("请选择要上传的文件");
        String joined = String.join(",", paths);
        return business ? joined : obj("url", joined);
    }

    private static String attr(String head, String key) {
        Matcher m = Pattern.compile("[; ]" + key + "=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** Keeps the bytes under upload/<n><ext> and answers their full URL under this server's base. */
    private String store(String filename, byte[] data) {
        int dot = filename.lastIndexOf('.');
        String ext = dot < 0 ? "" : filename.substring(dot).toLowerCase().replaceAll("[^a-z0-9.]", "");
        String path = baseUrl() + "upload/" + next("upload") + ext;
        uploads.put(path, data);
        return path;
    }
}
