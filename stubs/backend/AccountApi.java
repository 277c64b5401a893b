// Stand-in for the merchant app's REST backend: accounts, sessions and SMS codes, account
// settings, permissions, note templates, order marks, worker relations and the wallet
// (IAccountApiService and the EasyHttp account calls).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import static backend.J.obj;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.okData;

class AccountApi {
    private final StandInBackend b;
    private final Store s;
    /** Wrong passwords in a row per phone, and the robot-check passes (TurnRightSession) not yet used. */
    private final java.util.Map<String, Integer> failedLogins = new java.util.HashMap<>();
    private final java.util.Set<String> robotPasses = new java.util.HashSet<>();

    AccountApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    static Store.Account me(Req r) {
        return r.session.account;
    }

    void register() {
        // ---------------------------------------------------------- codes and sign-in
        b.open("smsSendService/sendSmsCaptcha", this::sendCode);
        b.open("voiceCallService/sendVoiceCaptcha", this::sendCode);
        // Denglumima's older calls read {status: 1 done / 0 refused, result: text}.
        b.open("merchant/accountManage/verificationCode", statusResult(this::sendCode, "验证码已发送"));
        b.open("api/AccountManage/SentVoiceCode", statusResult(this::sendCode, "验证码已发送"));
        b.open("merchant/withdrawAccountService/sendSmsCaptcha", this::sendCodeToMe);
        b.open("merchant/withdrawAccountService/sendVoiceCaptcha", this::sendCodeToMe);
        b.on("merchantapi/fundAccount/skipPasswordCaptcha", r -> {
            sendCodeToMe(r);
            return ok(true);
        });
        b.open("smsSendService/verifySmsCaptcha", r -> {
            String phone = r.need("手机号", "phoneNumber");
            checkCode(phone, r.need("验证码", "verifyCode"), false);
            return ok(null);
        });
        b.on("merchant/withdrawAccountService/verifyCaptcha", r -> {
            checkCode(me(r).phone, r.need("验证码", "captcha", "verifyCode", "code"), true);
            return ok(obj("verified", true));
        });
        b.open("Identity/Login", this::login);
        b.on("Identity/Logout", r -> {
            if (r.session != null) {
                s.sessions.remove(r.session.token);
                if (s.lastSession == r.session) s.lastSession = null;
            }
            r.setCookies.add(StandInBackend.SESSION_COOKIE + "=; Path=/; Max-Age=0");
            return ok(true);
        });
        b.on("Identity/GetUserInfo", r -> ok(userPayload(r.session)));
        b.on("Identity/IdentityComplete", r -> {
            Store.Account a = me(r);
            String pw = password(r, "cryptoPassword", "password");
            if (pw == null || pw.isEmpty()) throw ApiError.bad("密码不能为空");
            JsonObject m = r.body().has("merchant") && r.body().get("merchant").isJsonObject()
                    ? r.body().getAsJsonObject("merchant") : new JsonObject();
            String company = Store.str(m, "company");
            String type = Store.str(m, "userType");
            if (company.isEmpty() && !"1".equals(type)) throw ApiError.bad("公司名称不能为空");   // 1 = personal
            a.password = pw;
            a.company = company;
            if (!type.isEmpty()) a.userType = type;
            String referenceCode = Store.str(r.body(), "referenceCode");   // the referrer's legacyTraderId
            if (!referenceCode.isEmpty()) a.referrer = referenceCode;
            a.identityStatus = "Completed";
            return ok(userPayload(r.session));
        });
        b.open("Identity/SetPassword", r -> {
            boolean byPhone = r.p("phoneNumber") != null && !r.p("phoneNumber").isEmpty();
            Store.Account a = byPhone ? s.accounts.get(r.p("phoneNumber")) : (r.session == null ? null : r.session.account);
            if (a == null) throw ApiError.bad("账号不存在");
            // A sub-account's session sets its own password, with the code sent to its own phone.
            Store.SubAccount sub = byPhone ? null : r.session.sub;
            String code = r.need("验证码", "verifyCode");
            String pw = password(r, "newPassword");
            if (pw == null || pw.isEmpty()) throw ApiError.bad("新密码不能为空");
            checkCode(sub != null ? sub.phone : a.phone, code, true);
            if (sub != null) sub.password = pw;
            else a.password = pw;
            return ok(obj("accessToken", null, "expireInSeconds", null));
        });
        b.on("Identity/ChangePhoneNumber", r -> {
            Store.Account a = me(r);
            String phone = r.need("手机号", "phoneNumber");
            checkCode(phone, r.need("验证码", "verifyCode"), true);
            if (s.accounts.containsKey(phone)) throw ApiError.bad("该手机号已注册");
            s.accounts.remove(a.phone);
            a.phone = phone;
            s.accounts.put(phone, a);
            return ok(true);
        });
        b.on("api/AccountManage/ChangePassword", statusResult(r -> {
            Store.Account a = me(r);
            String old = Keys.decrypt(r.p("OldPassword"));
            String pw = Keys.decrypt(r.p("NewPassWord"));
            if (pw == null || pw.isEmpty()) throw ApiError.bad("新密码不能为空");
            if (r.p("Code") != null && !r.p("Code").isEmpty()) checkCode(a.phone, r.p("Code"), true);
            else if (old == null || !old.equals(a.password)) throw ApiError.bad("原密码错误");
            a.password = pw;
            return okData(true);
        }, "密码修改成功"));
        b.on("api/AccountManage/ChangePayPassword", statusResult(r -> {
            Store.Account a = me(r);
            String old = Keys.decrypt(r.p("OldPassword"));
            String pw = Keys.decrypt(r.p("NewPassWord"));
            if (pw == null || !pw.matches("\\d{6}")) throw ApiError.bad("支付密码须为6位数字");
            // Type 1 changes the pay password and needs the old one; 2 sets or recovers it with the code alone.
            if ("1".equals(r.p("Type")) && (old == null || !old.equals(a.payPassword))) throw ApiError.bad("原支付密码错误");
            if (r.p("Code") != null && !r.p("Code").isEmpty()) checkCode(a.phone, r.p("Code"), true);
            else if (a.payPassword != null && !a.payPassword.isEmpty() && (old == null || !old.equals(a.payPassword))) {
                throw ApiError.bad("原支付密码错误");
            }
            a.payPassword = pw;
            return okData(true);
        }, "支付密码设置成功"));
        // VerifyOperationBean: payload {code "0" = passed, data = the TurnRightSession value the app stores, success}.
        // The stand-in can't judge the slider, so any completed check passes; its pass lets one sign-in through.
        b.open("verifyOperationService/verifyOperation", r -> {
            if (r.body().entrySet().isEmpty()) throw ApiError.bad("校验数据不能为空");
            String pass = UUID.randomUUID().toString().replace("-", "");
            robotPasses.add(pass);
            return ok(obj("code", "0", "data", pass, "success", true));
        });
        b.open("merchantapi/app/sdkConfig/getMobileAuthAppConfig", r -> ok(null));

        // ---------------------------------------------------------- account info
        b.on("api/Home/InitIndex", this::initIndex);
        b.on("merchant/mallAccountInfoService/getMallAccountInfo", r -> {
            Store.Account a = me(r);
            JsonObject o = ok(null);
            o.remove("payload");
            J.put(o, "nickname", a.nickname);
            J.put(o, "userType", userType(a));
            J.put(o, "phoneNumber", a.phone);
            J.put(o, "isExitLoginPw", a.password != null && !a.password.isEmpty());
            J.put(o, "isExitPayPw", a.payPassword != null && !a.payPassword.isEmpty());
            J.put(o, "loginNumber", r.session.sub != null ? r.session.sub.phone : a.phone);
            J.put(o, "partnerPhone", "");
            J.put(o, "userDetail", a.company);
            J.put(o, "newMerchant", false);
            J.put(o, "showMessageCenterGuideTips", false);
            J.put(o, "showMessageCenterEntryMovedTips", false);
            return o;
        });
        b.on("api/MallOrderdetail/GetMallApiAccountDetail", r -> {
            Store.Account a = me(r);
            JsonObject o = ok(null);
            o.remove("payload");
            J.put(o, "nickname", a.nickname);
            J.put(o, "company", a.company);
            J.put(o, "phoneNumber", a.phone);
            J.put(o, "address", a.address);
            J.put(o, "email", a.email);
            // userType 0 company ("商家", shows the legal-person rows), 1 personal ("个人"); userDetail is the label.
            J.put(o, "userType", userType(a));
            J.put(o, "userDetail", userType(a) == 0 ? "商家" : "个人");
            J.put(o, "legalPerson", a.legalPerson);
            J.put(o, "legalPersonPhone", a.legalPersonPhone);
            J.put(o, "technicistPhone", a.techPhone);
            J.put(o, "businessLicenseCertification", !"None".equals(a.enterpriseCert));
            return o;
        });
        // ZhanghuxinxiActivity reads Result {status: 1 saved / 0 refused, result: text}.
        b.on("api/MallOrderdetail/UpdateAccountInfo", statusResult(r -> {
            Store.Account a = me(r);
            if (r.session.sub != null) throw ApiError.bad("子账号不能修改账户信息");
            String nick = r.need("用户昵称", "Nickname");
            String company = r.p("Company", "").trim();
            if (userType(a) == 0 && company.isEmpty()) throw ApiError.bad("请输入公司名称");
            String email = r.p("Email", "").trim();
            if (!email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw ApiError.bad("请输入正确邮箱");
            a.nickname = nick;
            if (r.p("Company") != null) a.company = company;
            if (r.p("Address") != null) a.address = r.p("Address");
            if (r.p("Email") != null) a.email = email;
            if (r.p("legalPerson") != null) a.legalPerson = r.p("legalPerson");
            if (r.p("legalPersonPhone") != null) a.legalPersonPhone = r.p("legalPersonPhone");
            if (r.p("technicistPhone") != null) a.techPhone = r.p("technicistPhone");
            return okData(true);
        }, "保存成功"));
        b.on("merchant/merchantCertificationService/getMerchantCertification", r -> {
            Store.Account a = me(r);
            return ok(obj("personalCertificationStatus", a.personalCert, "enterpriseCertificationStatus", a.enterpriseCert,
                    "businessLicenseInfo", "None".equals(a.enterpriseCert) ? null : obj("companyName", a.company, "creditCode", a.creditCode, "legalPerson", a.legalPerson),
                    "realNameInfo", "None".equals(a.personalCert) ? null : obj("identityName", masked(a.identityName, 1, 0), "identityNumber", masked(a.identityNumber, 4, 4))));
        });
        b.on("merchantapi/subPermission/findAllPermission", r -> ok(permissions(r.session)));
        b.on("transaction/order/merchantOptionalSwitchService/getStatus", r -> ok(me(r).autoConfirm));
        b.on("transaction/order/merchantOptionalSwitchService/turnOn", r -> {
            me(r).autoConfirm = true;
            return ok(true);
        });
        b.on("transaction/order/merchantOptionalSwitchService/turnOff", r -> {
            me(r).autoConfirm = false;
            return ok(true);
        });
        b.on("merchantapi/accounts/getAccountCanNotClosedReason", r -> {
            Store.Account a = me(r);
            JsonArray open = new JsonArray();
            for (Store.Order o : s.orders.values()) {
                if (o.owner == a && !o.deleted && o.status != Store.CLOSED && o.status != Store.FINISHED
                        && o.status != Store.EVALUATED && o.status != Store.WAIT_EVALUATE) open.add(o.id);
            }
            boolean can = open.size() == 0 && a.balanceCents == 0;
            return ok(obj("canBeClosed", can, "inProgressOrderIds", open, "accountBalance", Store.money(a.balanceCents),
                    "rebateBalance", "0.00"));
        });
        b.on("merchantapi/accounts/close", r -> {
            Store.Account a = me(r);
            String code = r.p("verifyCode", r.p("captcha", r.p("code")));
            if (code == null || code.isEmpty()) throw ApiError.bad("验证码不能为空");
            checkCode(a.phone, code, true);
            for (Store.Order o : s.orders.values()) {
                if (o.owner == a && !o.deleted && o.status < Store.WAIT_EVALUATE && o.status != Store.CLOSED) {
                    throw ApiError.bad("存在未完成的订单，无法注销");
                }
            }
            if (a.balanceCents > 0) throw ApiError.bad("账户仍有余额，无法注销");
            s.accounts.remove(a.phone);
            s.sessions.values().removeIf(x -> x.account == a);
            s.lastSession = null;
            return ok(true);
        });
        b.open("merchantapi/accounts/getAccountClosedAgreementPolicy", r -> new com.google.gson.JsonPrimitive(
                "<html><body><h3>账户注销协议</h3><p>注销后账户信息不可恢复，请确认账户余额已提现、订单均已完结。</p></body></html>"));
        // The agreements (Config.PROTOCOL_URL, PRIVACY_URL, THIRD_PART_SAFETY_URL, LOGON_OFF_URL) load in web views: a page.
        b.html("merchantapi/agreementPolicy/getAgreementPolicyContent", r -> Store.str(agreement(r.p("type", "2")), "content"));
        // Config.CERTIFICAT_URL: the platform's page that shows the qualification agreement of a type (its myApi,
        // getQualificationAgreementByType), from seed.json refData.qualificationAgreements.
        b.html("static/worker/law/common.html", r -> {
            for (JsonElement e : Store.arr(s.refData, "qualificationAgreements")) {
                JsonObject d = e.getAsJsonObject();
                if (!Store.str(d, "type").equals(r.p("type", ""))) continue;
                String title = r.p("myTitle", "").isEmpty() ? Store.str(d, "title") : r.p("myTitle", "");
                return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3><p>" + Store.str(d, "content")
                        + "</p></body></html>";
            }
            throw new ApiError(404, "404", "页面不存在");
        });

        // ---------------------------------------------------------- note templates
        b.on("NoteTemplate/GetNoteTemplateList", r -> {
            List<JsonObject> mine = mine(s.noteTemplates, me(r));
            JsonObject p = obj("totalCount", mine.size(), "items", J.slice(mine, r.intP("page", 1), r.intP("pageSize", 20)));
            return ok(p);
        });
        b.on("NoteTemplate/GetRemarkTemplateLimit", r -> ok(obj("remainingSetCount", Math.max(0, 20 - mine(s.noteTemplates, me(r)).size()),
                "maxSetCount", 20)));
        b.on("NoteTemplate/AddNoteTemplate", r -> {
            String name = r.need("模板名称", "templateName");
            String content = r.need("模板内容", "templateContent");
            if (mine(s.noteTemplates, me(r)).size() >= 20) throw ApiError.bad("备注模板已达上限");
            s.noteTemplates.add(0, obj("id", s.nextId(), "merchantId", me(r).merchantId, "templateName", name,
                    "templateContent", content, "addPeople", me(r).nickname, "time", Store.now(), "createdAt", Store.now()));
            return ok(true);
        });
        b.on("NoteTemplate/UpdateNoteTemplate", r -> {
            JsonObject t = find(mine(s.noteTemplates, me(r)), r.need("模板", "id"));
            t.addProperty("templateName", r.need("模板名称", "templateName"));
            t.addProperty("templateContent", r.need("模板内容", "templateContent"));
            t.addProperty("time", Store.now());
            return ok(true);
        });
        b.on("NoteTemplate/DelNoteTemplateByID", r -> {
            JsonObject t = find(mine(s.noteTemplates, me(r)), r.need("模板", "id", "ID"));
            s.noteTemplates.remove(t);
            return ok(true);
        });

        // ---------------------------------------------------------- common order marks
        b.on("transaction/order/merchantCommonOrderLabelService/queryAllMerchantCommonOrderLabelPage", r ->
                ok(J.page(mine(s.orderLabels, me(r)), r.intP("page", 1), r.intP("pageSize", 50))));
        b.on("transaction/order/merchantCommonOrderLabelService/saveMerchantCommonOrderLabel", r -> {
            Store.Account a = me(r);
            String content = r.need("标记内容", "labelContent", "content");
            String color = r.p("labelColorCode", "");
            String id = r.p("id");
            JsonObject info = obj("labelContent", content, "labelColorCode", color);
            if (id != null && !id.isEmpty()) {
                JsonObject l = find(mine(s.orderLabels, a), id);
                l.add("labelInfo", info);
                l.addProperty("updatedAt", Store.now());
            } else {
                s.orderLabels.add(0, obj("id", s.nextId(), "merchantId", a.merchantId, "labelInfo", info,
                        "updatedAt", Store.now(), "creatorName", a.nickname,
                        "merchant", obj("legacyMerchantId", a.legacyTraderId, "merchantId", a.merchantId, "merchantNickName", a.nickname)));
            }
            return ok(true);
        });
        b.on("transaction/order/merchantCommonOrderLabelService/deleteMerchantCommonOrderLabel", r -> {
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) ids.add(r.need("标记", "id"));
            for (String id : ids) s.orderLabels.remove(find(mine(s.orderLabels, me(r)), id));
            return ok(true);
        });

        // ---------------------------------------------------------- workers the merchant keeps
        b.on("merchant/relation/queryWorkerPaging", r -> {
            List<JsonObject> list = new ArrayList<>();
            String state = relationState(r.p("state", "favorite"));
            for (JsonObject w : mine(s.workerRelations, me(r))) {
                if (state.equals(Store.str(w, "status"))) list.add(row(w, me(r)));
            }
            return ok(J.page(list, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("merchant/relation/blockWorker", r -> relation(r, "block"));
        b.on("merchant/relation/favoriteWorker", r -> relation(r, "favorite"));
        b.on("merchant/relation/cancelBlockWorker", r -> dropRelation(r));
        b.on("merchant/relation/cancelFavoriteWorker", r -> dropRelation(r));
        b.on("merchant/relation/updateBlockRemark", r -> remark(r));
        b.on("merchant/relation/updateFavoriteRemark", r -> remark(r));
        // Callers send ?legacyIds=<id>[,<id>...] and read payload as [{legacyId, status}], status
        // "favorite", "block" or "none".
        b.on("merchant/relation/getWorkerRelationshipStatus", r -> {
            List<String> ids = r.list("legacyIds");
            if (ids.isEmpty()) ids = r.list("legacyId");
            if (ids.isEmpty()) throw ApiError.bad("师傅不能为空");
            JsonArray out = new JsonArray();
            for (String id : ids) {
                String status = "none";
                for (JsonObject w : mine(s.workerRelations, me(r))) {
                    if (Store.str(w, "legacyId").equals(id)) status = Store.str(w, "status");
                }
                out.add(obj("legacyId", id, "status", status));
            }
            return ok(out);
        });
    }

    /** The list a queryWorkerPaging state names: "favorite" (also Favorites) or "block". */
    static String relationState(String state) {
        return state != null && state.toLowerCase().startsWith("block") ? "block" : "favorite";
    }

    // ---------------------------------------------------------- handlers

    /** 0 company, 1 personal (registration sends merchant.userType 0 / 1). */
    /** A certified value as the app masks it (SensitiveInfoUtils): the first head and last tail characters, the rest "*". */
    static String masked(String v, int head, int tail) {
        if (v.length() <= head + tail) return v;
        return v.substring(0, head) + v.substring(head, v.length() - tail).replaceAll(".", "*") + v.substring(v.length() - tail);
    }

    static int userType(Store.Account a) {
        return "0".equals(a.userType) || "Company".equalsIgnoreCase(a.userType) ? 0 : 1;
    }

    /** Answers {status:1, result:done} or, for a refusal, {status:0, result:its message} (HTTP 200). */
    private static StandInBackend.Handler statusResult(StandInBackend.Handler h, String done) {
        return r -> {
            try {
                h.handle(r);
                return obj("status", 1, "result", done);
            } catch (ApiError e) {
                if (e.status == 401) throw e;
                return obj("status", 0, "result", e.getMessage());
            }
        };
    }

    private JsonElement sendCode(Req r) {
        String phone = r.p("phoneNumber", r.p("phone", r.p("PhoneNumber")));
        if (phone == null || phone.trim().isEmpty()) {
            if (r.session == null) throw ApiError.bad("手机号不能为空");
            phone = r.session.account.phone;
        }
        phone = phone.trim();
        if (!phone.matches("1\\d{10}")) throw ApiError.bad("请输入正确的手机号码");
        String code = s.newCode();
        s.codes.put(phone, code);
        s.codeSent(phone);
        // No SMS or voice call goes out here. The code is only printed to standard output, whereas
        // the real service delivers it to the phone.
        System.out.println("[stand-in backend] SMS code for " + phone + ": " + code);
        return ok(null);
    }

    private JsonElement sendCodeToMe(Req r) {
        if (r.session == null) throw ApiError.unauthorized();
        String code = s.newCode();
        s.codes.put(r.session.account.phone, code);
        s.codeSent(r.session.account.phone);
        System.out.println("[stand-in backend] SMS code for " + r.session.account.phone + ": " + code);
        return ok(null);
    }

    void checkCode(String phone, String code, boolean consume) {
        String issued = s.codes.get(phone);
        if (issued == null) throw ApiError.bad("1911", "请先获取验证码");
        if (!issued.equals(code == null ? "" : code.trim())) throw ApiError.bad("1912", "验证码错误");
        if (consume) s.codes.remove(phone);
    }

    /** A password field: RSA-encrypted (DecodeUtil) or, when it does not decrypt, sent plain. */
    static String password(Req r, String... names) {
        String v = r.p(names);
        if (v == null) return null;
        String plain = Keys.decrypt(v);
        return plain != null ? plain : v;
    }

    private JsonElement login(Req r) {
        String phone = r.need("手机号", "phoneNumber");
        int type = r.intP("loginType", 1);
        String code = r.p("verifyCode");
        String crypto = r.p("cryptoPassword");
        String plain = crypto != null ? Keys.decrypt(crypto) : r.p("password");
        if (crypto != null && plain == null) throw ApiError.bad("密码解密失败");
        if ((code == null || code.isEmpty()) && (plain == null || plain.isEmpty())) {
            if (r.p("token", "accessToken") != null) throw ApiError.bad("一键登录不可用，请使用其他方式登录");
            throw ApiError.bad("密码不能为空");
        }
        Store.Session session = new Store.Session();
        if (type == 2) {
            String company = r.need("公司名称", "company");
            Store.SubAccount found = null;
            for (Store.Account a : s.accounts.values()) {
                for (Store.SubAccount sub : a.subAccounts) {
                    if (sub.phone.equals(phone) && company.trim().equals(a.company)) found = sub;
                }
            }
            if (found == null) throw ApiError.bad("子账号不存在或公司名称不匹配");
            if (code != null && !code.isEmpty()) checkCode(phone, code, true);
            else if (!found.password.equals(plain)) throw ApiError.bad("账号或密码错误");
            session.account = found.main;
            session.sub = found;
        } else {
            Store.Account a = s.accounts.get(phone);
            if (code != null && !code.isEmpty()) {
                checkCode(phone, code, true);
                if (a == null) {
                    a = new Store.Account();
                    a.phone = phone;
                    a.id = "U" + s.nextId();
                    a.merchantId = "M" + s.nextId();
                    a.legacyTraderId = s.nextId();
                    a.nickname = "商家" + phone.substring(7);
                    a.company = "";
                    a.password = "";
                    a.payPassword = "";
                    a.identityStatus = "Incomplete";
                    a.registeredAt = Store.now();
                    s.accounts.put(phone, a);
                }
            } else {
                if (a == null) throw ApiError.bad("账号不存在，请先注册");
                // After 3 wrong passwords the robot check (HTTP 409, code 1200) comes first.
                if (failedLogins.getOrDefault(phone, 0) >= 3 && !robotPasses.remove(String.valueOf(r.cookie("TurnRightSession")))) {
                    throw new ApiError(409, "1200", "请完成安全验证");
                }
                if (a.password == null || !a.password.equals(plain)) {
                    failedLogins.merge(phone, 1, Integer::sum);
                    throw ApiError.bad("账号或密码错误");
                }
                failedLogins.remove(phone);
            }
            session.account = a;
        }
        session.token = UUID.randomUUID().toString().replace("-", "");
        s.sessions.put(session.token, session);
        s.lastSession = session;
        r.session = session;
        r.setCookies.add(StandInBackend.SESSION_COOKIE + "=" + session.token + "; Path=/; HttpOnly");
        return ok(userPayload(session));
    }

    JsonObject userPayload(Store.Session ss) {
        Store.Account a = ss.account;
        boolean sub = ss.sub != null;
        return obj("id", a.id, "legacyId", a.legacyTraderId, "phoneNumber", sub ? ss.sub.phone : a.phone,
                "userName", a.nickname, "email", a.email, "registeredAt", a.registeredAt, "avatarUrl", null,
                "loginType", sub ? 2 : 1, "subAccountId", sub ? ss.sub.id : null, "latitude", null, "longitude", null,
                "platformStaff", null, "wechatUnionId", null,
                "merchant", obj("id", a.merchantId, "identityStatus", a.identityStatus, "legacyTraderId", a.legacyTraderId,
                        "legacyId", a.legacyTraderId, "nickName", a.nickname, "company", a.company, "userType", a.userType));
    }

    private JsonElement initIndex(Req r) {
        Store.Account a = me(r);
        int[] count = new int[11];
        long waitPayCents = 0;
        StringBuilder waitPayIds = new StringBuilder();
        int refunding = 0, refunded = 0;
        for (Store.Order o : s.orders.values()) {
            if (o.owner != a || o.deleted) continue;
            count[o.status]++;
            if (o.status == Store.WAIT_PAY) {
                waitPayCents += o.cents;
                if (waitPayIds.length() > 0) waitPayIds.append(',');
                waitPayIds.append(o.id);
            }
            if (o.refundStatus == 1) refunding++;
            if (o.refundStatus == 2) refunded++;
        }
        JsonArray cats = new JsonArray();
        for (JsonElement e : s.categories) {
            JsonObject c = e.getAsJsonObject();
            cats.add(obj("id", Store.str(c, "id"), "locksmithInfoID", "", "skillName", Store.str(c, "name"),
                    "skillID", Store.str(c, "id"), "skillType", 0, "dateCreated", Store.now(), "isDeleted", false));
        }
        return StandInBackend.abp(obj(
                "accountInfo", obj("loginNumber", a.phone, "nickname", a.nickname, "address", a.address, "company", a.company,
                        "isSetLoginPsd", a.password != null && !a.password.isEmpty(),
                        "isSetPayPsd", a.payPassword != null && !a.payPassword.isEmpty()),
                "financeAccount", obj("mainBalance", Store.yuan(a.balanceCents), "balance", Store.yuan(a.balanceCents),
                        "limit", 0, "payableAmount", Store.yuan(waitPayCents)),
                "orderCount", obj("waitOfferCount", count[Store.WAIT_QUOTE], "waitHireCount", count[Store.WAIT_HIRE],
                        "waitPayOrderIds", waitPayIds.toString(), "waitPayOrderCount", count[Store.WAIT_PAY],
                        "waitPayOrderCost", Store.yuan(waitPayCents),
                        "workingOrderCount", count[Store.WAIT_ACCEPT] + count[Store.WAIT_APPOINT] + count[Store.WORKING],
                        "completedOrderCount", count[Store.WAIT_EVALUATE] + count[Store.EVALUATED] + count[Store.FINISHED],
                        "waiConfirmOrderCount", count[Store.WAIT_CHECK], "refundingOrderCount", refunding,
                        "refundedOrderCount", refunded, "abnormalOrderCount", 0),
                "categoriesList", cats));
    }

    static final String[][] PERMISSIONS = {
            {"CREATE_ORDER", "发布订单"}, {"MY_ORDER", "我的订单"}, {"ORDER_PAY", "订单支付"},
            {"ACCOUNT_BALANCE", "账户余额"}, {"ACCOUNT_DETAIL", "账户明细"}, {"IN_AND_OUT_DETAIL", "收支明细"},
            {"ACCOUNT_SECURITY", "账户安全"}, {"BASE_INFORMATION", "基本信息"}, {"COUPON_LIST", "优惠券"},
            {"AFTER_SALES_MANAGE", "售后管理"}, {"AFTER_SALES_REFUND", "售后退款"}, {"AFTER_SALES_COMPENSATE", "售后赔偿"},
            {"WORKER_MANAGEMENT", "师傅管理"}, {"COMMON_REMARKS_SETTINGS", "常用备注设置"},
            {"ORDER_FLAG_SETTING", "订单标记设置"}, {"ORDER_NOTIFICATION_SETTINGS", "订单通知设置"}};
    static final String[][] ORDER_SUB = {
            {"CANCEL_ORDER", "取消订单"}, {"CHANGE_OWNER_CONTACT", "修改业主联系方式"}, {"URGENT_ORDER", "加急订单"},
            {"CONFIRM_ACCEPT", "确认验收"}, {"PRAISE_ORDER", "促好评"}, {"FAVORITE_WORKER", "收藏师傅"},
            {"BLOCK_WORKER", "拉黑师傅"}, {"ORDER_FLAG", "订单标记"}, {"COMPLETIE_VERIFY_CODE", "完工确认码"},
            {"VIEW_COMPLETIE_PHOTO", "查看完工照片"}};

    /** The permission tree; a main account holds all, a sub-account what was granted to it. */
    JsonArray permissions(Store.Session ss) {
        JsonArray parents = new JsonArray();
        int n = 0;
        for (String[] p : PERMISSIONS) {
            JsonArray subs = new JsonArray();
            if ("MY_ORDER".equals(p[0])) {
                for (String[] c : ORDER_SUB) {
                    subs.add(obj("permissionId", "P" + (++n), "permissionName", c[1], "permissionCode", c[0],
                            "selected", granted(ss, c[0])));
                }
            }
            parents.add(obj("permissionId", "P" + (++n), "permissionName", p[1], "permissionCode", p[0],
                    "selected", granted(ss, p[0]), "subPermission", subs, "permissionDataScope", new JsonArray()));
        }
        return J.arr(obj("topCategoryName", "商家权限", "parentPermission", parents));
    }

    static boolean granted(Store.Session ss, String code) {
        return ss.sub == null || ss.sub.permissions.contains(code);
    }

    static JsonObject agreement(String type) {
        String title;
        switch (type) {
            case "1": title = "账户注销协议"; break;
            case "3": title = "隐私政策"; break;
            case "6": title = "第三方信息共享清单"; break;
            default: title = "服务协议";
        }
        return obj("type", type, "title", title,
                "content", "<html><body><h3>" + title + "</h3><p>本页面由本地测试服务提供。</p></body></html>");
    }

    List<JsonObject> mine(List<JsonObject> all, Store.Account a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) if (a.merchantId.equals(Store.str(o, "merchantId"))) out.add(o);
        return out;
    }

    static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (Store.str(o, "id").equals(id)) return o;
        throw ApiError.bad("记录不存在");
    }

    private JsonElement relation(Req r, String status) {
        Store.Account a = me(r);
        String id = r.need("师傅", "legacyId", "workerId");
        JsonObject w = null;
        for (JsonObject x : mine(s.workerRelations, a)) if (Store.str(x, "legacyId").equals(id)) w = x;
        if (w == null) {
            String name = id;
            for (Store.Order o : s.orders.values()) {
                if (o.worker != null && o.worker.workerId.equals(id)) name = o.worker.workerName;
                for (Store.Quote q : o.quotes) if (q.workerId.equals(id)) name = q.workerName;
            }
            w = obj("id", s.nextId(), "merchantId", a.merchantId, "legacyId", id, "locksmithName", name);
            s.workerRelations.add(0, w);
        }
        w.addProperty("status", status);
        w.addProperty("remark", r.p("remark", ""));
        return ok(obj("legacyId", id, "status", status));
    }

    /**
     * A kept worker's row as it stands now: 合作次数 and the areas (MiscApi.area) of the merchant's orders it took (not
     * closed), the praise rate (commGood's share) and score (the four scores' mean) of the reviews given to it.
     */
    private JsonObject row(JsonObject w, Store.Account a) {
        String id = Store.str(w, "legacyId");
        List<Store.Order> took = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            if (a.merchantId.equals(o.owner.merchantId) && o.worker != null && o.worker.workerId.equals(id) && o.status != Store.CLOSED) took.add(o);
        }
        Store.Figures f = s.figures(id);
        JsonObject out = w.deepCopy();
        out.addProperty("cooperationCount", String.valueOf(took.size()));
        out.add("serviceArea", J.arr(MiscApi.each(took, MiscApi::area).toArray()));
        out.addProperty("praiseRate", f.reviews == 0 ? "1" : String.valueOf(f.praisePercent() / 100.0));
        out.addProperty("score", Math.round(f.comprehensive() * 10) / 10.0);
        return out;
    }

    private JsonElement dropRelation(Req r) {
        String id = r.need("师傅", "legacyId", "workerId");
        Iterator<JsonObject> it = s.workerRelations.iterator();
        while (it.hasNext()) {
            JsonObject x = it.next();
            if (Store.str(x, "legacyId").equals(id) && me(r).merchantId.equals(Store.str(x, "merchantId"))) it.remove();
        }
        return ok(obj("legacyId", id, "status", "none"));
    }

    private JsonElement remark(Req r) {
        String id = r.need("师傅", "legacyId");
        for (JsonObject x : mine(s.workerRelations, me(r))) {
            if (Store.str(x, "legacyId").equals(id)) {
                x.addProperty("remark", r.p("remark", ""));
                return ok(obj("legacyId", id, "status", Store.str(x, "status")));
            }
        }
        throw ApiError.bad("师傅不在列表中");
    }
}
