// Stands in for the app's backend: both base URLs of com.miravia.aiasst.data.DataSource, i.e. the assistant
// API (AssistAPI, https://assistapi.example) and the VIP/account API (VipAPI, https://mobilevipapi.example),
// their 14 POST endpoints with the envelope {resp_common:{ret,msg}, data}. In-process on 127.0.0.1, free port,
// state in memory, seeded from stubs/backend-seed.json. Chat/text completion is a plain stand-in for a language
// model (the reply is composed from the role and the message). Orders are never paid unless a test calls markPaid.
package com.miravia.aiasst.stubs;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class BackendStub implements AutoCloseable {
    /** ret codes the app handles (DataSource executeCommonError); BAD_SIGN is shown by its msg. */
    public static final int OK = 0, FAILED = 4001001, TOKEN_INVALID = 4001002, NOT_LOGGED_IN = 4001004,
            BAD_SIGN = 4001003, VIP_REQUIRED = 3910001;
    /** The key createApi (DataSource) signs VIP requests with: X-MM-Authorization = hex(HMAC-SHA256(key, body)). */
    public static final String APP_HMAC_KEY = "YOUR_HMAC_SECRET_KEY";
    private static final List<String> VIP_PATHS = List.of("paypackagebase/list_group", "payv2/wx/app", "payv2/ali/app",
            "usermix/compatible/user_info", "sms/send_code", "account/login/phone", "account/delete_forever");
    private static final List<String> ASSIST_PATHS = List.of("appupd/get_last_version", "session/expire_token",
            "chatnow/get_about_us", "chatnow/get_chat_roles", "chatnow/get_creation_types", "chatnow/chat_completion",
            "chatnow/text_completion");

    /** A signed-up user (one per phone number). vipType null = no VIP; vipExpiry in seconds. */
    public static final class User {
        public final String phone, openId;
        public String nickname, vipType;
        public long vipExpiry;
        User(String phone, String openId) { this.phone = phone; this.openId = openId; nickname = "User" + phone.substring(Math.max(0, phone.length() - 4)); }
    }
    public static final class Order {
        public final String id, productId, payType; public final User user; public boolean paid;
        Order(String id, String productId, String payType, User user) { this.id = id; this.productId = productId; this.payType = payType; this.user = user; }
    }
    /** One received request: path, the X-MM-Authorization header, the JSON body. */
    public static final class Call {
        public final String path, signature, body;
        Call(String path, String signature, String body) { this.path = path; this.signature = signature; this.body = body; }
    }
    private static final class Ret extends RuntimeException {
        final int ret; Ret(int ret, String msg) { super(msg); this.ret = ret; }
    }

    private final Gson gson = new Gson();
    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>(), tokens = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> chatsUsed = new HashMap<>(), turns = new HashMap<>();
    private final Deque<Object[]> faults = new ArrayDeque<>(); // {http status, ret, msg}
    private final List<Call> calls = new ArrayList<>();
    private String hmacKey = APP_HMAC_KEY;
    private int freeChats, port;
    private HttpServer server;

    private BackendStub(JsonObject seed) { this.seed = seed; freeChats = seed.has("free_chats") ? seed.get("free_chats").getAsInt() : 20; }

    /**
     * Starts on 127.0.0.1 with a free port, seeded from stubs/backend-seed.json, and points the app at it: sets the
     * system properties com.miravia.aiasst.data.ServerConfig reads (aiasst.server.assist, aiasst.server.vip) to url().
     */
    public static BackendStub start() throws IOException { return start(seedFile("backend-seed.json")); }

    public static BackendStub start(Path seedJson) throws IOException {
        BackendStub stub = new BackendStub(JsonParser.parseString(Files.readString(seedJson)).getAsJsonObject());
        stub.bind(0);
        System.setProperty("aiasst.server.assist", stub.url());
        System.setProperty("aiasst.server.vip", stub.url());
        return stub;
    }

    /** Finds stubs/&lt;name&gt; from the working directory up (or -Daiasst.stubs.dir). */
    static Path seedFile(String name) throws IOException {
        String dir = System.getProperty("aiasst.stubs.dir");
        if (dir != null) return Paths.get(dir, name);
        for (Path p = Paths.get("").toAbsolutePath(); p != null; p = p.getParent()) {
            if (Files.exists(p.resolve("stubs").resolve(name))) return p.resolve("stubs").resolve(name);
        }
        throw new IOException("stubs/" + name + " not found");
    }

    private void bind(int wanted) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", wanted), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; }));
        server.start();
        port = server.getAddress().getPort();
    }

    /** Base URL for both AssistAPI and VipAPI (they share this server; paths do not overlap). */
    public String url() { return "http://127.0.0.1:" + port + "/"; }
    public int port() { return port; }
    @Override public synchronized void close() { if (server != null) server.stop(0); server = null; }

    // ---- test controls ----
    /** The SMS code last sent to this phone (null if none pending). */
    public synchronized String smsCode(String phone) { return codes.get(phone); }
    public synchronized User user(String phone) { return users.get(phone); }
    /** Logs the phone in without SMS (creating the user) and returns a fresh token. */
    public synchronized String session(String phone) { return issueToken(users.computeIfAbsent(phone, this::newUser)); }
    public synchronized void expireTokens() { tokens.clear(); }
    public synchronized List<Order> orders() { return new ArrayList<>(orders.values()); }
    public synchronized Order lastOrder() { Order last = null; for (Order o : orders.values()) last = o; return last; }
    /** The only way an order gets paid: extends the buyer's VIP by the product's days. */
    public synchronized void markPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) throw new IllegalArgumentException("no unpaid order " + orderId);
        JsonObject product = seed.getAsJsonObject("products").getAsJsonObject(o.productId);
        long now = System.currentTimeMillis() / 1000;
        o.paid = true;
        o.user.vipType = product.get("vip_type").getAsString();
        o.user.vipExpiry = Math.max(now, o.user.vipExpiry) + product.get("days").getAsLong() * 86400;
    }
    /** Chats/text completions a non-VIP user or device gets before VIP_REQUIRED. */
    public synchronized void setFreeChats(int n) { freeChats = n; }
    public synchronized void setHmacKey(String key) { hmacKey = key; }
    /** The next request gets this HTTP status with an empty body (e.g. 500). */
    public synchronized void failNext(int httpStatus) { faults.add(new Object[]{httpStatus, 0, ""}); }
    /** The next request gets the envelope with this ret and msg. */
    public synchronized void retNext(int ret, String msg) { faults.add(new Object[]{200, ret, msg == null ? "" : msg}); }
    /** Offline: the port refuses connections (ConnectException in the app); online again on the same port. */
    public synchronized void setOffline(boolean offline) throws IOException {
        if (offline && server != null) { server.stop(0); server = null; } else if (!offline && server == null) bind(port);
    }
    public synchronized List<Call> calls() { return new ArrayList<>(calls); }

    // ---- HTTP ----
    private void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String path = ex.getRequestURI().getPath(), sign = ex.getRequestHeaders().getFirst("X-MM-Authorization");
        int status = 200;
        String out;
        if (path.startsWith("/static/")) { // images the seed names (e.g. the about-us QR code), served from stubs/
            synchronized (this) { calls.add(new Call(path, sign, "")); }
            Path file = seedFile(path.substring("/static/".length()).replace("/", ""));
            byte[] image = Files.readAllBytes(file);
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, image.length);
            ex.getResponseBody().write(image);
            ex.close();
            return;
        }
        synchronized (this) {
            calls.add(new Call(path, sign, new String(body, StandardCharsets.UTF_8)));
            Object[] fault = faults.poll();
            if (fault != null && (int) fault[0] != 200) { status = (int) fault[0]; out = ""; }
            else if (fault != null) out = gson.toJson(envelope((int) fault[1], (String) fault[2], null));
            else {
                String api = endpoint(path);
                if (api == null) { status = 404; out = ""; }
                else {
                    JsonObject resp;
                    try { resp = route(api, sign, body); }
                    catch (Ret r) { resp = envelope(r.ret, r.getMessage(), null); }
                    catch (RuntimeException e) { resp = envelope(FAILED, "bad request: " + e, null); }
                    out = gson.toJson(resp);
                }
            }
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    private static String endpoint(String path) {
        for (String p : VIP_PATHS) if (path.endsWith("/" + p)) return p;
        for (String p : ASSIST_PATHS) if (path.endsWith("/" + p)) return p;
        return null;
    }

    private JsonObject envelope(int ret, String msg, JsonElement data) {
        JsonObject common = new JsonObject(), o = new JsonObject();
        common.addProperty("ret", ret);
        common.addProperty("msg", msg);
        o.add("resp_common", common);
        if (data != null) o.add("data", data);
        return o;
    }
    private JsonObject ok(JsonElement data) { return envelope(OK, "ok", data); }

    private JsonObject route(String api, String sign, byte[] body) {
        JsonObject req = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        if (VIP_PATHS.contains(api) && (sign == null || !sign.equalsIgnoreCase(hmac(body)))) throw new Ret(BAD_SIGN, "signature check failed");
        JsonObject common = common(req);
        String token = str(common, "token");
        User user = token == null ? null : tokens.get(token);
        if (token != null && user == null) throw new Ret(TOKEN_INVALID, "login expired, please log in again");
        switch (api) {
            case "appupd/get_last_version": return ok(seed.get("app_update"));
            case "session/expire_token": need(user); return ok(null);
            case "chatnow/get_about_us": {
                JsonObject about = seed.getAsJsonObject("about_us").deepCopy();
                String qr = str(about, "cs_qrcode");
                if (qr != null && !qr.isEmpty() && !qr.startsWith("http")) about.addProperty("cs_qrcode", url() + qr);
                return ok(about);
            }
            case "chatnow/get_creation_types": return ok(seed.get("creation_types"));
            case "chatnow/get_chat_roles": {
                JsonArray roles = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("chat_roles")) {
                    JsonObject r = e.getAsJsonObject().deepCopy();
                    r.remove("reply"); r.remove("ask");
                    roles.add(r);
                }
                return ok(roles);
            }
            case "chatnow/chat_completion": {
                int roleId = req.get("role_id").getAsInt();
                JsonObject role = null;
                for (JsonElement e : seed.getAsJsonArray("chat_roles")) if (e.getAsJsonObject().get("id").getAsInt() == roleId) role = e.getAsJsonObject();
                if (role == null) throw new Ret(FAILED, "unknown role " + roleId);
                String who = gate(user, common, str(req, "message"));
                int turn = turns.merge(who + "/" + roleId, 1, Integer::sum);
                JsonObject data = new JsonObject();
                data.addProperty("role_id", roleId);
                data.addProperty("message", compose(role, str(req, "message"), turn));
                return ok(data);
            }
            case "chatnow/text_completion": {
                String msg = str(req, "message");
                gate(user, common, msg);
                JsonObject data = new JsonObject();
                data.addProperty("message", String.format(seed.get("text_reply").getAsString(), clip(msg)) + " (" + words(msg) + " words in)");
                return ok(data);
            }
            case "paypackagebase/list_group": {
                Set<String> ids = new HashSet<>();
                if (req.has("group_ids")) for (JsonElement e : req.getAsJsonArray("group_ids")) ids.add(e.getAsString());
                JsonArray groups = new JsonArray();
                for (JsonElement g : seed.getAsJsonArray("pay_groups")) if (ids.isEmpty() || ids.contains(str(g.getAsJsonObject(), "group_id"))) groups.add(g);
                JsonObject data = new JsonObject();
                data.add("pay_groups", groups);
                return ok(data);
            }
            case "payv2/wx/app": case "payv2/ali/app": return pay(api.contains("/wx/"), need(user), str(req, "product_id"));
            case "usermix/compatible/user_info": {
                need(user);
                boolean active = user.vipType != null && user.vipExpiry > System.currentTimeMillis() / 1000;
                JsonObject info = new JsonObject(), data = new JsonObject();
                info.addProperty("nickname", user.nickname);
                if (active) info.addProperty("vip_type", user.vipType);
                info.addProperty("vip_ex_date", active ? user.vipExpiry : 0);
                data.add("user_info", info);
                return ok(data);
            }
            case "sms/send_code": {
                String phone = str(req, "phone_number");
                if (phone == null || !phone.matches("\\d{6,15}")) throw new Ret(FAILED, "invalid phone number");
                String code = String.format("%06d", random.nextInt(1_000_000));
                codes.put(phone, code);
                System.out.println("[backend stub] SMS code for " + phone + ": " + code);
                return ok(null);
            }
            case "account/login/phone": {
                String phone = str(req, "phone_number"), code = str(req, "code");
                if (phone == null || code == null || code.isEmpty()) throw new Ret(FAILED, "phone number and code required");
                if (!code.equals(codes.get(phone))) throw new Ret(FAILED, "wrong verification code");
                codes.remove(phone);
                User u = users.computeIfAbsent(phone, this::newUser);
                JsonObject info = new JsonObject(), tok = new JsonObject(), data = new JsonObject();
                info.addProperty("open_id", u.openId);
                info.addProperty("name", u.nickname);
                tok.addProperty("token", issueToken(u));
                tok.addProperty("check_time_ms", String.valueOf(System.currentTimeMillis() + 7L * 86400_000));
                data.add("user_info", info);
                data.add("token_info", tok);
                return ok(data);
            }
            case "account/delete_forever": {
                need(user);
                users.remove(user.phone);
                tokens.values().removeIf(u -> u == user);
                return ok(null);
            }
            default: throw new Ret(FAILED, "no such api " + api);
        }
    }

    /** The common block (ApiRequestCommon): whichever member object carries app_id/token, else the body itself. */
    private static JsonObject common(JsonObject req) {
        for (Map.Entry<String, JsonElement> e : req.entrySet()) {
            if (e.getValue().isJsonObject() && (e.getValue().getAsJsonObject().has("app_id") || e.getValue().getAsJsonObject().has("token"))) return e.getValue().getAsJsonObject();
        }
        return req;
    }
    private static String str(JsonObject o, String key) { JsonElement e = o.get(key); return e == null || e.isJsonNull() ? null : e.getAsString(); }
    private User need(User user) { if (user == null) throw new Ret(NOT_LOGGED_IN, "please log in"); return user; }
    private User newUser(String phone) { return new User(phone, "u" + Long.toHexString(random.nextLong() & Long.MAX_VALUE)); }
    private String issueToken(User u) { String t = UUID.randomUUID().toString().replace("-", ""); tokens.put(t, u); return t; }

    /** Non-VIP users (or devices) get freeChats completions, then VIP_REQUIRED. Returns who is chatting. */
    private String gate(User user, JsonObject common, String msg) {
        if (msg == null || msg.isBlank()) throw new Ret(FAILED, "message is empty");
        String who = user != null ? user.openId : "device:" + str(common, "device_id");
        boolean vip = user != null && user.vipType != null && user.vipExpiry > System.currentTimeMillis() / 1000;
        if (!vip && chatsUsed.getOrDefault(who, 0) >= freeChats) throw new Ret(VIP_REQUIRED, "VIP required");
        if (!vip) chatsUsed.merge(who, 1, Integer::sum);
        return who;
    }
    private String compose(JsonObject role, String msg, int turn) {
        String template = str(role, msg.trim().endsWith("?") ? "ask" : "reply");
        String text = String.format(template, clip(msg));
        return turn == 1 ? str(role, "title") + " here. " + text : text + " (" + words(msg) + " words, turn " + turn + ")";
    }
    private static String clip(String s) { s = s.trim(); return s.length() > 60 ? s.substring(0, 57) + "..." : s; }
    private static int words(String s) { return s.trim().split("\\s+").length; }

    private JsonObject pay(boolean wx, User user, String productId) {
        if (productId == null || !seed.getAsJsonObject("products").has(productId)) throw new Ret(FAILED, "unknown product " + productId);
        Order o = new Order("o" + System.currentTimeMillis() + orders.size(), productId, wx ? "wx" : "ali", user);
        orders.put(o.id, o);
        JsonObject resp = ok(null);
        resp.addProperty("order_id", o.id);
        if (wx) {
            JsonObject m = seed.getAsJsonObject("wx"), p = new JsonObject();
            p.addProperty("appid", str(m, "appid"));
            p.addProperty("partnerid", str(m, "partnerid"));
            p.addProperty("prepayid", "wx" + o.id);
            p.addProperty("noncestr", Long.toHexString(random.nextLong()));
            p.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            p.addProperty("package", "Sign=WXPay");
            p.addProperty("sign", sign(str(m, "key"), "appid=" + str(p, "appid") + "&noncestr=" + str(p, "noncestr") + "&package=Sign=WXPay&partnerid="
                    + str(p, "partnerid") + "&prepayid=" + str(p, "prepayid") + "&timestamp=" + str(p, "timestamp")).toUpperCase());
            resp.add("wx_resp", p);
        } else {
            String fee = str(seed.getAsJsonObject("products").getAsJsonObject(productId), "fee");
            String info = "app_id=" + str(seed.getAsJsonObject("ali"), "app_id") + "&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.id
                    + "&total_amount=" + fee + "&subject=" + productId + "&timestamp=" + System.currentTimeMillis() / 1000;
            resp.addProperty("pay_url", info + "&sign=" + sign(str(seed.getAsJsonObject("wx"), "key"), info));
        }
        return resp;
    }

    private String hmac(byte[] body) { return sign(hmacKey, body); }
    private static String sign(String key, String text) { return sign(key, text.getBytes(StandardCharsets.UTF_8)); }
    private static String sign(String key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(data)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Runs both stand-ins until killed, printing their URLs (SMS codes are printed as they are sent). */
    public static void main(String[] args) throws Exception {
        BackendStub backend = start();
        CollectorStub collector = CollectorStub.start();
        System.out.println("backend " + backend.url() + "  collector " + collector.url());
        Thread.currentThread().join();
    }
}
