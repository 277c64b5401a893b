// Stand-in for the merchant app's REST backend: orders after they are placed. Lists, counts and
// detail come from the stored orders; the calls move an order through its states (quote, hire,
// cancel, accept, review, refund, after-sales, compensation claims, urgent and extra fees, marks).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static backend.J.obj;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.okData;

class OrderApi {
    private final StandInBackend b;
    private final Store s;

    OrderApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    /** An order of the signed-in merchant. */
    Store.Order mine(Req r, String... names) {
        String[] keys = names.length == 0 ? new String[]{"payOrderId", "orderId", "legacyOrderId", "Id", "payOrderIds", "tradeOrderId"} : names;
        Store.Order o = s.order(r.p(keys));
        if (o.owner != r.session.account || o.deleted) throw ApiError.bad("订单不存在");
        return o;
    }

    List<Store.Order> myOrders(Req r) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : s.orders.values()) if (o.owner == r.session.account && !o.deleted) out.add(o);
        java.util.Collections.reverse(out);
        return out;
    }

    /** The legacy api/* answer for an action: {"code":1,"res":msg,"msg":msg,"data":...}. */
    static JsonObject legacy(int code, String msg, Object data) {
        JsonObject o = obj("code", code, "res", msg, "msg", msg, "success", true);
        o.add("data", StandInBackend.tree(data));
        return o;
    }

    /** Refuses an urge on an order that is not waiting for the worker; returns an unpaid extra fee's id, if any. */
    private String urgeCheck(Store.Order o) {
        if (o.status >= Store.WAIT_CHECK && o.status != Store.CLOSED) {
            throw ApiError.withBody("1", "催师傅失败，当前订单已完工！", obj("code", 1, "msg", "催师傅失败，当前订单已完工！", "success", false, "data", null));
        }
        if (o.status != Store.WAIT_APPOINT && o.status != Store.WORKING) throw ApiError.bad("当前订单状态不能催师傅");
        for (Store.Fee f : o.fees) if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) return f.id;
        return null;
    }

    /** Minutes left before the order may be urged again (0 = now). */
    private static long urgeWait(Store.Order o) {
        long left = o.lastUrgeAt + Store.URGE_MINUTES * 60000L - System.currentTimeMillis();
        return left <= 0 ? 0 : (left + 59999) / 60000;
    }

    private void urged(Store.Order o, String text) {
        o.urgeCount++;
        o.lastUrgeAt = System.currentTimeMillis();
        s.dynamic(o, text);
    }

    void register() {
        // ---------------------------------------------------------- lists and counts
        b.on("api/OrderManage/OrderPageList", this::orderPage);
        // The older order list (OrderFragment tabs): the same rows and filters.
        b.on("api/OrderManage/OrderListForApp", this::orderPage);
        b.on("api/OrderManage/OrderStat", r -> okData(tabCount(r)));
        b.on("transaction/order/orderData/getPendingOrderCountForOrderStatus", r -> {
            int[] c = counts(r);
            int extra = 0;
            for (Store.Order o : myOrders(r)) for (Store.Fee f : o.fees) if (f.status == 0 && !f.byMerchant && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) extra++;
            return ok(obj("pendingOrderTotalNew", c[Store.WAIT_PAY] + c[Store.WAIT_HIRE] + c[Store.WAIT_CHECK] + extra,
                    "waitHireCount", c[Store.WAIT_HIRE], "repairOrderCount", 0, "addItemCount", extra,
                    "abnormalOrderCount", 0, "extensionPayAuditCount", extra, "waitPayCount", c[Store.WAIT_PAY]));
        });
        b.on("transaction/order/orderData/getMerchantCompletedOrderCount", r -> {
            int[] c = counts(r);
            return ok(obj("orderNumber", c[Store.WAIT_EVALUATE] + c[Store.EVALUATED] + c[Store.FINISHED]));
        });
        b.on("transaction/order/orderData/showOrderNumber", r -> ok(obj("orderNumber", String.valueOf(myOrders(r).size()))));
        b.on("merchantapi/merchantOrderServiceType/getOrderItemServiceTypeList", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.categories) {
                JsonObject c = e.getAsJsonObject();
                int count = 0;
                for (Store.Order o : myOrders(r)) if (Store.str(c, "id").equals(o.categoryId)) count++;
                list.add(obj("id", Store.str(c, "id"), "serviceTypeId", Store.str(c, "id"), "name", Store.str(c, "name"),
                        "serviceTypeName", Store.str(c, "name"), "serviceTypeOrderCount", count));
            }
            return ok(list);
        });
        b.on("api/MallOrderdetail/GetMallOrdertail", r -> detail(mine(r)));
        // GetOrderProgress (construction progress screen), at the top level: the order's goods and its
        // timeline mallOrderProgressOut [{detail, date "yyyy-MM-dd", dateTime "HH:mm", ...}], newest first.
        b.on("api/MallOrderdetail/GetOrderProgress", r -> {
            Store.Order o = mine(r);
            JsonArray steps = new JsonArray();
            int n = o.dynamics.size();
            for (JsonObject d : o.dynamics) {
                String t = Store.str(d, "createdAt");
                steps.add(obj("detail", Store.str(d, "content"), "date", t.substring(0, 10), "dateTime", t.substring(11, 16),
                        "orderTime", o.createdAt, "constructionStatus", o.status, "locksmithID", o.worker == null ? "" : o.worker.workerId,
                        "payStatus", o.paidAt == null ? 0 : 1, "factoryPayTime", o.paidAt, "orderInfoID", o.id, "orderByTime", t,
                        "order", n--, "remark", null, "time", t));
            }
            JsonArray items = new JsonArray();
            StringBuilder sku = new StringBuilder();
            for (JsonElement e : o.items) {
                JsonObject it = e.getAsJsonObject();
                if (sku.length() > 0) sku.append('，');
                sku.append(Store.str(it, "title"));
                for (JsonElement se : Store.arr(it, "services")) {
                    JsonObject sv = se.getAsJsonObject();
                    items.add(obj("item", Store.str(sv, "itemName") + "×" + sv.get("amount").getAsInt()));
                }
            }
            return obj("code", 0, "msg", "success", "success", true, "orderInfoID", o.id, "orderTime", o.createdAt,
                    "skuTitle", sku.toString(), "customerCurrentAddress", Store.str(o.customer, "address"), "mallService", "",
                    "mallServiceItems", items, "mallOrderProgressOut", steps);
        });
        // OrderDynamicBean: payload.dynamicDetailVoPaging = a page of {createdAt (ISO), detail,
        // markStr "first"/"last" at the ends of the whole timeline, operationType, workerName}.
        b.on("transaction/order/orderDynamicService/queryOrderDynamicInfoByOrderId", r -> {
            Store.Order o = mine(r);
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < o.dynamics.size(); i++) {
                JsonObject d = o.dynamics.get(i);
                rows.add(obj("createdAt", Store.str(d, "isoCreatedAt"), "detail", Store.str(d, "content"),
                        "markStr", i == 0 ? "first" : i == o.dynamics.size() - 1 ? "last" : "",
                        "operationType", Store.str(d, "operationType"), "workerName", Store.str(d, "workerName")));
            }
            return ok(obj("dynamicDetailVoPaging", J.page(rows, r.intP("page", 1), r.intP("pageSize", 10))));
        });
        // The body is a JSON array of order ids; DynamicStringBean: payload [{orderId, message,
        // operationType, messageDetail:[{messageDetail}]}] with each order's latest event.
        b.on("transaction/order/orderDynamicService/queryOrderDynamicListByOrderIds", r -> {
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.isJsonArray()) {
                for (JsonElement e : r.json.getAsJsonArray()) if (e.isJsonPrimitive()) ids.add(e.getAsString());
            } else {
                ids = r.list("orderIds");
            }
            JsonArray out = new JsonArray();
            for (String id : ids) {
                Store.Order o = s.orders.get(id);
                if (o == null || o.owner != r.session.account || o.dynamics.isEmpty()) continue;
                JsonObject d = o.dynamics.get(0);
                out.add(obj("orderId", id, "message", Store.str(d, "content"), "operationType", Store.str(d, "operationType"),
                        "messageDetail", J.arr(obj("messageDetail", Store.str(d, "content")))));
            }
            return ok(out);
        });
        b.on("merchantapi/order/getOrderAfterCouponPrice", r -> ok(new JsonArray()));
        b.on("merchantapi/tradeOrderQueryService/orderHasClosed", r -> ok(mine(r).status == Store.CLOSED));
        b.on("TradeOrder/GetLegacyPayOrderId", r -> ok(mine(r, "tradeOrderId").id));

        // ---------------------------------------------------------- quotes and hiring
        b.on("api/OrderManage/GetLockQuotedInfo", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            JsonArray items = new JsonArray();
            for (Store.Quote q : o.quotes) {
                // 好评率, the four scores and 综合 from the reviews given to the worker; 累计完工 from the orders it finished, and
                // those of them in this order's top category, which ShifubaojiaAdapter names by skillName (（智能锁2单）)
                Store.Figures f = s.figures(q.workerId);
                List<Store.Order> finished = s.finished(q.workerId);
                int inCategory = 0;
                for (Store.Order done : finished) if (s.topOf(done.categoryId) == s.topOf(o.categoryId)) inCategory++;
                items.add(obj("quotedId", q.id, "locksmithInfoId", q.workerId, "locksmithName", q.workerName,
                        "locksmithPhone", q.workerPhone, "quotedPrice", Store.yuan(q.cents), "paymentAmount", Store.yuan(q.cents),
                        // no discount or coupon lowers a quote here, so no originalPrice (ShifubaojiaAdapter strikes the price
                        // through for one) and no usedCouponAfterPrice (it shows 券后¥ for one)
                        "originalPrice", null, "usedCouponAfterPrice", null, "message", "",
                        "score", "5.0", "quotedState", o.worker == q ? 1 : 0, "orderState", legacyOrderStatus(o),
                        "skillsCertificates", new JsonArray(), "isBlock", "block".equals(relation(r, q.workerId)),
                        "isFavorite", "favorite".equals(relation(r, q.workerId)), "status", relation(r, q.workerId), "successCount", "0",
                        "completedOrderCount", finished.size(), "completedTopCategoriesOrderCount", inCategory,
                        "skillName", Store.str(s.topOf(o.categoryId), "name"), "favorableRate", String.valueOf(f.praisePercent()),
                        "appointmentScore", twoPlaces(f.means[0]), "skillScore", twoPlaces(f.means[1]), "attitudeScore", twoPlaces(f.means[2]),
                        "serviceScore", twoPlaces(f.means[3]), "comprehensiveScore", twoPlaces(f.comprehensive()),
                        "serviceArea", "", "distance", "", "isCertification", true));
            }
            return obj("total", items.size(), "totalPageNum", 1, "check", true, "skuNumber", o.items.size(),
                    "hasOpenServiceContact", false, "skipToReward", false,
                    // ShifubaojiaAdapter lets a quote be chosen only while orderStatus is 0.
                    "orderStatus", o.status == Store.WAIT_HIRE ? 0 : legacyOrderStatus(o) == 0 ? 1 : legacyOrderStatus(o), "items", items,
                    "code", "0", "success", true);
        });
        b.on("transaction/order/tradeOrderService/selectQuoted", r -> {
            Store.Order o = mine(r);
            String qid = r.need("报价", "quotedId", "quotedInfoId");
            if (o.status != Store.WAIT_HIRE) throw ApiError.bad("订单不在选师傅状态");
            Store.Quote chosen = null;
            for (Store.Quote q : o.quotes) if (q.id.equals(qid)) chosen = q;
            if (chosen == null) throw ApiError.bad("报价不存在");
            // couponsList: the coupons chosen in Guyongshifu (an entry may be "id1,id2"); they are spent now.
            List<String> coupons = CouponApi.ids(r, "couponsList");
            long discount = 0;
            for (String id : coupons) {
                JsonObject c = CouponApi.mineCoupon(s, r.session.account, id);
                if (c.get("status").getAsInt() != 0) throw ApiError.bad("优惠券不可用");
                if (chosen.cents < Math.round(c.get("thresholdAmount").getAsDouble() * 100)) throw ApiError.bad("未满足优惠券使用门槛");
                discount += Math.round(c.get("amount").getAsDouble() * 100);
            }
            for (String id : coupons) {
                JsonObject c = CouponApi.mineCoupon(s, r.session.account, id);
                c.addProperty("status", 1);
                c.addProperty("dateUsed", Store.now());
            }
            discount = Math.min(discount, chosen.cents);
            o.worker = chosen;
            o.couponIds.clear();
            o.couponIds.addAll(coupons);
            o.cents = chosen.cents - discount + o.urgentCents + o.freightCents;
            o.goodsCents = chosen.cents;
            o.status = Store.WAIT_PAY;
            s.dynamic(o, "已选择" + chosen.workerName + "，待付款");
            return ok(true);
        });

        // ---------------------------------------------------------- cancel, delete, urge
        b.on("api/OrderManage/DeleteOrderByPayOrderId", r -> {
            Store.Order o = mine(r, "PayOrderIds", "payOrderId");
            if (o.status == Store.CLOSED) throw ApiError.bad("订单已关闭");
            if (o.status > Store.WAIT_APPOINT) throw ApiError.bad("师傅已开始服务，请申请退款");
            s.close(o, "商家取消订单");
            return legacy(1, "取消成功", true);
        });
        b.on("merchantapi/order/deleteOrder", r -> {
            Store.Order o = mine(r);
            if (o.status != Store.CLOSED) throw ApiError.bad("只能删除已关闭的订单");
            o.deleted = true;
            return ok(true);
        });
        // scene 1 urges the work, 2 the visit booking. Refusals go back as errors whose body the
        // app reads: code 0 with data = a worker's extra payment to settle first; otherwise data
        // holds nextUrgingPeroid, the minutes until the next urge.
        b.on("api/OrderManage/UrgeProviderToService", r -> {
            Store.Order o = mine(r, "PayOrderId", "payOrderId");
            String fee = urgeCheck(o);
            if (fee != null) {
                throw ApiError.withBody("0", "请先处理订单补款申请", obj("code", 0, "msg", "请先处理订单补款申请", "success", false,
                        "data", obj("extensionPayId", fee, "nextUrgingPeroid", 0)));
            }
            long wait = urgeWait(o);
            if (wait > 0) {
                throw ApiError.withBody("1", "已催促过师傅", obj("code", 1, "msg", "已催促过师傅，请" + wait + "分钟后再催", "success", false,
                        "data", obj("nextUrgingPeroid", wait)));
            }
            urged(o, "2".equals(r.p("scene")) ? "商家催促师傅预约" : "商家催促师傅尽快服务");
            return obj("code", 0, "msg", "已催促师傅", "res", "已催促师傅", "success", true, "data", obj("nextUrgingPeroid", Store.URGE_MINUTES));
        });
        // urgerBean: payload {extensionPayId, nextUrgingPeriod (minutes)}; error code 3001 = settle an extra payment first.
        b.on("merchantapi/orderReminder/urgeConstruction", r -> {
            Store.Order o = mine(r);
            String fee = urgeCheck(o);
            if (fee != null) throw ApiError.bad("3001", "请先处理订单补款申请");
            long wait = urgeWait(o);
            if (wait > 0) throw ApiError.bad("已催促过师傅，请" + wait + "分钟后再催");
            urged(o, "商家催促师傅施工");
            return ok(obj("extensionPayId", null, "nextUrgingPeriod", Store.URGE_MINUTES));
        });
        b.on("api/OrderCenter/SKUSoldOutOrLockByPayOrderId", r -> {
            Store.Order o = mine(r, "PayOrderID", "payOrderId");
            for (JsonElement e : o.items) {
                if (s.goodsBySku(Store.str(e.getAsJsonObject(), "skuId")) == null) return new JsonPrimitive("true");
            }
            return new JsonPrimitive("false");
        });

        // ---------------------------------------------------------- acceptance and review
        b.on("api/OrderManage/GetConfirmCode", r -> {
            Store.Order o = mine(r);
            JsonObject repair = finishedRepair(o);
            if (repair != null) return legacy(0, Store.str(repair, "confirmCode"), Store.str(repair, "confirmCode"));
            if (o.status != Store.WAIT_CHECK || o.confirmCode == null) throw ApiError.bad("师傅尚未完工");
            return legacy(0, o.confirmCode, o.confirmCode);
        });
        b.on("api/OrderManage/ConfirmOrder", r -> {
            Store.Order o = mine(r);
            JsonObject repair = finishedRepair(o);
            if (repair != null) {   // 确认验收 of the repair the after-sales worker finished: the request is done
                repair.addProperty("status", 2);
                repair.addProperty("statusStr", "已完结");
                s.dynamic(o, "商家已验收售后维修");
                return obj("code", 0, "msg", "验收成功", "success", true, "data", null);
            }
            if (o.status != Store.WAIT_CHECK) throw ApiError.bad("订单不在待验收状态");
            for (Store.Fee f : o.fees) {
                if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) {
                    JsonObject d = obj("code", -2, "msg", "请先处理师傅的补款申请", "success", true,
                            "data", obj("extensionPayType", PayApi.extensionType(f.kind), "extensionPayId", f.id, "payOrderId", o.id,
                                    "customerServiceId", null));
                    return d;
                }
            }
            boolean first = true;   // the merchant's first settled order earns the seed's 首单返券 coupon
            for (Store.Order x : s.orders.values()) if (x.owner == o.owner && x.confirmedAt != null) first = false;
            o.status = Store.WAIT_EVALUATE;
            o.confirmedAt = Store.now();
            s.dynamic(o, "商家已验收，订单已结算");
            if (first && s.firstOrderCoupon != null) o.firstOrderCoupon = CouponApi.issueFirstOrder(s, o.owner, s.firstOrderCoupon);
            return obj("code", 0, "msg", "验收成功", "success", true, "data", null);
        });
        // The measured object of a goods' measuring service (seed serviceObject): its name names the sizes.
        b.on("transaction/order/measureServiceObjectDataService/queryMeasureServiceObjectByCode", r -> {
            String code = r.p("serviceObjectCode", "");
            for (JsonElement g : s.goods) {
                for (JsonElement ce : Store.arr(g.getAsJsonObject(), "serviceList")) {
                    for (JsonElement ie : Store.arr(ce.getAsJsonObject(), "serviceItemList")) {
                        JsonObject si = ie.getAsJsonObject();
                        if (si.has("serviceObject") && si.get("serviceObject").isJsonObject()
                                && Store.str(si.getAsJsonObject("serviceObject"), "serviceObjectCode").equals(code)) {
                            return ok(obj("serviceObjectCode", code, "classifyName", Store.str(si.getAsJsonObject("serviceObject"), "serviceObjectName")));
                        }
                    }
                }
            }
            return ok(null);
        });
        // EvaluateLabelBean: [{evaluateLabelId, evaluateLabelContent, evaluateType commGood /
        // commMiddle / commBad}] from seed.json refData.evaluateLabels; all levels when none is asked.
        b.on("qualifiedWorker/EvaluateLabel/findAllEvaluateLabel", r -> {
            String t = evaluateType(r.p("merchantEvaluateType", ""));
            JsonArray a = new JsonArray();
            for (JsonElement e : Store.arr(s.refData, "evaluateLabels")) {
                if (t.isEmpty() || t.equals(Store.str(e.getAsJsonObject(), "evaluateType"))) a.add(e);
            }
            return ok(a);
        });
        // The merchant rates the worker of a checked order (PingjiaModel: merchantEvaluateType
        // commGood/commMiddle/commBad, merchantEvaluateLabel [{evaluateLabelId, evaluateLabelContent}], scores).
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", r -> {
            Store.Order o = mine(r);
            if (o.status != Store.WAIT_EVALUATE) throw ApiError.bad("订单不在待评价状态");
            String type = evaluateType(r.need("评价等级", "merchantEvaluateType"));
            if (type.isEmpty()) throw ApiError.bad("评价等级不正确");
            JsonArray labels = new JsonArray();
            JsonObject body = r.body();
            for (JsonElement e : Store.arr(body, "merchantEvaluateLabel")) {
                if (!e.isJsonObject()) continue;
                JsonObject l = e.getAsJsonObject();
                labels.add(obj("evaluateLabelId", l.has("evaluateLabelId") && !l.get("evaluateLabelId").isJsonNull()
                                ? Long.parseLong(l.get("evaluateLabelId").getAsString().replaceAll("\\D", "0")) : 0L,
                        "evaluateLabelContent", Store.str(l, "evaluateLabelContent"), "evaluateLabelCount", 1));
            }
            int[] scores = new int[4];
            String[] keys = {"merchantOrderScore", "merchantSkillScore", "merchantAttitudeScore", "merchantServiceScore"};
            for (int i = 0; i < 4; i++) {
                scores[i] = r.intP(keys[i], 5);
                if (scores[i] < 1 || scores[i] > 5) throw ApiError.bad("评分须为1到5分");
            }
            Store.Account a = o.owner;
            JsonObject merchantEvaluate = obj("merchantId", a.merchantId, "legacyMerchantId", a.legacyTraderId, "merchantName", a.nickname,
                    "merchantEvaluateType", type, "merchantEvaluateCreated", Store.iso(), "merchantServiceGoods", title(o),
                    "merchantEvaluateContent", r.p("merchantEvaluateContent", r.p("merchanteEvaluateContent", "")),
                    "merchantOrderScore", scores[0], "merchantSkillScore", scores[1], "merchantAttitudeScore", scores[2],
                    "merchantServiceScore", scores[3], "merchantEvaluateLabel", labels, "merchantEvaluateImages", new JsonArray());
            JsonObject rev = obj("id", s.nextId(), "merchantId", a.merchantId, "orderId", o.id,
                    "order", obj("orderId", o.tradeOrderId, "payOrderId", o.id, "transactionId", o.tradeOrderId,
                            "tradingTime", o.createdAt, "completionsTime", o.finishedAt),
                    "worker", obj("workerId", o.worker == null ? "" : o.worker.workerId, "legacyWorkerId", o.worker == null ? "" : o.worker.workerId),
                    "merchantEvaluate", merchantEvaluate, "ownerEvaluate", null);
            s.reviews.add(0, rev);
            o.evaluated = true;
            o.status = Store.EVALUATED;
            s.dynamic(o, "商家已评价师傅");
            return ok(true);
        });
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluateByOrderId", r -> {
            Store.Order o = mine(r);
            for (JsonObject rev : s.reviews) if (Store.str(rev, "orderId").equals(o.id)) return ok(rev);
            return ok(null);
        });
        // A worker's reviews (legacyWorkerId, evaluateType commGood/commMiddle/commBad) or the merchant's own.
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage", r -> {
            String type = evaluateType(r.p("evaluateType", ""));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject rev : reviewsOf(r)) {
                if (type.isEmpty() || type.equals(Store.str(rev.getAsJsonObject("merchantEvaluate"), "merchantEvaluateType"))) hits.add(rev);
            }
            return ok(J.page(hits, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums", r -> {
            int good = 0, middle = 0, bad = 0;
            for (JsonObject rev : reviewsOf(r)) {
                String t = Store.str(rev.getAsJsonObject("merchantEvaluate"), "merchantEvaluateType");
                if ("commGood".equals(t)) good++;
                else if ("commMiddle".equals(t)) middle++;
                else if ("commBad".equals(t)) bad++;
            }
            return ok(obj("commGoodCount", good, "commMiddleCount", middle, "commBadCount", bad, "totalCount", good + middle + bad));
        });

        // ---------------------------------------------------------- promoting a good review
        b.on("api/Additional/GetPromoteHighOpinionList", r -> okData(J.arr(5.0, 10.0, 20.0)));
        b.on("api/Additional/PromoteHighOpinion", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            if (o.status < Store.WAIT_APPOINT || o.status == Store.CLOSED) throw ApiError.bad("当前状态不能申请促好评");
            if (o.praiseStatus != 0 && o.praiseStatus != 5) throw ApiError.bad("已申请促好评");
            long cents = Store.cents(r.need("促好评金额", "cost"));
            if (cents <= 0) throw ApiError.bad("促好评金额不正确");
            Store.Fee f = PayApi.newFee(s, o, "Praise", cents, "促好评");
            o.praiseStatus = 1;
            s.dynamic(o, "商家申请促好评" + Store.money(cents) + "元");
            return obj("code", 0, "msg", "提交成功", "success", true, "data", f.id);
        });
        b.on("api/Additional/PromoteHighOpinionStatus", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            return obj("code", 0, "msg", "success", "success", true, "data", o.praiseStatus);
        });
        b.on("api/Additional/GetOrderPromoteInfo", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            // confirmTime "0001-01-01T00:00:00": not confirmed yet (CuhaopingActivity then shows its fixed hint);
            // checkOutTime: the audit's deadline, Store.PRAISE_AUDIT_DAYS after the order was confirmed.
            String deadline = null;
            if (o.confirmedAt != null) {
                try {
                    long confirmed = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o.confirmedAt).getTime();
                    deadline = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new java.util.Date(confirmed + Store.PRAISE_AUDIT_DAYS * 86400000L));
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
            }
            return okData(obj("promoteHighOpinionStatus", o.praiseStatus, "pics", J.arr(o.praisePics.toArray()), "checkOutTime", deadline,
                    "confirmTime", o.confirmedAt == null ? "0001-01-01T00:00:00" : o.confirmedAt, "highOpinionNoPassedReason", o.praiseReason));
        });
        b.on("api/Additional/PromoteHighOpinionPass", r -> praiseCheck(r, true));
        b.on("api/Additional/PromoteHighOpinionNoPass", r -> praiseCheck(r, false));

        // ---------------------------------------------------------- refunds
        b.on("merchantapi/aftersales/service/refund/getAvailableRefundTypes", r -> {
            Store.Order o = mine(r);
            // "0" full refund, "1" part refund and the order closes, "2" part refund and the order goes on.
            JsonArray t = new JsonArray();
            if (o.paidAt != null && o.refundStatus == 0 && o.status != Store.CLOSED) {
                t.add("0");
                t.add("1");
                if (o.status >= Store.WORKING) t.add("2");
            }
            return ok(obj("refundTypes", t));
        });
        // ExtraPriceBean: the order's money, for the detail's fee panel and the refund caps.
        b.on("transaction/order/tradeOrderQueryService/findTradeOrderPriceByLegacyOrderId", r -> {
            Store.Order o = mine(r);
            long fees = 0, urgent = o.urgentCents, praise = 0, addItem = 0, trip = 0;
            for (Store.Fee f : o.fees) {
                if (f.status != 1) continue;
                fees += f.cents;
                if ("Urgent".equals(f.kind)) continue;   // a paid urgent fee is already in urgentCents
                if ("Praise".equals(f.kind)) praise += f.cents;
                else if ("EmptyRun".equals(f.kind)) trip += f.cents;
                else addItem += f.cents;
            }
            JsonArray coupons = new JsonArray();
            long discount = 0;
            for (String id : o.couponIds) {
                for (JsonObject c : s.coupons) {
                    if (Store.str(c, "id").equals(id)) {
                        coupons.add(obj("id", id, "name", Store.str(c, "name"), "amount", c.get("amount").getAsDouble(),
                                "thresholdAmount", c.get("thresholdAmount").getAsDouble()));
                        discount += Math.round(c.get("amount").getAsDouble() * 100);
                    }
                }
            }
            long refunded = o.refundStatus == 2 ? o.refundCents : 0;
            long paid = o.paidAt == null ? 0 : o.cents + fees;
            return ok(obj("orderId", o.id, "goodsPrice", Store.yuan(o.goodsCents), "couponList", coupons, "couponType", coupons.size() > 0 ? 1 : 0,
                    "discountAmount", Store.yuan(discount), "urgentPrice", Store.yuan(urgent), "highOpinionPrice", Store.yuan(praise),
                    "supplementaryCost", Store.yuan(addItem), "tripCost", Store.yuan(trip), "refundCost", Store.yuan(refunded),
                    "deliveryCost", 0.0, "advanceFreightMoney", Store.yuan(o.freightCents), "orderActivityDiscountAmount", 0.0,
                    "goodsCategoryDiscountAmount", 0.0, "quotedOrderActivityDiscountAmount", 0.0, "quotedDiscountLabel", null,
                    "refundableCostWithoutPraise", Store.yuan(Math.max(0, paid - praise - refunded)),
                    "payTotalPrice", Store.yuan(paid), "totalPrice", Store.yuan(o.cents + fees),
                    "orderPrice", Store.yuan(o.cents), "extraPrice", Store.yuan(fees), "paidPrice", Store.yuan(paid)));
        });
        b.on("transaction/order/customerRefundService/refundApply", r -> {
            Store.Order o = mine(r);
            if (o.paidAt == null) throw ApiError.bad("订单未支付，无需退款");
            if (o.refundStatus == 1) throw ApiError.bad("退款申请处理中");
            if (o.refundStatus == 2) throw ApiError.bad("订单已退款");
            String reason = r.need("退款原因", "applyReason", "reason");
            String amount = r.p("customerPay", r.p("refundAmount", ""));
            long cents = amount == null || amount.isEmpty() ? o.cents : Store.cents(amount);
            if (cents <= 0 || cents > o.cents) throw ApiError.bad("退款金额不正确");
            int type = r.intP("refundType", cents == o.cents ? 0 : 1);
            if (type < 0 || type > 2) throw ApiError.bad("请选择退款类型");
            if (type == 0 && cents != o.cents) throw ApiError.bad("全额退款金额应为" + Store.money(o.cents) + "元");
            if (type == 2 && o.status < Store.WORKING) throw ApiError.bad("当前状态不能申请部分退款（订单继续）");
            o.refundType = type;
            if (o.status <= Store.WAIT_APPOINT) {
                o.refundStatus = 1;
                o.refundCents = cents;
                o.refundReason = reason;
                b.approveRefund(o.id);
            } else {
                o.refundStatus = 1;
                o.refundCents = cents;
                o.refundReason = reason;
                s.dynamic(o, "商家申请退款" + Store.money(cents) + "元：" + reason);
                JsonObject a = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "payOrderId", o.id, "reason", reason,
                        "phone", "", "hopeTime", "", "serviceType", 0, "refundType", type, "status", 1, "statusStr", "退款处理中",
                        "createdAt", Store.now(), "customerName", Store.str(o.customer, "name"));
                s.afterSales.add(0, a);
                // YiwanchengshenqingtuikuanActivity shows msg
                JsonObject answer = ok(obj("refundId", o.id, "id", Store.str(a, "id")));
                answer.addProperty("msg", "退款申请已提交");
                return answer;
            }
            JsonObject answer = ok(obj("refundId", o.id));
            answer.addProperty("msg", "退款成功");
            return answer;
        });
        b.on("transaction/order/afterSaleService/cancelRefund", r -> {
            Store.Order o = mine(r);
            if (o.refundStatus != 1) throw ApiError.bad("没有进行中的退款");
            o.refundStatus = 0;
            o.refundCents = 0;
            s.dynamic(o, "商家撤销了退款申请");
            // the detail, the card and the repair page show msg
            JsonObject answer = ok(true);
            answer.addProperty("msg", "撤销成功");
            return answer;
        });
        b.on("api/MallOrderdetail/DisApplyRefundOrderByPayOrderId", r -> {
            Store.Order o = mine(r);
            if (o.refundStatus != 1) throw ApiError.bad("没有进行中的退款");
            o.refundStatus = 0;
            o.refundCents = 0;
            s.dynamic(o, "商家撤销了退款申请");
            return legacy(1, "撤销成功", true);
        });
        b.on("merchantapi/orderRefund/getLatestRefund", r -> {
            Store.Order o = mine(r);
            if (o.refundStatus == 0) return ok(null);
            // RefundBean: refundStatus is the banner text the detail screen shows.
            String afterSaleId = null;
            for (JsonObject a : s.afterSales) if (Store.str(a, "payOrderId").equals(o.id)) afterSaleId = Store.str(a, "id");
            return ok(obj("id", o.id, "orderId", o.id, "originalOrderId", o.id, "aftersalesServiceId", afterSaleId,
                    "refundAmount", Store.yuan(o.refundCents), "applyReason", o.refundReason,
                    "refundStatus", o.refundStatus == 2 ? "退款成功" : "退款中"));
        });
        b.on("api/Aftersales/GetLatestRefundApply", r -> {
            Store.Order o = mine(r);
            return ok(o.refundStatus == 0 ? null : obj("payOrderId", o.id, "customerPay", Store.yuan(o.refundCents),
                    "applyReason", o.refundReason, "status", o.refundStatus, "refundType", o.refundType));
        });
        // {code, msg, isNeedIntervene}: an after-sales request of the order went to arbitration.
        b.on("api/Aftersales/GetIsNeedIntervene", r -> {
            Store.Order o = mine(r, "payOrderId", "PayOrderId", "Id", "orderId");
            boolean need = false;
            for (JsonObject a : s.afterSales) {
                if (Store.str(a, "payOrderId").equals(o.id) && a.has("arbitration") && a.get("arbitration").getAsBoolean()) need = true;
            }
            return obj("code", 0, "msg", "success", "success", true, "isNeedIntervene", need);
        });
        b.on("api/Aftersales/GetActivistOrderList", r -> {
            Store.Order o = mine(r, "Id", "payOrderId");
            JsonArray list = new JsonArray();
            for (JsonElement e : o.items) {
                JsonObject it = e.getAsJsonObject();
                list.add(obj("skuTitle", Store.str(it, "title"), "isSelect", false, "num", 1, "orderStatus", o.status,
                        "amount", 1, "orderInfoId", Store.str(it, "skuId"), "shuliang", 1, "maintenanceCost", 0));
            }
            return okData(obj("activistOrderList", list, "factoryCost", Store.yuan(o.cents), "orderTime", o.createdAt,
                    "locksmithPhone", o.worker == null ? "" : o.worker.workerPhone, "isRefund", o.refundStatus != 0,
                    "untreated", o.refundStatus == 1, "payOrderID", o.id, "factoryPhoneNumber", o.owner.phone,
                    "isNeedIntervene", false, "isOtherCategory", false));
        });
        // AfterSaleCheckBean: may the merchant apply for a repair / a claim on this (finished) order now?
        b.on("transaction/order/afterSaleService/warrantyPeriodCheck", r -> {
            Store.Order o = mine(r);
            boolean done = o.status >= Store.WAIT_EVALUATE && o.status != Store.CLOSED;
            boolean openRepair = false, openClaim = false;
            for (JsonObject a : s.afterSales) {
                if (Store.str(a, "payOrderId").equals(o.id) && a.get("status").getAsInt() == 1) openRepair = true;
            }
            for (JsonObject c : s.claims) {
                if (Store.str(c, "payOrderId").equals(o.id) && c.get("status").getAsInt() == 1) openClaim = true;
            }
            String action = r.p("orderBtnAction", "");
            String message = !done ? "订单未完工，暂不能申请售后"
                    : "Repair".equals(action) && openRepair ? "该订单已有处理中的维修申请"
                    : "Apply_Claim".equals(action) && openClaim ? "该订单已有处理中的赔偿申请" : "";
            return ok(obj("allowApplyRepair", done && !openRepair, "allowApplyClaim", done && !openClaim,
                    "hasApplyRepairCanNotApplyRepair", done && openRepair, "message", message,
                    "inWarrantyPeriod", done, "isInWarrantyPeriod", done));
        });
        b.on("transaction/order/tradeOrderQueryService/findOrderPostSaleBtnsByLegacyOrderId", r -> {
            Store.Order o = mine(r, "legacyOrderId");
            JsonArray btns = new JsonArray();
            if (o.status >= Store.WAIT_ACCEPT && o.status <= Store.WAIT_APPOINT) {
                // the refund form's 费用: what refundApply gives back in full
                JsonObject refund = button("Apply_Refund_Before_Work", "申请退款", 1);
                refund.add("payload", obj("totalFactoryCost", Store.yuan(o.cents)));
                btns.add(refund);
            }
            if (o.status >= Store.WAIT_EVALUATE && o.status != Store.CLOSED) {
                btns.add(button("Apply_Refund_After_Work", "申请退款", 1));
                btns.add(button("Repair", "申请维修", 2));
                btns.add(button("Apply_Claim", "申请赔偿", 3));
            }
            for (JsonObject c : s.claims) if (Store.str(c, "payOrderId").equals(o.id)) btns.add(button("Claim_Detail", "赔偿详情", 4));
            if (openRetest(o) != null) {
                btns.add(button("Revoke_Retest", "撤销复测", 6));
            } else if (measured(o)) {
                // the retest dialog's 测量费用: what the merchant paid for this measurement
                JsonObject retest = button("Retest_Order", "申请复测", 6);
                retest.add("payload", obj("totalFactoryCost", Store.yuan(o.cents)));
                btns.add(retest);
            }
            for (JsonObject a : s.afterSales) {
                if (!Store.str(a, "payOrderId").equals(o.id)) continue;
                JsonObject btn = button("View_Post_Sale", "售后详情", 5);
                btn.add("payload", obj("customerServiceId", Store.str(a, "id")));
                btns.add(btn);
            }
            return ok(obj("orderId", o.id, "payOrderId", o.id, "btnList", btns));
        });

        // ---------------------------------------------------------- after-sales (repair) requests
        b.on("api/Aftersales/AddCustomerService", r -> {
            Store.Order o = mine(r);
            String reason = r.need("售后原因", "ApplyReason", "reason");
            // the goods picked (OrderList: OrderInfoId, the sku of GetActivistOrderList's row, and Amount) and the photos (Pic)
            JsonArray goods = new JsonArray();
            for (JsonElement e : Store.arr(r.body(), "OrderList")) {
                for (JsonElement it : o.items) {
                    if (Store.str(it.getAsJsonObject(), "skuId").equals(Store.str(e.getAsJsonObject(), "OrderInfoId"))) {
                        goods.add(obj("skuId", Store.str(it.getAsJsonObject(), "skuId"), "skuTitle", Store.str(it.getAsJsonObject(), "title"),
                                "amount", e.getAsJsonObject().get("Amount").getAsInt()));
                    }
                }
            }
            JsonObject a = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "payOrderId", o.id,
                    "reason", reason, "phone", r.p("ContactPhone", ""), "hopeTime", r.p("HopeHomeTime", ""), "serviceType", r.intP("ServiceType", 3),
                    "status", 1, "statusStr", "处理中", "createdAt", Store.now(), "customerName", Store.str(o.customer, "name"),
                    "skuList", goods, "pic", J.arr(r.list("Pic").toArray()));
            s.afterSales.add(0, a);
            s.dynamic(o, "商家申请售后：" + reason);
            return obj("code", 0, "msg", "提交成功", "success", true, "id", Store.str(a, "id"));
        });
        b.on("api/Aftersales/CustomerServiceListPage", r -> {
            int st = r.intP("Type", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.afterSales) {
                if (!r.session.account.merchantId.equals(Store.str(a, "merchantId"))) continue;
                if (st > 0 && a.get("status").getAsInt() != st) continue;
                Store.Order o = s.orders.get(Store.str(a, "payOrderId"));
                // a repair's goods are those picked on its form (skuList); a refund, which keeps none, the order's
                JsonArray goods = new JsonArray();
                for (JsonElement e : o.items) {
                    JsonObject it = e.getAsJsonObject();
                    JsonObject picked = null;
                    for (JsonElement k : Store.arr(a, "skuList")) {
                        if (Store.str(k.getAsJsonObject(), "skuId").equals(Store.str(it, "skuId"))) picked = k.getAsJsonObject();
                    }
                    if (a.has("skuList") && picked == null) continue;
                    goods.add(obj("orderPic", null, "skuTitle", Store.str(it, "title"), "serviceItem", Store.str(it, "title"),
                            "specification", "", "unitPrice", Store.yuan(it.get("cents").getAsLong()), "amount", picked == null ? 1 : picked.get("amount").getAsInt()));
                }
                list.add(obj("id", Store.str(a, "id"), "customerName", Store.str(o.customer, "name"),
                        "customerPhone", Store.str(o.customer, "phone"), "address", Store.str(o.customer, "address"),
                        "serviceType", a.get("serviceType").getAsInt(), "serviceTypeStr", typeName(a), "statusStr", Store.str(a, "statusStr"),
                        "isNewCustomerServiceProgress", false, "orderList", goods));
            }
            int page = r.intP("SkipCount", 1), size = r.intP("MaxResultCount", 10);
            return obj("code", "0", "msg", "success", "success", true, "total", list.size(), "rows", J.slice(list, page, size));
        });
        // GetCustomerServiceDetails: {code, msg, applydata {...buttons}, data [timeline rows; modelType 0
        // application, 6 platform arbitration, 8 cancelled]}.
        b.on("api/Aftersales/GetCustomerServiceDetailsByPayOrderId", r -> {
            Store.Order o = mine(r);
            JsonObject found = null;
            for (JsonObject a : s.afterSales) if (Store.str(a, "payOrderId").equals(o.id)) found = a;
            if (found == null) throw ApiError.bad("售后单不存在");
            return serviceDetails(found);
        });
        b.on("api/Aftersales/GetCustomerServiceDetails", r -> serviceDetails(afterSale(r)));
        b.on("api/Aftersales/UndoCustomerServiceApply", r -> {
            JsonObject a = afterSale(r);
            if (a.get("status").getAsInt() != 1) throw ApiError.bad("售后已结束");
            a.addProperty("status", 3);   // the after-sales list's "closed" tab (1 processing, 2 done, 3 closed)
            a.addProperty("statusStr", "已关闭");
            a.addProperty("undoReason", r.p("Reason", ""));
            a.addProperty("undoInstructions", r.p("UndoInstructions", ""));
            a.addProperty("undoneAt", Store.now());
            Store.Order o = s.orders.get(Store.str(a, "payOrderId"));
            if (a.has("serviceType") && a.get("serviceType").getAsInt() == 0 && o.refundStatus == 1) {
                o.refundStatus = 0;   // a withdrawn refund request
                o.refundCents = 0;
            }
            s.dynamic(o, "商家撤销了售后申请");
            // UndoCustomerServiceApply: code 0 + operationStatus true = withdrawn (no fee is owed here).
            return obj("code", 0, "msg", "撤销成功", "success", true, "operationStatus", true, "extensionPayId", null,
                    "payOrderId", Store.str(a, "payOrderId"));
        });
        // {code, msg, iscandirectlyundo, reasonlist [{id, title}]}: an open request may be withdrawn.
        b.on("api/Aftersales/GetUndoCustomerServiceApplyReason", r -> {
            boolean open = true;
            String id = r.p("id", r.p("Id", r.p("customerServiceId", "")));
            if (!id.isEmpty()) open = afterSale(r).get("status").getAsInt() == 1;
            return obj("code", 0, "msg", "success", "success", true, "iscandirectlyundo", open,
                    "reasonlist", J.arr(obj("id", "1", "title", "问题已解决"), obj("id", "2", "title", "不需要售后了"),
                            obj("id", "3", "title", "其他原因")));
        });
        b.on("api/Aftersales/CustomerServiceApplyArbitration", r -> {
            JsonObject a = afterSale(r);
            if (a.get("status").getAsInt() != 1) throw ApiError.bad("售后已结束");
            a.addProperty("arbitration", true);
            a.addProperty("arbitrationAt", Store.now());
            JsonObject answer = okData(true);
            answer.addProperty("msg", "已申请客服介入");
            return answer;
        });
        // WaitHandleTraderPenaltys: data = my unpaid debts.
        StandInBackend.Handler penalties = r -> {
            JsonArray open = new JsonArray();
            for (JsonObject p : s.penalties) {
                if (r.session.account.merchantId.equals(Store.str(p, "merchantId")) && p.get("paidAt").isJsonNull()) open.add(p);
            }
            return okData(open);
        };
        b.on("api/Aftersales/WaitHandleTraderPenaltys", penalties);
        b.on("api/Order/WaitHandleTraderPenaltys", penalties);

        // ---------------------------------------------------------- compensation claims
        // A bare JSON array of {id, reason} (read with TypeToken<List<GetClaimApplyReasons>>).
        b.on("api/ClaimApply/GetClaimApplyReasons", r -> Store.arr(s.refData, "claimReasons"));
        // A bare JSON array of {bankName, bankCode} (read with TypeToken<List<GetBanks>>).
        b.on("api/ClaimApply/GetBanks", r -> Store.arr(s.refData, "banks"));
        // A compensation claim (ShouhoupeichangshenqingPresenter's JSON: PayOrderId, ApplyReasonType,
        // ApplyInstructions, ApplyAmount (yuan), DamageImgs/ComplaintImgs/BuyImgs, PaymentAccountType,
        // Account, Name, AccountName, AccountsBank, contactPhone, wechatNumber). claimStatus is the text
        // the screens compare (APPLICATION while the platform handles it, CANCEL once revoked); status is
        // the list tab (1 processing, 2 passed, 3 not passed, 4 revoked).
        b.on("api/ClaimApply/AddClaimApply", r -> {
            Store.Order o = mine(r, "PayOrderId", "payOrderId");
            if (o.status < Store.WAIT_EVALUATE || o.status == Store.CLOSED) throw ApiError.bad("订单未完工，暂不能申请赔偿");
            for (JsonObject x : s.claims) {
                if (Store.str(x, "payOrderId").equals(o.id) && x.get("status").getAsInt() == 1) throw ApiError.bad("该订单已有处理中的赔偿申请");
            }
            String reason = r.need("赔偿原因", "ApplyReasonType");
            long cents = Store.cents(r.need("赔偿金额", "ApplyAmount"));
            if (cents <= 0 || cents > o.cents) throw ApiError.bad("赔偿金额不正确");
            JsonArray images = new JsonArray();
            String[][] kinds = {{"DamageImgs", "ProductDamage", "产品损坏现场"}, {"ComplaintImgs", "CustomerComplaint", "客户投诉聊天记录"},
                    {"BuyImgs", "CustomerBuyProduct", "客户购买记录"}};
            for (String[] k : kinds) {
                for (String url : r.list(k[0])) images.add(obj("processType", k[1], "processTypeName", k[2], "url", url, "id", s.nextId()));
            }
            // PaymentAccountType 1 Alipay, 2 bank card, 3 the merchant's wallet.
            int payType = r.intP("PaymentAccountType", 0);
            if (payType < 1 || payType > 3) throw ApiError.bad("请选择收款方式");
            JsonObject c = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "payOrderId", o.id, "status", 1,
                    "claimStatus", "APPLICATION", "claimStatusDesc", "处理中", "claimStatusDetails", "平台客服处理中",
                    "applyReasonType", reason, "applyInstructions", r.p("ApplyInstructions", ""), "applyCents", cents,
                    "paymentAccountType", new String[]{"", "Alipay", "Bank", "Internal"}[payType],
                    "paymentAccountTypeDesc", new String[]{"", "支付宝", "银行卡", "账户余额"}[payType],
                    "account", r.p("Account", ""), "name", r.p("Name", ""), "accountName", r.p("AccountName", ""),
                    "accountsBank", r.p("AccountsBank", ""), "contactPhone", r.p("contactPhone", ""),
                    "wechatNumber", r.p("wechatNumber", ""), "goodsDamageVideoUrl", r.p("goodsDamageVideoUrl", ""),
                    "audioFilesUrl", r.p("audioFilesUrl", ""), "images", images, "createdAt", Store.now(),
                    "communicates", new JsonArray());
            s.claims.add(0, c);
            s.dynamic(o, "商家申请售后赔偿" + Store.money(cents) + "元");
            return okData(Store.str(c, "id"));
        });
        // ClaimApplyInfo (the form, to edit and apply again): applyAmount in cents.
        StandInBackend.Handler claimForm = r -> {
            JsonObject c = claim(r);
            return ok(obj("applyReasonType", Store.str(c, "applyReasonType"), "applyInstructions", Store.str(c, "applyInstructions"),
                    "applyAmount", c.get("applyCents").getAsLong(), "paymentAccountType", Store.str(c, "paymentAccountType"),
                    "name", Store.str(c, "name"), "account", Store.str(c, "account"), "accountName", Store.str(c, "accountName"),
                    "accountsBank", Store.str(c, "accountsBank"), "images", imagesOf(c), "contactPhone", Store.str(c, "contactPhone"),
                    "wechatNumber", Store.str(c, "wechatNumber"), "goodsDamageVideoUrl", Store.str(c, "goodsDamageVideoUrl"),
                    "audioFilesUrl", Store.str(c, "audioFilesUrl")));
        };
        b.on("api/ClaimApply/getClaimApplyInfo", claimForm);
        b.on("transaction/order/afterSaleClaimService/getClaimApplyInfo", claimForm);
        // OrderAfterSaleClaimInfo: the order's claims (newest first) with their messages; applyAmount in cents.
        b.on("transaction/order/afterSaleClaimService/getOrderAfterSaleClaimInfo", r -> {
            JsonObject latest = claim(r);
            JsonArray list = new JsonArray();
            for (JsonObject c : s.claims) {
                if (!Store.str(c, "payOrderId").equals(Store.str(latest, "payOrderId"))) continue;
                list.add(obj("id", Store.str(c, "id"), "claimStatus", Store.str(c, "claimStatus"), "nickname", r.session.account.nickname,
                        "dateCreated", Store.iso(Store.str(c, "createdAt")), "claimStatusDetails", Store.str(c, "claimStatusDetails"),
                        "claimStatusDesc", Store.str(c, "claimStatusDesc"), "applyTime", Store.iso(Store.str(c, "createdAt")),
                        "applyReasonType", Store.str(c, "applyReasonType"), "applyInstructions", Store.str(c, "applyInstructions"),
                        "applyAmount", c.get("applyCents").getAsLong(), "paymentAccountTypeDesc", Store.str(c, "paymentAccountTypeDesc"),
                        "account", Store.str(c, "account"), "name", Store.str(c, "name"), "accountName", Store.str(c, "accountName"),
                        "accountsBank", Store.str(c, "accountsBank"), "images", imagesOf(c), "contactPhone", Store.str(c, "contactPhone"),
                        "wechatNumber", Store.str(c, "wechatNumber"), "claimCommunicateList", c.getAsJsonArray("communicates"),
                        "goodsDamageVideoUrl", Store.str(c, "goodsDamageVideoUrl"), "audioFilesUrl", Store.str(c, "audioFilesUrl")));
            }
            return ok(obj("id", Store.str(latest, "id"), "claimStatusTitle", Store.str(latest, "claimStatusDesc"),
                    "claimStatus", Store.str(latest, "claimStatus"), "claimStatusDetails", Store.str(latest, "claimStatusDetails"),
                    "claimApplyList", list));
        });
        // ClaimListData rows: customerPay and orderList[].unitPrice in cents; each goods with its picture.
        b.on("transaction/order/afterSaleClaimService/findAfterSaleClaimListByPageForApp", r -> {
            int st = r.intP("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.claims) {
                if (!r.session.account.merchantId.equals(Store.str(c, "merchantId"))) continue;
                if (st > 0 && c.get("status").getAsInt() != st) continue;
                Store.Order o = s.orders.get(Store.str(c, "payOrderId"));
                JsonArray goods = new JsonArray();
                for (JsonElement e : o.items) {
                    JsonObject it = e.getAsJsonObject();
                    goods.add(obj("payOrderId", o.id, "skuTitle", Store.str(it, "title"), "serviceItem", Store.str(it, "title"),
                            "specification", "", "unitPrice", it.get("cents").getAsLong(), "amount", 1,
                            "imageUrls", J.arr(b.image(Store.str(s.goodsBySku(Store.str(it, "skuId")), "image")))));
                }
                list.add(obj("id", Store.str(c, "id"), "claimApplyId", Store.str(c, "id"), "payOrderId", o.id,
                        "customerName", Store.str(o.customer, "name"), "customerPhone", Store.str(o.customer, "phone"),
                        "address", Store.str(o.customer, "address"), "orderTypeStr", o.orderType == 0 ? "一口价" : o.orderType == 1 ? "报价" : "自定价",
                        "customerPay", o.cents, "claimStatus", Store.str(c, "claimStatus"), "claimStatusDesc", Store.str(c, "claimStatusDesc"),
                        "amount", o.items.size(), "orderList", goods));
            }
            return ok(J.page(list, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        // DelClaimApply: code 0 = revoked.
        b.on("api/ClaimApply/DelClaimApply", r -> {
            JsonObject c = claim(r);
            if (c.get("status").getAsInt() != 1) throw ApiError.bad("赔偿申请已结束");
            c.addProperty("status", 4);
            c.addProperty("claimStatus", "CANCEL");
            c.addProperty("claimStatusDesc", "已撤销");
            c.addProperty("claimStatusDetails", "商家已撤销赔偿申请");
            return obj("code", 0, "msg", "撤销成功", "success", true, "data", true);
        });

        // ---------------------------------------------------------- urgent fee, extra fees
        b.on("api/Additional/OrderAdditionalDetail", r -> {
            Store.Order o = mine(r);
            // OrderAdditionalDetail: urgent and praise state of the order; isCustomerPay = the order is paid.
            long praise = 0;
            boolean urgentOpen = false;
            for (Store.Fee f : o.fees) {
                if ("Praise".equals(f.kind) && f.status != 3) praise = f.cents;
                if ("Urgent".equals(f.kind) && f.status == 0) urgentOpen = true;
            }
            return okData(obj("id", o.id, "payOrderId", o.id, "isFactoryUrgent", o.urgent, "factoryUrgentCost", Store.yuan(o.urgentCents),
                    "factoryUrgentStatus", o.urgent ? 1 : urgentOpen ? 0 : -1, "urgentQuota", Store.yuan(s.urgentFeeCents),
                    "isPromoteHighOpinion", o.praiseStatus != 0, "promoteHighOpinionCost", Store.yuan(praise),
                    "promoteHighOpinionStatus", o.praiseStatus, "promoteHighOpinionPassTime", o.praiseCheckedAt,
                    "highOpinionNoPassedReason", o.praiseReason, "orderType", o.orderType, "isCustomerPay", o.paidAt != null,
                    "quotedProcessState", o.quotes.size(), "itemValue", null, "constructionStatus", constructionStatus(o),
                    "confirmTime", o.confirmedAt, "locksmithGetOrderPrice", o.worker == null ? 0.0 : Store.yuan(o.worker.cents),
                    "orderStatus", o.status));
        });
        b.on("api/Additional/FactoryUrgent", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            if (o.urgent) throw ApiError.bad("订单已加急");
            if (o.status > Store.WORKING) throw ApiError.bad("当前状态不能加急");
            long cents = Store.cents(r.need("加急金额", "urgentMoney"));
            if (cents <= 0) throw ApiError.bad("加急金额不正确");
            Store.Fee f = PayApi.newFee(s, o, "Urgent", cents, "订单加急");
            // FactoryUrgent (ShenqingjiajiActivity): code 0 and data = the extension payment's id.
            return obj("code", 0, "msg", "提交成功", "success", true, "data", f.id);
        });
        b.on("transaction/order/extensionPayService/isExtensionPaid", r -> {
            Store.Fee f = PayApi.fee(s, r.need("补款", "extensionId"));
            return ok(f.status == 1);
        });
        b.on("merchantapi/orderIncreaseFee/getIncreaseFeeButton", r -> {
            Store.Order o = mine(r);
            boolean can = o.status >= Store.WAIT_APPOINT && o.status <= Store.WAIT_CHECK;
            return ok(obj("showIncreaseFee", can, "showEmptyRunningFee", o.status == Store.WAIT_APPOINT,
                    "defaultEmptyRunningFee", 30));
        });
        b.on("merchantapi/orderIncreaseFee/saveOrderIncreaseFee", r -> {
            Store.Order o = mine(r);
            long cents = Store.cents(r.need("补款金额", "applyMoney"));
            if (cents <= 0) throw ApiError.bad("补款金额不正确");
            String reason = r.need("补款原因", "applyReason");
            // code 10086: a fee the merchant added is still unpaid; its details come back for AddFeeActivity's 补款明细
            for (Store.Fee open : o.fees) {
                if (!open.byMerchant || open.status != 0) continue;
                String msg = "该订单有一笔" + Store.money(open.cents) + "元的补款待支付，请先处理";
                throw ApiError.withBody("10086", msg, obj("code", "10086", "msg", msg, "success", false, "payload", obj("id", open.id,
                        "orderId", o.id, "applyReason", open.reason, "dateCustomerHandle", open.createdAt, "applyMoney", Store.yuan(open.cents),
                        "extensionPayStatus", "待支付")));
            }
            Store.Fee f = PayApi.newFee(s, o, r.intP("feeType", 4) == 6 ? "EmptyRun" : "IncreaseFee", cents, reason);
            f.byMerchant = true;
            return ok(obj("increaseFeeId", f.id));
        });
        b.on("merchantapi/orderExtensionPay/getPayStatus", r -> {
            Store.Fee f = PayApi.fee(s, r.need("费用", "extensionPayId", "increaseFeeId", "id"));
            return ok(obj("hasPaid", f.status == 1, "totalPaidMoney", f.status == 1 ? Store.money(f.cents) : "0.00",
                    "paidAt", f.paidAt, "remark", f.reason));
        });
        // GetAddItemDetail / GetRunningFeeDetail: {code, msg, data} with the order's latest add-item
        // (or empty-run) request of the worker; extensionPayStatus 0 waiting, 1 paid, 2 refused, 3 cancelled.
        b.on("api/ApplyExtension/GetAddItemDetail", r -> obj("code", 0, "msg", "success", "success", true,
                "data", extraFee(mine(r), "AddItem")));
        b.on("api/ApplyExtension/GetRunningFeeDetail", r -> obj("code", 0, "msg", "success", "success", true,
                "data", extraFee(mine(r), "EmptyRun")));
        // The merchant accepts an empty-run fee on a paid order: the fee is paid to the worker out of
        // the order's payment, the rest goes back to the wallet and the order closes.
        StandInBackend.Handler settle = r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId", "orderId");
            Store.Fee f = PayApi.fee(s, r.need("补款", "id", "extensionPayId"));
            if (f.order != o || !"EmptyRun".equals(f.kind)) throw ApiError.bad("费用单不存在");
            if (f.status != 0) throw ApiError.bad("补款已处理");
            if (o.paidAt == null) throw ApiError.bad("订单未支付");
            if (f.cents > o.cents) throw ApiError.bad("空跑费超过订单金额");
            f.status = 1;
            f.paidAt = Store.now();
            long back = o.cents - f.cents;
            if (back > 0) s.move(o.owner, back, "Refund", o.id, "余额", "订单" + o.id + "退款");
            o.refundCents = back;
            o.refundStatus = 2;
            o.status = Store.CLOSED;
            o.closeReason = "空跑费结算";
            s.dynamic(o, "空跑费" + Store.money(f.cents) + "元已从订单结算给师傅，剩余" + Store.money(back) + "元已退回");
            return obj("code", "0", "msg", "空跑费已结算，订单已关闭", "success", true);
        };
        b.on("api/ApplyExtension/RefundPayThenSettle", settle);
        b.on("transaction/order/businessPayment/refundPayThenSettle", settle);
        b.on("api/ApplyExtension/CustomerWaitCheck", r -> {
            Store.Fee f = PayApi.fee(s, r.need("补款", "extensionPayId", "id"));
            boolean agree = !"false".equalsIgnoreCase(r.p("isAgree", r.p("agree", "true")));
            if (f.status != 0) throw ApiError.bad("补款已处理");
            if (!agree) {
                f.status = 2;
                f.rejectReason = r.p("rejectReason", "");
                f.rejectedAt = Store.now();
                s.dynamic(f.order, "商家拒绝了补款申请");
            }
            // the add-item and empty-run pages show msg; their 申请客服介入 sends the request alone, with no isAgree
            JsonObject answer = okData(true);
            answer.addProperty("msg", !agree ? "已拒绝补款" : r.p("isAgree", r.p("agree", "")).isEmpty() ? "已申请客服介入" : "已同意补款");
            return answer;
        });
        b.on("api/ApplyExtension/AddExtensionPayCommunicate", r -> note(r, "补款留言"));
        b.on("api/ApplyExtension/GetAddItemCommunicates", r -> notes(r, "AddItem"));
        b.on("api/ApplyExtension/GetRunningFeeCommunicates", r -> notes(r, "EmptyRun"));
        // A message on a compensation claim (ClaimApplyId, Content, Pic).
        b.on("api/ClaimApply/AddClaimCommunicate", r -> {
            String id = r.need("赔偿单", "ClaimApplyId", "claimApplyId");
            JsonObject c = null;
            for (JsonObject x : s.claims) {
                if (Store.str(x, "id").equals(id) && r.session.account.merchantId.equals(Store.str(x, "merchantId"))) c = x;
            }
            if (c == null) throw ApiError.bad("赔偿单不存在");
            String content = r.need("留言内容", "Content", "content");
            JsonArray pics = new JsonArray();
            for (String u : r.list("Pic")) pics.add(u);
            c.getAsJsonArray("communicates").add(obj("sourceType", 0, "communicateType", "留言", "dateCreated", Store.iso(),
                    "content", content, "imageUrls", pics, "imageType", "留言图片"));
            s.dynamic(s.orders.get(Store.str(c, "payOrderId")), "赔偿留言：" + content);
            return obj("code", 0, "msg", "留言成功", "success", true);
        });

        // ---------------------------------------------------------- customer info, delivery, marks
        // GetOrderCustomerInfo: data {customerName, customerPhone, customerPhoneExtension, customerProvince,
        // customerCity, customerDistrict, customerAddress, hopeHomeTime, orderRemark, postCompanyName, postNumber}.
        b.on("api/OrderCenter/GetOrderCustomerInfo", r -> {
            Store.Order o = mine(r);
            JsonObject c = o.customer;
            return okData(obj("customerName", Store.str(c, "name"), "customerPhone", Store.str(c, "phone"),
                    "customerPhoneExtension", Store.str(c, "phoneExtension"), "customerProvince", Store.str(c, "province"),
                    "customerCity", Store.str(c, "city"), "customerDistrict", Store.str(c, "district"),
                    "customerAddress", Store.str(c, "address"), "hopeHomeTime", Store.str(c, "hopeHomeTime"),
                    "orderRemark", Store.str(c, "orderRemark"), "postCompanyName", Store.str(o.delivery, "expressCompany"),
                    "postNumber", Store.str(o.delivery, "expressNo")));
        });
        // XiugaikehuxinxiPresenter posts payOrderID, type and data = JSON {Tel, Name, Province, City, Area,
        // Address, Remark, HopeHomeTime, PostCompanyName, PostNumber, TelExtension}; answers {code, msg, success}.
        b.on("api/OrderCenter/EditOrderCustomerInfo", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            if (o.status >= Store.WAIT_CHECK) throw ApiError.bad("当前状态不能修改客户信息");
            JsonObject d;
            try {
                d = com.google.gson.JsonParser.parseString(r.need("客户信息", "data")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.bad("客户信息格式不正确");
            }
            String name = Store.str(d, "Name").trim(), phone = Store.str(d, "Tel").trim(), addr = Store.str(d, "Address").trim();
            if (name.isEmpty()) throw ApiError.bad("客户姓名不能为空");
            if (phone.isEmpty()) throw ApiError.bad("客户电话不能为空");
            if (addr.isEmpty()) throw ApiError.bad("客户地址不能为空");
            o.customer.addProperty("name", name);
            o.customer.addProperty("phone", phone);
            o.customer.addProperty("address", addr);
            o.customer.addProperty("province", Store.str(d, "Province"));
            o.customer.addProperty("city", Store.str(d, "City"));
            o.customer.addProperty("district", Store.str(d, "Area"));
            o.customer.addProperty("orderRemark", Store.str(d, "Remark"));
            o.customer.addProperty("hopeHomeTime", Store.str(d, "HopeHomeTime"));
            o.customer.addProperty("phoneExtension", Store.str(d, "TelExtension"));
            if (!Store.str(d, "PostCompanyName").isEmpty() || !Store.str(d, "PostNumber").isEmpty()) {
                o.delivery.addProperty("expressCompany", Store.str(d, "PostCompanyName"));
                o.delivery.addProperty("expressNo", Store.str(d, "PostNumber"));
            }
            s.dynamic(o, "商家修改了客户信息");
            return obj("code", 0, "msg", "修改成功", "success", true);
        });
        b.on("transaction/order/tradeOrderQueryService/getDeliveryInfo", r -> ok(deliveryJson(mine(r))));
        b.on("transaction/order/tradeOrderService/updateDeliveryInfo", r -> {
            Store.Order o = mine(r);
            JsonObject body = r.body();
            for (String k : body.keySet()) if (!k.toLowerCase().contains("orderid")) o.delivery.add(k, body.get(k));
            s.dynamic(o, "商家修改了物流信息");
            return ok(deliveryJson(o));
        });
        b.on("transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId", r -> {
            Store.Order o = mine(r);
            return ok(o.labelColorCode == null ? null : obj("labelId", o.id, "labelColorCode", o.labelColorCode, "labelContent", o.labelName));
        });
        b.on("transaction/order/tradeOrderTagService/saveTradeOrderTag", r -> {
            Store.Order o = mine(r);
            o.labelColorCode = r.need("标记颜色", "labelColorCode");
            o.labelName = r.p("labelContent", "");
            // commonUseFlag: OrderMarkAct then keeps the text itself (saveMerchantCommonOrderLabel).
            return ok(true);
        });
        // "No exception": the order goes back to the workers (re-dispatch) while it waits for one.
        b.on("api/MallOrderdetail/ReDeliver", r -> {
            Store.Order o = mine(r, "PayOrderID", "payOrderId");
            if (o.status != Store.WAIT_ACCEPT && o.status != Store.WAIT_QUOTE) {
                return obj("code", 1, "msg", "当前订单状态不能重新派单", "res", "当前订单状态不能重新派单", "success", false);
            }
            s.dynamic(o, "商家确认订单信息无异常，订单已重新派单");
            return obj("code", 0, "msg", "重新派单成功", "res", "重新派单成功", "success", true);
        });
        // Repair notes and pick-up records are written by workers; this stand-in's workers write none, so the
        // order's lists are empty.
        b.on("merchantapi/repairInstructions/getRepairInstructions", r -> {
            mine(r);
            return ok(new JsonArray());
        });
        // Curtain measurement data (a retest's, measured as Curtain_Measure): the order's data by room and, once the retest
        // worker has confirmed (workerConfirmRetest), the first worker's data beside it with his verdict. While the fee of a
        // retest that found the first data right is unpaid, the data stays hidden: code 13059 (the detail's pay dialog).
        // Handing the order's data over marks it viewed.
        b.on("transaction/order/measureDataService/queryMeasureDataListByMerchant", r -> {
            Store.Order o = mine(r);
            boolean verdict = o.retestOf != null && o.measureDataFaultCode != null;
            if (o.retestOf != null && !o.measures.isEmpty()) {
                if (!verdict) throw ApiError.bad("复测师傅尚未确认测量结果");
                Store.Fee fee = PayApi.retestFee(s, o);
                if (fee != null && fee.status == 0) throw ApiError.bad("13059", "复测费待支付，支付后可查看复测数据");
            }
            JsonArray elements = curtainElements(o);
            for (JsonObject m : o.measures) if (!m.has("viewedAt")) m.addProperty("viewedAt", Store.iso());
            return ok(obj("elementList", elements, "originalMeasureDataVo", verdict ? curtainElements(s.order(o.retestOf)) : new JsonArray(),
                    "willAutoSettleAt", null,
                    "measureDataFault", !verdict ? null : o.measureDataFaultCode == 0 ? "复测师傅已确认，原师傅测量数据正常" : "复测师傅已确认，原师傅测量数据有误",
                    "measureDataFaultCode", verdict ? o.measureDataFaultCode : null));
        });
        // Common measurement data (StandInBackend.workerMeasure): the list, and one entry's fields.
        b.on("transaction/order/commonMeasureDataService/getMerchantMeasureDataDetailByOrderId", r -> {
            Store.Order o = mine(r);
            String id = r.p("measureDataId", "");
            if (id.isEmpty()) return ok(new JsonArray());
            for (JsonObject m : o.measures) if (Store.str(m, "id").equals(id)) return ok(m.get("fields"));
            throw ApiError.bad("测量数据不存在");
        });
        // The merchant's look at the list is what marks the data viewed (merchantViewedMeasureDataAt).
        b.on("transaction/order/commonMeasureDataService/queryMerchantMeasureDataListByOrderId", r -> {
            JsonArray list = new JsonArray();
            for (JsonObject m : mine(r).measures) {
                if (!m.has("viewedAt")) m.addProperty("viewedAt", Store.iso());
                list.add(obj("id", Store.str(m, "id"), "title", Store.str(m, "title"), "updatedDate", Store.str(m, "updatedDate"),
                        "coverPictureUrlList", m.get("coverPictureUrlList")));
            }
            return ok(obj("measureDataList", list));
        });
        // A retest is a new measurement order for the same customer and goods, published to the workers (待接单) unpaid
        // (the retest dialog: the merchant bears its fee only if the new worker finds the first data right).
        b.on("merchantapi/measureDataCurtain/curtainMeasurementRetest", r -> {
            Store.Order o = mine(r);
            if (!measured(o)) throw ApiError.bad("订单没有测量数据，不能申请复测");
            if (openRetest(o) != null) throw ApiError.bad("该订单已有进行中的复测");
            Store.Order n = new Store.Order();
            n.id = s.nextId();
            n.tradeOrderId = "T" + n.id;
            n.owner = o.owner;
            n.orderType = o.orderType;
            n.createdAt = Store.now();
            n.categoryId = o.categoryId;
            n.items = o.items.deepCopy();
            n.customer = o.customer.deepCopy();
            n.contacts = o.contacts.deepCopy();
            n.orderSource = o.orderSource;
            n.orderSourceNo = o.orderSourceNo;
            n.goodsCents = o.goodsCents;
            n.cents = o.cents;
            n.status = Store.WAIT_ACCEPT;
            n.retestOf = o.id;
            s.orders.put(n.id, n);
            s.dynamic(n, "复测订单已发布（原订单" + o.id + "），等待师傅接单");
            return ok(obj("payOrderId", n.id));
        });
        b.on("merchantapi/measureDataCurtain/curtainMeasurementRevokeRetest", r -> {
            Store.Order n = openRetest(mine(r));
            if (n == null) throw ApiError.bad("没有进行中的复测");
            s.close(n, "商家撤销复测");
            return ok(true);
        });
        b.on("transaction/order/tradeOrderQueryService/getPickUpGoodsRecord", r -> {
            mine(r);
            return ok(null);
        });
        // Lock entries (merchantLockInfo) of the merchant, by type.
        b.on("merchantapi/merchantLockInfo/getHistory", r -> {
            String type = r.p("type", "");
            JsonArray out = new JsonArray();
            for (JsonObject l : s.lockInfos) {
                if (Store.str(l, "merchantId").equals(r.session.account.merchantId)
                        && (type.isEmpty() || type.equals(Store.str(l, "lockPropertyType")))) out.add(l);
            }
            return ok(out);
        });
        b.on("merchantapi/merchantLockInfo/deleteById", r -> {
            String id = r.need("锁定信息", "id");
            boolean gone = s.lockInfos.removeIf(l -> Store.str(l, "id").equals(id)
                    && Store.str(l, "merchantId").equals(r.session.account.merchantId));
            if (!gone) throw ApiError.bad("记录不存在");
            return ok(true);
        });
        // Logistics companies grouped by key letter: {code:1, data:[{key, title, items:[{name, key}]}]}
        // (the old screen requires code 1 with data; the Retrofit converter takes "1" with data as success).
        b.on("api/PostCompany/GetList", r -> {
            java.util.Map<String, JsonArray> groups = new java.util.TreeMap<>();
            for (JsonElement e : Store.arr(s.refData, "postCompanies")) {
                String key = Store.str(e.getAsJsonObject(), "key");
                String letter = key.isEmpty() ? "#" : key.substring(0, 1).toUpperCase();
                groups.computeIfAbsent(letter, x -> new JsonArray()).add(e);
            }
            JsonArray data = new JsonArray();
            for (java.util.Map.Entry<String, JsonArray> g : groups.entrySet()) {
                data.add(obj("key", g.getKey(), "title", g.getKey(), "letter", g.getKey(), "items", g.getValue()));
            }
            return obj("code", 1, "msg", "success", "success", true, "data", data, "key", null);
        });
        b.on("api/Complain/GetComplainTypes", r -> okData(Store.arr(s.refData, "complainTypes")));
        b.on("transaction/order/changeWorker/queryIfAppointment", r -> ok(obj("appointment", mine(r).status >= Store.WORKING)));
        b.on("merchantapi/changeWorker/checkWorkerChangePermission", r -> {
            Store.Order o = mine(r);
            if (o.worker == null || o.status > Store.WORKING) throw ApiError.bad("当前状态不能更换师傅");
            return ok(true);
        });
        b.on("transaction/order/changeWorker/applyChangeWorker", r -> changeWorker(r));
        b.on("transaction/order/customerRefundService/changeWorker", r -> changeWorker(r));
        b.on("merchantapi/changeWorker/revokeChangeWorker", r -> ok(true));
        b.on("transaction/order/tradeOrderSkuService/getTradeOrderSkuRecordsPaging", r -> {
            List<JsonObject> recs = new ArrayList<>();
            String top = r.p("topCategoryId", "");
            for (Store.Order o : myOrders(r)) {
                if (!top.isEmpty() && !top.equals(o.categoryId)) continue;
                JsonObject topCat = s.category(o.categoryId);
                for (JsonElement e : o.items) {
                    JsonObject it = e.getAsJsonObject();
                    String id = o.id + "-" + Store.str(it, "skuId");
                    if (s.hiddenSkuRecords.contains(id)) continue;
                    JsonObject goods = s.goodsBySku(Store.str(it, "skuId"));
                    JsonArray services = new JsonArray();
                    for (JsonElement se : Store.arr(it, "services")) {
                        JsonObject sv = se.getAsJsonObject();
                        services.add(obj("itemId", Store.str(sv, "itemId"), "itemName", Store.str(sv, "itemName"),
                                "serviceCatId", Store.str(sv, "serviceCatId"), "amount", sv.get("amount").getAsInt(),
                                "merchantPrice", Math.round(sv.get("price").getAsDouble() * 100), "workerPrice", 0,
                                "itemType", 0, "serviceType", 0, "userInput", ""));
                    }
                    recs.add(obj("id", id, "merchantId", o.owner.merchantId, "skuId", Store.str(it, "skuId"),
                            "goodsId", Store.str(it, "goodsId"), "categoryId", goods == null ? "" : Store.str(goods, "categoryId"),
                            "topCategoryId", o.categoryId, "topCategoryName", topCat == null ? "" : Store.str(topCat, "name"),
                            "skuName", Store.str(it, "title"), "goodsRemark", Store.str(it, "remark"), "orderServiceList", services,
                            "goodsPictureList", rows(it, "pictures"), "goodsVideoList", rows(it, "videos"), "servicePriceList", new JsonArray()));
                }
            }
            return ok(J.page(recs, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("transaction/order/tradeOrderSkuService/deleteTradeOrderSkuRecords", r -> {
            List<String> ids = r.list("Ids");
            if (ids.isEmpty()) ids.add(r.need("记录", "id"));
            s.hiddenSkuRecords.addAll(ids);
            return ok(true);
        });
    }

    private JsonElement praiseCheck(Req r, boolean pass) {
        Store.Order o = mine(r, "payOrderID", "payOrderId");
        if (o.praiseStatus != 3) throw ApiError.bad("师傅暂未上传促好评的凭证");
        o.praiseCheckedAt = Store.now();
        if (pass) {
            o.praiseStatus = 4;
            s.dynamic(o, "商家审核通过促好评凭证");
        } else {
            o.praiseStatus = 5;
            o.praiseReason = r.need("不通过原因", "reason");
            for (Store.Fee f : o.fees) {
                if ("Praise".equals(f.kind) && f.status == 1) {
                    s.move(o.owner, f.cents, "Refund", o.id, "余额", "促好评费退还");
                    f.status = 3;
                }
            }
            s.dynamic(o, "商家审核未通过促好评凭证：" + o.praiseReason);
        }
        return obj("code", 0, "msg", "操作成功", "success", true, "data", true);
    }

    private JsonElement changeWorker(Req r) {
        Store.Order o = mine(r);
        if (o.worker == null || o.status > Store.WORKING) throw ApiError.bad("当前状态不能更换师傅");
        s.dynamic(o, "商家申请更换师傅：" + r.p("reason", r.p("complainContent", "")));
        String name = o.worker.workerName;
        o.worker = null;
        o.status = Store.WAIT_ACCEPT;
        // HuanshifuActivity shows msg as the dialog's text
        JsonObject answer = ok(true);
        answer.addProperty("msg", "已为您更换" + name + "，订单已重新派单，请等待新师傅接单");
        return answer;
    }

    /** The latest extra-fee request of a kind on the order, in the GetAddItemDetail / GetRunningFeeDetail data shape. */
    private JsonObject extraFee(Store.Order o, String kind) {
        Store.Fee f = null;
        int refused = 0;
        for (Store.Fee x : o.fees) {
            if (!kind.equals(x.kind)) continue;
            f = x;
            if (x.status == 2) refused++;
        }
        if (f == null) throw ApiError.bad("没有补款申请");
        boolean open = f.status == 0;
        String name = o.worker == null ? "" : o.worker.workerName, phone = o.worker == null ? "" : o.worker.workerPhone;
        JsonObject communicate = obj("id", f.id, "content", f.reason, "dateCreated", f.createdAt, "dateCreatedStr", f.createdAt,
                "communicateType", f.status == 2 ? 5 : f.status == 1 ? 7 : "AddItem".equals(kind) ? 3 : 1,
                "sourceType", f.status == 0 ? 1 : 0, "sourceName", f.status == 0 ? name : o.owner.nickname, "pics", new JsonArray(),
                "orderExtensionPayID", f.id, "sourceTraderID", o.owner.legacyTraderId);
        JsonArray orders = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            orders.add(obj("skuTitle", Store.str(it, "title"), "reason", f.reason, "pics", new JsonArray(),
                    "applyItems", J.arr(obj("reason", f.reason, "totalAmountStr", Store.money(f.cents)))));
        }
        return obj("id", f.id, "payOrderID", o.id, "locksmithName", name, "locksmithPhone", phone,
                "applyReason", f.reason, "reason", f.reason, "applyMoney", Store.yuan(f.cents), "applyMoneyStr", Store.money(f.cents),
                "totalAmount", Store.yuan(f.cents), "totalAmountStr", Store.money(f.cents),
                "extensionPayStatus", f.status, "extensionPayType", PayApi.extensionType(kind), "applyCount", 1,
                "communicateCount", 0, "refusedCount", refused, "dateCreated", f.createdAt, "dateCreatedStr", f.createdAt,
                "orders", orders, "pics", new JsonArray(), "communicate", communicate,
                "extensionPayBtn", obj("agreeBtn", open, "refuseBtn", open, "applyPlatformHandleBtn", open, "commentBtn", open));
    }

    /** A score rounded to two places, as the quote rows show it (4.5 reads 4.50 there). */
    static double twoPlaces(double score) {
        return Math.round(score * 100) / 100.0;
    }

    /** commGood / commMiddle / commBad from those names or 1 / 2 / 3; "" for anything else. */
    static String evaluateType(String t) {
        if (t == null) return "";
        switch (t.trim()) {
            case "1": case "commGood": return "commGood";
            case "2": case "commMiddle": return "commMiddle";
            case "3": case "commBad": return "commBad";
            default: return "";
        }
    }

    /** Reviews of the worker legacyWorkerId when given, else the signed-in merchant's. */
    private List<JsonObject> reviewsOf(Req r) {
        String worker = r.p("legacyWorkerId", r.p("workerId", ""));
        if (!worker.isEmpty()) return s.workerReviews(worker);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rev : s.reviews) if (r.session.account.merchantId.equals(Store.str(rev, "merchantId"))) out.add(rev);
        return out;
    }

    /** DeliveryInfoBean payload: the stored delivery form; advanceFreightMoney in cents (Long). */
    private JsonObject deliveryJson(Store.Order o) {
        JsonObject d = o.delivery;
        Long freight = null;
        try {
            if (!Store.str(d, "advanceFreightMoney").isEmpty()) freight = Store.cents(Store.str(d, "advanceFreightMoney"));
        } catch (ApiError ignored) {
        }
        // placing the order sends deliveryStatus "0" not arrived / "1" arrived (-1 without logistics); the edit
        // sends Not_Arrive / Arrived
        String status = Store.str(d, "deliveryStatus");
        boolean arrived = "Arrived".equals(status) || "1".equals(status);
        boolean notYet = "Not_Arrive".equals(status) || "0".equals(status);
        return obj("payOrderId", o.id, "predictArrivalDate", Store.str(d, "predictArrivalDate"), "expressNo", Store.str(d, "expressNo"),
                "expressCompany", Store.str(d, "expressCompany"), "pickUpGoodsPhone", Store.str(d, "pickUpGoodsPhone"),
                "advanceFreightMoney", freight, "carDescription", Store.str(d, "carDescription"),
                "pickUpGoodsAddress", Store.str(d, "pickUpGoodsAddress"), "goodsCount", Store.str(d, "goodsCount"),
                "deliveryStatus", status, "deliveryStatusDescription", arrived ? "已到货" : notYet ? "未到货" : "",
                "pickUpGoodsAddressLatitude", Store.str(d, "pickUpGoodsAddressLatitude"),
                "pickUpGoodsAddressLongitude", Store.str(d, "pickUpGoodsAddressLongitude"), "goodsVolume", Store.str(d, "goodsVolume"),
                "showEditDeliveryInfoBtn", o.status < Store.WAIT_CHECK);
    }

    private JsonElement orderPage(Req r) {
        int status = r.intP("OrderStatus", -1);
        String single = r.p("payOrderId", "");
        String search = r.p("SynSearch", "").trim();
        String label = r.p("labelColorCode", "-1");
        int type = r.intP("OrderType", -1);
        int tab = r.intP("OrderTab", -1);
        // OrderTime: 0 today, 1 the last 7 days, 2 the last 30, 3 the last 90; serviceTypeId: top category.
        int time = r.intP("OrderTime", -1);
        String since = time < 0 || time > 3 ? "" : new java.text.SimpleDateFormat("yyyy-MM-dd").format(
                new java.util.Date(System.currentTimeMillis() - new long[]{0, 6, 29, 89}[time] * 86400000L));
        String serviceType = r.p("serviceTypeId", "-1");
        List<JsonObject> rows = new ArrayList<>();
        for (Store.Order o : myOrders(r)) {
            if (!since.isEmpty() && o.createdAt.substring(0, 10).compareTo(since) < 0) continue;
            if (!"-1".equals(serviceType) && !serviceType.isEmpty() && !serviceType.equals(o.categoryId)) continue;
            if (!single.isEmpty() && !o.id.equals(single)) continue;
            if (single.isEmpty() && status >= 0 && o.status != status) continue;
            if (single.isEmpty() && tab >= 0 && !onTab(o, tab)) continue;
            if (type >= 0 && o.orderType != type) continue;
            if (!"-1".equals(label) && !label.isEmpty() && !label.equals(o.labelColorCode)) continue;
            if (!search.isEmpty() && !matches(o, search)) continue;
            rows.add(row(o));
        }
        int page = r.intP("SkipCount", 1), size = r.intP("MaxResultCount", 10);
        JsonObject out = obj("code", "0", "msg", "success", "success", true, "total", rows.size());
        out.add("rows", J.slice(rows, single.isEmpty() ? page : 1, size));
        return out;
    }

    /**
     * Whether an order carries the list's label (OrderTab, the order filter's chips): 0 urgent, 1 promoted good review,
     * 4 an add-item request / 5 an empty-run fee of the worker waiting for the merchant, 8 after-sales, 9 either
     * request (补款审核). The stand-in keeps no abnormal (2), rescheduled (3), complaint (6) or arbitration (7) orders.
     */
    private boolean onTab(Store.Order o, int tab) {
        boolean addItem = false, emptyRun = false, afterSale = false;
        for (Store.Fee f : o.fees) {
            if (f.status != 0 || f.byMerchant) continue;
            addItem |= "AddItem".equals(f.kind);
            emptyRun |= "EmptyRun".equals(f.kind);
        }
        for (JsonObject a : s.afterSales) afterSale |= Store.str(a, "payOrderId").equals(o.id);
        switch (tab) {
            case 0: return o.urgent;
            case 1: return o.praiseStatus != 0;
            case 4: return addItem;
            case 5: return emptyRun;
            case 8: return afterSale;
            case 9: return addItem || emptyRun;
            default: return false;
        }
    }

    // The app reads an order's state in the older numbering on its rows and detail: orderStatus
    // (0 waiting for payment, below 4 not paid, 4 paid and in service, 6 accepted/finished, 7 closed),
    // oStatus (0.2 quoting, 12 pushing to workers, 13 taken and waiting for the visit, 1 in work,
    // 1.1 work done, 3 finished, 5 refunded, 10 closed), constructionStatus (4 = work done) and
    // confirmStatus (1 accepted, 2 closed). The list filter (OrderStatus) keeps the tab numbering.
    static int legacyOrderStatus(Store.Order o) {
        switch (o.status) {
            case Store.WAIT_PAY: return 0;
            case Store.WAIT_QUOTE:
            case Store.WAIT_HIRE: return 1;
            case Store.WAIT_ACCEPT:
            case Store.WAIT_APPOINT:
            case Store.WORKING:
            case Store.WAIT_CHECK: return 4;
            case Store.CLOSED: return 7;
            default: return 6;
        }
    }

    static double legacyOStatus(Store.Order o) {
        switch (o.status) {
            case Store.WAIT_PAY: return 0;
            case Store.WAIT_QUOTE:
            case Store.WAIT_HIRE: return 0.2;
            case Store.WAIT_ACCEPT: return 12;
            case Store.WAIT_APPOINT: return 13;
            case Store.WORKING: return 1;
            case Store.WAIT_CHECK: return 1.1;
            case Store.CLOSED: return o.refundStatus == 2 ? 5 : 10;
            default: return 3;
        }
    }

    static int constructionStatus(Store.Order o) {
        if (o.status == Store.WORKING) return 1;
        return o.status >= Store.WAIT_CHECK && o.status != Store.CLOSED ? 4 : 0;
    }

    static int confirmStatus(Store.Order o) {
        if (o.status == Store.CLOSED) return 2;
        return o.status >= Store.WAIT_EVALUATE ? 1 : 0;
    }

    /** The merchant's relation to a worker: "favorite", "block" or "none". */
    private String relation(Req r, String workerId) {
        for (JsonObject w : s.workerRelations) {
            if (workerId.equals(Store.str(w, "legacyId")) && r.session.account.merchantId.equals(Store.str(w, "merchantId"))) {
                return Store.str(w, "status");
            }
        }
        return "none";
    }

    private JsonElement note(Req r, String what) {
        Store.Order o = mine(r);
        s.dynamic(o, what + "：" + r.need("留言内容", "Content", "content", "message"));
        JsonObject answer = okData(true);   // 我要留言 shows msg
        answer.addProperty("msg", "留言成功");
        return answer;
    }

    /** The history of an order's extra-fee requests of a kind and the merchant's messages on them
     *  (GetAddItemCommunicates / GetRunningFeeCommunicates data rows). */
    private JsonElement notes(Req r, String kind) {
        Store.Order o = mine(r);
        JsonArray list = new JsonArray();
        String worker = o.worker == null ? "师傅" : o.worker.workerName;
        for (Store.Fee f : o.fees) {
            if (!kind.equals(f.kind)) continue;
            list.add(obj("sourceType", 1, "sourceName", worker, "communicateType", "AddItem".equals(kind) ? 3 : 1,
                    "content", f.reason, "dateCreatedStr", f.createdAt, "pics", new JsonArray()));
            if (f.status == 1) list.add(obj("sourceType", 0, "sourceName", o.owner.nickname, "communicateType", 7,
                    "content", "同意补款", "dateCreatedStr", f.paidAt, "pics", new JsonArray()));
            if (f.status == 2) list.add(obj("sourceType", 0, "sourceName", o.owner.nickname, "communicateType", 5,
                    "content", f.reason, "dateCreatedStr", f.createdAt, "pics", new JsonArray()));
        }
        for (int i = o.dynamics.size() - 1; i >= 0; i--) {
            JsonObject d = o.dynamics.get(i);
            if (Store.str(d, "content").startsWith("补款留言：")) {
                list.add(obj("sourceType", 0, "sourceName", o.owner.nickname, "communicateType", 0,
                        "content", Store.str(d, "content").substring(5), "dateCreatedStr", Store.str(d, "createdAt"), "pics", new JsonArray()));
            }
        }
        return okData(list);
    }

    private JsonObject serviceDetails(JsonObject a) {
        Store.Order o = s.orders.get(Store.str(a, "payOrderId"));
        int status = a.get("status").getAsInt();
        boolean open = status == 1;
        boolean arbitration = a.has("arbitration") && a.get("arbitration").getAsBoolean();
        // a fee the worker asked for on the visit (StandInBackend.workerAfterSaleFee): while it waits the
        // merchant pays or refuses it, or asks customer service in, and cannot withdraw the request
        Store.Fee fee = a.has("extensionPayId") ? PayApi.fee(s, Store.str(a, "extensionPayId")) : null;
        boolean feeWaits = open && fee != null && fee.status == 0;
        // the worker who took the request (StandInBackend.workerAfterSaleAccept), else the order's
        String worker = a.has("workerName") ? Store.str(a, "workerName") : o.worker == null ? "" : o.worker.workerName;
        String phone = a.has("workerPhone") ? Store.str(a, "workerPhone") : o.worker == null ? "" : o.worker.workerPhone;
        JsonObject apply = obj("id", Store.str(a, "id"), "nickname", o.owner.nickname, "locksmithName", worker, "locksmithPhone", phone,
                "servicePayOrderID", o.id, "extensionPayId", fee == null ? "" : fee.id,
                "extensionPayMoney", fee == null ? 0.0 : Store.yuan(fee.cents), "isNeedRepair", true,
                "isShowExtensionPayAgreedBtn", feeWaits, "isShowExtensionPayRefusedBtn", feeWaits, "isShowConfirmBtn", open && a.has("finishedAt"),
                "isShowCancelBtn", open && !feeWaits, "isShowArbitrationBtn", open && !arbitration, "isShowAgainApplyBtn", !open,
                "payOrderID", o.id, "applyTime", Store.str(a, "createdAt"), "extensionPayType", fee == null ? "" : PayApi.feeName(fee.kind),
                "serviceStatuDetail", Store.str(a, "statusStr"), "serviceStatuStr", Store.str(a, "statusStr"),
                "serviceType", a.has("serviceType") ? a.get("serviceType").getAsInt() : 3, "refundType", a.has("refundType") ? a.get("refundType") : null);
        JsonArray rows = new JsonArray();
        JsonObject applied = row(a, o, 0, Store.str(a, "reason"), Store.str(a, "createdAt"));
        applied.add("skuList", Store.arr(a, "skuList"));
        applied.add("pic", Store.arr(a, "pic"));
        rows.add(applied);
        if (a.has("acceptedAt")) {
            JsonObject took = row(a, o, 1, "已接单", Store.str(a, "acceptedAt"));
            took.addProperty("locksmithName", worker);
            took.addProperty("locksmithPhone", phone);
            took.addProperty("isOriginService", a.get("originWorker").getAsBoolean());
            rows.add(took);
        }
        if (fee != null) {
            JsonObject asked = row(a, o, 3, PayApi.feeName(fee.kind), fee.createdAt);
            asked.addProperty("extensionPayMoney", Store.yuan(fee.cents));
            asked.addProperty("applyReason", fee.reason);
            rows.add(asked);
            if (fee.status == 1) {
                JsonObject paid = row(a, o, 14, "商家同意补款", fee.paidAt);
                paid.addProperty("extensionPayMoney", Store.yuan(fee.cents));
                paid.addProperty("extensionPayType", PayApi.feeName(fee.kind));
                rows.add(paid);
            }
            if (fee.status == 2) rows.add(row(a, o, 4, fee.rejectReason, fee.rejectedAt));
        }
        if (a.has("finishedAt")) {
            JsonObject done = row(a, o, 13, "师傅已完工", Store.str(a, "finishedAt"));
            done.addProperty("locksmithName", worker);
            rows.add(done);
        }
        if (arbitration) rows.add(row(a, o, 6, "商家申请平台介入", Store.str(a, "arbitrationAt")));
        if (status == 3) {
            // the reason and instructions the merchant gave (ChexiaoshouhouActivity)
            JsonObject undone = row(a, o, 8, "商家撤销了售后申请", Store.str(a, "undoneAt"));
            undone.addProperty("cancelReason", Store.str(a, "undoReason"));
            undone.addProperty("cancelInstructions", Store.str(a, "undoInstructions"));
            rows.add(undone);
        }
        return obj("code", 0, "msg", "success", "success", true, "applydata", apply, "data", rows);
    }

    private JsonObject row(JsonObject a, Store.Order o, int modelType, String content, String time) {
        return obj("id", Store.str(a, "id"), "nickname", o.owner.nickname, "serviceType", a.get("serviceType").getAsInt(), "serviceTypeStr", typeName(a),
                "content", content, "dateCreated", time, "applyTime", time, "serviceStatus", a.get("status").getAsInt(),
                "serviceStatuStr", Store.str(a, "statusStr"), "contactPhone", Store.str(a, "phone"), "hopeHomeTime", Store.str(a, "hopeTime"),
                "locksmithName", o.worker == null ? "" : o.worker.workerName, "locksmithPhone", o.worker == null ? "" : o.worker.workerPhone,
                "modelType", modelType, "applicanter", 0, "applyReason", Store.str(a, "reason"), "pic", new JsonArray(),
                "aftersalesPicList", new JsonArray(), "skuList", new JsonArray(), "isNeedRepair", true);
    }

    /** The word of a case's type as the app names them: 1 to 3 repairs (the app files its repairs as 3), else refunds (0). */
    private static String typeName(JsonObject a) {
        int type = a.get("serviceType").getAsInt();
        return type >= 1 && type <= 3 ? "维修" : "退款";
    }

    /** The order's open after-sales request whose worker finished the repair (it waits for 确认验收), or null. */
    private JsonObject finishedRepair(Store.Order o) {
        for (JsonObject a : s.afterSales) {
            if (Store.str(a, "payOrderId").equals(o.id) && a.get("status").getAsInt() == 1 && a.has("finishedAt")) return a;
        }
        return null;
    }

    private JsonObject afterSale(Req r) {
        String id = r.need("售后单", "id", "customerServiceId", "Id", "ApplyId");
        for (JsonObject a : s.afterSales) {
            if (Store.str(a, "id").equals(id) && r.session.account.merchantId.equals(Store.str(a, "merchantId"))) return a;
        }
        throw ApiError.bad("售后单不存在");
    }

    private static JsonArray imagesOf(JsonObject c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : Store.arr(c, "images")) {
            JsonObject i = e.getAsJsonObject();
            out.add(obj("processType", Store.str(i, "processType"), "processTypeName", Store.str(i, "processTypeName"),
                    "url", Store.str(i, "url"), "id", Store.str(i, "id")));
        }
        return out;
    }

    private JsonObject claim(Req r) {
        String id = r.p("claimApplyId", r.p("Id", r.p("id")));
        for (JsonObject c : s.claims) {
            if (!r.session.account.merchantId.equals(Store.str(c, "merchantId"))) continue;
            if (Store.str(c, "id").equals(id) || (id == null && Store.str(c, "payOrderId").equals(r.p("payOrderId")))) return c;
        }
        throw ApiError.bad("赔偿单不存在");
    }

    private static JsonObject button(String action, String title, int ord) {
        return obj("action", action, "title", title, "style", "default", "ord", ord, "display", true,
                "hasNew", false, "enableClick", true, "payload", null);
    }

    int[] counts(Req r) {
        int[] c = new int[11];
        for (Store.Order o : myOrders(r)) c[o.status]++;
        return c;
    }

    JsonObject tabCount(Req r) {
        int[] c = counts(r);
        int refunding = 0, refunded = 0, addItem = 0, empty = 0;
        for (Store.Order o : myOrders(r)) {
            if (o.refundStatus == 1) refunding++;
            if (o.refundStatus == 2) refunded++;
            for (Store.Fee f : o.fees) {
                if (f.status == 0 && "AddItem".equals(f.kind)) addItem++;
                if (f.status == 0 && !f.byMerchant && "EmptyRun".equals(f.kind)) empty++;
            }
        }
        return obj("waitPayOrderCount", c[Store.WAIT_PAY], "workingOrderCount", c[Store.WAIT_ACCEPT] + c[Store.WAIT_APPOINT] + c[Store.WORKING],
                "completedOrderCount", c[Store.WAIT_EVALUATE] + c[Store.EVALUATED] + c[Store.FINISHED],
                "refundingOrderCount", refunding, "refundedOrderCount", refunded, "abnormalOrderCount", 0,
                "extensionPayAuditCount", addItem + empty, "repairOrderCount", 0, "addItemCount", addItem,
                "emptyfeeCount", empty, "waitHireCount", c[Store.WAIT_HIRE]);
    }

    private static boolean matches(Store.Order o, String q) {
        if (o.id.contains(q)) return true;
        for (String k : new String[]{"name", "phone", "address"}) if (Store.str(o.customer, k).contains(q)) return true;
        for (JsonElement e : o.items) if (Store.str(e.getAsJsonObject(), "title").contains(q)) return true;
        return false;
    }

    JsonArray buttons(Store.Order o) {
        JsonArray a = new JsonArray();
        int n = 0;
        // an unpaid retest fee comes first: the retest's data waits for it; so does a worker's fee request
        Store.Fee retestFee = PayApi.retestFee(s, o);
        if (retestFee != null && retestFee.status == 0) a.add(button("Pay_Retest_Fee", "支付复测费", ++n));
        for (Store.Fee f : o.fees) {
            if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) {
                a.add(button("Agree_Filling", "同意补款", ++n));
                break;
            }
        }
        switch (o.status) {
            case Store.WAIT_PAY:
                a.add(button("Order_Pay", "立即付款", ++n));
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_QUOTE:
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_HIRE:
                a.add(button("Hire_Worker", "查看报价", ++n));
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_ACCEPT:
                if (!o.urgent) a.add(button("Urgent", "加急", ++n));
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_APPOINT:
                a.add(button("Urge_Worker", "催师傅预约", ++n));
                a.add(button("Change_Worker", "更换师傅", ++n));
                a.add(button("Refund", "申请退款", ++n));
                break;
            case Store.WORKING:
                a.add(button("Urge_Worker_Build", "催师傅施工", ++n));
                a.add(button("Increase_Fee", "加价", ++n));
                a.add(button("Refund", "申请退款", ++n));
                break;
            case Store.WAIT_CHECK:
                a.add(button("Finish_Qrcode", "完工确认码", ++n));
                a.add(button("Confirm_Check", "确认验收", ++n));
                break;
            case Store.WAIT_EVALUATE:
                a.add(button("Appraise_Worker", "评价师傅", ++n));
                a.add(button("Refund", "申请售后", ++n));
                break;
            case Store.EVALUATED:
            case Store.FINISHED:
                a.add(button("Order_Again", "再来一单", ++n));
                a.add(button("Refund", "申请售后", ++n));
                break;
            case Store.CLOSED:
                a.add(button("Delete_Order", "删除订单", ++n));
                a.add(button("Order_Again", "再来一单", ++n));
                break;
            default:
        }
        if (!o.photos.isEmpty()) a.add(button("Finished_Photo", "完工照片", ++n));
        if (o.refundStatus == 1) a.add(button("Cancel_Refund", "撤销退款", ++n));
        // A paid good-review promotion: the merchant checks the worker's proof (status 3) or is told it is not in yet.
        if (o.praiseStatus == 2 || o.praiseStatus == 3) a.add(button("Check_High_Opinion", "审核促好评", ++n));
        return a;
    }

    String title(Store.Order o) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : o.items) {
            if (sb.length() > 0) sb.append('，');
            sb.append(Store.str(e.getAsJsonObject(), "title"));
        }
        return sb.toString();
    }

    String statusText(Store.Order o) {
        if (o.refundStatus == 1) return "退款中";
        if (o.refundStatus == 2 && o.status == Store.CLOSED) return "已退款";
        return Store.STATUS_TEXT[o.status];
    }

    /** The goods' service item (serviceList[].serviceItemList[]) that an order item's service names. */
    private JsonObject serviceItem(JsonObject item, String itemId) {
        JsonObject goods = s.goodsBySku(Store.str(item, "skuId"));
        if (goods != null) {
            for (JsonElement ce : Store.arr(goods, "serviceList")) {
                for (JsonElement ie : Store.arr(ce.getAsJsonObject(), "serviceItemList")) {
                    if (Store.str(ie.getAsJsonObject(), "itemId").equals(itemId)) return ie.getAsJsonObject();
                }
            }
        }
        return new JsonObject();
    }

    private boolean isBase(JsonObject item, JsonObject sv) {
        JsonObject si = serviceItem(item, Store.str(sv, "itemId"));
        return si.has("serviceType") && si.get("serviceType").getAsInt() == 1;
    }

    /** How many of the goods the item orders: the amount of its main services (serviceType 1), not of the add-ons. */
    int goodsCount(JsonObject item) {
        int n = 0;
        for (JsonElement se : Store.arr(item, "services")) if (isBase(item, se.getAsJsonObject())) n += se.getAsJsonObject().get("amount").getAsInt();
        return n;
    }

    /** The item's main services as text ("基础安装×2"). */
    String baseService(JsonObject item) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement se : Store.arr(item, "services")) {
            JsonObject sv = se.getAsJsonObject();
            if (!isBase(item, sv)) continue;
            if (sb.length() > 0) sb.append('，');
            sb.append(Store.str(sv, "itemName")).append('×').append(sv.get("amount").getAsInt());
        }
        return sb.toString();
    }

    /** The service processes of the order's services ("Install", "Delivery", "Common_Measure"...), from the goods. */
    JsonArray serviceProcesses(Store.Order o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.items) {
            for (JsonElement se : Store.arr(e.getAsJsonObject(), "services")) {
                String p = Store.str(serviceItem(e.getAsJsonObject(), Store.str(se.getAsJsonObject(), "itemId")), "serviceProcess");
                // a retest is measured by the curtain measurement service (measureDataCurtain), with its retest data list
                if (o.retestOf != null && p.equals("Common_Measure")) p = "Curtain_Measure";
                if (!p.isEmpty() && !out.contains(new JsonPrimitive(p))) out.add(p);
            }
        }
        return out;
    }

    /** The order's measurement data as the curtain list's rooms (OrderMeasureListBean.MeasureDataVoBean). */
    JsonArray curtainElements(Store.Order o) {
        JsonArray out = new JsonArray();
        for (JsonObject m : o.measures) {
            JsonArray pics = new JsonArray();
            for (JsonElement u : Store.arr(m, "coverPictureUrlList")) pics.add(obj("fileUrl", u.getAsString()));
            out.add(obj("id", Store.str(m, "id"), "room", Store.str(m, "title"), "updatedAt", Store.str(m, "submittedAt"),
                    "scenePictureList", pics));
        }
        return out;
    }

    /** A curtain measurement order whose worker's data came in (it may be retested). */
    boolean measured(Store.Order o) {
        return serviceProcesses(o).contains(new JsonPrimitive("Common_Measure")) && !o.measures.isEmpty();
    }

    /** The order's retest while its worker's data has not come in, or null. */
    Store.Order openRetest(Store.Order o) {
        for (Store.Order x : s.orders.values()) {
            if (o.id.equals(x.retestOf) && x.status != Store.CLOSED && x.measures.isEmpty()) return x;
        }
        return null;
    }

    /** The serviceObject of the goods' measuring service, if the order has one. */
    JsonObject serviceObject(Store.Order o) {
        for (JsonElement e : o.items) {
            for (JsonElement se : Store.arr(e.getAsJsonObject(), "services")) {
                JsonObject si = serviceItem(e.getAsJsonObject(), Store.str(se.getAsJsonObject(), "itemId"));
                if (si.has("serviceObject") && si.get("serviceObject").isJsonObject()) return si.getAsJsonObject("serviceObject");
            }
        }
        return null;
    }

    /** The state of the order's measuring: when the worker's data came in and when the merchant first looked at it. */
    JsonObject serviceState(Store.Order o) {
        JsonObject last = o.measures.isEmpty() ? null : o.measures.get(o.measures.size() - 1);
        return obj("submittedMeasureDataAt", last == null ? null : Store.str(last, "submittedAt"),
                "merchantViewedMeasureDataAt", last == null || !last.has("viewedAt") ? null : Store.str(last, "viewedAt"),
                "willAutoSettleAt", null, "remindViewedMeasureDataAt", null, "basePaymentSettledAt", null);
    }

    /** The worker's photos of the finished work (StandInBackend.workerFinish), under both keys the app's beans read. */
    JsonArray orderPic(Store.Order o) {
        JsonArray out = new JsonArray();
        for (JsonObject p : o.photos) {
            out.add(obj("processType", "1", "orderInfoID", o.id, "orderInfoId", o.id, "url", Store.str(p, "url"), "src", Store.str(p, "url")));
        }
        return out;
    }

    JsonArray goodsItems(Store.Order o) {
        JsonArray items = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            StringBuilder services = new StringBuilder();
            int amount = goodsCount(it);
            for (JsonElement se : Store.arr(it, "services")) {
                JsonObject sv = se.getAsJsonObject();
                if (services.length() > 0) services.append('，');
                services.append(Store.str(sv, "itemName")).append('×').append(sv.get("amount").getAsInt());
            }
            items.add(obj("id", Store.str(it, "skuId"), "payOrderID", o.id, "skuid", Store.str(it, "skuId"),
                    "productID", Store.str(it, "goodsId"), "skuTitle", Store.str(it, "title"), "productName", Store.str(it, "title"),
                    "serviceItem", services.toString(), "serviceProcessesName", services.toString(), "amount", amount,
                    "amountStr", String.valueOf(amount), "price", Store.yuan(it.get("cents").getAsLong()),
                    "goodsRemark", Store.str(it, "remark"), "orderRemark", Store.str(o.customer, "orderRemark"),
                    "orderStatus", o.status, "oStatusStr", Store.STATUS_TEXT[o.status], "orderType", o.orderType,
                    "customerName", Store.str(o.customer, "name"), "customerPhone", Store.str(o.customer, "phone"),
                    "customerAddress", Store.str(o.customer, "address"), "dateCreated", o.createdAt,
                    "installVideo", video(it), "picUrls", Store.arr(it, "pictures").deepCopy(),
                    "installEnvironmentPictures", Store.arr(it, "environment").deepCopy(), "tools", new JsonArray(),
                    "lockSpec", Store.str(it, "lockSpec"), "doorType", Store.str(it, "doorType"), "goodsBrand", Store.str(it, "goodsBrand")));
        }
        return items;
    }

    /** A placed goods row's media as {url} rows: "videos" (its goodsVideoList, 上传视频's addresses), "pictures" (its
     *  goodsPictureList) or "environment" (its environment pictures). */
    static JsonArray rows(JsonObject item, String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement v : Store.arr(item, kind)) out.add(obj("url", v.getAsString()));
        return out;
    }

    /** Its first install video's address (installVideo: the card's and the detail's 安装视频), "" without one. */
    static String video(JsonObject item) {
        JsonArray v = Store.arr(item, "videos");
        return v.size() == 0 ? "" : v.get(0).getAsString();
    }

    /** One row of api/OrderManage/OrderPageList (OrderListBean.RowsBean). */
    JsonObject row(Store.Order o) {
        Store.Fee open = null;
        for (Store.Fee f : o.fees) if (f.status == 0) open = f;
        String address = Store.str(o.customer, "province") + Store.str(o.customer, "city") + Store.str(o.customer, "district")
                + Store.str(o.customer, "address");
        JsonObject row = obj("id", o.id, "payOrderID", o.id, "tradeOrderId", o.tradeOrderId, "firstOrderId", o.id,
                "orderStatus", legacyOrderStatus(o), "oStatus", legacyOStatus(o), "oStatusStr", statusText(o), "showStatusText", statusText(o),
                "constructionStatus", constructionStatus(o), "confirmStatus", confirmStatus(o), "tabStatus", o.status,
                "orderType", o.orderType, "orderTypeDetai", o.orderType == 0 ? "一口价" : o.orderType == 1 ? "报价" : "自定价",
                "cost", Store.yuan(o.cents), "orderCost", Store.yuan(o.cents), "sumCost", Store.yuan(o.cents),
                "paymentAmount", Store.yuan(o.paidAt == null ? 0 : o.cents), "factoryCost", Store.yuan(o.cents),
                "quotedPrice", o.worker == null ? 0 : Store.yuan(o.worker.cents), "quoteCount", (double) o.quotes.size(),
                "quotedCount", o.quotes.size(), "customerName", Store.str(o.customer, "name"),
                "customerPhone", Store.str(o.customer, "phone"), "customerProvince", Store.str(o.customer, "province"),
                "customerCity", Store.str(o.customer, "city"), "customerDistrict", Store.str(o.customer, "district"),
                "customerAddress", Store.str(o.customer, "address"), "fullCustomerAddress", address, "address", address,
                "dateCreated", o.createdAt, "dateCreated2", o.createdAt, "hopeHomeTime", Store.str(o.customer, "hopeHomeTime"),
                "locksmithID", o.worker == null ? "0" : o.worker.workerId, "locksmithName", o.worker == null ? null : o.worker.workerName,
                "locksmithPhone", o.worker == null ? "" : o.worker.workerPhone,
                "isUrgent", o.urgent, "isFactoryUrgent", o.urgent, "factoryUrgentCost", (int) Store.yuan(o.urgentCents),
                "isApplyRefund", o.refundStatus == 1, "isRefunded", o.refundStatus == 2,
                "refundCost", o.refundStatus == 0 ? null : Store.yuan(o.refundCents), "refundServiceStatus", o.refundStatus,
                "isShowPay", o.status == Store.WAIT_PAY, "isShowcancel", o.status <= Store.WAIT_ACCEPT,
                "isShowConfirmBtn", o.status == Store.WAIT_CHECK, "showEvaluateBtn", o.status == Store.WAIT_EVALUATE,
                "hasEvaluation", o.evaluated, "isComplete", o.status >= Store.WAIT_EVALUATE && o.status != Store.CLOSED,
                "isDeleted", false, "closeReason", o.closeReason, "remarkCount", 0, "noticeCount", "0",
                "isExtension", open != null, "hasExtendPay", open != null, "extensionPayID", open == null ? "" : open.id,
                "extensionMoney", open == null ? 0 : Store.yuan(open.cents), "extensionReason", open == null ? "" : open.reason,
                "orderGoodsItem", goodsItems(o), "orderPic", orderPic(o), "serviceProcesses", serviceProcesses(o),
                "serviceState", serviceState(o), "serviceMode", o.retestOf == null ? 1 : 3, "originalOrderId", o.retestOf,
                // 首单返券: the coupon settling this order gave and its amount (the card's coupon icon and its tip)
                "firstOrderSettledIssueCoupon", o.firstOrderCoupon == null ? 0 : 1,
                "activityMoney", o.firstOrderCoupon == null ? null : o.firstOrderCoupon.get("amount").getAsBigDecimal().stripTrailingZeros().toPlainString(),
                "showFlagText", new JsonArray(), "selected", new JsonArray(), "progressStr", statusText(o),
                "progressTime", o.dynamics.isEmpty() ? o.createdAt : Store.str(o.dynamics.get(0), "createdAt"),
                "buttonConfig", obj("orderId", o.id, "payOrderId", o.id, "btnList", buttons(o)));
        JsonObject so = serviceObject(o);
        row.addProperty("serviceObjectCode", so == null ? null : Store.str(so, "serviceObjectCode"));
        if (o.labelColorCode != null) row.add("orderLabel", obj("labelColorCode", o.labelColorCode, "labelContent", o.labelName));
        // The latest empty-run and add-item requests of the worker (the list's and the detail's fee rows).
        Store.Fee run = null, add = null;
        for (Store.Fee f : o.fees) {
            if ("EmptyRun".equals(f.kind)) run = f;
            if ("AddItem".equals(f.kind)) add = f;
        }
        row.add("runningFeeExtension", run == null ? com.google.gson.JsonNull.INSTANCE : PayApi.feeJson(run));
        row.add("addItemExtension", add == null ? com.google.gson.JsonNull.INSTANCE : PayApi.feeJson(add));
        return row;
    }

    /** api/MallOrderdetail/GetMallOrdertail: the detail's fields at the top level (GetMallOrdertail). */
    JsonObject detail(Store.Order o) {
        JsonObject d = row(o);
        d.remove("oStatus");
        d.remove("orderLabel");
        d.addProperty("code", "0");
        d.addProperty("msg", "success");
        d.addProperty("success", true);
        d.addProperty("oStatus", (int) legacyOStatus(o));
        d.addProperty("orderTime", o.createdAt);
        d.addProperty("payStatus", o.paidAt == null ? 0 : 1);
        d.addProperty("price", Store.yuan(o.cents));
        d.addProperty("amount", o.items.size());
        d.addProperty("totalFactoryCost", Store.yuan(o.cents));
        d.addProperty("refundAmount", Store.yuan(o.refundCents));
        d.addProperty("totalRefundAmount", Store.yuan(o.refundCents));
        d.addProperty("refundReason", o.refundReason);
        d.addProperty("orderRemark", Store.str(o.customer, "orderRemark"));
        d.addProperty("finishedTime", o.finishedAt);
        d.addProperty("receivingTime", o.acceptedAt);
        d.addProperty("subscribeTime", o.appointedAt);
        d.addProperty("confirmTime", o.confirmedAt);
        d.addProperty("factoryPayTime", o.paidAt);
        d.addProperty("quotedInfoId", o.worker == null ? null : o.worker.id);
        d.addProperty("totalnum", o.items.size());
        d.addProperty("isShowPayBtn", o.status == Store.WAIT_PAY);
        d.addProperty("isShowHireBtn", o.status == Store.WAIT_HIRE);
        d.addProperty("isShowCelBtn", o.status <= Store.WAIT_ACCEPT);
        d.addProperty("isShowSureBtn", o.status == Store.WAIT_CHECK);
        d.addProperty("isShowEditCustomrBtn", o.status < Store.WAIT_CHECK);
        d.addProperty("isShowApplyRefundBtn", o.paidAt != null && o.refundStatus == 0 && o.status != Store.CLOSED);
        d.addProperty("postCompanyName", Store.str(o.delivery, "expressCompany"));
        d.addProperty("postNumber", Store.str(o.delivery, "expressNo"));
        d.addProperty("orderSource", o.orderSource);
        d.addProperty("orderSourceNo", o.orderSourceNo);
        d.addProperty("accountName", o.owner.nickname);
        d.addProperty("quoteCount", o.quotes.size());
        d.addProperty("title", title(o));
        d.addProperty("orderInfoID", o.id);
        Store.Fee retestFee = PayApi.retestFee(s, o);
        d.addProperty("retestFee", retestFee == null ? null : Store.yuan(retestFee.cents));
        d.addProperty("showPayRetestFeeBtn", retestFee != null && retestFee.status == 0);
        if (o.labelColorCode != null) d.add("orderLabel", obj("labelColorCode", o.labelColorCode));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            JsonArray svc = new JsonArray();   // the add-ons; the main services are in baseService
            for (JsonElement se : Store.arr(it, "services")) {
                JsonObject sv = se.getAsJsonObject();
                if (!isBase(it, sv)) svc.add(obj("item", Store.str(sv, "itemName") + "×" + sv.get("amount").getAsInt()));
            }
            goods.add(obj("orderInfoID", o.id, "skuTitle", Store.str(it, "title"), "goodsRemark", Store.str(it, "remark"),
                    "price", Store.yuan(it.get("cents").getAsLong()), "amount", goodsCount(it), "baseService", baseService(it),
                    "factoryCost", Store.yuan(it.get("cents").getAsLong()),
                    "images", rows(it, "pictures"), "serviceItem", svc, "installVideo", video(it),
                    "installEnvironmentPictures", Store.arr(it, "environment").deepCopy(), "tools", new JsonArray(),
                    "lockSpec", Store.str(it, "lockSpec"), "doorType", Store.str(it, "doorType"), "goodsBrand", Store.str(it, "goodsBrand"),
                    "time", o.createdAt));
        }
        d.add("goodImage", goods);
        JsonArray ext = new JsonArray();
        for (Store.Fee f : o.fees) ext.add(PayApi.feeJson(f));
        d.add("orderExtensionPay", ext);
        d.add("mallOrderProgressOut", obj("constructionStatus", constructionStatus(o), "orderTime", o.createdAt, "locksmithID",
                o.worker == null ? "" : o.worker.workerId, "payStatus", o.paidAt == null ? 0 : 1, "detail", statusText(o),
                "finishedTime", o.finishedAt, "confirmTime", o.confirmedAt, "order", o.status));
        return d;
    }
}
