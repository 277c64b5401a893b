// Stand-in for the merchant app's REST backend: the data it keeps in memory (accounts, sessions,
// goods, orders, wallet movements, coupons and the merchant's own records), loaded at start from
// seed.json. Every list the stand-in answers is read from here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class Store {

    // Order states, numbered like the order tabs (OrderManageFragment: status = tab - 1).
    static final int WAIT_PAY = 0, WAIT_QUOTE = 1, WAIT_HIRE = 2, WAIT_ACCEPT = 3, WAIT_APPOINT = 4,
            WORKING = 5, WAIT_CHECK = 6, WAIT_EVALUATE = 7, EVALUATED = 8, FINISHED = 9, CLOSED = 10;
    static final int URGE_MINUTES = 30;
    static final int PRAISE_AUDIT_DAYS = 3;  // the merchant audits a good-review proof within 3 days of confirming (等待用户确认后3天)
    static final String[] STATUS_TEXT = {"待付款", "待报价", "选师傅", "待接单", "待预约", "施工中",
            "待验收", "待评价", "已评价", "已完结", "已关闭"};

    static class Account {
        String id, phone, password, payPassword, nickname, company, merchantId, legacyTraderId;
        String userType = "Personal", identityStatus = "Completed", email = "", address = "";
        String legalPerson = "", legalPersonPhone = "", techPhone = "", registeredAt;
        String referrer;           // legacyTraderId of the merchant who referred this one (IdentityComplete's referenceCode, or StandInBackend.addReferredMerchant)
        long balanceCents;
        boolean skipPassword, autoConfirm;
        Integer sharingChannel;    // profit-sharing pay channel agreed with the platform: 0 ChinaUMS, 1 Alipay, null none (StandInBackend.profitSharing)
        String personalCert = "None", enterpriseCert = "None";
        String identityName = "", identityNumber = "", creditCode = "";   // certified by MiscApi's stand-in recognition
        final List<SubAccount> subAccounts = new ArrayList<>();
    }

    static class SubAccount {
        String id, phone, password, company;
        final Set<String> permissions = new LinkedHashSet<>();
        Account main;
    }

    static class Session {
        String token;
        Account account;
        SubAccount sub;
    }

    static class Fee {
        String id, kind, reason;   // kind: Urgent, AddItem, EmptyRun, IncreaseFee, Praise, Retest
        String rejectReason, rejectedAt;  // the merchant's refusal (status 2)
        long cents;
        int status;                // 0 waiting for pay, 1 paid, 2 refused, 3 cancelled
        String createdAt, paidAt;
        Order order;
        boolean byMerchant;        // added by the merchant (saveOrderIncreaseFee), not asked for by the worker
    }

    static class Quote {
        String id, workerId, workerName, workerPhone, createdAt;
        long cents;
    }

    static class Order {
        String id, tradeOrderId, createdAt, paidAt, finishedAt, confirmedAt, closeReason, payChannel;
        String acceptedAt, appointedAt;   // the worker took the order / booked the visit
        Account owner;
        int orderType, status;
        long cents;                // what the merchant pays for the order
        long urgentCents;
        long freightCents;         // the advance freight placed with the order (deliveryInfo.advanceFreightMoney)
        long goodsCents;           // goods and services before coupons
        final List<String> couponIds = new ArrayList<>();  // coupons spent on the order
        JsonObject firstOrderCoupon;  // the 首单返券 coupon that settling this order (the merchant's first) gave
        boolean urgent, deleted, evaluated;
        String categoryId, categoryName;
        JsonObject customer = new JsonObject();
        JsonObject delivery = new JsonObject();
        JsonObject contacts = new JsonObject();
        JsonArray items = new JsonArray();  // {goodsId, skuId, title, remark, services:[{itemId,itemName,amount,price}]}
        String orderSource, orderSourceNo, remark = "";
        final List<Quote> quotes = new ArrayList<>();
        Quote worker;
        String confirmCode;
        int refundStatus;          // 0 none, 1 refunding, 2 refunded
        int refundType;            // 0 full, 1 part and the order closes, 2 part and the order goes on
        long refundCents;
        String refundReason;
        final List<Fee> fees = new ArrayList<>();
        final List<JsonObject> dynamics = new ArrayList<>();
        final List<JsonObject> measures = new ArrayList<>();  // common measurement data: {id, title, updatedDate, submittedAt, viewedAt, coverPictureUrlList, fields}
        final List<JsonObject> photos = new ArrayList<>();    // the worker's photos of the finished work: {url}
        String labelColorCode, labelName;
        String retestOf;           // the measurement order this one measures again (curtainMeasurementRetest)
        Integer measureDataFaultCode;  // a retest's verdict on the first worker's data (workerConfirmRetest): 0 right, 1 wrong
        boolean pendingThirdPay;   // a pay SDK payment was started and is not paid
        int urgeCount;
        long lastUrgeAt;           // millis of the last urge (urging again waits URGE_MINUTES)
        int praiseStatus;          // 0 none, 1 applied, 2 paid, 3 proof uploaded, 4 passed, 5 not passed
        String praiseReason, praiseCheckedAt;
        final List<String> praisePics = new ArrayList<>();  // the worker's proof of the promoted good review
    }

    static class FundLog {
        String id, feeType, orderId, channel, time, remark, merchantId;
        long cents, balanceAfter;  // cents is signed: + income, - expense
    }

    static class Deposit {
        String id, channel, time, paidAt;
        long cents, withdrawnCents;
        boolean paid;
        Account account;
    }

    final Map<String, Account> accounts = new LinkedHashMap<>();     // by phone
    final Map<String, Session> sessions = new LinkedHashMap<>();
    Session lastSession;
    final Map<String, String> codes = new LinkedHashMap<>();         // phone -> issued SMS code
    final JsonArray categories = new JsonArray();                    // top categories with "children"
    final JsonArray goods = new JsonArray();
    final JsonArray couponOffers = new JsonArray();
    final JsonArray banners = new JsonArray();                       // home banners {bannerCode, activityCode, image, link}
    JsonObject couponActivity;                                       // the coupon campaign the operator runs, or null
    JsonObject firstOrderCoupon;                                     // 首单返券: the coupon a merchant's first settled order earns, or null
    final JsonArray goodsDiscounts = new JsonArray();                // a goods' service at a lower price in fixed-price orders {goodsId, itemId, discountPrice}
    final Map<String, String> pictures = new LinkedHashMap<>();      // the operator's pictures: name -> colour (#RRGGBB)
    final List<JsonObject> coupons = new ArrayList<>();              // claimed coupons
    final Map<String, Order> orders = new LinkedHashMap<>();
    boolean imSwitch = true;                                        // chat with workers (getIMSwitch)
    final List<FundLog> fundLogs = new ArrayList<>();
    final List<Deposit> deposits = new ArrayList<>();
    final List<JsonObject> withdrawals = new ArrayList<>();
    final List<JsonObject> customers = new ArrayList<>();
    final List<JsonObject> noteTemplates = new ArrayList<>();
    final List<JsonObject> orderLabels = new ArrayList<>();
    final List<JsonObject> orderSources = new ArrayList<>();
    final List<JsonObject> skuTemplates = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> penalties = new ArrayList<>();            // merchant debts {id, merchantId, customerServiceId, penaltyMoney (yuan), penaltyBaseOn, paidAt}
    final List<JsonObject> reviews = new ArrayList<>();
    final List<JsonObject> helpArticles = new ArrayList<>();
    final List<JsonObject> afterSales = new ArrayList<>();
    final List<JsonObject> claims = new ArrayList<>();
    final List<JsonObject> feedback = new ArrayList<>();
    final List<JsonObject> workerRelations = new ArrayList<>();
    final List<JsonObject> images = new ArrayList<>();
    final Map<String, byte[]> files = new LinkedHashMap<>();         // uploaded pictures by file name ("<id>.jpg"), served at files/<name>
    final Set<String> hiddenSkuRecords = new LinkedHashSet<>();
    final List<JsonObject> contacts = new ArrayList<>();
    final List<JsonObject> lockInfos = new ArrayList<>();            // {id, merchantId, lockProperty, lockPropertyType}
    final Map<String, Integer> codesSentToday = new LinkedHashMap<>(); // "yyyy-MM-dd phone" -> SMS codes sent
    long urgentFeeCents = 2000;
    long fixedMinimumCents = 4000;                                   // a fixed-price order's goods are charged at least this
    final JsonObject commonTypes = new JsonObject();                 // typeCode -> {typeCode, typeName, typeList}
    final List<String> sensitiveWords = new ArrayList<>();
    int changeQuoteHours = 24;
    final JsonObject refData = new JsonObject();                     // reference lists from seed.json "refData"

    private long seq = 100000;
    private final Random random = new Random();

    synchronized String nextId() {
        return String.valueOf(++seq);
    }

    /** Counts an SMS code sent to a phone today. */
    void codeSent(String phone) {
        String key = now().substring(0, 10) + " " + phone;
        codesSentToday.put(key, codesSentToday.getOrDefault(key, 0) + 1);
    }

    int codesSentToday(String phone) {
        return codesSentToday.getOrDefault(now().substring(0, 10) + " " + phone, 0);
    }

    String newCode() {
        return String.format("%06d", random.nextInt(1000000));
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Now as ISO 8601 UTC with millis ("2024-01-02T03:04:05.678Z"), the new API's timestamps. */
    static String iso() {
        java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** A stored local time ("yyyy-MM-dd HH:mm:ss") as the new API's ISO 8601 UTC timestamp; null stays null. */
    static String iso(String local) {
        if (local == null) return null;
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
            f.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
            return f.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(local));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An ISO 8601 instant ("2026-12-15T17:05:00Z") as a stored local time ("yyyy-MM-dd HH:mm:ss"). */
    static String local(String iso) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date.from(java.time.Instant.parse(iso)));
    }

    static String money(long cents) {
        return String.format("%.2f", cents / 100.0);
    }

    static double yuan(long cents) {
        return Math.round(cents) / 100.0;
    }

    static long cents(String yuan) {
        if (yuan == null || yuan.trim().isEmpty()) throw ApiError.bad("金额不能为空");
        try {
            return Math.round(Double.parseDouble(yuan.trim()) * 100);
        } catch (NumberFormatException e) {
            throw ApiError.bad("金额格式不正确");
        }
    }

    // ---------------------------------------------------------------- seed

    void loadSeed(JsonObject seed) {
        for (JsonElement e : arr(seed, "accounts")) {
            JsonObject o = e.getAsJsonObject();
            Account a = new Account();
            a.phone = str(o, "phone");
            a.password = str(o, "password");
            a.payPassword = str(o, "payPassword");
            a.nickname = str(o, "nickname");
            a.company = str(o, "company");
            a.id = str(o, "id");
            a.merchantId = str(o, "merchantId");
            a.legacyTraderId = str(o, "legacyTraderId");
            a.email = str(o, "email");
            a.address = str(o, "address");
            if (o.has("userType")) a.userType = str(o, "userType");
            a.registeredAt = now();
            accounts.put(a.phone, a);
            long opening = Math.round(o.has("walletBalance") ? o.get("walletBalance").getAsDouble() * 100 : 0);
            if (opening > 0) {
                Deposit d = new Deposit();
                d.id = nextId();
                d.account = a;
                d.cents = opening;
                d.channel = "期初余额";
                d.time = now();
                d.paid = true;
                d.paidAt = d.time;
                deposits.add(d);
                move(a, opening, "Recharge", null, "期初余额", "期初余额");
            }
        }
        for (JsonElement e : arr(seed, "categories")) categories.add(e);
        for (JsonElement e : arr(seed, "goods")) goods.add(e);
        for (JsonElement e : arr(seed, "couponOffers")) couponOffers.add(e);
        for (JsonElement e : arr(seed, "banners")) banners.add(e);
        if (seed.has("couponActivity")) couponActivity = seed.getAsJsonObject("couponActivity");
        if (seed.has("firstOrderCoupon")) firstOrderCoupon = seed.getAsJsonObject("firstOrderCoupon");
        for (JsonElement e : arr(seed, "goodsDiscounts")) goodsDiscounts.add(e);
        if (seed.has("pictures")) for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pictures").entrySet()) pictures.put(e.getKey(), e.getValue().getAsString());
        if (seed.has("urgentFee")) urgentFeeCents = Math.round(seed.get("urgentFee").getAsDouble() * 100);
        if (seed.has("fixedOrderMinimum")) fixedMinimumCents = Math.round(seed.get("fixedOrderMinimum").getAsDouble() * 100);
        if (seed.has("changeQuoteHours")) changeQuoteHours = seed.get("changeQuoteHours").getAsInt();
        if (seed.has("commonTypes")) for (java.util.Map.Entry<String, JsonElement> e : seed.getAsJsonObject("commonTypes").entrySet()) commonTypes.add(e.getKey(), e.getValue());
        for (JsonElement e : arr(seed, "sensitiveWords")) sensitiveWords.add(e.getAsString());
        if (seed.has("refData")) for (java.util.Map.Entry<String, JsonElement> e : seed.getAsJsonObject("refData").entrySet()) refData.add(e.getKey(), e.getValue());
    }

    static JsonObject readSeed() {
        try {
            String prop = System.getProperty("backend.seed");
            if (prop != null && new File(prop).isFile()) {
                return JsonParser.parseString(new String(Files.readAllBytes(new File(prop).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            }
            InputStream in = Store.class.getResourceAsStream("/backend/seed.json");
            if (in == null) in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                try {
                    return JsonParser.parseString(new String(Req.readAll(in), StandardCharsets.UTF_8)).getAsJsonObject();
                } finally {
                    in.close();
                }
            }
            List<File> candidates = new ArrayList<>();
            for (String p : new String[]{"stubs/backend/seed.json", "../stubs/backend/seed.json"}) candidates.add(new File(p));
            try {
                // Beside the compiled classes: <project>/target/<classes dir> -> <project>/stubs/backend/seed.json
                File classes = new File(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                for (File dir = classes; dir != null; dir = dir.getParentFile()) {
                    candidates.add(new File(dir, "stubs/backend/seed.json"));
                }
            } catch (Exception ignored) {
            }
            for (File f : candidates) {
                if (f.isFile()) {
                    return JsonParser.parseString(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("stand-in backend: cannot read seed.json", e);
        }
        throw new IllegalStateException("stand-in backend: seed.json not found (classpath backend/seed.json, "
                + "-Dbackend.seed=<file> or stubs/backend/seed.json)");
    }

    // ---------------------------------------------------------------- wallet

    /** Moves money in or out of a merchant's balance and writes the statement row. */
    FundLog move(Account a, long signedCents, String feeType, String orderId, String channel, String remark) {
        if (signedCents < 0 && a.balanceCents + signedCents < 0) throw ApiError.bad("1001", "账户余额不足");
        a.balanceCents += signedCents;
        FundLog f = new FundLog();
        f.id = nextId();
        f.merchantId = a.merchantId;
        f.cents = signedCents;
        f.balanceAfter = a.balanceCents;
        f.feeType = feeType;
        f.orderId = orderId;
        f.channel = channel;
        f.remark = remark;
        f.time = now();
        fundLogs.add(0, f);
        return f;
    }

    List<FundLog> logsOf(Account a) {
        List<FundLog> out = new ArrayList<>();
        for (FundLog f : fundLogs) if (a.merchantId.equals(f.merchantId)) out.add(f);
        return out;
    }

    /** The reviews merchants gave the worker of this (legacy) id. */
    List<JsonObject> workerReviews(String workerId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rev : reviews) if (workerId.equals(str(rev.getAsJsonObject("worker"), "legacyWorkerId"))) out.add(rev);
        return out;
    }

    /**
     * What the reviews merchants gave a worker come to: how many, how many 好评 (commGood), and the mean of each of the
     * four scores (预约, 技能, 态度, 服务), 5 while it has none.
     */
    static final class Figures {
        static final String[] SCORES = {"merchantOrderScore", "merchantSkillScore", "merchantAttitudeScore", "merchantServiceScore"};
        int reviews, good;
        final double[] means = {5, 5, 5, 5};

        /** 综合: the mean of the four scores. */
        double comprehensive() {
            return (means[0] + means[1] + means[2] + means[3]) / 4;
        }

        /** 好评率: the share of 好评 as a percent, 100 while there is no review. */
        double praise() {
            return reviews == 0 ? 100 : good * 100.0 / reviews;
        }

        /** 好评率 as a whole percent. */
        int praisePercent() {
            return (int) praise();
        }
    }

    Figures figures(String workerId) {
        Figures f = new Figures();
        double[] sums = new double[4];
        for (JsonObject rev : workerReviews(workerId)) {
            JsonObject e = rev.getAsJsonObject("merchantEvaluate");
            f.reviews++;
            if ("commGood".equals(str(e, "merchantEvaluateType"))) f.good++;
            for (int i = 0; i < 4; i++) sums[i] += e.get(Figures.SCORES[i]).getAsInt();
        }
        for (int i = 0; f.reviews > 0 && i < 4; i++) f.means[i] = sums[i] / f.reviews;
        return f;
    }

    /** The orders the worker of this (legacy) id finished: checked by the merchant (waiting for a review or past it), not closed. */
    List<Order> finished(String workerId) {
        List<Order> out = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.worker != null && o.worker.workerId.equals(workerId) && o.status >= WAIT_EVALUATE && o.status != CLOSED) out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- orders

    Order order(String id) {
        if (id == null || id.trim().isEmpty()) throw ApiError.bad("订单号不能为空");
        String k = id.trim();
        Order o = orders.get(k);
        if (o == null) {
            for (Order x : orders.values()) if (k.equals(x.tradeOrderId)) return x;
            throw ApiError.bad("订单不存在");
        }
        return o;
    }

    void dynamic(Order o, String text) {
        JsonObject d = new JsonObject();
        d.addProperty("id", nextId());
        d.addProperty("orderId", o.id);
        d.addProperty("payOrderId", o.id);
        d.addProperty("content", text);
        d.addProperty("dynamicContent", text);
        d.addProperty("createdAt", now());
        d.addProperty("dateCreated", now());
        d.addProperty("isoCreatedAt", iso());
        d.addProperty("workerName", o.worker == null ? "" : o.worker.workerName);
        // The timeline's icon: Quoted (a quote came in), Cancel (closed), Check (accepted), else Other.
        d.addProperty("operationType", text.contains("已报价") ? "Quoted" : o.status == CLOSED ? "Cancel"
                : o.status == WAIT_EVALUATE && o.confirmedAt != null && text.contains("验收") ? "Check" : "Other");
        o.dynamics.add(0, d);
        message(o.owner, "订单消息", "订单" + o.id + "：" + text, o.id);
    }

    void message(Account a, String category, String text, String orderId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", nextId());
        m.addProperty("merchantId", a.merchantId);
        m.addProperty("categoryCode", "ORDER");
        m.addProperty("title", category);
        m.addProperty("content", text);
        m.addProperty("businessDataId", orderId);
        m.addProperty("createdAt", iso());
        m.addProperty("pushedAt", iso());
        m.add("readAt", com.google.gson.JsonNull.INSTANCE);
        // The screen a tap opens: the quote list for a quote, else the order's detail.
        m.add("contentData", J.arr(J.obj("key", "订单编号", "value", orderId), J.obj("key", "订单动态", "value", text.substring(text.indexOf('：') + 1))));
        m.add("pagePath", J.obj("pageCode", text.contains("已报价") ? "ORDER_QUOTED_DETAIL" : "ORDER_DETAIL", "text", "查看详情"));
        messages.add(0, m);
    }

    /** The order moves to a paid state: with a chosen worker it waits for the visit, else for a worker. */
    void paid(Order o, String channel) {
        if (o.status != WAIT_PAY) throw ApiError.bad("1002", "订单已支付，请勿重复支付");
        o.payChannel = channel;
        o.paidAt = now();
        o.pendingThirdPay = false;
        o.status = o.worker != null ? WAIT_APPOINT : WAIT_ACCEPT;
        if (o.worker != null) o.acceptedAt = o.paidAt;
        dynamic(o, "订单已支付（" + channel + "）");
    }

    /** Closes an order; money already paid from any channel goes back to the wallet. */
    void close(Order o, String reason) {
        long back = 0;
        if (o.paidAt != null && (o.refundStatus != 2 || o.refundType == 2)) back = o.cents;
        for (Fee f : o.fees) if (f.status == 1) back += f.cents;
        if (back > 0) {
            move(o.owner, back, "Refund", o.id, "余额", "订单" + o.id + "退款");
            o.refundCents = back;
            o.refundStatus = 2;
        }
        for (Fee f : o.fees) if (f.status == 0) f.status = 3;
        o.status = CLOSED;
        o.closeReason = reason;
        dynamic(o, "订单已关闭：" + reason);
    }

    // ---------------------------------------------------------------- helpers

    static JsonArray arr(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    JsonObject category(String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id)) return c;
            for (JsonElement ce : arr(c, "children")) {
                if (str(ce.getAsJsonObject(), "id").equals(id)) return ce.getAsJsonObject();
            }
        }
        return null;
    }

    /** The top category a category id belongs to (itself when it is one). */
    JsonObject topOf(String id) {
        for (JsonElement e : categories) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "id").equals(id)) return c;
            for (JsonElement ce : arr(c, "children")) {
                if (str(ce.getAsJsonObject(), "id").equals(id)) return c;
            }
        }
        return null;
    }

    JsonObject goodsBySku(String skuId) {
        for (JsonElement e : goods) {
            JsonObject g = e.getAsJsonObject();
            for (JsonElement s : arr(g, "skuEntityList")) {
                if (str(s.getAsJsonObject(), "id").equals(skuId)) return g;
            }
        }
        return null;
    }

    static JsonObject sku(JsonObject goods, String skuId) {
        for (JsonElement s : arr(goods, "skuEntityList")) {
            if (str(s.getAsJsonObject(), "id").equals(skuId)) return s.getAsJsonObject();
        }
        return null;
    }
}
