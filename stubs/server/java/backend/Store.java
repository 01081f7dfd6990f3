/*
 * Stand-in for the driver app's backend: its in-memory store. Every table is a list of JSON rows,
 * loaded from stubs/server/seed.json (each top-level array is a table) and changed by the routes.
 * Test code reaches it through BackendServer.store(): the tables, the sessions, the clock offset, and
 * markPaid (the only way a QR payment becomes paid; no route does it).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import static backend.BackendServer.Fail;
import static backend.BackendServer.integer;
import static backend.BackendServer.money;
import static backend.BackendServer.num;
import static backend.BackendServer.o;
import static backend.BackendServer.obj;
import static backend.BackendServer.str;

public class Store {
    /** SMS codes stay valid this long. */
    public static final long SMS_TTL_MS = 5 * 60 * 1000;

    /** Tables by name (users, sendOrders, receiveOrders, cashLedger, consumeLedger, bankCards, messages, …). */
    public final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    /** Non-table seed values (appVersion, posterImage, …). */
    public final JsonObject seed = new JsonObject();
    /** token → user id */
    public final Map<String, Integer> sessions = new HashMap<>();
    /** phone → {code, issuedAt} */
    public final Map<String, JsonObject> smsCodes = new HashMap<>();
    /** Added to the system clock; lets test code move time on. */
    public long clockOffsetMs;

    private final BackendServer server;
    private final Map<String, JsonObject> ocrByHash = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int serial = 1000;

    Store(BackendServer server) {
        this.server = server;
        long start = System.currentTimeMillis();
        try {
            String text = relativeDates(new String(Files.readAllBytes(server.dir.resolve("seed.json")), StandardCharsets.UTF_8), start);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) { seed.add(e.getKey(), e.getValue()); continue; }
                List<JsonObject> rows = t(e.getKey());
                for (JsonElement x : e.getValue().getAsJsonArray()) rows.add(x.getAsJsonObject());
            }
            // Grab windows are given in minutes from the start, so they stay ahead of the clock.
            for (JsonObject so : t("sendOrders")) {
                for (String k : new String[]{"openFight", "priority"}) {
                    if (so.has(k + "InMin")) so.addProperty(k + "Time", String.valueOf(start + so.remove(k + "InMin").getAsLong() * 60000));
                }
            }
            for (JsonObject f : t("seedFiles")) {
                Path p = server.dir.resolve("files").resolve(str(f, "file"));
                String hash = sha256(Files.readAllBytes(p));
                if (f.has("ocr")) ocrByHash.put(hash, f.getAsJsonObject("ocr"));
                JsonObject rec = o("id", nextId("files"), "name", str(f, "file"), "url", "http://{host}/oitFile/file/" + str(f, "file"), "sha256", hash);
                if (f.has("ocr")) rec.add("ocr", f.get("ocr").deepCopy());
                t("files").add(rec);
            }
        } catch (IOException e) {
            throw new RuntimeException("can't read the backend seed under " + server.dir.toAbsolutePath(), e);
        }
    }

    /** Seed dates are written relative to the start: {day-3} is the date three days ago, {month-1} last month (yyyy-MM). */
    static String relativeDates(String text, long start) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(day|month)([+-]\\d+)?}").matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(start);
            int n = m.group(2) == null ? 0 : Integer.parseInt(m.group(2).replace("+", ""));
            c.add(m.group(1).equals("day") ? java.util.Calendar.DATE : java.util.Calendar.MONTH, n);
            m.appendReplacement(out, fmt(c.getTimeInMillis(), m.group(1).equals("day") ? "yyyy-MM-dd" : "yyyy-MM"));
        }
        m.appendTail(out);
        return out.toString();
    }

    // ---------------------------------------------------------------- tables

    public synchronized List<JsonObject> t(String name) { return tables.computeIfAbsent(name, k -> new ArrayList<>()); }

    public synchronized JsonObject find(String table, Predicate<JsonObject> p) {
        for (JsonObject row : t(table)) if (p.test(row)) return row;
        return null;
    }

    public synchronized List<JsonObject> all(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : t(table)) if (p.test(row)) out.add(row);
        return out;
    }

    public synchronized JsonObject byId(String table, Object id) {
        String s = String.valueOf(id);
        return find(table, r -> s.equals(str(r, "id")));
    }

    public synchronized int nextId(String table) {
        int max = 0;
        for (JsonObject r : t(table)) max = Math.max(max, integer(r, "id"));
        return max + 1;
    }

    /** A new business number, e.g. "RO20250601120000" + serial. */
    public synchronized String number(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now())) + (++serial);
    }

    // ---------------------------------------------------------------- time

    public long now() { return System.currentTimeMillis() + clockOffsetMs; }

    public String time() { return fmt(now(), "yyyy-MM-dd HH:mm:ss"); }

    public String today() { return fmt(now(), "yyyy-MM-dd"); }

    static String fmt(long ms, String pattern) { return new SimpleDateFormat(pattern).format(new Date(ms)); }

    static long parseTime(String s) {
        if (s == null || s.isEmpty()) return 0;
        try { return new SimpleDateFormat(s.length() > 10 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd").parse(s).getTime(); } catch (Exception e) { return 0; }
    }

    // ---------------------------------------------------------------- users, sessions, SMS

    public synchronized JsonObject user(int id) { return byId("users", id); }

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", u -> phone != null && phone.equals(str(u, "phoneNo")) && !u.has("deleted"));
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : sessions.get(token);
        JsonObject u = id == null ? null : user(id);
        return u == null || u.has("deleted") ? null : u;
    }

    /** Opens a session for the user and answers its token. */
    public synchronized String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, integer(user, "id"));
        return token;
    }

    synchronized void issueSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, o("code", code, "issuedAt", now()));
        server.log("短信 " + phone + " 验证码 " + code + "（5分钟内有效）");
    }

    /** Refuses a wrong or expired code; a right one is used up. */
    synchronized void checkSms(String phone, String code) {
        JsonObject sent = smsCodes.get(phone);
        if (sent == null || code == null || !code.trim().equals(str(sent, "code"))) throw new Fail("验证码错误");
        if (now() - sent.get("issuedAt").getAsLong() > SMS_TTL_MS) throw new Fail("验证码已过期，请重新获取");
        smsCodes.remove(phone);
    }

    // ---------------------------------------------------------------- files and OCR

    synchronized JsonObject addFile(String name, byte[] bytes) {
        String hash = sha256(bytes);
        JsonObject rec = o("id", nextId("files"), "name", name, "size", bytes.length, "sha256", hash, "createTime", time());
        if (ocrByHash.containsKey(hash)) rec.add("ocr", ocrByHash.get(hash).deepCopy());
        t("files").add(rec);
        return rec;
    }

    /** The file record an uploaded URL points at (matched on its path, whatever host it was given with). */
    public synchronized JsonObject fileByUrl(String url) {
        if (url == null || url.isEmpty()) return null;
        String path = url.replaceFirst("^https?://[^/]+", "");
        return find("files", f -> str(f, "url") != null && str(f, "url").replaceFirst("^https?://[^/]+", "").equals(path));
    }

    /**
     * The OCR fields stored with an uploaded image, or null ("未识别"). An upload the app re-encoded
     * (e.g. saved again as JPEG) is read as the seed picture it shows, when their pixels match closely.
     */
    public synchronized JsonObject ocr(String url) {
        JsonObject f = fileByUrl(url);
        if (f == null || f.has("ocr") || !f.has("path")) return f == null ? null : f.getAsJsonObject("ocr");
        try {
            java.awt.image.BufferedImage a = javax.imageio.ImageIO.read(new java.io.File(str(f, "path")));
            for (JsonObject seedFile : t("seedFiles")) {
                if (a == null || !seedFile.has("ocr")) continue;
                java.awt.image.BufferedImage b = javax.imageio.ImageIO.read(server.dir.resolve("files").resolve(str(seedFile, "file")).toFile());
                if (b != null && looksSame(a, b)) return seedFile.getAsJsonObject("ocr");
            }
        } catch (IOException ignored) { }
        return null;
    }

    /** Same size and a mean difference under 12 (of 255) per colour channel. */
    static boolean looksSame(java.awt.image.BufferedImage a, java.awt.image.BufferedImage b) {
        if (a.getWidth() != b.getWidth() || a.getHeight() != b.getHeight()) return false;
        long diff = 0;
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                for (int shift = 0; shift < 24; shift += 8) diff += Math.abs((a.getRGB(x, y) >> shift & 255) - (b.getRGB(x, y) >> shift & 255));
        return diff < 12L * 3 * a.getWidth() * a.getHeight();
    }

    static String sha256(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    // ---------------------------------------------------------------- money

    /** The user's wallet (balances), created empty on first use. */
    public synchronized JsonObject wallet(JsonObject user) {
        JsonObject w = obj(user, "wallet");
        for (String k : new String[]{"cashBanlance", "consumeBalance", "unsettledBanlance", "totalIncomeBanlance", "applingBanlance"})
            if (!w.has(k)) w.addProperty(k, 0.0);
        return w;
    }

    /** Moves cash (+ income, − expense) and writes a cash-ledger row; refuses to go below zero. */
    synchronized JsonObject cash(JsonObject user, double amount, int businessType, String businessTypeName, String remark, String orderNo) {
        JsonObject w = wallet(user);
        double after = money(num(w, "cashBanlance") + amount);
        if (after < 0) throw new Fail("现金余额不足");
        w.addProperty("cashBanlance", after);
        JsonObject row = o("id", nextId("cashLedger"), "driverUserId", integer(user, "id"), "budgetType", amount >= 0 ? 0 : 1,
                "budgetTypeName", amount >= 0 ? "收入" : "支出", "businessType", businessType, "businessTypeName", businessTypeName,
                "businessTypeStr", businessTypeName, "amount", money(Math.abs(amount)), "balanceAmount", after, "remark", remark,
                "createTime", time(), "detailedNo", number("CD"), "outOrderNo", orderNo, "walletAccountNo", str(w, "walletAccountNo"),
                "driverName", str(user, "name"));
        t("cashLedger").add(0, row);
        return row;
    }

    /** Moves consumption money and writes a consumption-ledger row; refuses to go below zero. */
    synchronized JsonObject consume(JsonObject user, double amount, int consumeType, String consumeTypeStr, int paymentType, String paymentTypeStr, String remark, String orderNo) {
        JsonObject w = wallet(user);
        double before = num(w, "consumeBalance"), after = money(before + amount);
        if (after < 0) throw new Fail("消费金余额不足");
        w.addProperty("consumeBalance", after);
        JsonObject row = o("id", nextId("consumeLedger"), "driverUserId", str(user, "id"), "consumeTime", time(), "orderNo", orderNo,
                "consumeAmount", money(Math.abs(amount)), "consumeBalanceBefore", money(before), "consumeBalanceAfter", after,
                "consumeType", consumeType, "consumeTypeStr", consumeTypeStr, "paymentType", amount >= 0 ? 0 : 1, "paymentTypeStr", paymentTypeStr,
                "consumeRemark", remark, "writeOffStatus", 1, "driverName", str(user, "name"), "phoneNo", str(user, "phoneNo"),
                "licensePlateNo", str(user, "licensePlate"));
        t("consumeLedger").add(0, row);
        return row;
    }

    /** Moves unsettled (not yet due) cash; refuses to go below zero. */
    synchronized void unsettled(JsonObject user, double amount) {
        JsonObject w = wallet(user);
        double after = money(num(w, "unsettledBanlance") + amount);
        if (after < 0) throw new Fail("未到期现金余额不足");
        w.addProperty("unsettledBanlance", after);
    }

    /**
     * Test-only: the station's till charges a QR pay code (the driver's consumption money, less the
     * code's coupon) and marks it paid. No route does this; the app only polls the status.
     */
    public synchronized void markPaid(String userPayCode, double amount) {
        JsonObject pay = find("oilSales", p -> userPayCode.equals(str(p, "userPayCode")));
        if (pay == null) throw new IllegalArgumentException("no pay code " + userPayCode);
        if (pay.get("paid").getAsBoolean()) throw new IllegalStateException("already paid: " + userPayCode);
        JsonObject user = user(integer(pay, "userId"));
        String couponCode = str(pay, "couponCode");
        JsonObject coupon = couponCode == null || couponCode.isEmpty() ? null : find("coupons", c -> couponCode.equals(str(c, "couponCode")));
        double charge = money(Math.max(0, amount - (coupon == null ? 0 : num(coupon, "money"))));
        consume(user, -charge, 3, "扫码加油", 1, "消费金", str(pay, "purchaseChannel") + "扫码支付", userPayCode);
        if (coupon != null) { coupon.addProperty("isUsed", 1); coupon.addProperty("orderNo", userPayCode); }
        pay.addProperty("paid", true);
        pay.addProperty("applyRechargeAmount", money(amount));
        pay.addProperty("applyRechargeLevel", String.valueOf(money(amount)));
        pay.addProperty("payAmount", charge);
        pay.addProperty("statusName", "支付成功");
    }

    /**
     * Test-only: the finance desk approves (or rejects, with a remark) an early-settlement
     * application; approval pays the amount less the fee into cash.
     */
    public synchronized void auditSettlement(String discountNo, boolean approve, String remark) {
        JsonObject app = find("settlements", a -> discountNo.equals(str(a, "discountNo")));
        if (app == null || integer(app, "auditStatus") != 0) throw new IllegalArgumentException("no pending application " + discountNo);
        JsonObject user = user(integer(app, "userId")), w = wallet(user);
        double amount = num(app, "discountApplyAmount");
        w.addProperty("applingBanlance", money(num(w, "applingBanlance") - amount));
        app.addProperty("auditStatus", approve ? 1 : 2);
        app.addProperty("auditStatusName", approve ? "审核通过" : "审核驳回");
        app.addProperty("dealwithStatusName", approve ? "已打款" : "已驳回");
        app.addProperty("auditTime", time());
        app.addProperty("auditRemark", remark);
        for (JsonObject ro : all("receiveOrders", x -> discountNo.equals(str(x, "discountNo")))) {
            if (approve) ro.addProperty("settled", true); else ro.remove("discountNo");
        }
        if (approve) cash(user, num(app, "discountActualPayAmount"), 4, "提前结算", "提前结算" + discountNo + "（扣除服务费" + str(app, "discountFeeAmount") + "元）", discountNo);
        else unsettled(user, amount);
        message(integer(user, "id"), "您的提前结算申请" + discountNo + (approve ? "已审核通过，款项已转入现金余额" : "被驳回：" + remark));
    }

    /** A message to a user (unread). */
    synchronized void message(int userId, String text) {
        t("messages").add(0, o("id", nextId("messages"), "userId", userId, "message", text, "createTime", time(), "state", 0));
    }
}
