// Stand-in for the merchant app's REST backend. It runs on this machine, on loopback, on a free
// port (or the port given to main), keeps its data in memory (seeded from seed.json), and does
// the backend's work for the calls the app makes: the Retrofit services in com/app/service and the
// EasyHttp calls. The app reaches it through Config.initUrl(): url_option "Dev" and dev_url set to
// the base URL this server prints / start() returns.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class StandInBackend {

    /** A route: answers one request with a whole response body (usually an envelope). */
    interface Handler {
        JsonElement handle(Req r);
    }

    /** A route that answers a web page (text/html): the documents the app's web views load. */
    interface PageHandler {
        String handle(Req r);
    }

    static final String SESSION_COOKIE = "MerchantSession";
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StandInBackend running;

    final Store store = new Store();
    /** The file storage the app uploads recordings and videos to (FileStorage), started with this server. */
    final FileStorage storage = new FileStorage();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, Boolean> authFree = new HashMap<>();
    private final Map<String, PageHandler> pages = new HashMap<>();
    private HttpServer server;
    private String baseUrl;
    /** The announced maintenance window {begin, end} while the backend is down for it, else null. */
    private volatile String[] maintenance;

    StandInBackend() {
        store.loadSeed(Store.readSeed());
        new AccountApi(this).register();
        new OrderApi(this).register();
        new GoodsApi(this).register();
        new PayApi(this).register();
        new CouponApi(this).register();
        new MiscApi(this).register();
    }

    // ---------------------------------------------------------------- start / stop

    /** Starts the in-process server (once) on a free loopback port; returns "http://127.0.0.1:PORT/". */
    public static synchronized String start() {
        if (running == null) {
            StandInBackend b = new StandInBackend();
            b.listen(0);
            running = b;
        }
        return running.baseUrl;
    }

    /** The running server (started by start() if needed), for the test hooks below. */
    public static synchronized StandInBackend get() {
        start();
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running.storage.stop();
            running = null;
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    private void listen(int port) {
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in backend: cannot listen", e);
        }
        server.createContext("/", this::serveCounted);
        server.createContext("/images/", this::picture);
        server.createContext("/files/", this::file);
        server.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        storage.listen();
    }

    /** README's start command: java -cp ... backend.StandInBackend [port] */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInBackend b = new StandInBackend();
        b.listen(port);
        synchronized (StandInBackend.class) {
            running = b;
        }
        System.out.println("Stand-in backend listening at " + b.baseUrl);
        System.out.println("Set SPUtils url_option=Dev and dev_url=" + b.baseUrl + " for the app.");
        System.out.println("Stand-in file storage at " + b.storage.baseUrl() + " (" + FileStorage.HOST + " must resolve to 127.0.0.1).");
    }

    /** The address of one of the operator's pictures, which this server serves ("" for none). */
    String image(String name) {
        return name == null || !store.pictures.containsKey(name) ? "" : baseUrl + "images/" + name;
    }

    /** The address of a page on this platform's host (a CML/H5 path from the operator's settings; "" for none). */
    String page(String path) {
        return path == null || path.isEmpty() ? "" : baseUrl + path;
    }

    /** Serves one of the operator's pictures: a small PNG in the colour the store keeps for its name; 404 for others. */
    private void picture(HttpExchange ex) throws IOException {
        String colour;
        synchronized (store) {
            colour = store.pictures.get(ex.getRequestURI().getPath().substring("/images/".length()));
        }
        send(ex, "image/png", colour == null ? null : png(colour));
    }

    /** Serves an uploaded picture (MiscApi's uploads, the hooks' placeholders) by its file name; 404 for others. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] bytes;
        synchronized (store) {
            bytes = store.files.get(name);
        }
        send(ex, name.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
    }

    /** A small PNG (60 x 30) in one colour (#RRGGBB): the operator's pictures and the hooks' placeholder pictures. */
    static byte[] png(String colour) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(60, 30, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 60; x++) for (int y = 0; y < 30; y++) img.setRGB(x, y, Integer.parseInt(colour.substring(1), 16));
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", png);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** Answers a picture's bytes in its type, or 404 for none. */
    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
        ex.close();
    }

    // ---------------------------------------------------------------- routing

    void on(String path, Handler h) {
        routes.put(norm(path), h);
    }

    /** A web page route; it needs no signed-in session. */
    void html(String path, PageHandler h) {
        pages.put(norm(path), h);
    }

    /** A route that needs no signed-in session. */
    void open(String path, Handler h) {
        on(path, h);
        authFree.put(norm(path), true);
    }

    static String norm(String path) {
        String p = path;
        int q = p.indexOf('?');
        if (q >= 0) p = p.substring(0, q);
        while (p.startsWith("/")) p = p.substring(1);
        return p.toLowerCase();
    }

    /** Requests being answered, and when the last one was (for the tests' waits: idleMillis). */
    private final java.util.concurrent.atomic.AtomicInteger answering = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswered = System.currentTimeMillis();

    private void serveCounted(HttpExchange ex) throws IOException {
        answering.incrementAndGet();
        try {
            serve(ex);
        } finally {
            lastAnswered = System.currentTimeMillis();
            answering.decrementAndGet();
        }
    }

    /** Milliseconds since the last answer; 0 while a request is being answered. */
    public long idleMillis() {
        return answering.get() > 0 ? 0 : System.currentTimeMillis() - lastAnswered;
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String body;
        String type = "application/json;charset=utf-8";
        Req r = null;
        try {
            r = new Req(ex);
            if (maintenance != null) {
                ApiError down = new ApiError(555, "555", "系统维护中");
                down.body = J.obj("begin", maintenance[0], "end", maintenance[1]);
                throw down;
            }
            String key = norm(r.path);
            Handler h = routes.get(key);
            JsonElement out;
            PageHandler page = pages.get(key);
            synchronized (store) {
                if (page != null) {
                    r.session = session(r, false);
                    out = null;
                } else if (h == null) {
                    System.out.println("[stand-in backend] unknown path, empty success: " + r.method + " /" + r.path);
                    out = ok(null);
                } else {
                    if (!authFree.containsKey(key)) r.session = session(r, true);
                    else r.session = session(r, false);
                    out = h.handle(r);
                }
                body = page != null ? page.handle(r) : out == null ? "" : GSON.toJson(out);
            }
            if (page != null) type = "text/html;charset=utf-8";
        } catch (ApiError e) {
            status = e.status;
            JsonObject o = new JsonObject();
            o.addProperty("code", e.code);
            o.addProperty("msg", e.getMessage());
            o.addProperty("success", false);
            body = GSON.toJson(e.body != null ? e.body : o);
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("code", "500");
            o.addProperty("msg", "系统异常：" + e);
            o.addProperty("success", false);
            body = GSON.toJson(o);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        if (r != null) for (String c : r.setCookies) ex.getResponseHeaders().add("Set-Cookie", c);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        }
        ex.close();
    }

    /**
     * The caller's session: the session cookie, else a bearer token, else the most recent sign-in
     * (the app keeps its cookies in the WebView cookie store, which a host run may not hand back).
     */
    Store.Session session(Req r, boolean required) {
        String token = r.cookie(SESSION_COOKIE);
        if (token == null) {
            String auth = r.header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) token = auth.substring(7).trim();
        }
        Store.Session s = token == null ? null : store.sessions.get(token);
        if (s == null) s = store.lastSession;
        if (s == null && required) throw ApiError.unauthorized();
        return s;
    }

    // ---------------------------------------------------------------- envelopes

    /** The new-API success shape: {"code":"0","msg":"success","success":true,"payload":...}. */
    static JsonObject ok(Object payload) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.addProperty("success", true);
        o.addProperty("responseAt", Store.now());
        o.add("payload", tree(payload));
        return o;
    }

    /** The older shape read by beans with a "data" field: {"code":0,"msg":"success","data":...}. */
    static JsonObject okData(Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", "success");
        o.addProperty("success", true);
        o.add("data", tree(data));
        return o;
    }

    /** The ABP shape (InitIndex and the api/* beans with "result"): {"result":..,"success":true,..}. */
    static JsonObject abp(Object result) {
        JsonObject o = new JsonObject();
        o.add("result", tree(result));
        o.add("targetUrl", JsonNull.INSTANCE);
        o.addProperty("success", true);
        o.add("error", JsonNull.INSTANCE);
        o.addProperty("unAuthorizedRequest", false);
        o.addProperty("__abp", true);
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        return GSON.toJsonTree(v);
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS code issued to a phone (sendSmsCaptcha / sendVoiceCaptcha), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /** Marks a pay-SDK payment paid: an order (or fee) started through a third party, or a recharge. */
    public boolean markPaid(String id) {
        synchronized (store) {
            for (Store.Deposit d : store.deposits) {
                if (d.id.equals(id) && !d.paid) {
                    d.paid = true;
                    d.paidAt = Store.now();
                    store.move(d.account, d.cents, "Recharge", null, d.channel, "账户充值");
                    return true;
                }
            }
            Store.Order o = store.orders.get(id);
            if (o != null && o.status == Store.WAIT_PAY) {
                store.paid(o, "第三方支付");
                return true;
            }
            for (Store.Order x : store.orders.values()) {
                for (Store.Fee f : x.fees) {
                    if (f.id.equals(id) && f.status == 0) {
                        PayApi.feePaid(store, f, "第三方支付");
                        return true;
                    }
                }
            }
            return false;
        }
    }

    /** The id of the worker of this name that quoted on or took an order (the same worker), else a new one. */
    private String workerId(String workerName) {
        for (Store.Order o : store.orders.values()) {
            if (o.worker != null && o.worker.workerName.equals(workerName)) return o.worker.workerId;
            for (Store.Quote q : o.quotes) if (q.workerName.equals(workerName)) return q.workerId;
        }
        return store.nextId();
    }

    /** A worker quotes on a quote order (待报价 -> 选师傅). Returns the quote id. */
    public String addQuote(String orderId, String workerName, double price) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.status != Store.WAIT_QUOTE && o.status != Store.WAIT_HIRE) throw ApiError.bad("订单不在报价中");
            Store.Quote q = new Store.Quote();
            q.id = store.nextId();
            q.workerId = workerId(workerName);
            q.workerName = workerName;
            q.workerPhone = "139" + q.workerId.substring(q.workerId.length() - 4) + "0000";
            q.cents = Math.round(price * 100);
            q.createdAt = Store.now();
            o.quotes.add(q);
            o.status = Store.WAIT_HIRE;
            store.dynamic(o, workerName + "已报价" + Store.money(q.cents) + "元");
            return q.id;
        }
    }

    /** A worker takes a paid order (待接单 -> 待预约). */
    public void workerAccept(String orderId, String workerName) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.status != Store.WAIT_ACCEPT) throw ApiError.bad("订单不在待接单状态");
            Store.Quote w = new Store.Quote();
            w.id = store.nextId();
            w.workerId = workerId(workerName);
            w.workerName = workerName;
            w.workerPhone = "139" + w.workerId.substring(w.workerId.length() - 4) + "0000";
            w.cents = o.cents;
            w.createdAt = Store.now();
            o.worker = w;
            o.acceptedAt = Store.now();
            o.status = Store.WAIT_APPOINT;
            store.dynamic(o, workerName + "已接单");
        }
    }

    /** The worker books the visit and starts (待预约 -> 施工中). */
    public void workerStart(String orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.status != Store.WAIT_APPOINT) throw ApiError.bad("订单不在待预约状态");
            o.appointedAt = Store.now();
            o.status = Store.WORKING;
            store.dynamic(o, "师傅已预约并开始施工");
        }
    }

    /** The worker reports the work done (施工中 -> 待验收), leaving photos of it; returns the completion code. */
    public String workerFinish(String orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.status != Store.WORKING) throw ApiError.bad("订单不在施工中");
            o.status = Store.WAIT_CHECK;
            o.finishedAt = Store.now();
            o.confirmCode = store.newCode();
            // the worker's photos of the finished work (seed pictures "finish-*")
            for (String name : store.pictures.keySet()) if (name.startsWith("finish-")) o.photos.add(J.obj("url", image(name)));
            store.dynamic(o, "师傅已完工，等待验收");
            return o.confirmCode;
        }
    }

    /** A worker asks for an extra payment (补款): kind "AddItem" or "EmptyRun". Returns its id. */
    public String requestExtraPayment(String orderId, String kind, double amount, String reason) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            Store.Fee f = PayApi.newFee(store, o, kind, Math.round(amount * 100), reason);
            store.dynamic(o, "师傅申请补款" + Store.money(f.cents) + "元：" + reason);
            return f.id;
        }
    }

    /** The worker uploads the proof of a promoted good review (paid -> waiting for the merchant's check). */
    public void workerUploadPraiseProof(String orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.praiseStatus != 2) throw ApiError.bad("促好评未支付");
            o.praiseStatus = 3;
            // a plain placeholder picture, kept and served as the uploads are
            String name = store.nextId() + ".png";
            store.files.put(name, png("#A1887F"));
            o.praisePics.add(baseUrl + "files/" + name);
            store.dynamic(o, "师傅已上传促好评凭证");
        }
    }

    /**
     * On a visit for the order's open after-sales request the worker asks for a fee (kind "AddItem" or
     * "EmptyRun"): the request waits for the merchant to pay or refuse it. Returns the fee's id.
     */
    public String workerAfterSaleFee(String orderId, String kind, double amount, String reason) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            for (JsonObject a : store.afterSales) {
                if (!Store.str(a, "payOrderId").equals(o.id) || a.get("status").getAsInt() != 1) continue;
                Store.Fee f = PayApi.newFee(store, o, kind, Math.round(amount * 100), reason);
                a.addProperty("extensionPayId", f.id);
                store.dynamic(o, "售后师傅申请" + PayApi.feeName(kind) + Store.money(f.cents) + "元：" + reason);
                return f.id;
            }
            throw ApiError.bad("该订单没有处理中的售后申请");
        }
    }

    /** A worker takes the order's open after-sales request (接单); the order's own worker when the name is his. */
    public void workerAfterSaleAccept(String orderId, String workerName) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            JsonObject a = openAfterSale(o);
            if (a.has("acceptedAt")) throw ApiError.bad("售后已有师傅接单");
            boolean origin = o.worker != null && o.worker.workerName.equals(workerName);
            String id = store.nextId();
            a.addProperty("workerName", workerName);
            a.addProperty("workerPhone", origin ? o.worker.workerPhone : "139" + id.substring(id.length() - 4) + "0000");
            a.addProperty("originWorker", origin);
            a.addProperty("acceptedAt", Store.now());
            store.dynamic(o, workerName + "已接售后单");
        }
    }

    /** The worker who took the after-sales request finishes the repair, which waits for 确认验收; returns the completion code. */
    public String workerAfterSaleFinish(String orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            JsonObject a = openAfterSale(o);
            if (!a.has("acceptedAt") || a.has("finishedAt")) throw ApiError.bad("售后不在维修中");
            a.addProperty("finishedAt", Store.now());
            a.addProperty("confirmCode", store.newCode());
            a.addProperty("statusStr", "待验收");
            store.dynamic(o, "售后师傅已完工，等待验收");
            return Store.str(a, "confirmCode");
        }
    }

    private JsonObject openAfterSale(Store.Order o) {
        for (JsonObject a : store.afterSales) {
            if (Store.str(a, "payOrderId").equals(o.id) && a.get("status").getAsInt() == 1) return a;
        }
        throw ApiError.bad("该订单没有处理中的售后申请");
    }

    /** Turns chat with workers (merchantapi/im/getIMSwitch) on or off. */
    public void imSwitch(boolean on) {
        synchronized (store) {
            store.imSwitch = on;
        }
    }

    /** The platform approves a pending refund: the money goes back to the wallet, the order closes. */
    public void approveRefund(String orderId) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            if (o.refundStatus != 1) throw ApiError.bad("没有待处理的退款");
            long cents = Math.min(o.refundCents > 0 ? o.refundCents : o.cents, o.cents);
            store.move(o.owner, cents, "Refund", o.id, "余额", "订单" + o.id + "退款");
            o.refundStatus = 2;
            o.refundCents = cents;
            if (o.refundType == 2) {
                o.cents -= cents;
                store.dynamic(o, "部分退款" + Store.money(cents) + "元已完成，订单继续");
                return;
            }
            o.status = Store.CLOSED;
            o.closeReason = "退款完成";
            store.dynamic(o, "退款已完成");
        }
    }

    /** Adds a sub-account under a merchant (sub-accounts are managed on the PC web). */
    public void addSubAccount(String mainPhone, String subPhone, String password, String... permissionCodes) {
        synchronized (store) {
            Store.Account a = store.accounts.get(mainPhone);
            if (a == null) throw ApiError.bad("主账号不存在");
            Store.SubAccount s = new Store.SubAccount();
            s.id = store.nextId();
            s.phone = subPhone;
            s.password = password;
            s.company = a.company;
            s.main = a;
            for (String p : permissionCodes) s.permissions.add(p);
            a.subAccounts.add(s);
        }
    }

    /** Records a merchant that signed up with another's referral code; returns the new merchant's legacy
     *  trader id. */
    public String addReferredMerchant(String referrerPhone, String phone, String nickname) {
        synchronized (store) {
            Store.Account by = store.accounts.get(referrerPhone);
            if (by == null) throw ApiError.bad("推荐人不存在");
            Store.Account a = new Store.Account();
            a.phone = phone;
            a.id = "U" + store.nextId();
            a.merchantId = "M" + store.nextId();
            a.legacyTraderId = store.nextId();
            a.nickname = nickname;
            a.company = "";
            a.password = "";
            a.payPassword = "";
            a.registeredAt = Store.now();
            a.referrer = by.legacyTraderId;
            store.accounts.put(phone, a);
            return a.legacyTraderId;
        }
    }

    /** The merchant signs (or, with null, ends) a profit-sharing agreement: 0 settles through ChinaUMS, 1 through Alipay. */
    public void profitSharing(String phone, Integer channel) {
        synchronized (store) {
            store.accounts.get(phone).sharingChannel = channel;
        }
    }

    /** Takes the backend down for maintenance (every call answers HTTP 555 with the window), or back up with nulls. */
    public void maintenance(String begin, String end) {
        maintenance = begin == null ? null : new String[]{begin, end};
    }

    /** The platform rules a debt against a merchant on the latest after-sales case of its order (the debt names that
     *  case, which the debt's 查看详情 opens). Returns the debt's id. */
    public String addPenalty(String orderId, double money, String reason) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            for (JsonObject a : store.afterSales) {
                if (!Store.str(a, "payOrderId").equals(o.id)) continue;
                String id = store.nextId();
                store.penalties.add(J.obj("id", id, "merchantId", o.owner.merchantId, "customerServiceId", Store.str(a, "id"),
                        "penaltyMoney", money, "penaltyBaseOn", reason, "paidAt", null));
                return id;
            }
            throw ApiError.bad("该订单没有售后单");
        }
    }

    /** Dates the compensation claims of an order as filed at this instant (ISO 8601, e.g. "2026-12-15T17:05:00.000Z"). */
    public void claimFiledAt(String orderId, String iso) {
        synchronized (store) {
            for (JsonObject c : store.claims) if (Store.str(c, "payOrderId").equals(orderId)) c.addProperty("createdAt", Store.local(iso));
        }
    }

    /** Dates a merchant's latest fund log (its statement row) at this instant (ISO 8601, e.g. "2026-12-15T17:05:00Z"). */
    public void lastFundLogAt(String phone, String iso) {
        synchronized (store) {
            store.logsOf(store.accounts.get(phone)).get(0).time = Store.local(iso);
        }
    }

    /** The platform gives a merchant a compensation coupon after a claim (amount and threshold in yuan). Returns its id. */
    public String issueCompensationCoupon(String phone, String name, double amount, double threshold) {
        synchronized (store) {
            return Store.str(CouponApi.issueCompensation(store, store.accounts.get(phone), name, amount, threshold), "id");
        }
    }

    /** The platform gives a merchant a voucher (kind DAI_JIN; amount and threshold in yuan). Returns its id. */
    public String issueVoucher(String phone, String name, double amount, double threshold) {
        synchronized (store) {
            return Store.str(CouponApi.issueVoucher(store, store.accounts.get(phone), name, amount, threshold), "id");
        }
    }

    /** The operator starts the seed's coupon campaign, with or without its pictures (floating ad, pop-up). */
    public void startCouponActivity(boolean withPictures) {
        synchronized (store) {
            store.couponActivity.addProperty("running", true);
            if (!withPictures) store.couponActivity.add("linkList", new com.google.gson.JsonArray());
        }
    }

    /** Adds a help-centre article (the help centre lists only what was stored). */
    public void addHelpArticle(String tab, String title, String content) {
        synchronized (store) {
            JsonObject h = new JsonObject();
            h.addProperty("id", store.nextId());
            h.addProperty("tabName", tab);
            h.addProperty("title", title);
            h.addProperty("content", content);
            h.addProperty("createdAt", Store.now());
            store.helpArticles.add(h);
        }
    }

    /** The latest wallet deposit of a merchant as "<id> <amount in yuan> <paid|unpaid>", or null: a test
     *  finds the recharge the app asked for here and pays it with markPaid(id). */
    public String lastDeposit(String phone) {
        synchronized (store) {
            Store.Account a = store.accounts.get(phone);
            if (a == null) return null;
            Store.Deposit last = null;
            for (Store.Deposit d : store.deposits) if (d.account == a) last = d;
            return last == null ? null : last.id + " " + Store.money(last.cents) + " " + (last.paid ? "paid" : "unpaid");
        }
    }

    /** The wallet balance of a merchant, in yuan. */
    public double balance(String phone) {
        synchronized (store) {
            Store.Account a = store.accounts.get(phone);
            return a == null ? 0 : a.balanceCents / 100.0;
        }
    }

    /** The worker records common measurement data on an order: a title, then field name / value pairs. Returns its id. */
    public String workerMeasure(String orderId, String title, String... nameValues) {
        synchronized (store) {
            Store.Order o = store.order(orderId);
            com.google.gson.JsonArray fields = new com.google.gson.JsonArray();
            for (int i = 0; i + 1 < nameValues.length; i += 2) {
                fields.add(J.obj("fieldKey", "field" + (i / 2 + 1), "fieldName", nameValues[i], "fieldType", "COMMON_TEXT",
                        "fieldValue", nameValues[i + 1]));
            }
            String id = store.nextId();
            o.measures.add(J.obj("id", id, "title", title, "updatedDate", Store.now(), "submittedAt", Store.iso(), "coverPictureUrlList",
                    new com.google.gson.JsonArray(), "fields", fields));
            store.dynamic(o, "师傅已上传测量数据：" + title);
            return id;
        }
    }

    /**
     * The retest worker, with the retest's data recorded (workerMeasure), confirms whether the first worker's data was
     * right. If it was, the merchant bears the retest: a retest fee of the retest order's amount (the 测量费用 the retest
     * dialog named) waits for payment, and the retest's data shows once it is paid. Returns the fee's id, or null.
     */
    public String workerConfirmRetest(String retestOrderId, boolean firstDataRight) {
        synchronized (store) {
            Store.Order o = store.order(retestOrderId);
            if (o.retestOf == null) throw ApiError.bad("该订单不是复测单");
            if (o.measures.isEmpty()) throw ApiError.bad("复测师傅尚未上传测量数据");
            if (o.measureDataFaultCode != null) throw ApiError.bad("复测结果已确认");
            o.measureDataFaultCode = firstDataRight ? 0 : 1;
            store.dynamic(o, firstDataRight ? "复测师傅已确认，原师傅测量数据正常" : "复测师傅已确认，原师傅测量数据有误");
            return firstDataRight ? PayApi.newFee(store, o, "Retest", o.cents, "复测费").id : null;
        }
    }

    /** The state of an order as its tab number (0 待付款 ... 10 已关闭). */
    public int orderStatus(String orderId) {
        synchronized (store) {
            return store.order(orderId).status;
        }
    }
}
