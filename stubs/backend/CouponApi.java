// Stand-in for the merchant app's REST backend: coupons (ICouponApiService). Offers come from
// seed.json; claiming one stores a coupon for the merchant, and the lists and counts are read from
// the stored coupons (status 0 unused, 1 used, 2 expired).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.J.obj;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.okData;

class CouponApi {
    private final StandInBackend b;
    private final Store s;

    CouponApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    static List<JsonObject> claimed(Store s, Store.Account a, int status) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.coupons) {
            if (!a.merchantId.equals(Store.str(c, "merchantId"))) continue;
            if (status >= 0 && c.get("status").getAsInt() != status) continue;
            out.add(c);
        }
        return out;
    }

    /** The coupons of a kind ("" = all); a coupon's kind is its offer's "kind", DAI_JIN when not given. */
    static List<JsonObject> ofKind(List<JsonObject> coupons, String kind) {
        if (kind == null || kind.isEmpty()) return coupons;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : coupons) {
            String k = Store.str(c, "kind");
            if (kind.equals(k.isEmpty() ? "DAI_JIN" : k)) out.add(c);
        }
        return out;
    }

    static JsonObject mineCoupon(Store s, Store.Account a, String id) {
        for (JsonObject c : claimed(s, a, -1)) if (Store.str(c, "id").equals(id)) return c;
        throw ApiError.bad("优惠券不存在");
    }

    List<JsonObject> unclaimed(Store.Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.couponOffers) {
            JsonObject offer = e.getAsJsonObject();
            boolean taken = false;
            for (JsonObject c : claimed(s, a, -1)) if (Store.str(c, "offerId").equals(Store.str(offer, "id"))) taken = true;
            if (!taken) {
                JsonObject u = offer.deepCopy();
                u.addProperty("activityDescription", offerText(offer));
                // the app reads the offer's totalAmount in cents (CouponUnreceivedAdapter, DailingquAdapter)
                u.addProperty("totalAmount", Math.round(offer.get("amount").getAsDouble() * 100));
                u.addProperty("couponActivityParticipationId", Store.str(offer, "id"));
                out.add(u);
            }
        }
        return out;
    }

    void register() {
        b.on("product/couponReceivedService/findUnreceivedCouponList", r -> ok(J.list(unclaimed(r.session.account))));
        b.on("product/couponReceivedService/findUnreceivedCouponAmount", r -> {
            double sum = 0;
            for (JsonObject u : unclaimed(r.session.account)) sum += u.get("amount").getAsDouble();
            return ok(sum);
        });
        b.on("product/couponReceivedService/receivedCoupon", r -> {
            Store.Account a = r.session.account;
            String id = r.need("优惠券", "couponActivityParticipationId");
            JsonObject offer = null;
            for (JsonObject u : unclaimed(a)) if (Store.str(u, "id").equals(id)) offer = u;
            if (offer == null) {
                for (JsonElement e : s.couponOffers) {
                    if (Store.str(e.getAsJsonObject(), "id").equals(id)) throw ApiError.bad("优惠券已领取");
                }
                throw ApiError.bad("优惠券不存在");
            }
            JsonObject c = newCoupon(s, a, id, Store.str(offer, "name"), "DAI_JIN",
                    offer.has("couponType") ? offer.get("couponType").getAsInt() : 1, Store.str(offer, "activityDescription"),
                    offer.has("validDays") ? offer.get("validDays").getAsInt() : 30,
                    offer.get("amount").getAsDouble(), offer.get("thresholdAmount").getAsDouble(), offer);
            return ok(obj("couponActivityParticipationId", Store.str(c, "id")));
        });
        // couponType "DAI_JIN" (vouchers, what the offers give) or "COMPENSATION" (compensation
        // coupons, which the platform gives after a claim: the hook issueCompensationCoupon).
        b.on("UserCouponServices/GetCouponCount", r -> {
            Store.Account a = r.session.account;
            String kind = r.p("couponType", "");
            return ok(obj("unusedCount", String.valueOf(ofKind(claimed(s, a, 0), kind).size()),
                    "usedCount", String.valueOf(ofKind(claimed(s, a, 1), kind).size()),
                    "expiredCount", String.valueOf(ofKind(claimed(s, a, 2), kind).size())));
        });
        b.on("UseCoupons/FindCouponPaging", r -> {
            int status = r.intP("status", 0);
            return ok(J.page(ofKind(claimed(s, r.session.account, status), r.p("couponType", "")), r.intP("page", 1), r.intP("pageSize", 10)));
        });
        // The older coupon list (GetCoupons): {result, total, rows [...]} of one status, amounts in yuan.
        b.on("api/Coupon/GetCoupons", r -> {
            int status = r.intP("status", r.intP("Status", 0));
            Store.Account a = r.session.account;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : claimed(s, a, status)) {
                rows.add(obj("id", Store.str(c, "id"), "couponName", Store.str(c, "name"), "money", c.get("amount").getAsDouble(),
                        "accordLimit", c.get("thresholdAmount").getAsDouble(), "couponType", c.get("couponType").getAsInt(),
                        "dateCreated", Store.str(c, "createdAt"), "dateUsed", c.get("dateUsed"), "description", Store.str(c, "description"),
                        "effectBegin", Store.str(c, "effectiveBeginTime"), "effectEnd", Store.str(c, "effectiveEndTime"),
                        "effectBeginStr", Store.str(c, "effectBeginTimeStr"), "effectEndStr", Store.str(c, "effectiveEndTimeStr"),
                        "effectBeginPcStr", Store.str(c, "effectiveBeginTimePcStr"), "effectEndPcStr", Store.str(c, "effectiveEndTimePcStr"),
                        "status", c.get("status").getAsInt(), "traderID", a.legacyTraderId, "traderId", a.legacyTraderId,
                        "nickName", a.nickname, "company", a.company, "useRangeString", Store.str(c, "useRangeString"),
                        "subType", c.get("subType").getAsInt(), "orderType", "0,1,2", "isDeleted", false));
            }
            int page = r.intP("SkipCount", r.intP("page", 1)), size = r.intP("MaxResultCount", r.intP("pageSize", 10));
            return obj("code", 0, "msg", "success", "success", true, "result", 1, "total", rows.size(), "rows", J.slice(rows, page, size));
        });
        b.on("product/userCouponService/getUserCouponInfo", r -> {
            Store.Account a = r.session.account;
            double unusedMoney = 0;
            for (JsonObject c : ofKind(claimed(s, a, 0), "DAI_JIN")) unusedMoney += c.get("amount").getAsDouble();
            long unreceivedCents = 0;
            for (JsonObject u : unclaimed(a)) unreceivedCents += Math.round(u.get("amount").getAsDouble() * 100);
            return ok(obj("unreceivedCouponAmount", unreceivedCents,
                    "merchantCouponStats", obj("unusedCount", ofKind(claimed(s, a, 0), "DAI_JIN").size(),
                            "usedCount", ofKind(claimed(s, a, 1), "DAI_JIN").size(), "expiredCount", ofKind(claimed(s, a, 2), "DAI_JIN").size(),
                            "showCoupon", true, "unusedCompensationCount", ofKind(claimed(s, a, 0), "COMPENSATION").size(),
                            "compensationCountTotal", ofKind(claimed(s, a, -1), "COMPENSATION").size(), "unusedTotalMoney", unusedMoney),
                    "couponActivityCheck", activityCheck(a, r.p("activityCode", ""))));
        });
        // CouponDoubleBean payload: the campaign's order-for-coupons settings (how many times the coupons
        // are given, its pictures); null when no campaign of that code runs.
        b.on("merchantapi/couponReceivedService/getActivityConfigure", r -> {
            JsonObject c = campaign(r.p("activityCode", ""));
            if (c == null) return ok(null);
            JsonObject times = c.has("timesSendCouponsPic") ? c.getAsJsonObject("timesSendCouponsPic") : new JsonObject();
            JsonObject paid = c.has("paySuccessActivityPic") ? c.getAsJsonObject("paySuccessActivityPic") : new JsonObject();
            return ok(obj("id", Store.str(c, "id"), "activityType", Store.str(c, "activityType"), "activityDate", Store.str(c, "activityDate"),
                    "couponRuleDetailsPic", b.image(Store.str(c, "couponRuleDetailsImage")),
                    "timesSendCoupons", c.has("timesSendCoupons") ? c.get("timesSendCoupons") : null,
                    "timesSendCouponsPic", obj("url", b.image(Store.str(times, "image")), "width", times.get("width"), "height", times.get("height")),
                    "paySuccessActivityPic", obj("url", b.image(Store.str(paid, "image")), "link", b.page(Store.str(paid, "page")))));
        });
        b.on("product/couponReceivedService/checkActivityParticipation", r -> ok(null));
        b.on("merchantapi/couponStatistics/getStatisticsDetail", r -> {
            Store.Account a = r.session.account;
            double saved = 0;
            for (JsonObject c : claimed(s, a, 1)) saved += c.get("amount").getAsDouble();
            // FavourableStatisticsBean: what used coupons saved (yuan text); compensation coupons and
            // multi-goods discounts are not issued here.
            return ok(obj("totalAmount", String.format("%.2f", saved), "couponAmount", String.format("%.2f", saved),
                    "compensateAmount", "0.00", "multiGoodsAmount", "0.00", "usedCount", claimed(s, a, 1).size()));
        });
        // Hiring a quoted worker (Guyongshifu / CouponSelectedAct "Baojia"): payload is a list of
        // {id, couponName, money, accordLimit (cents), ..., checkStatus 0 chosen, 1 choosable, 2 not
        // while another is chosen}. optimalCombineCoupons picks the best; isCouponsAvailable keeps
        // the couponsList the app sends.
        b.on("transaction/order/coupon/optimalCombineCoupons", r -> ok(forQuote(r, null)));
        b.on("transaction/order/coupon/isCouponsAvailable", r -> ok(forQuote(r, ids(r, "couponsList"))));
        // Placing an order (ConfirmOrder's CouponSelectedAct): priced from goodsSkuInfoList.
        b.on("transaction/order/coupon/prePaymentOrderCouponsVerify", r -> {
            GoodsApi.Priced p = new GoodsApi(b).price(r, false);
            long goods = p.cents;
            String reward = r.p("rewardOrderMoney");
            if ("2".equals(r.p("orderType")) && reward != null && !reward.isEmpty()) goods = Store.cents(reward);
            List<String> chosen = ids(r, "couponIds");
            JsonArray coupons = new JsonArray();
            long discount = 0;
            for (JsonObject c : fitting(r.session.account, goods)) {
                boolean on = chosen.contains(Store.str(c, "id"));
                if (on) discount += Math.round(c.get("amount").getAsDouble() * 100);
                JsonObject u = c.deepCopy();
                u.addProperty("checkStatus", on ? 0 : chosen.isEmpty() ? 1 : 2);
                u.addProperty("discountAmount", c.get("amount").getAsDouble());
                u.addProperty("isExclusive", true);
                u.addProperty("isCombine", false);
                u.addProperty("orderType", orderTypeNames(c));
                coupons.add(u);
            }
            discount = Math.min(discount, goods);
            return ok(obj("goodsCategoryDiscountAmount", 0.0, "orderDiscountAmount", Store.yuan(discount),
                    "coupons", coupons, "orderCategoryDiscountVoList", new JsonArray(), "discountAmount", Store.yuan(discount),
                    "goodsTotalPrice", Store.yuan(goods), "payTotalPrice", Store.yuan(goods - discount + p.urgent)));
        });
    }

    /** A compensation coupon for the merchant (kind COMPENSATION), valid for 30 days; returns it. */
    static JsonObject issueCompensation(Store s, Store.Account a, String name, double amount, double threshold) {
        return newCoupon(s, a, null, name, "COMPENSATION", 1, name, 30, amount, threshold, new JsonObject());
    }

    /** A voucher (kind DAI_JIN, what the coupon centre lists) for the merchant, valid for 30 days; returns it. */
    static JsonObject issueVoucher(Store s, Store.Account a, String name, double amount, double threshold) {
        return newCoupon(s, a, null, name, "DAI_JIN", 1, name, 30, amount, threshold, new JsonObject());
    }

    /** The 首单返券 voucher (kind DAI_JIN) of the seed's campaign, which a merchant's first settled order earns; returns it. */
    static JsonObject issueFirstOrder(Store s, Store.Account a, JsonObject campaign) {
        return newCoupon(s, a, null, Store.str(campaign, "name"), "DAI_JIN", campaign.has("couponType") ? campaign.get("couponType").getAsInt() : 1,
                offerText(campaign), campaign.has("validDays") ? campaign.get("validDays").getAsInt() : 30,
                campaign.get("amount").getAsDouble(), campaign.get("thresholdAmount").getAsDouble(), campaign);
    }

    /** A coupon of this kind in the merchant's hands from now for this many days (amounts in yuan), serving the order
     *  types named in served's "orderTypes" (all three when it names none); returns it. Its subType is 1 (满减)
     *  when it has a threshold, else 0 (无门槛); its validity times are ISO 8601 UTC as the coupon rows read them. */
    private static JsonObject newCoupon(Store s, Store.Account a, String offerId, String name, String kind,
                                        int couponType, String description, int days, double amount, double threshold,
                                        JsonObject served) {
        String begin = Store.now();
        String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(System.currentTimeMillis() + days * 86400000L));
        JsonObject c = obj("id", s.nextId(), "offerId", offerId, "merchantId", a.merchantId, "name", name, "kind", kind,
                "subType", threshold > 0 ? 1 : 0, "couponType", couponType, "dateUsed", null, "createdAt", begin, "description", description,
                "effectiveBeginTime", Store.iso(begin), "effectiveEndTime", Store.iso(end), "status", 0, "amount", amount, "thresholdAmount", threshold,
                "effectBeginTimeStr", begin.substring(0, 10), "effectiveEndTimeStr", end.substring(0, 10),
                "effectiveBeginTimePcStr", begin.substring(0, 10), "effectiveEndTimePcStr", end.substring(0, 10),
                "useRangeString", "全部品类");
        if (served.has("orderTypes")) c.add("orderTypes", served.get("orderTypes").deepCopy());
        c.addProperty("orderTypeString", orderTypeNames(c).replace("|", "、"));
        s.coupons.add(0, c);
        return c;
    }

    /** The running coupon campaign of this activity code, or null when none runs. */
    private JsonObject campaign(String code) {
        JsonObject c = s.couponActivity;
        return c != null && "true".equals(Store.str(c, "running")) && Store.str(c, "activityCode").equals(code) ? c : null;
    }

    /** CouponActivityCheckBean: the campaign, whether the merchant has claimed all its coupons, and its pictures' links. */
    private JsonObject activityCheck(Store.Account a, String code) {
        JsonObject c = campaign(code);
        if (c == null) return null;
        boolean received = true;
        for (JsonObject u : unclaimed(a)) {
            for (JsonElement id : Store.arr(c, "offerIds")) if (id.getAsString().equals(Store.str(u, "id"))) received = false;
        }
        JsonArray links = new JsonArray();
        for (JsonElement e : Store.arr(c, "linkList")) {
            JsonObject l = e.getAsJsonObject();
            links.add(obj("name", Store.str(l, "name"), "link", b.page(Store.str(l, "page")), "imageUrl", b.image(Store.str(l, "image")),
                    "bannerUrl", "", "enterUrl", "", "clientTypeList", J.arr("1"), "width", l.get("width"), "height", l.get("height")));
        }
        return obj("id", Store.str(c, "id"), "activityName", Store.str(c, "activityName"), "activityCode", code,
                "hasReceived", received, "linkList", links);
    }

    /** The order types a coupon serves ("orderTypes", all three when it names none) as the coupon rows show them: the
     *  names joined by "|" (YouhuiSelectAdapter and BaojiaCouponAdapter show them with "、"). */
    static String orderTypeNames(JsonObject c) {
        StringBuilder names = new StringBuilder("下单模式：");
        for (JsonElement t : c.has("orderTypes") ? c.getAsJsonArray("orderTypes") : J.arr("0", "1", "2")) {
            if (names.length() > 5) names.append('|');
            names.append(new String[]{"一口价", "报价", "自己定价"}[t.getAsInt()]);
        }
        return names.toString();
    }

    /** An offer as the coupon centre's row tells it: the order types it serves (as its coupon names them) and its threshold. */
    private static String offerText(JsonObject offer) {
        double t = offer.get("thresholdAmount").getAsDouble();
        return orderTypeNames(offer).substring(5).replace("|", "、") + "订单"
                + (t > 0 ? "满" + new java.math.BigDecimal(String.valueOf(t)).stripTrailingZeros().toPlainString() + "元" : "") + "可用";
    }

    /** The ids in a list parameter; an element may itself be a comma list ("id1,id2"). */
    static List<String> ids(Req r, String name) {
        List<String> out = new ArrayList<>();
        for (String v : r.list(name)) for (String id : v.split(",")) if (!id.trim().isEmpty()) out.add(id.trim());
        return out;
    }

    /** The merchant's unused coupons whose threshold the price (cents) reaches. */
    private List<JsonObject> fitting(Store.Account a, long cents) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : claimed(s, a, 0)) {
            if (cents >= Math.round(c.get("thresholdAmount").getAsDouble() * 100)) out.add(c);
        }
        return out;
    }

    /** The coupons for hiring the quote quotedId of order payOrderId; chosen null = the best one. */
    private JsonArray forQuote(Req r, List<String> chosen) {
        Store.Account a = r.session.account;
        Store.Order o = s.order(r.need("订单号", "payOrderId", "orderId"));
        if (o.owner != a) throw ApiError.bad("订单不存在");
        long cents = o.worker != null ? o.worker.cents : o.cents;
        String qid = r.p("quotedId");
        if (qid != null && !qid.isEmpty()) {
            Store.Quote quote = null;
            for (Store.Quote q : o.quotes) if (q.id.equals(qid)) quote = q;
            if (quote == null) throw ApiError.bad("报价不存在");
            cents = quote.cents;
        }
        List<JsonObject> fit = fitting(a, cents);
        if (chosen == null) {
            chosen = new ArrayList<>();
            JsonObject best = null;
            for (JsonObject c : fit) if (best == null || c.get("amount").getAsDouble() > best.get("amount").getAsDouble()) best = c;
            if (best != null) chosen.add(Store.str(best, "id"));
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : fit) {
            boolean on = chosen.contains(Store.str(c, "id"));
            out.add(obj("id", Store.str(c, "id"), "couponName", Store.str(c, "name"),
                    "money", Math.round(c.get("amount").getAsDouble() * 100),
                    "accordLimit", Math.round(c.get("thresholdAmount").getAsDouble() * 100),
                    "effectBegin", Store.str(c, "effectiveBeginTime"), "effectEnd", Store.str(c, "effectiveEndTime"),
                    "orderType", orderTypeNames(c), "subType", c.has("subType") ? c.get("subType").getAsInt() : 0,
                    "couponType", c.has("couponType") ? c.get("couponType").getAsInt() : 1,
                    "checkStatus", on ? 0 : chosen.isEmpty() ? 1 : 2, "useRangeString", Store.str(c, "useRangeString")));
        }
        return out;
    }
}
