// Stand-in for the merchant app's REST backend: paying orders and fees, and the wallet
// (IOrderPayApiService and the wallet calls of IAccountApiService). Paying from the wallet balance
// is this server's own work and moves the balance; a payment through a pay SDK (Alipay, WeChat,
// UnionPay, PingAn) stays unpaid until a test calls StandInBackend.markPaid(id).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.J.obj;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.okData;

/**
 * Registers request handlers on the shared StandInBackend that read and change its Store: order
 * payments, extra fees, merchant debts, deposits, withdrawals and fund-log statements, always
 * acting for the session's account. Balance payments check the pay password (skipped for
 * password-free accounts, except on withdrawal), debit through Store.move and then mark the orders
 * or fees paid. Other channels only flag the orders as pending or build an unpaid answer. Deposits
 * are recorded without being marked paid, and a withdrawal may draw against one deposit's
 * unwithdrawn amount. Statement and statistics handlers filter fund logs by comparing time strings
 * against the periods that period() builds from fixedInterval or queryDate.
 */
class PayApi {
    static final int CH_ALIPAY = 0, CH_BALANCE = 2, CH_PINGAN = 5, CH_UNION = 6, CH_ALIPAY_SHARING = 8;

    private final StandInBackend b;
    private final Store s;

    PayApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    // ---------------------------------------------------------- fees

    static Store.Fee newFee(Store s, Store.Order o, String kind, long cents, String reason) {
        Store.Fee f = new Store.Fee();
        f.id = s.nextId();
        f.kind = kind;
        f.cents = cents;
        f.reason = reason;
        f.createdAt = Store.now();
        f.order = o;
        o.fees.add(f);
        return f;
    }

    static Store.Fee fee(Store s, String id) {
        for (Store.Order o : s.orders.values()) for (Store.Fee f : o.fees) if (f.id.equals(id)) return f;
        throw ApiError.bad("费用单不存在");
    }

    /** The retest fee (workerConfirmRetest) of a retest order, or of the original order's retest; null if none. */
    static Store.Fee retestFee(Store s, Store.Order o) {
        Store.Fee found = null;
        for (Store.Order x : s.orders.values()) {
            if (x != o && !o.id.equals(x.retestOf)) continue;
            for (Store.Fee f : x.fees) if ("Retest".equals(f.kind)) found = f;
        }
        return found;
    }

    static void feePaid(Store s, Store.Fee f, String channel) {
        if (f.status == 1) throw ApiError.bad("1002", "该费用已支付，请勿重复支付");
        if (f.status != 0) throw ApiError.bad("该费用已失效");
        f.status = 1;
        f.paidAt = Store.now();
        if ("Praise".equals(f.kind)) f.order.praiseStatus = 2;
        if ("Urgent".equals(f.kind)) {
            f.order.urgent = true;
            f.order.urgentCents += f.cents;
        }
        s.dynamic(f.order, feeName(f.kind) + Store.money(f.cents) + "元已支付（" + channel + "）");
    }

    static String feeName(String kind) {
        switch (kind) {
            case "Urgent": return "加急费";
            case "AddItem": return "增项补款";
            case "EmptyRun": return "空跑费";
            case "IncreaseFee": return "加价";
            case "Praise": return "促好评费";
            case "Retest": return "复测费";
            default: return "费用";
        }
    }

    /**
     * The app's extensionPayType numbers: 4 empty-run fee, 6 add-item fee (5 second visit, 7/8 after-sales,
     * 9 repair check are not issued here); the merchant's own fees get numbers the app does not branch on.
     */
    static int extensionType(String kind) {
        switch (kind) {
            case "EmptyRun": return 4;
            case "AddItem": return 6;
            case "Urgent": return 1;
            case "Praise": return 2;
            case "Retest": return 3;
            default: return 10;
        }
    }

    static String feeStatusText(Store.Fee f) {
        switch (f.status) {
            case 0: return "待处理";
            case 1: return "已付款";
            case 2: return "已拒绝";
            default: return "已撤销";
        }
    }

    /** OrderExtensionPayBean / RunningFeeExtension / AddItemExtension shape; _ExtensionPyaDetail is the status text. */
    static JsonObject feeJson(Store.Fee f) {
        return obj("id", f.id, "extensionPayType", extensionType(f.kind), "applyMoney", Store.yuan(f.cents), "applyReason", f.reason,
                "dateCreated", f.createdAt, "extensionPayStatus", f.status, "rejectReason", f.status == 2 ? f.rejectReason : null,
                "_ExtensionPyaDetail", feeStatusText(f), "payForAllServicerID", null, "readTime", null,
                "payOrderId", f.order.id, "kind", f.kind, "feeName", feeName(f.kind));
    }

    // ---------------------------------------------------------- checks

    void checkPayPassword(Store.Account a, Req r, boolean required) {
        if (a.skipPassword && !required) return;
        String enc = r.p("encryptPassword", "password", "pwd");
        String pw = enc == null ? null : Keys.decrypt(enc);
        if (pw == null) pw = enc;
        if (a.payPassword == null || a.payPassword.isEmpty()) throw ApiError.bad("1003", "请先设置支付密码");
        if (pw == null || pw.isEmpty()) throw ApiError.bad("支付密码不能为空");
        if (!pw.equals(a.payPassword)) throw ApiError.bad("1004", "支付密码错误");
    }

    private static String channelName(int ch) {
        switch (ch) {
            case CH_BALANCE: return "余额";
            case CH_PINGAN: return "平安支付";
            case CH_UNION: return "银联支付";
            case 1: return "微信支付";
            default: return "支付宝";
        }
    }

    /**
     * The pay SDK answer: created, not paid. It carries what the app hands to the pay SDK (an
     * Alipay order string, a PingAn cashier link, a UnionPay plugin request); the SDK stand-ins
     * answer unpaid/cancelled, and only a test's markPaid(order or fee id) pays it.
     * transactionMoney is in yuan (the app shows it); totalMoney is the pay centre's total in fen, a whole
     * number, as OrderExtensionPayBean (Integer), DepositBean (Number) and SubmitAllBean (double) all read it.
     */
    private JsonObject unpaid(int ch, String txn, long cents) {
        String orderString = "out_trade_no=" + txn + "&total_amount=" + Store.money(cents) + "&subject=stand-in";
        JsonObject alipay = ch == CH_UNION || ch == CH_BALANCE ? null
                : obj("codeUrl", b.baseUrl() + "paycenter/cashier?txn=" + txn, "tradeNo", txn, "appPayParam", orderString);
        return obj("channel", ch, "channelTransactionId", txn, "payStatus", 0,
                "createPayResponse", obj("transactionMoney", Store.yuan(cents), "totalMoney", cents,
                        "payStatus", "UnPaid", "payTransactionId", txn, "tradeTransactionId", txn, "payChannel", channelName(ch),
                        "alipayParam", alipay, "wechatPayParam", null,
                        "umsAppPayParams", ch == CH_UNION ? obj("outTradeNo", txn, "totalAmount", Store.money(cents)) : null,
                        "subMode", ch == CH_UNION ? "UmsAlipayApp" : null));
    }

    private JsonObject paidAnswer(int ch, String txn, long cents) {
        JsonObject p = unpaid(ch, txn, cents);
        p.addProperty("payStatus", 1);
        p.getAsJsonObject("createPayResponse").addProperty("payStatus", "Paid");
        return p;
    }

    /** Alipay's channel for this merchant: 8 under an Alipay profit-sharing agreement, else 0. */
    static int allowedAlipay(Store.Account a) {
        return Integer.valueOf(1).equals(a.sharingChannel) ? CH_ALIPAY_SHARING : CH_ALIPAY;
    }

    List<Store.Order> ordersOf(Req r, List<String> ids) {
        List<Store.Order> out = new ArrayList<>();
        for (String id : ids) {
            Store.Order o = s.order(id);
            if (o.owner != r.session.account) throw ApiError.bad("订单不存在");
            if (!out.contains(o)) out.add(o);
        }
        if (out.isEmpty()) throw ApiError.bad("请选择要支付的订单");
        return out;
    }

    // ---------------------------------------------------------- routes

    void register() {
        // The merchant's profit-sharing agreement decides the channels: ChinaUMS sharing (0) adds UnionPay,
        // whose plugin then carries the Alipay payment; Alipay sharing (1) pays Alipay on channel 8; without
        // an agreement Alipay is the plain channel 0.
        b.on("merchantapi/payChannel/getPayChannels", r -> {
            Integer sharing = r.session.account.sharingChannel;
            JsonArray channels = J.arr(obj("channel", CH_BALANCE, "subChannel", "0", "channelName", "余额支付"),
                    obj("channel", allowedAlipay(r.session.account), "subChannel", "0", "channelName", "支付宝"));
            if (sharing != null && sharing == 0) channels.add(obj("channel", CH_UNION, "subChannel", "0", "channelName", "银联支付"));
            return ok(obj("sharingChannel", sharing, "channels", channels));
        });
        b.on("transaction/order/profitSharingMerchant/getProfitSharingPayChannel", r -> ok(obj("sharingChannel",
                r.session.account.sharingChannel == null ? -1 : r.session.account.sharingChannel)));
        b.on("merchantapi/orderPay/orderPayInfo", r -> {
            Store.Account a = r.session.account;
            List<Store.Order> orders = ordersOf(r, r.list("orderIdSet"));
            long total = 0, urgent = 0, freight = 0;
            JsonArray infos = new JsonArray();
            for (Store.Order o : orders) {
                if (o.status != Store.WAIT_PAY) throw ApiError.bad("1002", "订单" + o.id + "已支付或不可支付");
                total += o.cents;
                urgent += o.urgentCents;
                freight += o.freightCents;
                infos.add(obj("legacyPayOrderId", o.id, "tradeOrderId", o.tradeOrderId, "orderType", String.valueOf(o.orderType),
                        "goodsInfo", new OrderApi(b).title(o), "orderRemark", Store.str(o.customer, "orderRemark"),
                        "totalActualMoney", Store.yuan(o.cents), "useCouponInfo", obj("useCount", 0, "totalAmount", 0),
                        "paymentInfoList", J.arr(obj("originalMoney", Store.yuan(o.cents), "discountMoney", 0, "actualMoney", Store.yuan(o.cents),
                                "paymentType", "BaseOrder", "payStatus", "UnPaid", "paymentId", "P" + o.id))));
            }
            return ok(obj("balance", Store.yuan(a.balanceCents), "totalFee", Store.yuan(total), "totalBaseOrderFee", Store.yuan(total - urgent - freight),
                    "urgentFee", Store.yuan(urgent),
                    "isSetWithPassword", a.payPassword != null && !a.payPassword.isEmpty(),
                    "promoteHighOpinionFee", 0, "advanceFreightMoney", Store.yuan(freight), "isExtensionPay", false, "deliveryMoney", 0,
                    "userCouponList", new JsonArray(), "orderPaymentInfoList", infos));
        });
        b.on("merchantapi/orderPay/submitPay", r -> {
            Store.Account a = r.session.account;
            int ch = r.intP("channel", CH_ALIPAY);
            if (ch == CH_UNION ? !Integer.valueOf(0).equals(a.sharingChannel) : ch != CH_BALANCE && ch != allowedAlipay(a))
                throw ApiError.bad("该支付渠道未开通");
            List<Store.Order> orders = ordersOf(r, r.list("orderPayParamList"));
            long total = 0;
            for (Store.Order o : orders) {
                if (o.status != Store.WAIT_PAY) throw ApiError.bad("1002", "订单已支付，请勿重复支付");
                total += o.cents;
            }
            String txn = s.nextId();
            if (ch != CH_BALANCE) {
                for (Store.Order o : orders) o.pendingThirdPay = true;
                return ok(unpaid(ch, txn, total));
            }
            checkPayPassword(a, r, false);
            if (a.balanceCents < total) throw ApiError.bad("1001", "账户余额不足，请先充值");
            for (Store.Order o : orders) {
                s.move(a, -o.cents, "OrderPay", o.id, "余额", "订单" + o.id + "支付");
                s.paid(o, "余额");
            }
            return ok(paidAnswer(ch, txn, total));
        });
        // The older wallet pay: ids, pwd (plain or encrypted).
        b.on("api/OrderCenter/WalletPay", r -> {
            Store.Account a = r.session.account;
            List<Store.Order> orders = ordersOf(r, r.list("ids"));
            long total = 0;
            for (Store.Order o : orders) {
                if (o.status != Store.WAIT_PAY) throw ApiError.bad("1002", "订单已支付，请勿重复支付");
                total += o.cents;
            }
            checkPayPassword(a, r, false);
            if (a.balanceCents < total) throw ApiError.bad("1001", "账户余额不足，请先充值");
            for (Store.Order o : orders) {
                s.move(a, -o.cents, "OrderPay", o.id, "余额", "订单" + o.id + "支付");
                s.paid(o, "余额");
            }
            return ok(true);
        });
        b.on("OrderPay/SubmitPay", r -> {
            // PingAn cloud pay: created, not paid.
            return ok(obj("paymentMethod", r.p("paymentMethod", "PingAnYun"), "payStatus", "UnPaid", "outTradeNo", s.nextId(),
                    "terminalType", "App", "subChannel", r.p("subChannel", ""), "codeUrl", null, "aliPayActionUrl", null));
        });
        b.on("api/OrderCenter/OrderStorageForApp", r -> {
            // The older Alipay order: recorded, answered as not paid (no pay SDK order string).
            for (Store.Order o : ordersOf(r, r.list("ids"))) {
                if (o.status != Store.WAIT_PAY) throw ApiError.bad("1002", "订单已支付，请勿重复支付");
                o.pendingThirdPay = true;
            }
            return obj("code", "0", "msg", "支付未完成", "success", false, "result", null);
        });
        b.on("api/OrderCenter/ExtensionGetPayInfo", r -> {
            Store.Fee f = fee(s, r.need("补款", "ids"));
            JsonObject o = ok(null);
            o.remove("payload");
            J.put(o, "totalPrice", Store.yuan(f.cents));
            J.put(o, "balance", Store.yuan(f.order.owner.balanceCents));
            J.put(o, "isSetWithpassword", f.order.owner.payPassword != null && !f.order.owner.payPassword.isEmpty());
            return o;
        });
        b.on("merchantapi/orderPay/extensionPay", r -> {
            Store.Fee f = fee(s, r.need("补款", "extensionPayId"));
            if (f.order.owner != r.session.account) throw ApiError.bad("费用单不存在");
            int ch = r.intP("channel", CH_ALIPAY);
            if (f.status == 1) throw ApiError.bad("1002", "该费用已支付，请勿重复支付");
            if (ch != CH_BALANCE) return ok(unpaid(ch, f.id, f.cents));
            Store.Account a = r.session.account;
            checkPayPassword(a, r, false);
            s.move(a, -f.cents, "ExtensionPay", f.order.id, "余额", feeName(f.kind) + "支付");
            feePaid(s, f, "余额");
            return ok(paidAnswer(ch, f.id, f.cents));
        });
        b.on("transaction/order/tradeOrderService/checkOrderExtensionPayPrompt", r -> ok(null));
        b.on("merchantapi/orderIncreaseFee/getOrderIncreaseFeeDetail", r -> {
            Store.Fee f = fee(s, r.need("加价单", "increaseFeeId"));
            Store.Account a = f.order.owner;
            return ok(obj("hasPassword", a.payPassword != null && !a.payPassword.isEmpty(), "goodsInfo", new OrderApi(b).title(f.order),
                    "feeItemId", f.id, "increaseFeeId", f.id, "applyMoney", Store.yuan(f.cents), "orderId", f.order.id,
                    "balance", Store.yuan(a.balanceCents), "extensionPayType", f.kind));
        });
        b.on("merchantapi/orderPay/orderIncreaseFeePay", r -> {
            Store.Fee f = fee(s, r.need("加价单", "increaseFeeId"));
            if (f.order.owner != r.session.account) throw ApiError.bad("费用单不存在");
            int ch = r.intP("channel", CH_ALIPAY);
            if (f.status == 1) throw ApiError.bad("1002", "该费用已支付，请勿重复支付");
            if (ch != CH_BALANCE) return ok(unpaid(ch, f.id, f.cents));
            Store.Account a = r.session.account;
            checkPayPassword(a, r, false);
            s.move(a, -f.cents, "IncreaseFee", f.order.id, "余额", "订单加价支付");
            feePaid(s, f, "余额");
            return ok(paidAnswer(ch, f.id, f.cents));
        });
        // The retest fee of the order (a retest, or the original of one) as the fee the app then pays (extensionPay).
        b.on("merchantapi/orderExtensionPay/remeasureToPay", r -> {
            Store.Order o = s.order(r.need("订单", "orderId"));
            if (o.owner != r.session.account) throw ApiError.bad("订单不存在");
            Store.Fee f = retestFee(s, o);
            if (f == null || f.status > 1) throw ApiError.bad("该订单没有待支付的复测费");
            if (f.status == 1) throw ApiError.bad("1002", "复测费已支付，请勿重复支付");
            return ok(obj("extensionPayId", f.id, "orderId", f.order.id, "extensionMoney", Store.yuan(f.cents)));
        });
        // Pays my open debts (ids, comma-separated) from the balance, with the pay password (pwd).
        b.on("api/Wallet/WalletPayPenalty", r -> {
            Store.Account a = r.session.account;
            List<JsonObject> due = new ArrayList<>();
            long cents = 0;
            for (String id : r.need("欠款", "ids").split(",")) {
                for (JsonObject p : s.penalties) {
                    if (Store.str(p, "id").equals(id) && a.merchantId.equals(Store.str(p, "merchantId")) && p.get("paidAt").isJsonNull()) {
                        due.add(p);
                        cents += Store.cents(p.get("penaltyMoney").getAsString());
                    }
                }
            }
            if (due.isEmpty()) throw ApiError.bad("没有待处理的欠款");
            checkPayPassword(a, r, false);
            s.move(a, -cents, "Penalty", null, "余额", "商家欠款");
            for (JsonObject p : due) p.addProperty("paidAt", Store.now());
            return okData(true);
        });

        // ---------------------------------------------------------- wallet
        b.on("merchantapi/account/getMerchantFundAccount", r -> {
            Store.Account a = r.session.account;
            String bal = Store.money(a.balanceCents);
            JsonObject out = ok(obj("accountBalance", bal, "currentBalance", bal, "pingAnBalance", "0.00", "rebateBalance", "0.00",
                    "frozenBalance", "0.00", "merchantId", a.merchantId));
            out.add("result", obj("mainBalance", Store.yuan(a.balanceCents)));
            return out;
        });
        b.on("merchantapi/fundAccount/getSkipPassword", r -> ok(r.session.account.skipPassword ? "1" : "0"));
        b.on("merchantapi/fundAccount/setSkipPassword", r -> {
            Store.Account a = r.session.account;
            String code = r.need("验证码", "captcha", "verifyCode", "code");
            String issued = s.codes.get(a.phone);
            if (issued == null || !issued.equals(code)) throw ApiError.bad("1912", "验证码错误");
            s.codes.remove(a.phone);
            String v = r.p("skipPassword", r.p("status", r.p("open", "false")));
            a.skipPassword = "true".equalsIgnoreCase(v) || "1".equals(v);
            JsonObject answer = ok(true);   // PaySettingActivity shows msg
            answer.addProperty("msg", a.skipPassword ? "免密支付已开启" : "免密支付已关闭");
            return answer;
        });
        b.on("merchantapi/fund/getDepositChannels", r -> ok(obj("channels", J.arr(
                obj("channel", CH_ALIPAY, "channelName", "支付宝", "subChannel", 0),
                obj("channel", CH_UNION, "channelName", "银联支付", "subChannel", 0)))));
        b.on("merchantapi/fund/deposit", r -> {
            long cents = Store.cents(r.need("充值金额", "transactionMoney", "amount"));
            if (cents <= 0) throw ApiError.bad("充值金额不正确");
            Store.Deposit d = new Store.Deposit();
            d.id = s.nextId();
            d.account = r.session.account;
            d.cents = cents;
            d.channel = channelName(r.intP("channel", CH_ALIPAY));
            d.time = Store.now();
            s.deposits.add(d);
            JsonObject p = unpaid(r.intP("channel", CH_ALIPAY), d.id, cents);
            p.addProperty("payTransactionId", d.id);
            p.addProperty("expireTime", 900);
            return ok(p);
        });
        b.on("merchantapi/fund/getDepositPayStatus", r -> {
            String id = r.p("channelTransactionId", r.p("payTransactionId", r.p("transactionId", r.p("id"))));
            for (Store.Deposit d : s.deposits) {
                if (d.id.equals(id) && d.account == r.session.account) {
                    return ok(obj("hasPaid", d.paid, "totalPaidMoney", d.paid ? Store.money(d.cents) : "0.00",
                            "paidAt", d.paidAt, "remark", d.channel));
                }
            }
            throw ApiError.bad("充值记录不存在");
        });
        b.on("merchantapi/withdrawApply/getWithdrawConfig", r -> ok(obj("monthlyFreeWithdrawNum", 3,
                "withdrawAmountUpperLimit", 50000, "minWithdrawAmount", 1, "withdrawDelayReachTime", 2)));
        b.on("merchantapi/withdrawApply/getAllowWithdrawalsNumber", r -> {
            int used = 0;
            for (JsonObject w : s.withdrawals) if (Store.str(w, "merchantId").equals(r.session.account.merchantId)) used++;
            return ok(Math.max(0, 3 - used));
        });
        b.on("merchantapi/withdrawApply/validateWithdrawalsCondition", r -> {
            Store.Account a = r.session.account;
            if (a.balanceCents <= 0) throw ApiError.bad("账户余额为0，无可提现金额");
            if (a.payPassword == null || a.payPassword.isEmpty()) throw ApiError.bad("1003", "请先设置支付密码");
            return ok(true);
        });
        b.on("merchantapi/withdrawApply/getWithdrawalFundLogList", r -> {
            Store.Account a = r.session.account;
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Deposit d : s.deposits) {
                if (d.account != a || !d.paid || d.cents - d.withdrawnCents <= 0) continue;
                long limit = Math.min(d.cents - d.withdrawnCents, a.balanceCents);
                rows.add(obj("depositFundLogId", d.id, "depositMoney", Store.yuan(d.cents), "depositTime", d.time,
                        "channelName", d.channel, "withdrawalAccount", d.channel, "withdrawalMoneyLimit", Store.yuan(limit)));
            }
            return ok(J.page(rows, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("merchantapi/withdrawApply/submitApply", r -> {
            Store.Account a = r.session.account;
            long cents = Store.cents(r.need("提现金额", "withdrawMoney"));
            if (cents <= 0) throw ApiError.bad("提现金额不正确");
            checkPayPassword(a, r, true);
            if (cents > a.balanceCents) throw ApiError.bad("1001", "提现金额超过账户余额");
            String depId = r.p("depositLogId");
            Store.Deposit dep = null;
            for (Store.Deposit d : s.deposits) if (d.id.equals(depId) && d.account == a) dep = d;
            if (depId != null && !depId.isEmpty()) {
                if (dep == null) throw ApiError.bad("充值记录不存在");
                if (cents > dep.cents - dep.withdrawnCents) throw ApiError.bad("提现金额超过该笔充值可提现金额");
                dep.withdrawnCents += cents;
            }
            s.move(a, -cents, "Withdraw", null, dep == null ? "余额" : dep.channel, "余额提现");
            s.withdrawals.add(0, obj("id", s.nextId(), "merchantId", a.merchantId, "amount", Store.yuan(cents),
                    "createdAt", Store.now(), "status", "Applied"));
            return ok(true);
        });
        b.on("merchantapi/fundLog/getFundLogStatistics", r -> {
            Store.Account a = r.session.account;
            // the spending in each fixedInterval's period: the rows the list shows under 支出 and that period
            long[] spent = new long[4];
            String[] intervals = {"4", "3", "1", "2"};
            for (int i = 0; i < intervals.length; i++) {
                String[] p = period(intervals[i]);
                for (Store.FundLog f : s.logsOf(a)) if (f.cents < 0 && within(f, p[0], p[1])) spent[i] += -f.cents;
            }
            return ok(obj("currentBalance", Store.money(a.balanceCents), "today", Store.money(spent[0]), "thisWeek", Store.money(spent[1]),
                    "thisMonth", Store.money(spent[2]), "lastMonth", Store.money(spent[3]), "merchantId", a.merchantId));
        });
        // IncomeDetailActivity: feeType "1" income / "2" expense (none = all); queryDate "yyyy-MM" or
        // fixedInterval 4 today, 3 this week, 1 this month, 2 last month; beginTime/endTime also read.
        b.on("merchantapi/fundLog/getFundLogInAndOutDetail", r -> {
            String feeType = r.p("feeType", "");
            String begin = r.p("beginTime", r.p("startTime", ""));
            String end = r.p("endTime", "");
            String month = r.p("queryDate", "");
            String[] p = period(r.p("fixedInterval", ""));
            if (!month.isEmpty()) {
                begin = month;
                end = month + "-31 23:59:59";
            } else if (p != null) {
                begin = p[0];
                if (!p[1].isEmpty()) end = p[1];
            }
            List<JsonObject> rows = new ArrayList<>();
            for (Store.FundLog f : s.logsOf(r.session.account)) {
                if ("1".equals(feeType) && f.cents < 0) continue;
                if ("2".equals(feeType) && f.cents >= 0) continue;
                if (!feeType.isEmpty() && !"1".equals(feeType) && !"2".equals(feeType) && !"-1".equals(feeType)
                        && !feeType.equalsIgnoreCase(f.feeType)) continue;
                if (!within(f, begin, end)) continue;
                rows.add(logJson(f));
            }
            return ok(J.page(rows, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("paycenter/fundAccountLog/paymentPageList", r -> {
            List<JsonObject> rows = new ArrayList<>();
            // ZhanghumingxiActivity: page, pageSize, startCreateDate / endCreateDate (yyyy-MM-dd...).
            String from = r.p("startCreateDate", ""), to = r.p("endCreateDate", "");
            for (Store.FundLog f : s.logsOf(r.session.account)) {
                String day = f.time.substring(0, 10);
                if (from.length() >= 10 && day.compareTo(from.substring(0, 10)) < 0) continue;
                if (to.length() >= 10 && day.compareTo(to.substring(0, 10)) > 0) continue;
                rows.add(logJson(f));
            }
            int page = r.intP("page", r.intP("currentPage", 1)), size = r.intP("pageSize", r.intP("pageNumber", 10));
            JsonObject p = J.page(rows, page, size);
            JsonObject o = ok(p);
            o.add("data", p);
            return o;
        });
        b.on("paycenter/fundAccountLog/paymentDetail", r -> {
            String id = r.need("流水", "paymentInfoId");
            for (Store.FundLog f : s.logsOf(r.session.account)) {
                if (f.id.equals(id)) {
                    return ok(obj("id", f.id, "paymentType", feeTypeName(f.feeType), "payStatus", "已支付", "accountName", r.session.account.nickname,
                            "amount", Store.money(f.cents), "currentBalance", Store.money(f.balanceAfter), "payChannel", f.channel,
                            "channelTransactionId", f.id, "legacyTransactionId", f.id, "orderInfoId", f.orderId, "remark", f.remark,
                            "dateCreated", f.time, "dateEnd", f.time, "receiptUrl", null));
                }
            }
            throw ApiError.bad("流水不存在");
        });
        b.on("api/Wallet/GetAuthorizationBindingList", r -> okData(new JsonArray()));
    }

    /** fixedInterval's period as {begin, end}, "" where open: 4 today, 3 this week, 1 this month, 2 last month; else null. */
    static String[] period(String interval) {
        java.util.Calendar cal = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        java.text.SimpleDateFormat ym = new java.text.SimpleDateFormat("yyyy-MM");
        if ("4".equals(interval)) {
            return new String[] {day.format(cal.getTime()), ""};
        } else if ("3".equals(interval)) {
            cal.set(java.util.Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
            return new String[] {day.format(cal.getTime()), ""};
        } else if ("1".equals(interval)) {
            return new String[] {ym.format(cal.getTime()), ""};
        } else if ("2".equals(interval)) {
            cal.add(java.util.Calendar.MONTH, -1);
            return new String[] {ym.format(cal.getTime()), ym.format(cal.getTime()) + "-31 23:59:59"};
        }
        return null;
    }

    /** Whether a log's time is within begin and end ("" where open), end compared at its own length. */
    static boolean within(Store.FundLog f, String begin, String end) {
        return (begin.isEmpty() || f.time.compareTo(begin) >= 0)
                && (end.isEmpty() || f.time.substring(0, Math.min(f.time.length(), end.length())).compareTo(end) <= 0);
    }

    static JsonObject logJson(Store.FundLog f) {
        return obj("id", f.id, "feeType", feeTypeName(f.feeType), "currentBalance", Store.money(f.balanceAfter), "orderId", f.orderId,
                "payChannel", f.channel, "transactionMoney", (f.cents >= 0 ? "+" : "") + Store.money(f.cents), "successAt", Store.iso(f.time),
                "remark", f.remark, "amount", Store.money(f.cents), "createdAt", f.time, "paymentInfoId", f.id,
                "inOrOut", f.cents >= 0 ? "In" : "Out",
                // the statement rows (ZhanghumingxiAdapter): status text, kind text, end time, transaction id
                "payStatus", "已支付", "paymentType", feeTypeName(f.feeType), "dateEnd", f.time, "legacyTransactionId", f.id);
    }

    static String feeTypeName(String feeType) {
        switch (feeType == null ? "" : feeType) {
            case "Recharge": return "账户充值";
            case "OrderPay": return "订单支付";
            case "Refund": return "订单退款";
            case "ExtensionPay": return "补款支付";
            case "IncreaseFee": return "订单加价";
            case "Withdraw": return "余额提现";
            case "Penalty": return "商家欠款";
            default: return feeType;
        }
    }
}
