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
                u.addProperty("activityDescription", Store.str(offer, "description"));
                u.addProperty("totalAmount", offer.get("amount").getAsDouble());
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
            int days = offer.has("validDays") ? offer.get("validDays").getAsInt() : 30;
            long now = System.currentTimeMillis();
            String begin = Store.now();
            String end = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(now + days * 86400000L));
            JsonObject c = obj("id", s.nextId(), "offerId", id, "merchantId", a.merchantId, "name", Store.str(offer, "name"),
                    "subType", 0, "couponType", offer.has("couponType") ? offer.get("couponType").getAsInt() : 1,
                    "dateUsed", null, "createdAt", begin, "description", Store.str(offer, "description"),
                    "effectiveBeginTime", begin, "effectiveEndTime", end, "status", 0,
                    "amount", offer.get("amount").getAsDouble(), "thresholdAmount", offer.get("thresholdAmount").getAsDouble(),
                    "effectBeginTimeStr", begin.substring(0, 10), "effectiveEndTimeStr", end.substring(0, 10),
                    "effectiveBeginTimePcStr", begin.substring(0, 10), "effectiveEndTimePcStr", end.substring(0, 10),
                    "orderTypeString", "一口价", "useRangeString", "全部品类");
            s.coupons.add(0, c);
            return ok(obj("couponActivityParticipationId", Store.str(c, "id")));
        });
        b.on("UserCouponServices/GetCouponCount", r -> {
            Store.Account a = r.session.account;
            return ok(obj("unusedCount", String.valueOf(claimed(s, a, 0).size()), "usedCount", String.valueOf(claimed(s, a, 1).size()),
                    "expiredCount", String.valueOf(claimed(s, a, 2).size())));
        });
        b.on("UseCoupons/FindCouponPaging", r -> {
            int status = r.intP("status", 0);
            return ok(J.page(claimed(s, r.session.account, status), r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("api/Coupon/GetCoupons", r -> {
            int status = r.intP("status", r.intP("Status", 0));
            return okData(obj("totalCount", claimed(s, r.session.account, status).size(),
                    "items", J.list(claimed(s, r.session.account, status))));
        });
        b.on("product/userCouponService/getUserCouponInfo", r -> {
            Store.Account a = r.session.account;
            double unusedMoney = 0;
            for (JsonObject c : claimed(s, a, 0)) unusedMoney += c.get("amount").getAsDouble();
            return ok(obj("unreceivedCouponAmount", unclaimed(a).size(),
                    "merchantCouponStats", obj("unusedCount", claimed(s, a, 0).size(), "usedCount", claimed(s, a, 1).size(),
                            "expiredCount", claimed(s, a, 2).size(), "showCoupon", true, "unusedCompensationCount", 0,
                            "compensationCountTotal", 0, "unusedTotalMoney", unusedMoney),
                    "couponActivityCheck", null));
        });
        b.on("merchantapi/couponReceivedService/getActivityConfigure", r -> ok(null));
        b.on("product/couponReceivedService/checkActivityParticipation", r -> ok(null));
        b.on("merchantapi/couponStatistics/getStatisticsDetail", r -> {
            Store.Account a = r.session.account;
            double saved = 0;
            for (JsonObject c : claimed(s, a, 1)) saved += c.get("amount").getAsDouble();
            return ok(obj("usedCount", claimed(s, a, 1).size(), "savedMoney", saved));
        });
        b.on("transaction/order/coupon/optimalCombineCoupons", r -> ok(combine(r)));
        b.on("transaction/order/coupon/isCouponsAvailable", r -> ok(combine(r)));
        b.on("transaction/order/coupon/prePaymentOrderCouponsVerify", r -> ok(combine(r)));
    }

    /** The merchant's unused coupons that fit the order's price, the best one first. */
    private JsonObject combine(Req r) {
        Store.Account a = r.session.account;
        double price = 0;
        String orderId = r.p("orderId", r.p("payOrderId", r.p("legacyOrderId")));
        if (orderId != null) {
            Store.Order o = s.order(orderId);
            price = Store.yuan(o.worker != null ? o.worker.cents : o.cents);
        } else if (r.p("price", r.p("totalPrice")) != null) {
            price = Double.parseDouble(r.p("price", r.p("totalPrice")));
        }
        JsonArray fit = new JsonArray();
        double best = 0;
        String bestId = null;
        for (JsonObject c : claimed(s, a, 0)) {
            if (price >= c.get("thresholdAmount").getAsDouble()) {
                fit.add(c);
                if (c.get("amount").getAsDouble() > best) {
                    best = c.get("amount").getAsDouble();
                    bestId = Store.str(c, "id");
                }
            }
        }
        return obj("coupons", fit, "couponIds", bestId == null ? new JsonArray() : J.arr(bestId),
                "discountAmount", Math.min(best, price), "payTotalPrice", Math.max(0, price - best), "available", fit.size() > 0);
    }
}
