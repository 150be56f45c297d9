// Stand-in of the car-park server (api.parking.example :8800 data, :8801 login; carpark.shopping.example :8800 time),
// state in memory from data.json; card, Alipay and WeChat payments stay unpaid unless a test calls markPaid.
package parking;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import stub.StubHttpsServer;

/**
 * Keeps every account, car, parking session, card, voucher and order in memory and answers both
 * ports through `serve`, which is synchronized along with the test hooks, so requests and test
 * calls never interleave. Port 8801 issues bearer tokens. Calls to port 8800 are checked against
 * those tokens and then go to `file` for QR and receipt images, or to `api` for JSON.
 * `/view/payment/` card pages and `/server/static/` colour images need no token. Exit, renewal and
 * card-binding calls only create an `Order`, and `confirm` settles it once `markPaid` has flagged
 * it. `park`, `leave` and `expireTokens` let tests drive gate events and end sign-ins.
 */
public final class ParkingServer {
    static final String HOST = "https://api.parking.example:8800";
    static final int OK = 200, RELOGIN = 20004, BAD = 40000, NOT_FOUND = 40004, USED = 40009, UNPAID = 40010;
    static final long MIN = 60_000, DAY = 1440 * MIN;
    static final int BIND = 1, EXIT = 2, RENEW = 3;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").withZone(ZoneId.systemDefault());

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static final class Account { long id; String member, phone; List<Car> cars = new ArrayList<>(); List<Card> cards = new ArrayList<>();
        List<Session> sessions = new ArrayList<>(); List<Payment> payments = new ArrayList<>(); }
    static final class Car { long id, record, passId, passExpiry; String lpn; int autoPay, safeExit, activated; Session cur; }
    static final class Session { String epan; Car car; long entry, exit, lastPay, exitExpire; int redeemed; double paid; List<Payment> payments = new ArrayList<>(); }
    static final class Card { long id; String pan; int isDefault; }
    static final class Voucher { String sn, seriNo, usedBy; int minutes; long expiry; }
    static final class Order { String no, sessionId, indicator, way, pan; int kind; Account acc; Car car; Session s; double amount; boolean paid; Object result; }
    static final class Payment { long id, date, newExpiry; String way, lpn, orderNo; double amount; Session s; }
    static final class Tok { Account acc; long expires; String refresh; }

    private final JsonObject cfg;
    private final StubHttpsServer data, auth;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Tok> tokens = new HashMap<>();
    private final Map<String, String> refreshes = new HashMap<>();
    private final Map<String, Voucher> vouchers = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private long next = 100;
    private String lastOrderNo;

    public ParkingServer() throws Exception {
        cfg = JsonParser.parseString(Files.readString(Path.of(System.getProperty("stub.dir", "stubs/server"), "parking", "data.json"))).getAsJsonObject();
        long now = now();
        for (JsonElement e : cfg.getAsJsonArray("accounts")) {
            JsonObject ja = e.getAsJsonObject();
            Account a = account(ja.get("membershipNo").getAsString(), ja.get("phone").getAsString());
            for (JsonElement ec : ja.getAsJsonArray("cars")) {
                JsonObject jc = ec.getAsJsonObject();
                Car c = addCar(a, jc.get("lpn").getAsString(), jc.get("isAutoPay").getAsInt(), jc.get("isSafeExit").getAsInt());
                c.activated = jc.get("activated").getAsInt();
                if (jc.has("monthlyDaysLeft")) { c.passId = next++; c.passExpiry = now + jc.get("monthlyDaysLeft").getAsLong() * DAY; }
                if (jc.has("parkedMinsAgo")) park(c, now - jc.get("parkedMinsAgo").getAsLong() * MIN);
                for (int i = 1; jc.has("paidMonths") && i <= jc.get("paidMonths").getAsInt(); i++) {
                    Payment p = new Payment();
                    p.id = next++;
                    p.date = now - i * 30 * DAY;
                    p.way = i % 2 == 0 ? "Alipay" : "WeChat Pay";
                    p.amount = obj("monthly").get("fee").getAsDouble();
                    p.lpn = c.lpn;
                    p.orderNo = "R" + p.id;
                    a.payments.add(p);
                }
            }
            for (JsonElement ep : ja.getAsJsonArray("cards")) addCard(a, ep.getAsString());
        }
        for (JsonElement e : cfg.getAsJsonArray("vouchers")) {
            JsonObject jv = e.getAsJsonObject();
            Voucher v = new Voucher();
            v.sn = jv.get("couponSn").getAsString();
            v.seriNo = jv.get("couponSeriNo").getAsString();
            v.minutes = jv.get("minutes").getAsInt();
            v.expiry = now + jv.get("daysLeft").getAsLong() * DAY;
            vouchers.put(v.sn, v);
        }
        data = new StubHttpsServer(8800, ex -> serve(ex, false));
        auth = new StubHttpsServer(8801, ex -> serve(ex, true));
    }

    public void stop() {
        data.stop();
        auth.stop();
    }

    public static void main(String[] args) throws Exception {
        new ParkingServer();
        System.out.println("car-park stand-in on 127.0.0.1:8800 and :8801");
    }

    // ---- for tests: the payment gateway's confirmation and the gates' events ----

    /** The gateway reports the order paid (for a card binding, with the card number entered on the card page). */
    public synchronized void markPaid(String orderNo) {
        order(orderNo).paid = true;
    }

    public synchronized void markPaid(String orderNo, String cardNumber) {
        order(orderNo).pan = cardNumber;
        markPaid(orderNo);
    }

    public synchronized String lastOrderNo() {
        return lastOrderNo;
    }

    /** A registered car enters the car park minutesAgo minutes ago. */
    public synchronized void park(String lpn, int minutesAgo) {
        Car c = carByLpn(lpn);
        c.activated = 1;
        park(c, now() - minutesAgo * MIN);
    }

    /** A parked car leaves through the gate. */
    public synchronized void leave(String lpn) {
        Car c = carByLpn(lpn);
        if (c.cur == null) throw new IllegalStateException(lpn + " is not parked");
        c.cur.exit = now();
        c.cur = null;
    }

    /** Every session ends: the next call answers 20004. */
    public synchronized void expireTokens() {
        tokens.clear();
        refreshes.clear();
    }

    private Order order(String no) {
        Order o = orders.get(no);
        if (o == null) throw new IllegalArgumentException("no order " + no);
        return o;
    }

    private Car carByLpn(String lpn) {
        for (Account a : accounts.values()) for (Car c : a.cars) if (c.lpn.equals(lpn)) return c;
        throw new IllegalArgumentException("no car " + lpn);
    }

    // ---- state ----

    private static long now() {
        return System.currentTimeMillis();
    }

    private static String fmt(long t) {
        return t == 0 ? "" : TIME.format(Instant.ofEpochMilli(t));
    }

    private static String show(long t) {
        return DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(t));
    }

    private int num(String key) {
        return cfg.get(key).getAsInt();
    }

    private JsonObject obj(String key) {
        return cfg.getAsJsonObject(key);
    }

    private Account account(String member, String phone) {
        Account a = accounts.computeIfAbsent(member, m -> new Account());
        if (a.member == null) { a.id = accounts.size(); a.member = member; }
        a.phone = phone;
        return a;
    }

    private Car addCar(Account a, String lpn, int autoPay, int safeExit) {
        Car c = new Car();
        c.id = next++;
        c.record = next++;
        c.lpn = lpn;
        c.autoPay = autoPay;
        c.safeExit = safeExit;
        a.cars.add(c);
        return c;
    }

    private void park(Car c, long entry) {
        if (c.cur != null) throw new IllegalStateException(c.lpn + " is already parked");
        Session s = new Session();
        s.epan = "EP" + next++;
        s.car = c;
        s.entry = entry;
        c.cur = s;
        for (Account a : accounts.values()) if (a.cars.contains(c)) a.sessions.add(s);
    }

    private void addCard(Account a, String pan) {
        Card c = new Card();
        c.id = next++;
        c.pan = pan;
        c.isDefault = a.cards.isEmpty() ? 1 : 0;
        a.cards.add(c);
    }

    private boolean monthlyValid(Car c, long t) {
        return c.passId != 0 && c.passExpiry > t;
    }

    private boolean renewable(Car c) {
        return c.passId != 0 && c.passExpiry - now() < obj("monthly").get("renewWindowDays").getAsLong() * DAY;
    }

    private int mins(Session s) {
        return (int) (((s.exit == 0 ? now() : s.exit) - s.entry) / MIN);
    }

    /** The fee due now: started hours after the free and redeemed minutes, less what was paid; none while a paid exit window runs. */
    private double due(Session s) {
        long t = now();
        if (monthlyValid(s.car, t) || s.lastPay > 0 && t <= s.exitExpire) return 0;
        int chargeable = Math.max(0, mins(s) - num("freeMins") - s.redeemed);
        return Math.max(0, Math.ceil(chargeable / 60.0) * num("hourlyRate") - s.paid);
    }

    private Car car(Account a, long id) {
        for (Car c : a.cars) if (c.id == id) return c;
        throw new Fail(NOT_FOUND, "Car not found");
    }

    private Car carOfPass(Account a, long passId) {
        for (Car c : a.cars) if (c.passId != 0 && c.passId == passId) return c;
        throw new Fail(NOT_FOUND, "Monthly pass not found");
    }

    private Session parked(Account a, String epan) {
        for (Car c : a.cars) if (c.cur != null && c.cur.epan.equals(epan)) return c.cur;
        throw new Fail(NOT_FOUND, "The car is not parked");
    }

    private Session sessionOf(Account a, String epan) {
        for (Session s : a.sessions) if (s.epan.equals(epan)) return s;
        throw new Fail(NOT_FOUND, "Record not found");
    }

    private Payment payment(Account a, long id, boolean parking) {
        for (Payment p : a.payments) if (p.id == id && (p.s != null) == parking) return p;
        throw new Fail(NOT_FOUND, "Record not found");
    }

    private Order newOrder(int kind, Account a, Car c, Session s, double amount, String way) {
        Order o = new Order();
        o.no = "SO" + next++;
        o.sessionId = "SESSION" + UUID.randomUUID().toString().replace("-", "");
        o.indicator = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        o.kind = kind;
        o.acc = a;
        o.car = c;
        o.s = s;
        o.amount = amount;
        o.way = way;
        orders.put(o.no, o);
        lastOrderNo = o.no;
        return o;
    }

    private Order exitOrder(Account a, Session s, String way) {
        double fee = due(s);
        if (fee <= 0) throw new Fail(BAD, "No parking fee is due");
        return newOrder(EXIT, a, s.car, s, fee, way);
    }

    private Order renewOrder(Account a, Car c, String way) {
        if (!renewable(c)) throw new Fail(BAD, "Renewal opens " + obj("monthly").get("renewWindowDays").getAsInt() + " days before expiry");
        return newOrder(RENEW, a, c, null, obj("monthly").get("fee").getAsDouble(), way);
    }

    private long renewedExpiry(Car c) {
        return Instant.ofEpochMilli(Math.max(c.passExpiry, now())).atZone(ZoneId.systemDefault()).plusMonths(1).toInstant().toEpochMilli();
    }

    /** An order's confirmation: unpaid until the gateway reports it paid; settled once. */
    private Object confirm(Account a, String no, int kind) {
        Order o = orders.get(no);
        if (o == null || o.acc != a || o.kind != kind) throw new Fail(NOT_FOUND, "Order not found");
        if (!o.paid) throw new Fail(UNPAID, "Payment not completed");
        if (o.result != null) return o.result;
        long t = now();
        if (kind == BIND) {
            if (o.pan == null || !o.pan.matches("\\d{12,19}")) throw new Fail(BAD, "No card number was entered");
            addCard(a, o.pan);
            return o.result = map("orderNo", o.no);
        }
        Payment p = new Payment();
        p.id = next++;
        p.date = t;
        p.way = o.way;
        p.amount = o.amount;
        p.lpn = o.car.lpn;
        p.orderNo = o.no;
        a.payments.add(p);
        if (kind == EXIT) {
            p.s = o.s;
            o.s.payments.add(p);
            o.s.paid += o.amount;
            o.s.lastPay = t;
            o.s.exitExpire = t + num("graceMins") * MIN;
            return o.result = map("lastExitTime", fmt(o.s.exitExpire));
        }
        p.newExpiry = o.car.passExpiry = renewedExpiry(o.car);
        return o.result = renewJson(o.car, o.no, p.newExpiry, 0);
    }

    // ---- JSON ----

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Map<String, Object> carJson(Car c) {
        Session s = c.cur;
        boolean monthly = monthlyValid(c, now()), warn = renewable(c);
        String expiryMsg = c.passId == 0 ? "" : "The monthly pass of " + c.lpn + (c.passExpiry > now() ? " expires on " : " expired on ")
                + DateTimeFormatter.ofPattern("dd/MM/yyyy").withZone(ZoneId.systemDefault()).format(Instant.ofEpochMilli(c.passExpiry)) + ".";
        return map("carparkId", obj("carpark").get("id").getAsLong(), "carparkName", obj("carpark").get("name").getAsString(),
                "detailsRecordId", c.record, "entryTime", s == null ? "" : fmt(s.entry), "epanNo", s == null ? "" : s.epan, "id", c.id,
                "isActivated", c.activated, "isAutoPay", c.autoPay, "isMonthly", c.passId != 0 ? 1 : 0,
                "isMonthlyAllowRenew", warn ? 1 : 0, "isMonthlyExpire", warn ? 1 : 0, "isParking", s == null ? 0 : 1,
                "isSafeExit", c.safeExit, "lpn", c.lpn, "monthlyFee", obj("monthly").get("fee").getAsDouble(),
                "monthlyToExpireMsg", expiryMsg, "monthlyUserId", c.passId, "parkingFee", s == null ? 0.0 : due(s),
                "parkingMins", s == null ? 0 : mins(s), "parkingType", monthly ? 2 : 1,
                "parkingTypeName", monthly ? "Monthly" : "Hourly", "recordType", monthly ? 3 : 1);
    }

    private Map<String, Object> detailJson(Car c) {
        Session s = c.cur;
        Map<String, Object> m = carJson(c);
        m.putAll(map("exitExpireTime", fmt(s.exitExpire), "exitNowOptionEnableTime", fmt(s.entry),
                "freeParkingMins", num("freeMins"), "isMonthlyUser", c.passId != 0 ? 1 : 0,
                "isPaid", s.lastPay > 0 && due(s) == 0 ? 1 : 0, "lastPaymentTime", fmt(s.lastPay), "paid", s.paid, "redeemedMins", s.redeemed));
        return m;
    }

    private Map<String, Object> exitJson(Session s) {
        return map("epanNo", s == null ? "" : s.epan, "exitNowOptionEnableTime", s == null ? "" : fmt(s.entry),
                "safeExitExpire", s == null ? "" : fmt(s.exitExpire));
    }

    private Map<String, Object> renewJson(Car c, String orderNo, long expiry, long payExpire) {
        Map<String, Object> m = map("cpNo", obj("carpark").get("no").getAsString(), "lpn", c.lpn, "month", "1",
                "monthlyExpireTime", fmt(expiry), "monthlyFee", obj("monthly").get("fee").getAsDouble(),
                "monthlyUserAccount", "MU" + c.passId, "orderNo", orderNo, "type", obj("monthly").get("type").getAsString());
        if (payExpire != 0) m.put("payExpireTime", fmt(payExpire));
        return m;
    }

    private Map<String, Object> cardJson(Account a, Card c) {
        boolean visa = c.pan.startsWith("4");
        return map("cardId", c.id, "cardType", visa ? 1 : 2, "cardTypeName", visa ? "Visa" : "Mastercard",
                "icon", HOST + "/server/static/" + (visa ? "1A1F71" : "EB001B") + ".png", "isDefault", c.isDefault,
                "maskedPan", c.pan.substring(0, 6) + "*".repeat(c.pan.length() - 10) + c.pan.substring(c.pan.length() - 4), "userId", a.id);
    }

    private Map<String, Object> voucherJson(Voucher v) {
        return map("couponSeriNo", v.seriNo, "couponSn", v.sn, "couponStatus", v.usedBy != null ? 2 : v.expiry < now() ? 3 : 1,
                "couponType", 1, "couponTypeName", "Free parking", "couponValue", v.minutes, "expiryDate", fmt(v.expiry),
                "valueMean", v.minutes + " minutes free parking");
    }

    private static Map<String, Object> detailOf(Payment p) {
        return map("id", p.id, "paymentDate", fmt(p.date), "paymentType", p.way, "paymentAmount", p.amount);
    }

    private Object payInfo(Order o) {
        String amount = String.format(Locale.US, "%.2f", o.amount);
        if (o.way.equals("Alipay")) {
            // The Alipay order string here carries only `app_id`, `out_trade_no`, `total_amount`
            // and `subject`, with no `method`, `biz_content`, `sign_type` or `sign`, unlike a real
            // Alipay app order string, which carries all of these.
            return map("orderNo", o.no, "payInfo", "app_id=" + cfg.get("alipayAppId").getAsString() + "&out_trade_no=" + o.no
                    + "&total_amount=" + amount + "&subject=" + URLEncoder.encode(obj("carpark").get("name").getAsString(), StandardCharsets.UTF_8));
        }
        Map<String, Object> req = map("appid", obj("wechat").get("appId").getAsString(), "partnerid", obj("wechat").get("partnerId").getAsString(),
                "prepayid", "wx" + o.no, "package", "Sign=WXPay", "noncestr", o.indicator, "timestamp", Long.toString(now() / 1000));
        // The sign is the first 32 upper-case hex digits of a SHA-256 over the map's `toString`
        // plus the amount, and no merchant key is used. This is unlike WeChat Pay, which signs the
        // sorted `key=value` parameters together with the merchant's API key.
        req.put("sign", sha256(req + amount).substring(0, 32).toUpperCase(Locale.US));
        return map("orderNo", o.no, "payInfo", GSON.toJson(req));
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String way(String paymentType) {
        switch (paymentType) {
            case "alipay": return "Alipay";
            case "wechat": return "WeChat Pay";
            default: throw new Fail(BAD, "Unknown payment type");
        }
    }

    // ---- HTTP ----

    private synchronized void serve(HttpExchange ex, boolean authPort) throws java.io.IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String raw = ex.getRequestURI().getRawQuery();
        Map<String, String> q = StubHttpsServer.form(raw == null ? new byte[0] : raw.getBytes(StandardCharsets.UTF_8));
        byte[] body = StubHttpsServer.body(ex);
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host"));
        try {
            if (path.startsWith("/view/payment/")) {
                page(ex, method, path, q, body);
                return;
            }
            if (path.startsWith("/server/static/") && path.endsWith(".png")) {
                String hex = path.substring(15, path.length() - 4);
                BufferedImage img = new BufferedImage(64, 32, BufferedImage.TYPE_INT_RGB);
                Arrays.fill(((java.awt.image.DataBufferInt) img.getRaster().getDataBuffer()).getData(), Integer.parseInt(hex, 16));
                png(ex, img);
                return;
            }
            Object result;
            if (host.startsWith("carpark.shopping.example")) {
                if (!path.equals("/server/profile/server/time/")) throw new Fail(NOT_FOUND, "Not found");
                result = fmt(now());
            } else if (authPort) {
                result = login(path, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
            } else {
                String header = ex.getRequestHeaders().getFirst("Authorization");
                Tok tok = tokens.get(header == null ? "" : header.replaceFirst("(?i)^bearer ?", ""));
                if (tok == null || tok.expires < now()) throw new Fail(RELOGIN, "Your session has expired. Please sign in again.");
                if (file(ex, tok.acc, path)) return;
                String text = new String(body, StandardCharsets.UTF_8);
                JsonObject b = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
                result = api(tok.acc, method, path.startsWith("/server/") ? path.substring(8) : path, q, b);
            }
            StubHttpsServer.reply(ex, 200, GSON.toJson(map("code", OK, "msg", "success", "data", result)));
        } catch (Fail f) {
            if (path.startsWith("/server/register/car/activated/") || path.startsWith("/server/receipt/"))
                StubHttpsServer.reply(ex, f.code == RELOGIN ? 401 : 404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
            else StubHttpsServer.reply(ex, 200, GSON.toJson(map("code", f.code, "msg", f.getMessage(), "data", null)));
        } catch (RuntimeException e) {
            StubHttpsServer.reply(ex, 200, GSON.toJson(map("code", BAD, "msg", "Bad request: " + e.getMessage(), "data", null)));
        }
    }

    private Object login(String path, JsonObject b) {
        Account a;
        if (path.equals("/server/auth/arh/login/")) {
            JsonObject client = obj("client");
            if (!client.get("id").equals(b.get("clientId")) || !client.get("secret").equals(b.get("clientSecret"))) throw new Fail(BAD, "Invalid client");
            String member = s(b, "membershipNo");
            if (member.isEmpty()) throw new Fail(BAD, "Membership number is required");
            a = account(member, s(b, "phone"));
        } else if (path.equals("/server/auth/refresh/token/")) {
            String access = refreshes.remove(s(b, "refreshToken"));
            Tok old = access == null ? null : tokens.remove(access);
            if (old == null) throw new Fail(RELOGIN, "Your session has expired. Please sign in again.");
            a = old.acc;
        } else {
            throw new Fail(NOT_FOUND, "Not found");
        }
        Tok t = new Tok();
        t.acc = a;
        t.expires = now() + num("tokenSeconds") * 1000L;
        t.refresh = UUID.randomUUID().toString();
        String access = UUID.randomUUID().toString();
        tokens.put(access, t);
        refreshes.put(t.refresh, access);
        return map("accessToken", access, "tokenType", "bearer", "refreshToken", t.refresh, "expiresIn", num("tokenSeconds"));
    }

    private static String s(JsonObject b, String key) {
        JsonElement e = b.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static long l(String v) {
        return new BigDecimal(v).longValue();
    }

    private static String tail(String path, String prefix) {
        return path.startsWith(prefix) && path.length() > prefix.length() ? path.substring(prefix.length()).replaceAll("/$", "") : null;
    }

    private Object api(Account a, String m, String p, Map<String, String> q, JsonObject b) {
        switch (m + " " + p) {
            case "GET profile/area/setting/mall/": {
                String rgb = obj("mallSetting").get("rgbColorCode").getAsString();
                return map("primaryColor", 0xFF000000 | Integer.parseInt(rgb, 16), "rgbColorCode", "#" + rgb,
                        "ribbonPicUrl", HOST + "/server/static/" + rgb + ".png", "title", obj("mallSetting").get("title").getAsString());
            }
            case "GET profile/area/parking/info/": {
                JsonObject cp = obj("carpark");
                int parked = 0;
                for (Account x : accounts.values()) for (Car c : x.cars) if (c.cur != null) parked++;
                return map("address", cp.get("address").getAsString(), "getParkingNotice", cp.get("notice").getAsString(),
                        "parkingSpace", cp.get("spaces").getAsInt() - parked, "phone", cp.get("phone").getAsString());
            }
            case "GET register/car/": {
                List<Object> list = new ArrayList<>();
                for (Car c : a.cars) list.add(carJson(c));
                return list;
            }
            case "GET register/car/parking/": {
                List<Object> list = new ArrayList<>();
                for (Car c : a.cars) if (c.cur != null) list.add(carJson(c));
                return list;
            }
            case "POST register/car/": {
                String lpn = s(b, "lpn").toUpperCase(Locale.US).replace(" ", "");
                if (lpn.isEmpty()) throw new Fail(BAD, "Please enter the licence plate number");
                if (!lpn.matches("[A-Z0-9]{1,8}")) throw new Fail(BAD, "Invalid licence plate number");
                for (Car c : a.cars) if (c.lpn.equals(lpn)) throw new Fail(USED, "This car is already registered");
                Car c = addCar(a, lpn, (int) l(s(b, "isAutoPay")), (int) l(s(b, "isSafeExit")));
                return map("msg", c.autoPay == 1 && a.cards.isEmpty() ? "Auto-pay starts once a payment card is added." : "");
            }
            case "DELETE register/car/ids/": {
                List<Car> gone = new ArrayList<>();
                for (String id : q.getOrDefault("userGarageIds", "").split(",")) if (!id.isBlank()) gone.add(car(a, l(id.trim())));
                a.cars.removeAll(gone);
                return true;
            }
            case "PUT register/car/monthly/profile/":
            case "PUT register/car/hourly/profile/": {
                Car c = car(a, l(s(b, "userGarageId")));
                if (p.contains("hourly")) {
                    int autoPay = (int) l(s(b, "isAutoPay"));
                    if (autoPay == 1 && a.cards.isEmpty()) throw new Fail(BAD, "Add a payment card before turning on auto-pay");
                    c.autoPay = autoPay;
                }
                c.safeExit = (int) l(s(b, "isSafeExit"));
                return exitJson(c.cur);
            }
            case "GET register/car/status/": {
                boolean expiry = false, inactive = false;
                for (Car c : a.cars) { expiry |= renewable(c); inactive |= c.activated == 0; }
                return map("hasMonthlyExpiry", expiry, "hasNotActivate", inactive, "isRegisterCarEmpty", a.cars.isEmpty());
            }
            case "GET auto/payment/card/binding/": {
                List<Object> list = new ArrayList<>();
                for (Card c : a.cards) list.add(cardJson(a, c));
                return list;
            }
            case "DELETE auto/payment/card/delete/list/": {
                List<Card> gone = new ArrayList<>();
                for (String id : q.getOrDefault("cardIds", "").split(",")) if (!id.isBlank()) gone.add(card(a, l(id.trim())));
                a.cards.removeAll(gone);
                if (!a.cards.isEmpty() && a.cards.stream().noneMatch(c -> c.isDefault == 1)) a.cards.get(0).isDefault = 1;
                if (a.cards.isEmpty()) for (Car c : a.cars) c.autoPay = 0;
                return true;
            }
            case "GET monthly/renew/": {
                Car c = car(a, l(q.getOrDefault("userGarageId", "0")));
                if (c.passId != l(q.getOrDefault("monthlyUserId", "0"))) throw new Fail(NOT_FOUND, "Monthly pass not found");
                return map("isAllowRenew", renewable(c) ? 1 : 0, "monthlyFee", obj("monthly").get("fee").getAsDouble(),
                        "monthlyUserExpireDate", fmt(c.passExpiry), "monthlyUserId", c.passId);
            }
            case "POST monthly/renew/now/": {
                Car c = car(a, l(s(b, "userGarageId")));
                if (c.passId != l(s(b, "monthlyUserId"))) throw new Fail(NOT_FOUND, "Monthly pass not found");
                Order o = renewOrder(a, c, "");
                return renewJson(c, o.no, renewedExpiry(c), now() + num("payQuoteMins") * MIN);
            }
            case "PUT safe/exit/now/": {
                Session s = parked(a, s(b, "epanNo"));
                if (s.car.autoPay == 0 && due(s) > 0) throw new Fail(BAD, "Please pay the parking fee first");
                s.exitExpire = Math.max(s.exitExpire, now() + num("exitWindowMins") * MIN);
                return exitJson(s);
            }
            case "PUT coupon/use/": {
                Session s = parked(a, s(b, "epanNo"));
                if (s.car.id != l(s(b, "userGarageId"))) throw new Fail(NOT_FOUND, "The car is not parked");
                Voucher v = voucher(s(b, "couponSn"));
                if (v.usedBy != null) throw new Fail(USED, "This e-voucher has been used");
                if (v.expiry < now()) throw new Fail(USED, "This e-voucher has expired");
                v.usedBy = s.epan;
                s.redeemed += v.minutes;
                return true;
            }
            case "GET coupon/detail/list/": {
                List<Object> list = new ArrayList<>();
                for (String sn : q.getOrDefault("couponSns", "").split(",")) if (vouchers.containsKey(sn.trim())) list.add(voucherJson(vouchers.get(sn.trim())));
                return list;
            }
            case "GET mastercard/payment/session/card/binding/": {
                Order o = newOrder(BIND, a, null, null, 0, "Credit card");
                return map("orderNo", o.no, "sessionId", o.sessionId, "successIndicator", o.indicator);
            }
            case "PUT payment/pay/now/": {
                Session s = parked(a, s(b, "epanNo"));
                double fee = due(s);
                if (fee <= 0) throw new Fail(BAD, "No parking fee is due");
                long until = now() + num("payQuoteMins") * MIN;
                return map("epanNo", s.epan, "exitExpireTime", fmt(until + num("graceMins") * MIN), "parkingFee", fee, "payExpireTime", fmt(until));
            }
            case "POST payment/gateway/exit/order/": {
                Session s = parked(a, s(b, "epanNo"));
                return payInfo(exitOrder(a, s, way(s(b, "paymentType"))));
            }
            case "POST payment/gateway/monthly/renew/order/": {
                String way = way(s(b, "paymentType"));
                return payInfo(renewOrder(a, carOfPass(a, l(s(b, "monthlyAccountId"))), way));
            }
            case "GET payment/history/":
                return history(a, q);
            case "GET profile/banner/": {
                List<Object> list = new ArrayList<>();
                for (JsonElement e : cfg.getAsJsonArray("banners")) {
                    JsonObject jb = e.getAsJsonObject();
                    if (q.getOrDefault("status", "0").equals(jb.get("status").getAsString())) list.add(map("thumbnailId", HOST + "/server/static/" + jb.get("color").getAsString() + ".png"));
                }
                return list;
            }
            case "GET terms/v2/": {
                JsonElement t = obj("terms").get(q.getOrDefault("type", ""));
                if (t == null) throw new Fail(NOT_FOUND, "Terms not found");
                return t.getAsString();
            }
            default:
        }
        String v;
        if (m.equals("GET") && (v = tail(p, "register/car/parking/detail/id/")) != null) {
            Car c = car(a, l(v));
            if (c.cur == null) throw new Fail(NOT_FOUND, "The car is not parked");
            return detailJson(c);
        }
        if (m.equals("PUT") && (v = tail(p, "auto/payment/card/binding/default/")) != null) {
            Card chosen = card(a, l(v));
            for (Card c : a.cards) c.isDefault = c == chosen ? 1 : 0;
            return true;
        }
        if (m.equals("GET") && (v = tail(p, "coupon/detail/")) != null) return voucherJson(voucher(v));
        if (m.equals("GET") && (v = tail(p, "mastercard/payment/session/monthly/renew/")) != null) {
            Order o = renewOrder(a, carOfPass(a, l(v)), "Credit card");
            return map("orderNo", o.no, "sessionId", o.sessionId, "successIndicator", o.indicator);
        }
        if (m.equals("GET") && (v = tail(p, "mastercard/payment/session/exit/")) != null) {
            Order o = exitOrder(a, parked(a, v), "Credit card");
            return map("orderNo", o.no, "sessionId", o.sessionId, "successIndicator", o.indicator);
        }
        if (m.equals("PUT") && (v = tail(p, "mastercard/payment/update/monthly/renew/")) != null) return confirm(a, v, RENEW);
        if (m.equals("GET") && (v = tail(p, "payment/gateway/monthly/renew/order/")) != null) return confirm(a, v, RENEW);
        if (m.equals("PUT") && (v = tail(p, "mastercard/payment/update/exit/")) != null) return confirm(a, v, EXIT);
        if (m.equals("GET") && (v = tail(p, "payment/gateway/exit/order/")) != null) return confirm(a, v, EXIT);
        if (m.equals("PUT") && (v = tail(p, "mastercard/payment/session/card/binding/")) != null) return confirm(a, v, BIND);
        if (m.equals("GET") && (v = tail(p, "payment/history/exit/")) != null) {
            List<Object> list = new ArrayList<>();
            for (Payment x : sessionOf(a, v).payments) list.add(detailOf(x));
            return list;
        }
        if (m.equals("GET") && (v = tail(p, "payment/history/monthlyrenew/")) != null) return detailOf(payment(a, l(v), false));
        throw new Fail(NOT_FOUND, "Not found");
    }

    private Card card(Account a, long id) {
        for (Card c : a.cards) if (c.id == id) return c;
        throw new Fail(NOT_FOUND, "Card not found");
    }

    private Voucher voucher(String sn) {
        Voucher v = vouchers.get(sn);
        if (v == null) throw new Fail(NOT_FOUND, "E-voucher not found");
        return v;
    }

    private Object history(Account a, Map<String, String> q) {
        List<Map<String, Object>> all = new ArrayList<>();
        JsonObject cp = obj("carpark");
        for (Session s : a.sessions) {
            if (s.payments.isEmpty()) continue;
            all.add(map("carparkId", cp.get("id").getAsInt(), "carparkName", cp.get("name").getAsString(), "entryTime", fmt(s.entry),
                    "exitTime", fmt(s.exit), "key", s.epan, "lpn", s.car.lpn, "parkingMins", mins(s), "parkingTypeName", "Hourly",
                    "recordType", 1, "redeemedMins", s.redeemed, "transactionDate", fmt(s.lastPay), "userId", a.id, "value", s.paid));
        }
        for (Payment x : a.payments) {
            if (x.s != null) continue;
            all.add(map("carparkId", cp.get("id").getAsInt(), "carparkName", cp.get("name").getAsString(), "entryTime", "", "exitTime", "",
                    "key", String.valueOf(x.id), "lpn", x.lpn, "parkingMins", 0, "parkingTypeName", "Monthly", "recordType", 3,
                    "redeemedMins", 0, "transactionDate", fmt(x.date), "userId", a.id, "value", x.amount));
        }
        String lpn = q.getOrDefault("lpn", "").toUpperCase(Locale.US), from = q.getOrDefault("fromDate", ""), to = q.getOrDefault("toDate", "");
        all.removeIf(h -> !((String) h.get("lpn")).contains(lpn)
                || !from.isEmpty() && ((String) h.get("transactionDate")).substring(0, 8).compareTo(from) < 0
                || !to.isEmpty() && ((String) h.get("transactionDate")).substring(0, 8).compareTo(to) > 0);
        all.sort(Comparator.comparing((Map<String, Object> h) -> (String) h.get("transactionDate")).reversed());
        int size = Integer.parseInt(q.getOrDefault("size", "10")), page = Integer.parseInt(q.getOrDefault("page", "1"));
        int from0 = Math.min(all.size(), (page - 1) * size);
        return map("data", all.subList(from0, Math.min(all.size(), from0 + size)), "total", all.size());
    }

    /** The car QR image and the receipts (page and image download); false when the path is an API call. */
    private boolean file(HttpExchange ex, Account a, String path) throws java.io.IOException {
        String v;
        if ((v = tail(path, "/server/register/car/activated/qrcode/")) != null) {
            Car c = car(a, l(v));
            if (c.activated == 0) throw new Fail(NOT_FOUND, "The car is not activated");
            png(ex, qr(obj("carpark").get("no").getAsString() + ":" + c.id + ":" + c.lpn + ":" + (c.cur == null ? "" : c.cur.epan)));
            return true;
        }
        boolean parking = path.startsWith("/server/receipt/parking/fee/");
        if (!parking && !path.startsWith("/server/receipt/monthly/renew/")) return false;
        boolean download = path.contains("/download/");
        Payment p = payment(a, l(path.substring(path.lastIndexOf('/') + 1)), parking);
        String lines = obj("carpark").get("name").getAsString() + "\nReceipt " + p.id + "\nOrder " + p.orderNo + "\nCar " + p.lpn
                + (parking ? "\nEntry " + show(p.s.entry) : "\nPass valid to " + show(p.newExpiry))
                + "\nPaid " + show(p.date) + " by " + p.way + "\nHK$ " + String.format(Locale.US, "%.2f", p.amount);
        if (download) png(ex, qr(lines));
        else StubHttpsServer.reply(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>" + (parking ? "Parking fee" : "Monthly renewal")
                + " receipt</h3><pre>" + lines.replace("&", "&amp;").replace("<", "&lt;") + "</pre></body></html>").getBytes(StandardCharsets.UTF_8));
        return true;
    }

    /** The card page of an order: a card-number form; its Return button reports status 0 only once the order is paid. */
    private void page(HttpExchange ex, String method, String path, Map<String, String> q, byte[] body) throws java.io.IOException {
        int type = path.startsWith("/view/payment/card/binding/") ? BIND : path.startsWith("/view/payment/exit/") ? EXIT
                : path.startsWith("/view/payment/monthlyrenew/") ? RENEW : 0;
        Order o = orders.get(q.getOrDefault("orderNo", ""));
        if (o == null || o.kind != type || !o.sessionId.equals(q.get("sessionId"))) {
            StubHttpsServer.reply(ex, 404, "text/plain", "No such payment session".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String note = "";
        if (method.equals("POST")) {
            o.pan = StubHttpsServer.form(body).getOrDefault("card", "").replaceAll("\\D", "");
            note = "<p>Card ending " + (o.pan.length() > 4 ? o.pan.substring(o.pan.length() - 4) : o.pan) + " sent; awaiting the gateway's confirmation.</p>";
        }
        String html = "<html><body><h3>" + (type == BIND ? "Add a card" : "Card payment") + "</h3><p>Order " + o.no
                + (type == BIND ? "" : String.format(Locale.US, " &middot; HK$ %.2f", o.amount)) + " &middot; " + (o.paid ? "PAID" : "UNPAID") + "</p>" + note
                + "<form method=\"post\"><input name=\"card\" inputmode=\"numeric\" placeholder=\"Card number\"><button>Submit</button></form>"
                + "<button onclick=\"window.android.jsCallback(" + type + "," + (o.paid ? 0 : 1) + ")\">Return</button></body></html>";
        StubHttpsServer.reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static BufferedImage qr(String text) {
        try {
            BitMatrix bits = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage img = new BufferedImage(bits.getWidth(), bits.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < bits.getWidth(); x++) for (int y = 0; y < bits.getHeight(); y++) img.setRGB(x, y, bits.get(x, y) ? 0 : 0xFFFFFF);
            return img;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void png(HttpExchange ex, BufferedImage img) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        StubHttpsServer.reply(ex, 200, "image/png", out.toByteArray());
    }
}
