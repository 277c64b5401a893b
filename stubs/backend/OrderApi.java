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

    void register() {
        // ---------------------------------------------------------- lists and counts
        b.on("api/OrderManage/OrderPageList", r -> {
            int status = r.intP("OrderStatus", -1);
            String single = r.p("payOrderId", "");
            String search = r.p("SynSearch", "").trim();
            String label = r.p("labelColorCode", "-1");
            int type = r.intP("OrderType", -1);
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Order o : myOrders(r)) {
                if (!single.isEmpty() && !o.id.equals(single)) continue;
                if (single.isEmpty() && status >= 0 && o.status != status) continue;
                if (type >= 0 && o.orderType != type) continue;
                if (!"-1".equals(label) && !label.isEmpty() && !label.equals(o.labelColorCode)) continue;
                if (!search.isEmpty() && !matches(o, search)) continue;
                rows.add(row(o));
            }
            int page = r.intP("SkipCount", 1), size = r.intP("MaxResultCount", 10);
            JsonObject out = obj("code", "0", "msg", "success", "success", true, "total", rows.size());
            out.add("rows", J.slice(rows, single.isEmpty() ? page : 1, size));
            return out;
        });
        b.on("api/OrderManage/OrderStat", r -> okData(tabCount(r)));
        b.on("transaction/order/orderData/getPendingOrderCountForOrderStatus", r -> {
            int[] c = counts(r);
            int extra = 0;
            for (Store.Order o : myOrders(r)) for (Store.Fee f : o.fees) if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) extra++;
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
                list.add(obj("id", Store.str(c, "id"), "serviceTypeId", Store.str(c, "id"), "name", Store.str(c, "name"),
                        "serviceTypeName", Store.str(c, "name")));
            }
            return ok(list);
        });
        b.on("api/MallOrderdetail/GetMallOrdertail", r -> detail(mine(r)));
        b.on("api/MallOrderdetail/GetOrderProgress", r -> {
            Store.Order o = mine(r);
            return okData(J.list(o.dynamics));
        });
        b.on("transaction/order/orderDynamicService/queryOrderDynamicInfoByOrderId", r -> {
            Store.Order o = mine(r);
            return ok(J.page(o.dynamics, r.intP("page", 1), r.intP("pageSize", 20)));
        });
        b.on("transaction/order/orderDynamicService/queryOrderDynamicListByOrderIds", r -> {
            JsonArray out = new JsonArray();
            for (String id : r.list("orderIds")) {
                Store.Order o = s.orders.get(id);
                if (o != null && !o.dynamics.isEmpty()) {
                    out.add(obj("orderId", id, "payOrderId", id, "content", Store.str(o.dynamics.get(0), "content"),
                            "createdAt", Store.str(o.dynamics.get(0), "createdAt")));
                }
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
                items.add(obj("quotedId", q.id, "locksmithInfoId", q.workerId, "locksmithName", q.workerName,
                        "locksmithPhone", q.workerPhone, "quotedPrice", Store.yuan(q.cents), "paymentAmount", Store.yuan(q.cents),
                        "originalPrice", Store.yuan(q.cents), "usedCouponAfterPrice", Store.yuan(q.cents), "message", "",
                        "score", "5.0", "quotedState", o.worker == q ? 1 : 0, "orderState", o.status, "status", o.worker == q ? "Selected" : "Quoted",
                        "skillsCertificates", new JsonArray(), "isBlock", false, "isFavorite", false, "successCount", "0",
                        "completedOrderCount", 0, "serviceArea", "", "distance", "", "isCertification", true));
            }
            return obj("total", items.size(), "totalPageNum", 1, "check", true, "skuNumber", o.items.size(),
                    "hasOpenServiceContact", false, "skipToReward", false, "orderStatus", o.status, "items", items,
                    "code", "0", "success", true);
        });
        b.on("transaction/order/tradeOrderService/selectQuoted", r -> {
            Store.Order o = mine(r);
            String qid = r.need("报价", "quotedId", "quotedInfoId");
            if (o.status != Store.WAIT_HIRE) throw ApiError.bad("订单不在选师傅状态");
            Store.Quote chosen = null;
            for (Store.Quote q : o.quotes) if (q.id.equals(qid)) chosen = q;
            if (chosen == null) throw ApiError.bad("报价不存在");
            o.worker = chosen;
            o.cents = chosen.cents + o.urgentCents;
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
        b.on("api/OrderManage/UrgeProviderToService", r -> {
            Store.Order o = mine(r);
            o.urgeCount++;
            s.dynamic(o, "商家催促师傅尽快服务");
            return legacy(0, "已催促师傅", true);
        });
        b.on("merchantapi/orderReminder/urgeConstruction", r -> {
            Store.Order o = mine(r);
            o.urgeCount++;
            s.dynamic(o, "商家催促师傅施工");
            return ok(obj("remainingMinutes", 30, "duration", 30));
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
            if (o.status != Store.WAIT_CHECK || o.confirmCode == null) throw ApiError.bad("师傅尚未完工");
            return legacy(0, o.confirmCode, o.confirmCode);
        });
        b.on("api/OrderManage/ConfirmOrder", r -> {
            Store.Order o = mine(r);
            if (o.status != Store.WAIT_CHECK) throw ApiError.bad("订单不在待验收状态");
            for (Store.Fee f : o.fees) {
                if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) {
                    JsonObject d = obj("code", -2, "msg", "请先处理师傅的补款申请", "success", true,
                            "data", obj("extensionPayType", "AddItem".equals(f.kind) ? 1 : 2, "extensionPayId", f.id));
                    return d;
                }
            }
            o.status = Store.WAIT_EVALUATE;
            o.confirmedAt = Store.now();
            s.dynamic(o, "商家已验收，订单已结算");
            return obj("code", 0, "msg", "验收成功", "success", true, "data", null);
        });
        b.on("transaction/order/measureServiceObjectDataService/queryMeasureServiceObjectByCode", r -> ok(null));
        b.on("qualifiedWorker/EvaluateLabel/findAllEvaluateLabel", r -> {
            String[] good = {"准时上门", "技术专业", "服务热情", "干净整洁"};
            String[] bad = {"迟到", "态度差", "乱收费"};
            String t = r.p("merchantEvaluateType", "1");
            JsonArray a = new JsonArray();
            for (String l : "3".equals(t) ? bad : good) a.add(obj("id", l, "labelName", l, "name", l));
            return ok(a);
        });
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/saveEvaluate", r -> {
            Store.Order o = mine(r);
            if (o.status != Store.WAIT_EVALUATE) throw ApiError.bad("订单不在待评价状态");
            String content = r.p("merchantEvaluateContent", "");
            JsonObject rev = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "orderId", o.id,
                    "workerName", o.worker == null ? "" : o.worker.workerName,
                    "merchantEvaluateType", r.p("merchantEvaluateType", "1"), "merchantEvaluateLabel", r.p("merchantEvaluateLabel", ""),
                    "merchantOrderScore", r.p("merchantOrderScore", "5"), "merchantAttitudeScore", r.p("merchantAttitudeScore", "5"),
                    "merchantSkillScore", r.p("merchantSkillScore", "5"), "merchantServiceScore", r.p("merchantServiceScore", "5"),
                    "merchantEvaluateContent", content, "createdAt", Store.now());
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
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/queryEvaluatePage", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject rev : s.reviews) if (r.session.account.merchantId.equals(Store.str(rev, "merchantId"))) mine.add(rev);
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("qualifiedWorker/merchantOwnerEvaluateManagerService/countEvaluateNums", r -> {
            int n = 0;
            for (JsonObject rev : s.reviews) if (r.session.account.merchantId.equals(Store.str(rev, "merchantId"))) n++;
            return ok(n);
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
            return okData(obj("promoteHighOpinionStatus", o.praiseStatus, "pics", new JsonArray(), "checkOutTime", o.praiseCheckedAt,
                    "confirmTime", o.confirmedAt, "highOpinionNoPassedReason", o.praiseReason));
        });
        b.on("api/Additional/PromoteHighOpinionPass", r -> praiseCheck(r, true));
        b.on("api/Additional/PromoteHighOpinionNoPass", r -> praiseCheck(r, false));

        // ---------------------------------------------------------- refunds
        b.on("merchantapi/aftersales/service/refund/getAvailableRefundTypes", r -> {
            Store.Order o = mine(r);
            JsonArray t = new JsonArray();
            if (o.paidAt != null) t.add(obj("refundType", 1, "name", "全额退款"));
            if (o.status >= Store.WORKING && o.paidAt != null) t.add(obj("refundType", 2, "name", "部分退款"));
            return ok(t);
        });
        b.on("transaction/order/tradeOrderQueryService/findTradeOrderPriceByLegacyOrderId", r -> {
            Store.Order o = mine(r);
            long fees = 0;
            for (Store.Fee f : o.fees) if (f.status == 1) fees += f.cents;
            return ok(obj("orderId", o.id, "totalPrice", Store.yuan(o.cents + fees), "orderPrice", Store.yuan(o.cents),
                    "extraPrice", Store.yuan(fees), "urgentPrice", Store.yuan(o.urgentCents), "paidPrice", Store.yuan(o.paidAt == null ? 0 : o.cents + fees)));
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
            }
            return ok(obj("refundId", o.id));
        });
        b.on("transaction/order/afterSaleService/cancelRefund", r -> {
            Store.Order o = mine(r);
            if (o.refundStatus != 1) throw ApiError.bad("没有进行中的退款");
            o.refundStatus = 0;
            o.refundCents = 0;
            s.dynamic(o, "商家撤销了退款申请");
            return ok(true);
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
            return ok(obj("orderId", o.id, "refundAmount", Store.yuan(o.refundCents), "applyReason", o.refundReason,
                    "refundStatus", o.refundStatus, "status", o.refundStatus == 2 ? "Refunded" : "Refunding"));
        });
        b.on("api/Aftersales/GetLatestRefundApply", r -> {
            Store.Order o = mine(r);
            return okData(o.refundStatus == 0 ? null : obj("payOrderId", o.id, "customerPay", Store.yuan(o.refundCents),
                    "applyReason", o.refundReason, "status", o.refundStatus));
        });
        b.on("api/Aftersales/GetIsNeedIntervene", r -> okData(false));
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
        b.on("transaction/order/afterSaleService/warrantyPeriodCheck", r -> {
            Store.Order o = mine(r);
            boolean done = o.status >= Store.WAIT_EVALUATE && o.status != Store.CLOSED;
            return ok(obj("inWarrantyPeriod", done, "isInWarrantyPeriod", done, "msg", done ? "" : "订单未完工"));
        });
        b.on("transaction/order/tradeOrderQueryService/findOrderPostSaleBtnsByLegacyOrderId", r -> {
            Store.Order o = mine(r, "legacyOrderId");
            JsonArray btns = new JsonArray();
            if (o.status >= Store.WAIT_ACCEPT && o.status <= Store.WAIT_APPOINT) btns.add(button("Apply_Refund_Before_Work", "申请退款", 1));
            if (o.status >= Store.WAIT_EVALUATE && o.status != Store.CLOSED) {
                btns.add(button("Apply_Refund_After_Work", "申请退款", 1));
                btns.add(button("Repair", "申请维修", 2));
                btns.add(button("Apply_Claim", "申请赔偿", 3));
            }
            for (JsonObject c : s.claims) if (Store.str(c, "payOrderId").equals(o.id)) btns.add(button("Claim_Detail", "赔偿详情", 4));
            for (JsonObject a : s.afterSales) if (Store.str(a, "payOrderId").equals(o.id)) btns.add(button("View_Post_Sale", "售后详情", 5));
            return ok(obj("orderId", o.id, "payOrderId", o.id, "btnList", btns));
        });

        // ---------------------------------------------------------- after-sales (repair) requests
        b.on("api/Aftersales/AddCustomerService", r -> {
            Store.Order o = mine(r);
            String reason = r.need("售后原因", "ApplyReason", "reason");
            JsonObject a = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "payOrderId", o.id,
                    "reason", reason, "phone", r.p("ContactPhone", ""), "hopeTime", r.p("HopeHomeTime", ""), "serviceType", r.p("ServiceType", "3"),
                    "status", 1, "statusStr", "处理中", "createdAt", Store.now(), "customerName", Store.str(o.customer, "name"));
            s.afterSales.add(0, a);
            s.dynamic(o, "商家申请售后：" + reason);
            return okData(Store.str(a, "id"));
        });
        b.on("api/Aftersales/CustomerServiceListPage", r -> {
            int st = r.intP("Type", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : s.afterSales) {
                if (!r.session.account.merchantId.equals(Store.str(a, "merchantId"))) continue;
                if (st > 0 && a.get("status").getAsInt() != st) continue;
                Store.Order o = s.orders.get(Store.str(a, "payOrderId"));
                JsonArray goods = new JsonArray();
                for (JsonElement e : o.items) {
                    JsonObject it = e.getAsJsonObject();
                    goods.add(obj("orderPic", null, "skuTitle", Store.str(it, "title"), "serviceItem", Store.str(it, "title"),
                            "specification", "", "unitPrice", Store.yuan(it.get("cents").getAsLong()), "amount", 1));
                }
                list.add(obj("id", Store.str(a, "id"), "customerName", Store.str(o.customer, "name"),
                        "customerPhone", Store.str(o.customer, "phone"), "address", Store.str(o.customer, "address"),
                        "serviceType", 3, "serviceTypeStr", "维修", "statusStr", Store.str(a, "statusStr"),
                        "isNewCustomerServiceProgress", false, "orderList", goods));
            }
            int page = r.intP("SkipCount", 1), size = r.intP("MaxResultCount", 10);
            return obj("code", "0", "msg", "success", "success", true, "total", list.size(), "rows", J.slice(list, page, size));
        });
        b.on("api/Aftersales/GetCustomerServiceDetailsByPayOrderId", r -> {
            Store.Order o = mine(r);
            for (JsonObject a : s.afterSales) if (Store.str(a, "payOrderId").equals(o.id)) return okData(a);
            return okData(null);
        });
        b.on("api/Aftersales/GetCustomerServiceDetails", r -> {
            JsonObject a = afterSale(r);
            return okData(J.arr(obj("id", Store.str(a, "id"), "nickname", r.session.account.nickname, "serviceType", 3,
                    "serviceTypeStr", "维修", "content", Store.str(a, "reason"), "dateCreated", Store.str(a, "createdAt"))));
        });
        b.on("api/Aftersales/UndoCustomerServiceApply", r -> {
            JsonObject a = afterSale(r);
            if (a.get("status").getAsInt() != 1) throw ApiError.bad("售后已结束");
            a.addProperty("status", 4);
            a.addProperty("statusStr", "已关闭");
            return legacy(1, "撤销成功", true);
        });
        b.on("api/Aftersales/GetUndoCustomerServiceApplyReason", r -> okData(J.arr("问题已解决", "不需要售后了", "其他原因")));
        b.on("api/Aftersales/CustomerServiceApplyArbitration", r -> {
            JsonObject a = afterSale(r);
            a.addProperty("arbitration", true);
            return okData(true);
        });
        b.on("api/Aftersales/WaitHandleTraderPenaltys", r -> okData(new JsonArray()));
        b.on("api/Order/WaitHandleTraderPenaltys", r -> okData(new JsonArray()));

        // ---------------------------------------------------------- compensation claims
        b.on("api/ClaimApply/GetClaimApplyReasons", r -> okData(J.arr("货物损坏", "安装问题", "超时未服务", "其他")));
        b.on("api/ClaimApply/GetBanks", r -> okData(J.arr(obj("name", "中国工商银行", "code", "ICBC"),
                obj("name", "中国建设银行", "code", "CCB"), obj("name", "招商银行", "code", "CMB"))));
        b.on("api/ClaimApply/AddClaimApply", r -> {
            Store.Order o = mine(r);
            String reason = r.need("赔偿原因", "ApplyReasonType", "reason");
            String text = r.p("ApplyInstructions", "");
            long cents = Store.cents(r.need("赔偿金额", "ApplyAmount", "amount"));
            if (cents <= 0 || cents > o.cents) throw ApiError.bad("赔偿金额不正确");
            String id = r.p("Id", r.p("claimApplyId", ""));
            JsonObject c = null;
            if (!id.isEmpty()) for (JsonObject x : s.claims) if (Store.str(x, "id").equals(id)) c = x;
            if (c == null) {
                c = obj("id", s.nextId(), "merchantId", o.owner.merchantId, "payOrderId", o.id, "dateCreated", Store.now(),
                        "applyTime", Store.now(), "claimCommunicateList", new JsonArray());
                s.claims.add(0, c);
            }
            J.put(c, "applyReasonType", reason);
            J.put(c, "applyInstructions", text);
            J.put(c, "applyAmount", Store.yuan(cents));
            J.put(c, "amount", Math.round(cents / 100.0));
            J.put(c, "customerPay", Math.round(o.cents / 100.0));
            J.put(c, "name", r.p("Name", ""));
            J.put(c, "account", r.p("Account", ""));
            J.put(c, "accountName", r.p("AccountName", ""));
            J.put(c, "accountsBank", r.p("AccountsBank", ""));
            J.put(c, "paymentAccountTypeDesc", r.p("PaymentAccountType", ""));
            J.put(c, "contactPhone", r.p("contactPhone", ""));
            J.put(c, "nickname", o.owner.nickname);
            J.put(c, "customerName", Store.str(o.customer, "name"));
            J.put(c, "customerPhone", Store.str(o.customer, "phone"));
            J.put(c, "address", Store.str(o.customer, "address"));
            J.put(c, "orderTypeStr", o.orderType == 0 ? "一口价" : o.orderType == 1 ? "报价" : "自定价");
            J.put(c, "images", new JsonArray());
            JsonArray goods = new JsonArray();
            for (JsonElement e : o.items) {
                JsonObject it = e.getAsJsonObject();
                goods.add(obj("payOrderId", o.id, "skuTitle", Store.str(it, "title"), "serviceItem", Store.str(it, "title"),
                        "specification", "", "unitPrice", Math.round(it.get("cents").getAsLong() / 100.0), "amount", 1,
                        "imageUrls", new JsonArray()));
            }
            c.add("orderList", goods);
            J.put(c, "claimStatus", 1);
            J.put(c, "status", 1);
            J.put(c, "claimStatusDesc", "处理中");
            J.put(c, "claimStatusDetails", "平台处理中");
            s.dynamic(o, "商家申请售后赔偿" + Store.money(cents) + "元");
            return okData(Store.str(c, "id"));
        });
        b.on("api/ClaimApply/getClaimApplyInfo", r -> ok(claim(r)));
        b.on("transaction/order/afterSaleClaimService/getClaimApplyInfo", r -> ok(claim(r)));
        b.on("transaction/order/afterSaleClaimService/getOrderAfterSaleClaimInfo", r -> ok(claim(r)));
        b.on("transaction/order/afterSaleClaimService/findAfterSaleClaimListByPageForApp", r -> {
            int st = r.intP("status", -1);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : s.claims) {
                if (!r.session.account.merchantId.equals(Store.str(c, "merchantId"))) continue;
                if (st > 0 && c.get("status").getAsInt() != st) continue;
                list.add(c);
            }
            return ok(J.page(list, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("api/ClaimApply/DelClaimApply", r -> {
            JsonObject c = claim(r);
            if (c.get("status").getAsInt() != 1) throw ApiError.bad("赔偿申请已结束");
            c.addProperty("status", 4);
            c.addProperty("claimStatus", 4);
            c.addProperty("claimStatusDesc", "已撤销");
            return legacy(1, "撤销成功", true);
        });

        // ---------------------------------------------------------- urgent fee, extra fees
        b.on("api/Additional/OrderAdditionalDetail", r -> {
            Store.Order o = mine(r);
            return okData(obj("payOrderId", o.id, "isFactoryUrgent", o.urgent, "factoryUrgentCost", Store.yuan(o.urgentCents),
                    "urgentQuota", Store.yuan(s.urgentFeeCents), "orderStatus", o.status));
        });
        b.on("api/Additional/FactoryUrgent", r -> {
            Store.Order o = mine(r, "payOrderID", "payOrderId");
            if (o.urgent) throw ApiError.bad("订单已加急");
            if (o.status > Store.WORKING) throw ApiError.bad("当前状态不能加急");
            long cents = Store.cents(r.need("加急金额", "urgentMoney"));
            if (cents <= 0) throw ApiError.bad("加急金额不正确");
            Store.Fee f = PayApi.newFee(s, o, "Urgent", cents, "订单加急");
            return legacy(1, "提交成功", obj("extensionPayId", f.id, "extensionPayID", f.id));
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
            Store.Fee f = PayApi.newFee(s, o, r.intP("feeType", 4) == 6 ? "EmptyRun" : "IncreaseFee", cents, reason);
            return ok(obj("increaseFeeId", f.id));
        });
        b.on("merchantapi/orderExtensionPay/getPayStatus", r -> {
            Store.Fee f = PayApi.fee(s, r.need("费用", "extensionPayId", "increaseFeeId", "id"));
            return ok(obj("hasPaid", f.status == 1, "totalPaidMoney", f.status == 1 ? Store.money(f.cents) : "0.00",
                    "paidAt", f.paidAt, "remark", f.reason));
        });
        b.on("api/ApplyExtension/GetAddItemDetail", r -> {
            Store.Order o = mine(r);
            JsonArray list = new JsonArray();
            for (Store.Fee f : o.fees) if (!"IncreaseFee".equals(f.kind) && !"Urgent".equals(f.kind)) list.add(PayApi.feeJson(f));
            return okData(list);
        });
        b.on("api/ApplyExtension/CustomerWaitCheck", r -> {
            Store.Fee f = PayApi.fee(s, r.need("补款", "extensionPayId", "id"));
            boolean agree = !"false".equalsIgnoreCase(r.p("isAgree", r.p("agree", "true")));
            if (f.status != 0) throw ApiError.bad("补款已处理");
            if (!agree) {
                f.status = 2;
                f.reason = f.reason + "（商家拒绝：" + r.p("rejectReason", "") + "）";
                s.dynamic(f.order, "商家拒绝了补款申请");
            }
            return okData(true);
        });
        b.on("api/ApplyExtension/AddExtensionPayCommunicate", r -> note(r, "补款留言"));
        b.on("api/ApplyExtension/GetAddItemCommunicates", r -> notes(r, "补款留言"));
        b.on("api/ApplyExtension/GetRunningFeeCommunicates", r -> notes(r, "补款留言"));
        b.on("api/ClaimApply/AddClaimCommunicate", r -> note(r, "赔偿留言"));

        // ---------------------------------------------------------- customer info, delivery, marks
        b.on("api/OrderCenter/GetOrderCustomerInfo", r -> {
            Store.Order o = mine(r);
            return okData(o.customer);
        });
        b.on("api/OrderCenter/EditOrderCustomerInfo", r -> {
            Store.Order o = mine(r);
            if (o.status >= Store.WAIT_CHECK) throw ApiError.bad("当前状态不能修改客户信息");
            String name = r.p("customerName", r.p("name"));
            String phone = r.p("customerPhone", r.p("phone"));
            String addr = r.p("customerAddress", r.p("address"));
            if (name != null) {
                if (name.trim().isEmpty()) throw ApiError.bad("客户姓名不能为空");
                o.customer.addProperty("name", name);
            }
            if (phone != null) {
                if (phone.trim().isEmpty()) throw ApiError.bad("客户电话不能为空");
                o.customer.addProperty("phone", phone);
            }
            if (addr != null) {
                if (addr.trim().isEmpty()) throw ApiError.bad("客户地址不能为空");
                o.customer.addProperty("address", addr);
            }
            for (String k : new String[]{"province", "city", "district", "hopeHomeTime", "orderRemark"}) {
                String v = r.p("customer" + Character.toUpperCase(k.charAt(0)) + k.substring(1), r.p(k));
                if (v != null) o.customer.addProperty(k, v);
            }
            s.dynamic(o, "商家修改了客户信息");
            return okData(true);
        });
        b.on("transaction/order/tradeOrderQueryService/getDeliveryInfo", r -> ok(mine(r).delivery));
        b.on("transaction/order/tradeOrderService/updateDeliveryInfo", r -> {
            Store.Order o = mine(r);
            JsonObject body = r.body();
            for (String k : body.keySet()) if (!k.toLowerCase().contains("orderid")) o.delivery.add(k, body.get(k));
            s.dynamic(o, "商家修改了物流信息");
            return ok(o.delivery);
        });
        b.on("transaction/order/tradeOrderTagService/getTradeOrderTagByOrderId", r -> {
            Store.Order o = mine(r);
            return ok(o.labelColorCode == null ? null : obj("labelId", o.id, "labelColorCode", o.labelColorCode, "labelContent", o.labelName));
        });
        b.on("transaction/order/tradeOrderTagService/saveTradeOrderTag", r -> {
            Store.Order o = mine(r);
            o.labelColorCode = r.need("标记颜色", "labelColorCode");
            o.labelName = r.p("labelContent", "");
            if ("true".equalsIgnoreCase(r.p("commonUseFlag", "false")) && !o.labelName.isEmpty()) {
                s.orderLabels.add(0, obj("id", s.nextId(), "merchantId", o.owner.merchantId,
                        "labelInfo", obj("labelContent", o.labelName, "labelColorCode", o.labelColorCode),
                        "updatedAt", Store.now(), "creatorName", o.owner.nickname,
                        "merchant", obj("legacyMerchantId", o.owner.legacyTraderId, "merchantId", o.owner.merchantId, "merchantNickName", o.owner.nickname)));
            }
            return ok(true);
        });
        b.on("api/PostCompany/GetList", r -> okData(J.arr(obj("id", "SF", "name", "顺丰速运"), obj("id", "ZTO", "name", "中通快递"),
                obj("id", "YTO", "name", "圆通速递"), obj("id", "JD", "name", "京东物流"))));
        b.on("api/Complain/GetComplainTypes", r -> okData(J.arr(obj("id", 1, "name", "师傅无法按时上门"), obj("id", 2, "name", "师傅服务态度差"),
                obj("id", 3, "name", "其他原因"))));
        b.on("transaction/order/changeWorker/queryIfAppointment", r -> ok(mine(r).status >= Store.WORKING));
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
                            "goodsPictureList", new JsonArray(), "goodsVideoList", new JsonArray(), "servicePriceList", new JsonArray()));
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
        o.worker = null;
        o.status = Store.WAIT_ACCEPT;
        return ok(true);
    }

    private JsonElement note(Req r, String what) {
        Store.Order o = mine(r);
        s.dynamic(o, what + "：" + r.need("留言内容", "Content", "content", "message"));
        return okData(true);
    }

    private JsonElement notes(Req r, String what) {
        Store.Order o = mine(r);
        JsonArray list = new JsonArray();
        for (JsonObject d : o.dynamics) {
            if (Store.str(d, "content").startsWith(what + "：")) {
                list.add(obj("id", Store.str(d, "id"), "content", Store.str(d, "content").substring(what.length() + 1),
                        "nickname", o.owner.nickname, "dateCreated", Store.str(d, "createdAt")));
            }
        }
        return okData(list);
    }

    private JsonObject afterSale(Req r) {
        String id = r.need("售后单", "id", "customerServiceId", "Id");
        for (JsonObject a : s.afterSales) {
            if (Store.str(a, "id").equals(id) && r.session.account.merchantId.equals(Store.str(a, "merchantId"))) return a;
        }
        throw ApiError.bad("售后单不存在");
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
                if (f.status == 0 && "EmptyRun".equals(f.kind)) empty++;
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
        switch (o.status) {
            case Store.WAIT_PAY:
                a.add(button("Order_Pay", "去支付", ++n));
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_QUOTE:
                a.add(button("Order_Cancel", "取消订单", ++n));
                break;
            case Store.WAIT_HIRE:
                a.add(button("Hire_Worker", "雇佣师傅", ++n));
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
        if (o.refundStatus == 1) a.add(button("Cancel_Refund", "撤销退款", ++n));
        for (Store.Fee f : o.fees) {
            if (f.status == 0 && ("AddItem".equals(f.kind) || "EmptyRun".equals(f.kind))) {
                a.add(button("Agree_Filling", "同意补款", ++n));
                break;
            }
        }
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

    JsonArray goodsItems(Store.Order o) {
        JsonArray items = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            StringBuilder services = new StringBuilder();
            int amount = 0;
            for (JsonElement se : Store.arr(it, "services")) {
                JsonObject sv = se.getAsJsonObject();
                if (services.length() > 0) services.append('，');
                services.append(Store.str(sv, "itemName")).append('×').append(sv.get("amount").getAsInt());
                amount += sv.get("amount").getAsInt();
            }
            items.add(obj("id", Store.str(it, "skuId"), "payOrderID", o.id, "skuid", Store.str(it, "skuId"),
                    "productID", Store.str(it, "goodsId"), "skuTitle", Store.str(it, "title"), "productName", Store.str(it, "title"),
                    "serviceItem", services.toString(), "serviceProcessesName", services.toString(), "amount", amount,
                    "amountStr", String.valueOf(amount), "price", Store.yuan(it.get("cents").getAsLong()),
                    "goodsRemark", Store.str(it, "remark"), "orderRemark", Store.str(o.customer, "orderRemark"),
                    "orderStatus", o.status, "oStatusStr", Store.STATUS_TEXT[o.status], "orderType", o.orderType,
                    "customerName", Store.str(o.customer, "name"), "customerPhone", Store.str(o.customer, "phone"),
                    "customerAddress", Store.str(o.customer, "address"), "dateCreated", o.createdAt,
                    "picUrls", new JsonArray(), "installEnvironmentPictures", new JsonArray(), "tools", new JsonArray()));
        }
        return items;
    }

    /** One row of api/OrderManage/OrderPageList (OrderListBean.RowsBean). */
    JsonObject row(Store.Order o) {
        Store.Fee open = null;
        for (Store.Fee f : o.fees) if (f.status == 0) open = f;
        String address = Store.str(o.customer, "province") + Store.str(o.customer, "city") + Store.str(o.customer, "district")
                + Store.str(o.customer, "address");
        JsonObject row = obj("id", o.id, "payOrderID", o.id, "tradeOrderId", o.tradeOrderId, "firstOrderId", o.id,
                "orderStatus", o.status, "oStatus", (double) o.status, "oStatusStr", statusText(o), "showStatusText", statusText(o),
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
                "orderGoodsItem", goodsItems(o), "orderPic", new JsonArray(), "serviceProcesses", new JsonArray(),
                "showFlagText", new JsonArray(), "selected", new JsonArray(), "progressStr", statusText(o),
                "progressTime", o.dynamics.isEmpty() ? o.createdAt : Store.str(o.dynamics.get(0), "createdAt"),
                "buttonConfig", obj("orderId", o.id, "payOrderId", o.id, "btnList", buttons(o)));
        if (o.labelColorCode != null) row.add("orderLabel", obj("labelColorCode", o.labelColorCode, "labelContent", o.labelName));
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
        d.addProperty("oStatus", o.status);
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
        if (o.labelColorCode != null) d.add("orderLabel", obj("labelColorCode", o.labelColorCode));
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            JsonArray svc = new JsonArray();
            for (JsonElement se : Store.arr(it, "services")) {
                JsonObject sv = se.getAsJsonObject();
                svc.add(obj("item", Store.str(sv, "itemName") + "×" + sv.get("amount").getAsInt()));
            }
            goods.add(obj("orderInfoID", o.id, "skuTitle", Store.str(it, "title"), "goodsRemark", Store.str(it, "remark"),
                    "price", Store.yuan(it.get("cents").getAsLong()), "amount", 1, "factoryCost", Store.yuan(it.get("cents").getAsLong()),
                    "images", new JsonArray(), "serviceItem", svc, "installEnvironmentPictures", new JsonArray(), "tools", new JsonArray(),
                    "time", o.createdAt));
        }
        d.add("goodImage", goods);
        JsonArray ext = new JsonArray();
        for (Store.Fee f : o.fees) ext.add(PayApi.feeJson(f));
        d.add("orderExtensionPay", ext);
        d.add("mallOrderProgressOut", obj("constructionStatus", o.status, "orderTime", o.createdAt, "locksmithID",
                o.worker == null ? "" : o.worker.workerId, "payStatus", o.paidAt == null ? 0 : 1, "detail", statusText(o),
                "finishedTime", o.finishedAt, "confirmTime", o.confirmedAt, "order", o.status));
        return d;
    }
}
