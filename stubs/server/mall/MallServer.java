// Stand-in of the mall server (https://app.mall-api.example): the calls of FortuneMallApi and the files the app downloads,
// computed from data.json next to this file and kept in memory. Accounts and codes: see data.json and the README.
package mall;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import stub.StubHttpsServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class MallServer implements HttpHandler {
    static final String BASE = "https://app.mall-api.example";
    static final ObjectMapper M = new ObjectMapper();
    static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd/MM/yyyy"), STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonNode d;
    private final List<ObjectNode> accounts = new ArrayList<>(), history = new ArrayList<>(), redeems = new ArrayList<>(), news = new ArrayList<>();
    private final Map<String, ObjectNode> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> tempPasswords = new HashMap<>();
    private final List<Map<String, String>> requests = new ArrayList<>();
    private final Random random = new Random();
    private final StubHttpsServer server;
    private int seq = 1000;
    private String lang = "en";

    public MallServer(int port) {
        try {
            d = M.readTree(Path.of(System.getProperty("stub.dir", "stubs/server"), "mall", "data.json").toFile());
            for (JsonNode a : d.get("accounts")) seed(a.deepCopy());
            for (JsonNode l : d.get("levels"))
                if (l.path("map").asBoolean()) files.put("/files/map_" + l.get("mall_id") + "_" + l.get("id") + ".png", png(400, 300, 0xE8E0D0 + l.get("id").asInt() * 0x08));
            Iterator<Map.Entry<String, JsonNode>> paths = d.get("way_paths").fields();
            while (paths.hasNext()) {
                Map.Entry<String, JsonNode> e = paths.next();
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                    zip.putNextEntry(new ZipEntry("way_path_" + e.getKey() + ".json"));
                    zip.write(M.writeValueAsBytes(e.getValue()));
                }
                files.put("/files/way_path_" + e.getKey() + ".zip", bytes.toByteArray());
            }
            server = new StubHttpsServer(port, this);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        new MallServer(args.length > 0 ? Integer.parseInt(args[0]) : 443);
        System.out.println("mall server stand-in listening on 127.0.0.1:" + (args.length > 0 ? args[0] : "443"));
    }

    public void stop() {
        server.stop();
    }

    // ---- for tests ----

    public String smsCode() {
        return d.get("sms_code").asText();
    }

    /** The temporary password that forgotPassword gave the phone number, or null. */
    public synchronized String temporaryPassword(String phone) {
        return tempPasswords.get(phone);
    }

    public synchronized int points(String phone) {
        return byPhone(phone).get("points").asInt();
    }

    public synchronized List<Integer> pendingClaimIds() {
        return history.stream().filter(h -> h.get("type").asText().equals("register") && h.get("status").asInt() == 0)
                .map(h -> h.get("id").asInt()).collect(Collectors.toList());
    }

    /** Approves a pending receipt claim: its points are added and a message tells the member. */
    public synchronized void approveClaim(int id) {
        ObjectNode c = pendingClaim(id), a = account(c.get("user_id").asInt());
        c.put("status", 1);
        a.put("points", a.get("points").asInt() + c.get("points").asInt());
        addNews(a, 2, "Points added", "積分已增加", "积分已增加", c.get("points") + " points were added for your receipt.", id, false);
    }

    /** Rejects a pending receipt claim; the member can upload it again. */
    public synchronized void rejectClaim(int id, String reason) {
        ObjectNode c = pendingClaim(id);
        c.put("status", 2).put("can_reupload", true).put("rejected_reason_text", reason);
        addNews(account(c.get("user_id").asInt()), 1, "Receipt rejected", "單據未獲接納", "单据未获接纳", reason, id, true);
    }

    /** Marks a redeemed gift as collected at the counter (redeem record status 3). */
    public synchronized void markGiftCollected(int redeemId) {
        redeems.stream().filter(r -> r.get("id").asInt() == redeemId).forEach(r -> r.put("status", 3));
    }

    /** Ends every session of the phone number, so its next call gets 401. */
    public synchronized void expireTokens(String phone) {
        tokens.values().removeIf(a -> a.get("phone").asText().equals(phone));
    }

    /** A newer offline-pack version and map version for the mall (the update check then downloads again). */
    public synchronized void bumpMallVersion(int mallId) {
        ObjectNode m = (ObjectNode) byId("malls", mallId);
        m.put("version", m.get("version").asInt() + 1).put("map_version", m.get("map_version").asInt() + 1);
    }

    /** The form fields of each call of that name so far (multipart: api_token and the image size). */
    public synchronized List<Map<String, String>> requests(String call) {
        return requests.stream().filter(r -> call.equals(r.get("_call"))).collect(Collectors.toList());
    }

    // ---- HTTP ----

    static final class Fail extends RuntimeException {
        final int code;
        final Object body;

        Fail(int code, Object body) {
            super(String.valueOf(body));
            this.code = code;
            this.body = body;
        }
    }

    static Fail fail(int code, Object message) {
        return new Fail(code, message);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            byte[] body = StubHttpsServer.body(ex);
            if (path.startsWith("/files/")) {
                byte[] file = files.get(path);
                if (file == null && path.startsWith("/files/img/")) file = png(64, 64, path.hashCode() & 0x7F7F7F | 0x404040);
                if (file == null) throw fail(404, "Not found");
                StubHttpsServer.reply(ex, 200, path.endsWith(".zip") ? "application/zip" : path.endsWith(".png") ? "image/png" : "image/jpeg", file);
            } else if (path.startsWith("/pages/")) {
                StubHttpsServer.reply(ex, 200, "text/html; charset=utf-8", ("<html><body><h1>" + path.substring(7) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/api/")) {
                String call = path.substring(5);
                Map<String, String> f;
                if (call.equals("uploadImage")) {
                    Map<String, byte[]> parts = StubHttpsServer.multipart(ex, body);
                    f = new LinkedHashMap<>();
                    f.put("api_token", new String(parts.getOrDefault("api_token", new byte[0]), StandardCharsets.UTF_8));
                    if (parts.containsKey("image")) f.put("image", String.valueOf(parts.get("image").length));
                    log(call, f);
                    String reply = upload(f, parts.get("image"));
                    StubHttpsServer.reply(ex, 200, "text/plain; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
                    return;
                }
                f = StubHttpsServer.form(body);
                log(call, f);
                lang = List.of("tc", "sc").contains(f.getOrDefault("lang", "en")) ? f.get("lang") : "en";
                StubHttpsServer.reply(ex, 200, M.writeValueAsString(api(call, f)));
            } else {
                throw fail(404, "Not found");
            }
        } catch (Fail e) {
            StubHttpsServer.reply(ex, e.code, M.writeValueAsString(M.createObjectNode().set("message", M.valueToTree(e.body))));
        } catch (Exception e) {
            e.printStackTrace();
            StubHttpsServer.reply(ex, 500, "{\"message\":\"Server error\"}");
        }
    }

    private void log(String call, Map<String, String> f) {
        Map<String, String> r = new LinkedHashMap<>(f);
        r.put("_call", call);
        requests.add(r);
    }

    private Object api(String call, Map<String, String> f) {
        switch (call) {
            case "fetchMallList": return ok(arr(all("malls").map(this::mall)));
            case "fetchPhoneCodeList": return ok(arr(all("phone_codes").map(p -> pick(p, "code", "name_en", "name_tc", "name_sc").put("flag", img("flag", p.get("code").asInt())))));
            case "fetchLiveArea": return ok(d.get("live_areas"));
            case "fetchLivingAreaList": return ok(arr(all("live_areas").flatMap(a -> stream(a.get("children"))).map(c -> pick(c, "id").put("name", loc(c, "name")))));
            case "fetchAppSettingTnc":
            case "fetchAppSettingShareMessage": return ok(d.get("app_setting"));
            case "launchAppActivity": return ok(null);
            case "login": {
                ObjectNode a = accounts.stream().filter(x -> x.get("phonearea").asText().equals(f.get("phonearea")) && x.get("phone").asText().equals(f.get("phone"))
                        && !x.get("password").asText().isEmpty() && x.get("password").asText().equals(f.get("password"))).findFirst().orElseThrow(() -> fail(401, "Incorrect phone number or password."));
                if (!active(a)) throw fail(401, "The phone number has not been verified.");
                return session(a);
            }
            case "fbLogin": {
                String fb = f.getOrDefault("fb_token", "");
                return session(accounts.stream().filter(x -> active(x) && !fb.isEmpty() && fb.equals(x.path("fb_token").asText()))
                        .findFirst().orElseThrow(() -> fail(401, "Facebook account not registered.")));
            }
            case "register": return register(f);
            case "resendSMS":
                if (active(token(f, false))) throw fail(403, "Already verified.");
                return ok(null);
            case "verifySMS": {
                ObjectNode a = token(f, false);
                if (active(a)) throw fail(403, "Already verified.");
                if (!smsCode().equals(f.get("code"))) throw fail(403, "Incorrect verification code.");
                activate(a);
                return ok(null);
            }
            case "forgotPassword": {
                ObjectNode a = accounts.stream().filter(x -> active(x) && x.get("phonearea").asText().equals(f.get("phonearea")) && x.get("phone").asText().equals(f.get("phone")))
                        .findFirst().orElseThrow(() -> fail(403, "This phone number is not registered."));
                String temp = "T" + (100000 + random.nextInt(900000));
                a.put("password", temp);
                tempPasswords.put(a.get("phone").asText(), temp);
                return ok(null);
            }
            case "fetchActivityList": return ok(arr(all("activities").filter(x -> x.get("mall_id").asInt() == num(f, "mall_id")).map(this::activity)));
            case "fetchActivityDetail": return ok(activity(byId("activities", num(f, "id"))));
            case "fetchCouponList": {
                List<String> malls = list(f, "mall_id");
                return ok(arr(all("coupons").filter(c -> malls.contains(storeOf(c).get("mall_id").asText()) && matches(c, f.get("text"))).map(c -> coupon(c, false))));
            }
            case "fetchCouponDetail": return ok(coupon(byId("coupons", num(f, "id")), true));
            case "fetchStoreTypeList": {
                List<String> groups = list(f, "store_group_id");
                return ok(arr(all("store_types").filter(t -> groups.isEmpty() || groups.contains(t.get("parent_id").asText()))
                        .map(t -> named(t).put("parent_id", t.get("parent_id").asText()))));
            }
            case "fetchPhaseList": return ok(arr(all("phases").filter(p -> p.get("mall_id").asInt() == num(f, "mall_id")).map(this::phase)));
            case "fetchLevelList": return ok(arr(all("levels").filter(l -> l.get("mall_id").asInt() == num(f, "mall_id")
                    && (blank(f.get("mallphase_id")) || l.get("mallphase_id").asText().equals(f.get("mallphase_id")))).map(this::level)));
            case "fetchStoreList": {
                List<String> groups = list(f, "store_group_id");
                return ok(arr(all("stores").filter(s -> s.get("mall_id").asInt() == num(f, "mall_id")
                        && (groups.isEmpty() || groups.contains(s.get("store_group_id").asText())) && matches(s, f.get("text"))
                        && (blank(f.get("phase")) || s.get("mallphase_id").asText().equals(f.get("phase")))
                        && (blank(f.get("level")) || s.get("malllevel_id").asText().equals(f.get("level")))).map(s -> store(s, true))));
            }
            case "fetchStoreDetail": {
                JsonNode s = byId("stores", num(f, "id"));
                JsonNode phase = byId("phases", s.get("mallphase_id").asInt()), level = byId("levels", s.get("malllevel_id").asInt());
                return ok(store(s, true).put("mall_name", loc(byId("malls", s.get("mall_id").asInt()), "name")).put("mall_phase_name", loc(phase, "name"))
                        .put("location_text", loc(phase, "name") + " " + loc(level, "name") + " " + s.get("location").asText()));
            }
            case "fetchStoreOfflineList": {
                int mall = num(f, "mall_id");
                String asked = lang;
                ArrayNode out = arr(all("stores").filter(s -> s.get("mall_id").asInt() == mall).map(s -> {
                    ObjectNode o = M.createObjectNode();
                    for (String l : List.of("en", "tc", "sc")) {
                        lang = l;
                        o.set(l, store(s, false));
                    }
                    return o;
                }));
                lang = asked;
                return ok(out);
            }
            case "fetchMallBenefitList": return ok(arr(all("benefits").filter(b -> b.get("mall_id").asInt() == num(f, "mall_id"))
                    .map(b -> pick(b, "id").put("name", loc(b, "name")).put("description", loc(b, "description"))
                            .put("thumbnail", img("benefit", b.get("id").asInt())).put("image", img("benefit_large", b.get("id").asInt())))));
            case "fetchCarParkInfo":
            case "fetchTransportationInfo": {
                boolean car = call.equals("fetchCarParkInfo");
                JsonNode info = d.get(car ? "car_park" : "transportation").path(String.valueOf(num(f, "mall_id")));
                return ok(M.createObjectNode().put("display", info.path("display").asBoolean()).put("thumbnail", img(car ? "carpark" : "transport", num(f, "mall_id")))
                        .put("link", BASE + "/pages/" + (car ? "carpark/" : "transport/") + num(f, "mall_id")));
            }
            case "fetchGiftList":
            case "fetchGiftAndECouponList": {
                List<String> malls = list(f, "mall_id");
                return ok(arr(all("gifts").filter(g -> malls.contains(g.get("mall_id").asText()) && byId("malls", g.get("mall_id").asInt()).get("is_support_gift_redeem").asInt() == 1
                        && (call.equals("fetchGiftAndECouponList") || g.get("type").asText().equals("gift"))).map(g -> gift(g, null))));
            }
            default: return member(call, f, token(f, true));
        }
    }

    /** The calls that need a logged-in member. */
    private Object member(String call, Map<String, String> f, ObjectNode a) {
        int uid = a.get("id").asInt();
        switch (call) {
            case "userHome": return ok(pick(a, "id", "name_en", "name_cn", "points", "card_id", "expiry_date", "referral_code")
                    .put("profile_pic", a.hasNonNull("profile_pic") ? BASE + "/files/" + a.get("profile_pic").asText() : null)
                    .put("unread_msg", mine(news, uid).filter(n -> n.get("unread").asInt() == 1).count())
                    .put("referral_message", String.format(Map.of("en", "Join the mall membership with my referral code %s", "tc", "用我的推薦碼 %s 加入商場會員",
                            "sc", "用我的推荐码 %s 加入商场会员").get(lang), a.get("referral_code").asText()))
                    .put("referral_remain", a.get("referral_remain").asInt()));
            case "userProfile": {
                JsonNode area = all("live_areas").flatMap(x -> stream(x.get("children"))).filter(c -> c.get("id").asInt() == a.path("livearea").asInt()).findFirst().orElse(null);
                return ok(pick(a, "email", "phonearea", "phone", "push_on").put("livearea", area == null ? null : loc(area, "name")));
            }
            case "updateProfile": {
                if (f.containsKey("email") && !f.get("email").isEmpty() && !f.get("email").contains("@")) throw fail(403, "The email must be a valid email address.");
                if (f.containsKey("livearea") && all("live_areas").flatMap(x -> stream(x.get("children"))).noneMatch(c -> c.get("id").asText().equals(f.get("livearea"))))
                    throw fail(403, "The selected live area is invalid.");
                if (f.containsKey("profile_pic") && !files.containsKey("/files/" + f.get("profile_pic"))) throw fail(403, "The profile picture is invalid.");
                for (String k : List.of("email", "profile_pic")) if (f.containsKey(k)) a.put(k, f.get(k));
                for (String k : List.of("livearea", "default_mall_id", "push_on")) if (f.containsKey(k) && !f.get(k).equals("null")) a.put(k, num(f, k));
                return ok(null);
            }
            case "changePassword":
                if (!a.get("password").asText().equals(f.get("password"))) throw fail(403, "The current password is incorrect.");
                if (f.getOrDefault("newpw", "").length() < 8) throw fail(403, "The new password must be at least 8 characters.");
                a.put("password", f.get("newpw"));
                tempPasswords.remove(a.get("phone").asText());
                return ok(null);
            case "deleteAccount":
                if (!a.get("phone").asText().equals(f.get("phone"))) throw fail(403, "The phone number does not match this account.");
                accounts.remove(a);
                tokens.values().removeIf(x -> x == a);
                return ok(null);
            case "fetchUserNews": return ok(arr(mine(news, uid).map(n -> pick(n, "id", "send_date", "unread", "type", "coupon_id", "data", "image", "can_reupload", "point_register_id")
                    .put("title", loc(n, "title")).put("message", loc(n, "message")))));
            case "notifyReadMessage":
                mine(news, uid).filter(n -> n.get("id").asInt() == num(f, "message_id")).findFirst().orElseThrow(() -> fail(403, "Message not found.")).put("unread", 0);
                return ok(null);
            case "fetchPointHistory": return ok(arr(mine(history, uid).map(h -> {
                ObjectNode o = pick(h, "id", "points", "date", "value", "register_date", "type", "status", "quantity", "referral_user", "rejected_reason_text", "can_reupload", "point_register_id");
                if (h.has("store_id")) o.put("store_name", loc(byId("stores", h.get("store_id").asInt()), "name"));
                if (h.has("mall_id")) o.put("mall_name", loc(byId("malls", h.get("mall_id").asInt()), "name"));
                if (h.has("gift_id")) o.put(h.get("type").asText().equals("ecoupon") ? "ecoupon_name" : "gift_name", loc(byId("gifts", h.get("gift_id").asInt()), "name"));
                return o;
            })));
            case "fetchRedeemHistory": return ok(arr(mine(redeems, uid).map(this::redeemRecord)));
            case "fetchGiftDetail":
            case "fetchECouponDetail": {
                JsonNode g = byId("gifts", num(f, call.equals("fetchGiftDetail") ? "gift_id" : "ecoupon_id"));
                if (!g.get("type").asText().equals(call.equals("fetchGiftDetail") ? "gift" : "ecoupon")) throw fail(403, "Item not found.");
                return ok(gift(g, a));
            }
            case "giftRedeem":
            case "eCouponRedeem": {
                boolean ec = call.equals("eCouponRedeem");
                JsonNode g = byId("gifts", num(f, ec ? "ecoupon_id" : "gift_id"));
                if (!g.get("type").asText().equals(ec ? "ecoupon" : "gift")) throw fail(403, "Item not found.");
                if (!a.get("phone").asText().equals(f.get("phone"))) throw fail(403, "The phone number does not match this account.");
                redeem(a, g, num(f, "quantity"));
                return ok(null);
            }
            case "pointRegister":
            case "pointRegisterReUpload": {
                JsonNode mall = byId("malls", num(f, "mall_id")), s = byId("stores", num(f, "store_id"));
                if (!a.get("phone").asText().equals(f.get("phone"))) throw fail(403, "The phone number does not match this account.");
                if (mall.get("is_support_point_register").asInt() != 1 || s.get("mall_id").asInt() != mall.get("id").asInt() || s.path("point_register_enabled").asInt() != 1)
                    throw fail(403, "Points cannot be registered for this store.");
                double value;
                LocalDate date;
                try {
                    value = Double.parseDouble(f.get("value"));
                    date = LocalDate.parse(f.get("receipt_date"));
                } catch (Exception e) {
                    throw fail(403, "The receipt date and amount are required.");
                }
                if (date.isAfter(LocalDate.now()) || date.isBefore(LocalDate.now().minusDays(7))) throw fail(403, "The receipt must be dated within the last 7 days.");
                if (value < 100 || value >= 3000 && mall.get("id").asInt() != 18) throw fail(403, "The amount must be from $100 to under $3000.");
                List<String> receipts = list(f, "receipt_img");
                if (receipts.isEmpty()) throw fail(403, "A receipt photo is required.");
                ObjectNode c;
                if (call.equals("pointRegister")) c = claim(a, mall.get("id").asInt(), s.get("id").asInt(), value, f.get("receipt_number"), date);
                else {
                    c = claimOf(uid, num(f, "point_register_id"));
                    if (c.get("status").asInt() != 2) throw fail(403, "This claim cannot be uploaded again.");
                    fillClaim(c, mall.get("id").asInt(), s.get("id").asInt(), value, f.get("receipt_number"), date);
                }
                c.set("receipt_img", M.valueToTree(receipts));
                c.set("credit_card_receipt", M.valueToTree(list(f, "credit_card_receipt")));
                return ok(null);
            }
            case "fetchPointRegisteredApi": {
                ObjectNode c = claimOf(uid, num(f, "point_register_id"));
                return ok(pick(c, "id", "mall_id", "store_id", "receipt_date", "receipt_number", "created_at", "value", "can_reupload")
                        .put("mall_name", loc(byId("malls", c.get("mall_id").asInt()), "name")).put("store_name", loc(byId("stores", c.get("store_id").asInt()), "name")));
            }
            case "eCouponCheck":
            case "eCouponUse": {
                ObjectNode r = mine(redeems, uid).filter(x -> x.get("id").asInt() == num(f, "ecoupon_redeem_history_id") && x.get("type").asText().equals("ecoupon"))
                        .findFirst().orElseThrow(() -> fail(403, "E-coupon not found."));
                JsonNode g = byId("gifts", r.get("gift_id").asInt());
                JsonNode shop = stream(g.get("shops")).map(id -> byId("shops", id.asInt())).filter(x -> x.get("qr").asText().equals(f.get("qr_code")))
                        .findFirst().orElseThrow(() -> fail(403, "This e-coupon cannot be used at this shop."));
                int left = r.get("quantity").asInt() - r.get("quantity_used").asInt();
                if (left <= 0) throw fail(403, "This e-coupon has been used up.");
                if (LocalDate.parse(r.get("end_date").asText(), DMY).isBefore(LocalDate.now())) throw fail(403, "This e-coupon has expired.");
                boolean use = call.equals("eCouponUse");
                if (use || f.containsKey("passcode")) {
                    int q = num(f, "quantity");
                    if (q < 1 || q > left) throw fail(403, "Invalid quantity.");
                    if (!shop.get("passcode").asText().equals(f.get("passcode"))) throw fail(403, "Incorrect shop passcode.");
                    if (use) {
                        r.put("quantity_used", r.get("quantity_used").asInt() + q);
                        if (q == left) r.put("status", 2);
                        return ok(M.createObjectNode().put("ref_no", "EC" + seq++).put("used_at", LocalDateTime.now().format(STAMP))
                                .put("mall_name", loc(byId("malls", shop.get("mall_id").asInt()), "name")).put("shop_name", loc(shop, "shop_name"))
                                .put("quantity_used", q).put("value_used", q * g.get("ecoupon_value").asInt()));
                    }
                }
                return ok(M.createObjectNode().put("mall_name", loc(byId("malls", shop.get("mall_id").asInt()), "name")).put("shop_name", loc(shop, "shop_name")));
            }
            case "carParkCouponInfo": return ok(M.createObjectNode().put("membership_no", Long.parseLong(a.get("card_id").asText()))
                    .set("coupon_codes", arr(stream(a.path("carpark_coupons")).map(c -> M.createObjectNode().put("code", c.asText())))));
            default: throw fail(404, "Unknown call " + call);
        }
    }

    // ---- accounts ----

    private void seed(ObjectNode a) {
        a.put("status", "active");
        accounts.add(a);
        start(a);
        for (JsonNode n : a.path("news")) addNews(a, ((ObjectNode) n).put("type", n.path("type").asInt(1)), false);
        for (JsonNode r : a.path("redeemed")) redeem(a, byId("gifts", r.get("gift_id").asInt()), r.get("quantity").asInt());
        for (JsonNode c : a.path("claims")) {
            ObjectNode claim = claim(a, c.get("mall_id").asInt(), c.get("store_id").asInt(), c.get("value").asDouble(), c.path("receipt_number").asText(), LocalDate.now().minusDays(2));
            if (c.has("reject")) rejectClaim(claim.get("id").asInt(), c.get("reject").asText());
        }
        a.remove(List.of("news", "redeemed", "claims"));
    }

    /** Card, expiry and the points an account starts with. */
    private void start(ObjectNode a) {
        int id = a.get("id").asInt();
        a.put("card_id", String.format("88%08d", id)).put("expiry_date", LocalDate.now().plusYears(2).format(DMY));
        if (!a.has("referral_code")) a.put("referral_code", "REF" + id).put("referral_remain", 5);
        if (!a.has("push_on")) a.put("push_on", 1);
        if (!a.has("points")) a.put("points", d.get("welcome_points").asInt());
        hist(a, "new_register", 1, a.get("points").asInt());
    }

    private Object register(Map<String, String> f) {
        Map<String, List<String>> err = new LinkedHashMap<>();
        String phone = f.getOrDefault("phone", ""), area = f.getOrDefault("phone_area", ""), ref = f.get("referring_code");
        if (blank(f.get("name_en"))) err.put("name_en", List.of("The English name is required."));
        if (!phone.matches("\\d{8,11}") || blank(area)) err.put("phone", List.of("The phone number is invalid."));
        else if (accounts.stream().anyMatch(x -> active(x) && x.get("phone").asText().equals(phone) && x.get("phonearea").asText().equals(area)))
            err.put("phone", List.of("The phone has already been taken."));
        if (blank(f.get("fb_token")) && f.getOrDefault("pw", "").length() < 8) err.put("pw", List.of("The password must be at least 8 characters."));
        if (f.containsKey("email") && !f.get("email").contains("@")) err.put("email", List.of("The email must be a valid email address."));
        if (!blank(ref) && accounts.stream().noneMatch(x -> active(x) && x.get("referral_code").asText().equals(ref) && x.get("referral_remain").asInt() > 0))
            err.put("referring_code", List.of("The referral code is invalid."));
        if (!err.isEmpty()) throw fail(403, err);
        accounts.removeIf(x -> !active(x) && x.get("phone").asText().equals(phone) && x.get("phonearea").asText().equals(area));
        ObjectNode a = M.createObjectNode().put("id", seq++).put("status", "pending").put("phonearea", area).put("phone", phone).put("password", f.getOrDefault("pw", ""))
                .put("fb_token", f.get("fb_token")).put("gender", f.get("gender")).put("email", f.getOrDefault("email", ""))
                .put("name_en", (f.get("name_en") + " " + f.getOrDefault("lastname_en", "")).trim())
                .put("name_cn", f.getOrDefault("lastname_cn", "") + f.getOrDefault("name_cn", "")).put("referring_code", ref);
        if (!blank(f.get("livearea"))) a.put("livearea", num(f, "livearea"));
        accounts.add(a);
        ObjectNode user = session(a);
        user.remove("message");
        return M.createObjectNode().put("message", "success").put("status", 200).set("data", user);
    }

    private void activate(ObjectNode a) {
        a.put("status", "active");
        start(a);
        addNews(a, 1, "Welcome", "歡迎", "欢迎", "Welcome to the mall membership, " + a.get("name_en").asText() + ".", null, false);
        accounts.stream().filter(x -> active(x) && x.get("referral_code").asText().equals(a.path("referring_code").asText())).findFirst().ifPresent(r -> {
            int p = d.get("referral_points").asInt();
            r.put("points", r.get("points").asInt() + p).put("referral_remain", r.get("referral_remain").asInt() - 1);
            hist(r, "referral", 1, p).put("referral_user", a.get("name_en").asText());
        });
    }

    private ObjectNode session(ObjectNode a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, a);
        return M.createObjectNode().put("id", a.get("id").asInt()).put("message", "success").put("api_token", t);
    }

    private ObjectNode token(Map<String, String> f, boolean activeOnly) {
        ObjectNode a = tokens.get(f.getOrDefault("api_token", ""));
        if (a == null || activeOnly && !active(a)) throw fail(401, "Unauthenticated.");
        return a;
    }

    private String upload(Map<String, String> f, byte[] image) {
        token(f, true);
        if (image == null || image.length == 0) throw fail(403, "The image is required.");
        String name = "uploads/" + seq++ + ".jpg";
        files.put("/files/" + name, image);
        return name;
    }

    // ---- points, claims, redemptions, messages ----

    private ObjectNode hist(ObjectNode a, String type, int status, int points) {
        ObjectNode h = M.createObjectNode().put("id", seq++).put("user_id", a.get("id").asInt()).put("type", type).put("status", status).put("points", points)
                .put("date", LocalDate.now().format(DMY)).put("register_date", LocalDate.now().format(DMY)).put("can_reupload", false);
        history.add(0, h);
        return h;
    }

    private ObjectNode claim(ObjectNode a, int mall, int store, double value, String number, LocalDate date) {
        ObjectNode c = hist(a, "register", 0, 0);
        c.put("point_register_id", c.get("id").asInt()).put("created_at", LocalDateTime.now().format(STAMP));
        fillClaim(c, mall, store, value, number, date);
        return c;
    }

    private void fillClaim(ObjectNode c, int mall, int store, double value, String number, LocalDate date) {
        c.put("mall_id", mall).put("store_id", store).put("value", value).put("points", (int) value).put("receipt_number", number)
                .put("receipt_date", date.toString()).put("date", date.format(DMY)).put("status", 0).put("can_reupload", false).putNull("rejected_reason_text");
    }

    private ObjectNode pendingClaim(int id) {
        ObjectNode c = history.stream().filter(h -> h.get("id").asInt() == id && h.get("type").asText().equals("register")).findFirst().orElseThrow();
        if (c.get("status").asInt() != 0) throw new IllegalStateException("claim " + id + " is not pending");
        return c;
    }

    private ObjectNode claimOf(int uid, int id) {
        return mine(history, uid).filter(h -> h.get("id").asInt() == id && h.get("type").asText().equals("register")).findFirst().orElseThrow(() -> fail(403, "Claim not found."));
    }

    private void redeem(ObjectNode a, JsonNode g, int q) {
        boolean ec = g.get("type").asText().equals("ecoupon");
        int done = mine(redeems, a.get("id").asInt()).filter(r -> r.get("gift_id").asInt() == g.get("id").asInt()).mapToInt(r -> r.get("quantity").asInt()).sum();
        int cost = q * g.get("points").asInt();
        if (q < 1) throw fail(403, "Invalid quantity.");
        if (!g.get("is_unlimited").asBoolean() && q > g.get("quantity_left").asInt()) throw fail(403, "Not enough stock.");
        if (!g.get("is_redeem_max_times_unlimited").asBoolean() && done + q > g.get("redeem_max_times").asInt()) throw fail(403, "The redemption limit has been reached.");
        if (a.get("points").asInt() < cost) throw fail(403, "Not enough points.");
        a.put("points", a.get("points").asInt() - cost);
        if (!g.get("is_unlimited").asBoolean()) ((ObjectNode) g).put("quantity_left", g.get("quantity_left").asInt() - q);
        hist(a, ec ? "ecoupon" : "redeem", 3, cost).put("gift_id", g.get("id").asInt()).put("mall_id", g.get("mall_id").asInt()).put("quantity", q);
        int id = seq++;
        redeems.add(0, M.createObjectNode().put("id", id).put("user_id", a.get("id").asInt()).put("gift_id", g.get("id").asInt()).put("type", ec ? "ecoupon" : "gift")
                .put("subtype", "gift").put("status", 0).put("quantity", q).put("quantity_used", 0).put("points", cost).put("register_date", LocalDate.now().format(DMY))
                .put("end_date", LocalDate.now().plusDays(g.get("redeem_within_days").asInt()).format(DMY)).put("redeem_within_days", g.get("redeem_within_days").asInt())
                .put("redeemqr", ec ? null : "GIFT-" + id + "-" + a.get("card_id").asText()));
    }

    private ObjectNode redeemRecord(ObjectNode r) {
        JsonNode g = byId("gifts", r.get("gift_id").asInt());
        boolean ec = r.get("type").asText().equals("ecoupon");
        ObjectNode o = pick(r, "id", "points", "register_date", "status", "end_date", "redeem_within_days", "redeemqr", "quantity", "type", "quantity_used", "subtype")
                .put(ec ? "ecoupon_name" : "gift_name", loc(g, "name")).put("mall_name", loc(byId("malls", g.get("mall_id").asInt()), "name"));
        if (ec) o.put("merchant_name", loc(g, "merchant")).put("value_each", g.get("ecoupon_value").asInt())
                .put("value", String.valueOf(g.get("ecoupon_value").asInt() * r.get("quantity").asInt()))
                .put("allowed_to_use_today_qty", r.get("quantity").asInt() - r.get("quantity_used").asInt()).set("merchant_shops", shops(g));
        return o;
    }

    private void addNews(ObjectNode a, int type, String en, String tc, String sc, String message, Integer claim, boolean reupload) {
        ObjectNode n = M.createObjectNode().put("title_en", en).put("title_tc", tc).put("title_sc", sc).put("message", message).put("type", type)
                .put("point_register_id", claim).put("can_reupload", reupload);
        addNews(a, n, true);
    }

    private void addNews(ObjectNode a, ObjectNode n, boolean newest) {
        n.put("id", seq++).put("user_id", a.get("id").asInt()).put("unread", 1).put("send_date", LocalDate.now().format(DMY));
        news.add(newest ? 0 : news.size(), n);
    }

    // ---- model shapes ----

    private ObjectNode mall(JsonNode m) {
        int id = m.get("id").asInt();
        boolean way = m.get("is_support_way_finding").asInt() == 1;
        ObjectNode o = named(m).put("logo", img("mall", id)).put("map_data", way ? BASE + "/files/way_path_" + id + ".zip" : null);
        o.setAll(pick(m, "theme", "version", "map_version", "is_support_way_finding", "is_support_point_register", "is_support_gift_redeem",
                "is_food_court_system_enabled", "is_car_park_system_enabled"));
        return o.set("maps", arr(all("levels").filter(l -> l.get("mall_id").asInt() == id && l.path("map").asBoolean()).map(l -> M.createObjectNode()
                        .put("phase_id", l.get("mallphase_id").asInt()).put("level_id", l.get("id").asInt()).put("map_name", l.get("floor").asText())
                        .put("image", BASE + "/files/map_" + id + "_" + l.get("id") + ".png"))));
    }

    private ObjectNode phase(JsonNode p) {
        return named(p).put("mall_id", p.get("mall_id").asText());
    }

    private ObjectNode level(JsonNode l) {
        return phase(l).put("mallphase_id", l.get("mallphase_id").asText());
    }

    private ObjectNode store(JsonNode s, boolean online) {
        int id = s.get("id").asInt();
        ObjectNode o = named(s).setAll(pick(s, "location", "display_unit", "operation_hr", "phone", "store_group_id", "store_type_id", "store_location_code",
                "mall_id", "mallphase_id", "malllevel_id", "floor", "x", "y", "point_register_enabled"));
        o.put("type", loc(byId("store_types", s.get("store_type_id").asInt()), "name")).put("image", img("store", id)).put("logo", img("logo", id))
                .put("url", BASE + "/pages/store/" + id);
        if (online) o.set("coupon", arr(all("coupons").filter(c -> c.get("store_id").asInt() == id).map(c -> coupon(c, true))));
        return o;
    }

    private ObjectNode coupon(JsonNode c, boolean detail) {
        JsonNode s = storeOf(c);
        ObjectNode o = pick(c, "id", "start_date", "end_date").put("name", loc(c, "name")).put("image", img("coupon", c.get("id").asInt()))
                .put("store_name", loc(s, "name")).put("store_location", s.get("location").asText()).put("phone", s.get("phone").asText());
        if (detail) o.put("store_id", s.get("id").asInt()).put("value", loc(c, "value")).put("terms", loc(c, "terms")).put("detail", loc(c, "detail"));
        else o.put("thumbnail", img("coupon_thumb", c.get("id").asInt()));
        return o;
    }

    private ObjectNode activity(JsonNode x) {
        int id = x.get("id").asInt();
        return pick(x, "id", "start_date", "end_date", "ics_file", "type", "app_popup").put("name", loc(x, "name"))
                .put("url_text", x.has("url_text_en") ? loc(x, "url_text") : null).put("url", BASE + "/pages/activity/" + id)
                .put("poster", img("poster", id)).put("poster_uncompressed", img("poster_full", id)).put("thumbnail", img("activity", id));
    }

    /** A gift or e-coupon; for a member, redeem_max_times is what that member may still redeem. */
    private ObjectNode gift(JsonNode g, ObjectNode a) {
        ObjectNode o = pick(g, "id", "type", "points", "quantity_left", "redeem_max_times", "mall_id", "start_date", "end_date", "is_unlimited", "show_quantity_left",
                "ecoupon_value", "is_redeem_max_times_unlimited", "merchant_id").put("name", loc(g, "name")).put("terms", loc(g, "terms")).put("desc", loc(g, "desc"))
                .put("image", img("gift", g.get("id").asInt())).put("mallname", loc(byId("malls", g.get("mall_id").asInt()), "name"));
        if (a != null) o.put("redeem_max_times", g.get("redeem_max_times").asInt() - mine(redeems, a.get("id").asInt())
                .filter(r -> r.get("gift_id").asInt() == g.get("id").asInt()).mapToInt(r -> r.get("quantity").asInt()).sum());
        if (g.has("shops")) o.put("merchant", loc(g, "merchant")).set("merchant_shops", shops(g));
        return o;
    }

    private ArrayNode shops(JsonNode g) {
        return arr(stream(g.get("shops")).map(i -> byId("shops", i.asInt())).map(s -> pick(s, "id", "shop_code").put("shop_name", loc(s, "shop_name"))
                .put("mall_name", loc(byId("malls", s.get("mall_id").asInt()), "name"))));
    }

    // ---- helpers ----

    private static ObjectNode ok(JsonNode data) {
        ObjectNode o = M.createObjectNode().put("message", "success");
        return data == null ? o : o.set("data", data);
    }

    private ObjectNode named(JsonNode n) {
        return pick(n, "id", "name_en", "name_tc", "name_sc").put("name", loc(n, "name"));
    }

    private String loc(JsonNode n, String field) {
        return n.path(field + "_" + lang).asText(n.path(field + "_en").asText(n.path(field).asText()));
    }

    private static ObjectNode pick(JsonNode n, String... keys) {
        ObjectNode o = M.createObjectNode();
        for (String k : keys) if (n.has(k)) o.set(k, n.get(k));
        return o;
    }

    private static ArrayNode arr(Stream<? extends JsonNode> s) {
        ArrayNode a = M.createArrayNode();
        s.forEach(a::add);
        return a;
    }

    private static Stream<JsonNode> stream(JsonNode n) {
        return StreamSupport.stream(n.spliterator(), false);
    }

    private Stream<JsonNode> all(String key) {
        return stream(d.get(key));
    }

    private JsonNode byId(String key, int id) {
        return all(key).filter(x -> x.get("id").asInt() == id).findFirst().orElseThrow(() -> fail(403, "Not found."));
    }

    private JsonNode storeOf(JsonNode coupon) {
        return byId("stores", coupon.get("store_id").asInt());
    }

    private static Stream<ObjectNode> mine(List<ObjectNode> list, int uid) {
        return list.stream().filter(x -> x.get("user_id").asInt() == uid);
    }

    private ObjectNode account(int id) {
        return accounts.stream().filter(a -> a.get("id").asInt() == id).findFirst().orElseThrow();
    }

    private ObjectNode byPhone(String phone) {
        return accounts.stream().filter(a -> a.get("phone").asText().equals(phone)).findFirst().orElseThrow();
    }

    private static boolean active(ObjectNode a) {
        return a.get("status").asText().equals("active");
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static boolean matches(JsonNode n, String text) {
        if (blank(text)) return true;
        String t = text.toLowerCase(Locale.ROOT);
        return Stream.of("en", "tc", "sc").anyMatch(l -> n.path("name_" + l).asText().toLowerCase(Locale.ROOT).contains(t));
    }

    private static int num(Map<String, String> f, String key) {
        try {
            return Integer.parseInt(f.get(key));
        } catch (Exception e) {
            throw fail(400, "The " + key + " field is invalid.");
        }
    }

    /** The values of indexed fields key[0], key[1], ... in the order sent. */
    private static List<String> list(Map<String, String> f, String key) {
        return f.entrySet().stream().filter(e -> e.getKey().startsWith(key + "[")).map(Map.Entry::getValue).collect(Collectors.toList());
    }

    private static String img(String kind, int id) {
        return BASE + "/files/img/" + kind + "_" + id + ".png";
    }

    private static byte[] png(int w, int h, int rgb) throws IOException {
        BufferedImage im = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) im.setRGB(x, y, x % 50 == 0 || y % 50 == 0 ? rgb - 0x202020 : rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
