// Stand-in for the merchant app's REST backend: messages, help centre, banners, uploads, address
// parsing, workers, referral counts, feedback and the document pages (IChatApiService,
// IQaApiService, IUploadService, ILocationApiService, IWorkerApiService, IRecommandService and the
// EasyHttp calls of those screens). Lists are read from what was stored.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.J.obj;
import static backend.StandInBackend.abp;
import static backend.StandInBackend.ok;
import static backend.StandInBackend.okData;

class MiscApi {
    private final StandInBackend b;
    private final Store s;

    MiscApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    List<JsonObject> myMessages(Req r, String category) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : s.messages) {
            if (!r.session.account.merchantId.equals(Store.str(m, "merchantId"))) continue;
            if (category != null && !category.isEmpty() && !category.equals(Store.str(m, "categoryCode"))) continue;
            out.add(m);
        }
        return out;
    }

    static int unread(List<JsonObject> list) {
        int n = 0;
        for (JsonObject m : list) if (m.get("readAt").isJsonNull()) n++;
        return n;
    }

    void register() {
        // ---------------------------------------------------------- messages and IM
        b.on("merchantapi/messageCenter/getAllUnReadMessageCount", r -> ok(unread(myMessages(r, null))));
        b.on("merchantapi/messageCenter/getUnReadMessageCount", r -> ok(unread(myMessages(r, null))));
        b.on("merchantapi/messageCenter/getMessageCategoriesInfo", r -> {
            List<JsonObject> all = myMessages(r, "ORDER");
            JsonObject latest = all.isEmpty() ? null : all.get(0);
            return ok(J.arr(obj("categoryCode", "ORDER", "title", "订单消息", "iconUrl", null, "unReadCount", unread(all),
                    "content", latest == null ? "" : Store.str(latest, "content"), "createdAt", latest == null ? "" : Store.str(latest, "createdAt"))));
        });
        b.on("merchantapi/messageCenter/getMessageInfos", r ->
                ok(J.page(myMessages(r, r.p("categoryCode")), r.intP("page", 1), r.intP("pageSize", 10))));
        b.on("merchantapi/messageCenter/setMessageToRead", r -> {
            String id = r.p("id", r.p("messageId"));
            String cat = r.p("categoryCode");
            int n = 0;
            for (JsonObject m : myMessages(r, cat)) {
                if ((id == null || id.isEmpty() || id.equals(Store.str(m, "id"))) && m.get("readAt").isJsonNull()) {
                    m.addProperty("readAt", Store.iso());
                    n++;
                }
            }
            return ok(n);
        });
        b.on("merchantapi/messageCenter/getDiscountMessageCategoriesInfo", r -> ok(null));
        // ServiceNoticeBean payload: the newest of my messages (the message tab's service-notice row).
        b.on("merchantapi/messageCenter/getServiceNoticeInfo", r -> {
            List<JsonObject> all = myMessages(r, null);
            return ok(obj("serviceNoticeTitle", "服务通知", "pushCenterInAppMessageVo", all.isEmpty() ? null : all.get(0)));
        });
        // Chat with workers is on unless switched off (StandInBackend.imSwitch); the IM service itself is
        // the TUIKit stand-in (its login fails).
        b.on("merchantapi/im/getIMSwitch", r -> ok(s.imSwitch));
        b.on("merchantapi/im/getMerchantUnReadMsgCount", r -> ok(0));
        // IMUserBean payload {userId, userSig}: the merchant's IM account and a signature for it.
        b.on("merchantapi/im/getImUserSig", r -> {
            String userId = "m" + r.session.account.merchantId;
            return ok(obj("userId", userId, "userSig", Integer.toHexString((userId + s.hashCode()).hashCode())));
        });
        // IMMasterBean payload {userId, nick, faceUrl}: the IM account of a worker of one of my orders.
        b.on("merchantapi/im/getWorkerTimUserId", r -> {
            String workerId = r.need("师傅", "workerId");
            for (Store.Order o : s.orders.values()) {
                if (o.owner == r.session.account && o.worker != null && workerId.equals(o.worker.workerId)) {
                    return ok(obj("userId", "w" + workerId, "nick", o.worker.workerName, "faceUrl", ""));
                }
            }
            throw ApiError.bad("师傅不存在");
        });
        b.on("merchantapi/merchantReportClient/reportDeviceId", r -> ok(true));
        b.on("merchantapi/advertisement/uploadBehavior", r -> ok(true));
        b.on("merchantapi/qbzg/registerRecord/recordClickEvent", r -> ok(true));
        b.on("messageCenter/deviceMessagePushParam/getDeviceMessagePushParam", r -> ok(null));
        b.open("metaconfig/deeplink/getMarketDeepLink", r -> ok(null));
        // BannerListBean: the home banners the operator set up, each with its picture's address and its link.
        b.on("merchantapi/banner/getMobileBanner", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.banners) {
                JsonObject banner = e.getAsJsonObject();
                list.add(obj("bannerCode", Store.str(banner, "bannerCode"), "activityCode", Store.str(banner, "activityCode"),
                        "bannerUrl", b.image(Store.str(banner, "image")), "link", Store.str(banner, "link")));
            }
            return ok(obj("id", "home", "mobileBannerList", list));
        });

        // ---------------------------------------------------------- help centre and documents
        b.on("merchantapi/merchant/help/center/getAllMerchantHelpCenter", r -> {
            Map<String, JsonObject> tabs = new LinkedHashMap<>();
            for (JsonObject h : s.helpArticles) {
                String tab = Store.str(h, "tabName");
                if (!tabs.containsKey(tab)) {
                    tabs.put(tab, obj("id", tab, "configName", tab, "title", tab, "configType", 1, "sort", tabs.size() + 1,
                            "linkUrl", null, "remark", null, "iconUrl", null));
                }
            }
            return ok(J.list(new ArrayList<>(tabs.values())));
        });
        b.on("merchantapi/merchant/help/center/findMerchantHelpCenterDetail", r -> {
            String tab = r.p("merchantHelpCenterId", "");
            String kw = r.p("searchWord", "").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject h : s.helpArticles) {
                if (!tab.isEmpty() && !tab.equals(Store.str(h, "tabName"))) continue;
                if (!kw.isEmpty() && !Store.str(h, "title").contains(kw) && !Store.str(h, "content").contains(kw)) continue;
                hits.add(obj("id", Store.str(h, "id"), "merchantHelpCenterId", Store.str(h, "tabName"), "title", Store.str(h, "title"),
                        "content", Store.str(h, "content"), "author", "平台", "createdAt", Store.str(h, "createdAt")));
            }
            return ok(J.page(hits, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        // HelpVideoBean: payload {id, configName, iconUrl, linkUrl}: the first help article under
        // the tab "下单教程" (its content is the video link); null when none is stored.
        b.on("merchantapi/merchant/help/center/findOrderTutorial", r -> {
            for (JsonObject h : s.helpArticles) {
                if ("下单教程".equals(Store.str(h, "tabName"))) {
                    return ok(obj("id", Store.str(h, "id"), "configName", Store.str(h, "title"), "iconUrl", null,
                            "linkUrl", Store.str(h, "content")));
                }
            }
            return ok(null);
        });
        // HelpCourseBean: payload [{id, merchantHelpCenterId, title, content, linkUrl}], the order types'
        // descriptions of seed.json refData.orderTypeDescriptions, under the tutorial asked for.
        b.on("merchantapi/merchant/help/center/getOrderTypeDescription", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : Store.arr(s.refData, "orderTypeDescriptions")) {
                JsonObject d = e.getAsJsonObject();
                a.add(obj("id", Store.str(d, "id"), "merchantHelpCenterId", r.p("merchantHelpCenterId", ""), "title", Store.str(d, "title"),
                        "content", Store.str(d, "content"), "linkUrl", null));
            }
            return ok(a);
        });
        b.open("Account/LegalNotices", r -> page("法律声明"));
        b.open("Account/ServiceStatement", r -> page("服务声明"));
        // The document screens take the whole body as a JSON string of HTML.
        b.open("api/WeixinOpen/LegalNotices", r -> page("法律声明"));
        b.open("api/WeixinOpen/ServiceStatement", r -> page("服务声明"));
        // SolutionBean / ExtraTipsBean: ABP result lists of {Id, Title, Content}.
        b.open("api/Home/GetProblemSource", r -> abp(J.arr(obj("Id", "problem", "Title", "常见问题",
                "Content", page("常见问题").getAsString()))));
        b.open("api/Home/GetExtraServiceProblem", r -> abp(J.arr(obj("Id", "extraservice", "Title", "增值服务说明",
                "Content", page("增值服务说明").getAsString()))));
        // The body is a bare number: SMS codes sent to the merchant's phone today (from the third
        // the app asks for an image code first).
        b.on("api/WeixinOpen/GetCodeCount", r -> new JsonPrimitive(s.codesSentToday(r.session.account.phone)));
        b.on("api/Home/AddFeedback", r -> {
            String content = r.need("反馈内容", "feedBackContent", "Content", "content", "Feedback");
            s.feedback.add(obj("id", s.nextId(), "merchantId", r.session.account.merchantId, "content", content,
                    "phone", r.p("Phone", r.p("phone", "")), "createdAt", Store.now()));
            // AddFeedback bean: {result: true}.
            return obj("code", 0, "msg", "success", "success", true, "result", true);
        });

        // ---------------------------------------------------------- uploads and images
        b.on("fileservice/uploadImg", this::upload);
        b.on("uploadByMerchant", this::upload);
        // OssPostObjectBean: a signed upload policy for the file storage (FileStorage). The app posts the file
        // to "https://" + bucket + "." + ossEndpoint, which is that storage's HTTPS listener on loopback.
        b.on("merchantapi/file/ossPostObject/policy", r -> ok(b.storage.policy(r.p("dir", "upload"))));
        b.on("MerchantFileInfo/GetMerchantPhotos", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject i : s.images) if (r.session.account.merchantId.equals(Store.str(i, "merchantId"))) mine.add(i);
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 20)));
        });
        // DeletePicBean payload {flag, message}; the app posts the ids as a bare JSON array.
        b.on("merchant/merchantImagesManagerService/deleteMerchantImageById", r -> {
            List<String> ids = r.list("ids");
            if (r.json != null && r.json.isJsonArray()) for (JsonElement e : r.json.getAsJsonArray()) ids.add(e.getAsString());
            if (ids.isEmpty()) ids.add(r.need("图片", "id"));
            s.images.removeIf(i -> ids.contains(Store.str(i, "id")) && r.session.account.merchantId.equals(Store.str(i, "merchantId")));
            return ok(obj("flag", true, "message", "删除成功"));
        });
        // Stand-in for recognition (no served package reads card or licence photos): for an image this
        // merchant uploaded it answers IdentifyOCRBean's wordsResult with placeholders, the account's
        // own name / company where it holds them, else values of the right form. Certification then
        // certifies what was recognised for the account.
        b.on("product/idCardOcrService/ocr", r -> {
            Store.Account a = r.session.account;
            String side = r.need("证件面", "idCardSide");
            if (!"front".equals(side) && !"back".equals(side)) throw ApiError.bad("证件面只能是front或back");
            uploaded(r, r.need("图片", "url"));
            JsonObject words = "front".equals(side)
                    ? obj("name", word(a.legalPerson.isEmpty() ? a.nickname : a.legalPerson), "idNo", word("110101199001010015"),
                            "gender", word("男"), "nationality", word("汉"), "birthday", word("19900101"), "address", word(a.address))
                    : obj("issueAuthority", word("示例市公安局"), "issueDate", word("20200101"), "expiryDate", word("20400101"));
            recognised.put(a.id + "/" + side, words);
            return ok(obj("logId", 0, "wordsResultNum", words.size(), "wordsResult", words, "imageStatus", "normal"));
        });
        b.on("product/businessLicenseOcrService/ocr", r -> {
            Store.Account a = r.session.account;
            uploaded(r, r.need("图片", "url"));
            JsonObject words = obj("companyName", word(a.company), "creditCode", word("91310000MA1K000000"),
                    "legalPerson", word(a.legalPerson.isEmpty() ? a.nickname : a.legalPerson), "address", word(a.address),
                    "issueDate", word("20200101"), "expiryDate", word("长期"));
            recognised.put(a.id + "/licence", words);
            return ok(obj("logId", 0, "wordsResultNum", words.size(), "wordsResult", words, "imageStatus", "normal"));
        });
        b.on("merchant/merchantCertificationService/realNameCertification", r -> {
            // The app sends nothing: it certifies both sides of the card recognised before.
            Store.Account a = r.session.account;
            JsonObject front = recognised.get(a.id + "/front");
            if (front == null || !recognised.containsKey(a.id + "/back")) throw ApiError.bad("请先上传并识别身份证");
            a.personalCert = "Success";
            a.identityName = words(front, "name");
            a.identityNumber = words(front, "idNo");
            return ok(obj("status", "Success", "certificationResult", true, "identityName", a.identityName, "identityNumber", a.identityNumber));
        });
        b.on("merchant/merchantCertificationService/businessLicenseCertification", r -> {
            Store.Account a = r.session.account;
            JsonObject licence = recognised.get(a.id + "/licence");
            if (licence == null) throw ApiError.bad("请先上传并识别营业执照");
            a.enterpriseCert = "Success";
            a.company = words(licence, "companyName");
            a.creditCode = words(licence, "creditCode");
            a.legalPerson = words(licence, "legalPerson");
            return ok(obj("status", "Success", "certificationResult", true, "companyName", a.company,
                    "creditCode", a.creditCode, "legalPerson", a.legalPerson));
        });

        // ---------------------------------------------------------- addresses
        // AnalyzeAdressV1 / V2: payload.data {name, phone, phoneExtension, address {province, city, district, detail}}
        // read out of a pasted text such as "张三 13900000001 广东省深圳市南山区科技园1号".
        b.on("product/addressService/analyzeAddress", r -> ok(recognize(r.need("地址", "address"))));
        b.on("merchantapi/area/intellectAnalyzeAddress", r -> ok(recognize(r.need("地址", "address", "text", "content"))));
        // Areas come from seed.json refData.areas (province > city > district; districts keep no
        // streets, so they carry areaCode "0" as AreaSelectDialog expects).
        b.on("product/areaInfoService/getAllProvince", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement p : Store.arr(s.refData, "areas")) out.add(Store.str(p.getAsJsonObject(), "name"));
            return ok(out);
        });
        b.on("product/areaInfoService/getCityByProvinceName", r -> {
            String name = r.need("省份", "province", "provinceName");
            JsonArray out = new JsonArray();
            for (JsonElement p : Store.arr(s.refData, "areas")) {
                if (!name.equals(Store.str(p.getAsJsonObject(), "name"))) continue;
                for (JsonElement c : Store.arr(p.getAsJsonObject(), "cities")) out.add(Store.str(c.getAsJsonObject(), "name"));
            }
            return ok(out);
        });
        b.on("product/areaInfoService/getDistrictByCityName", r -> {
            String name = r.need("城市", "city", "cityName");
            JsonArray out = new JsonArray();
            for (JsonElement p : Store.arr(s.refData, "areas")) {
                for (JsonElement c : Store.arr(p.getAsJsonObject(), "cities")) {
                    if (!name.equals(Store.str(c.getAsJsonObject(), "name"))) continue;
                    for (JsonElement d : Store.arr(c.getAsJsonObject(), "districts")) out.add(Store.str(d.getAsJsonObject(), "name"));
                }
            }
            return ok(out);
        });
        b.on("merchantapi/area/getAllProvinceByEs", r -> ok(areas(null)));
        // The areas one level below the one asked: a province's cities, a city's districts (the
        // district picker asks getAreaName); a district keeps no streets, so it has none.
        StandInBackend.Handler children = r -> {
            String code = r.p("areaCode", "");
            if (code.isEmpty() || "0".equals(code)) {
                String[] full = r.p("areaFullCode", "").split(",");
                code = full[full.length - 1];
            }
            if (code.isEmpty()) throw ApiError.bad("地区不能为空");
            return ok(areas(code));
        };
        b.on("merchantapi/area/getCityByAreaCode", children);
        b.on("merchantapi/area/getAreaName", children);

        // ---------------------------------------------------------- workers and referrals
        // Workers are the ones the stand-in knows from quotes and accepted orders (test hooks).
        b.on("qualifiedWorker/workerInfo/detail", r -> {
            String id = r.need("师傅", "locksmithId", "workerId", "id", "legacyId");
            Store.Quote q = worker(id);
            if (q == null) throw ApiError.bad("师傅不存在");
            id = q.workerId;
            int done = s.finished(id).size(), middle = 0, bad = 0;
            Store.Figures f = s.figures(id);
            // statistical: review counts by level and by label (seed.json refData.evaluateLabels statKey).
            JsonObject stat = new JsonObject();
            for (String k : new String[]{"irresponsibleNum", "technologyGoodNum", "generalNum", "installationFastNum", "workEarnestNum",
                    "attitudeGoodNum", "onTimeNum", "procrastinationNum", "highNum", "workEfficiencyNum", "notAppointment",
                    "poorBadNum", "priceRightNum", "satisfiedNum", "middleNum", "badNum", "totalNum"}) {
                stat.addProperty(k, 0);
            }
            for (JsonObject rev : s.workerReviews(id)) {
                String level = Store.str(rev.getAsJsonObject("merchantEvaluate"), "merchantEvaluateType");
                if ("commMiddle".equals(level)) middle++;
                if ("commBad".equals(level)) bad++;
                for (JsonElement le : Store.arr(rev.getAsJsonObject("merchantEvaluate"), "merchantEvaluateLabel")) {
                    String content = Store.str(le.getAsJsonObject(), "evaluateLabelContent");
                    for (JsonElement ref : Store.arr(s.refData, "evaluateLabels")) {
                        String key = Store.str(ref.getAsJsonObject(), "statKey");
                        if (content.equals(Store.str(ref.getAsJsonObject(), "evaluateLabelContent")) && stat.has(key)) {
                            stat.addProperty(key, stat.get(key).getAsInt() + 1);
                        }
                    }
                }
            }
            stat.addProperty("highNum", f.good);
            stat.addProperty("middleNum", middle);
            stat.addProperty("badNum", bad);
            stat.addProperty("totalNum", f.reviews);
            // The scores are the means over its reviews (Store.figures: 综合 the mean of the four, 5 while none); 技能N分 the
            // skill mean rounded.
            return ok(obj("locksmithID", q.workerId, "_Name", q.workerName, "isCertification", true, "enterpriseCertification", false,
                    "profilePhoto", null, "isShowEnsureTag", false, "skillStr", "", "commentNum", f.reviews,
                    "highRate", f.praisePercent() + "%", "pointsNum", f.comprehensive(), "startingAddress", "",
                    "serviceAreaStr", "", "balance", 0.0, "score", Math.round(f.comprehensive()), "totalSkillScore", Math.round(f.means[1]),
                    "statistical", stat, "skillsCertificates", new JsonArray(), "appointmentScore", f.means[0], "attitudeScore", f.means[2],
                    "orderNum", done, "skillScore", f.means[1], "serviceScore", f.means[3], "comprehensiveScore", f.comprehensive()));
        });
        // EvaluateLabelsBean: every review label of seed.json refData.evaluateLabels, counted from the labels merchants gave
        // the worker (0 for those not given).
        b.on("qualifiedWorker/WorkerEvaluateLabel/findAllWorkerEvaluateLabel", r -> {
            Store.Quote w = worker(r.need("师傅", "legacyWorkerId", "workerId"));
            if (w == null) throw ApiError.bad("师傅不存在");
            String id = w.workerId;
            Map<String, JsonObject> counts = new LinkedHashMap<>();
            for (JsonElement e : Store.arr(s.refData, "evaluateLabels")) {
                JsonObject l = e.getAsJsonObject();
                counts.put(Store.str(l, "evaluateLabelId"), obj("evaluateLabelId", l.get("evaluateLabelId"),
                        "evaluateLabelContent", Store.str(l, "evaluateLabelContent"), "evaluateLabelCount", 0));
            }
            for (JsonObject rev : s.workerReviews(id)) {
                for (JsonElement e : Store.arr(rev.getAsJsonObject("merchantEvaluate"), "merchantEvaluateLabel")) {
                    JsonObject l = e.getAsJsonObject();
                    String key = Store.str(l, "evaluateLabelId");
                    JsonObject c = counts.computeIfAbsent(key, x -> obj("evaluateLabelId", l.get("evaluateLabelId"),
                            "evaluateLabelContent", Store.str(l, "evaluateLabelContent"), "evaluateLabelCount", 0));
                    c.addProperty("evaluateLabelCount", c.get("evaluateLabelCount").getAsInt() + 1);
                }
            }
            return ok(obj("worker", obj("workerId", Long.parseLong(id), "legacyWorkerId", Long.parseLong(id)),
                    "evaluateLabelList", J.list(new ArrayList<>(counts.values()))));
        });
        // WorkerServiceInfoBean: the areas and top categories of the orders the worker quoted on or took, as its search row
        // names them; it keeps no start address.
        b.on("qualifiedWorker/WorkServiceInfo/findAllWorkerServiceInfo", r -> {
            Store.Quote w = worker(r.need("师傅", "legacyWorkerId", "workerId"));
            if (w == null) throw ApiError.bad("师傅不存在");
            List<Store.Order> served = served(w.workerId);
            JsonArray scope = new JsonArray();
            for (String k : each(served, this::skill)) scope.add(k);
            return ok(obj("serviceArea", String.join("、", each(served, MiscApi::area)), "serviceScope", scope, "startAddress", ""));
        });
        // OrderPicsListPage {code, data {total, rows [{skuTitle, url, picNum, picList}]}}: one row per order the
        // worker finished with photos (workerFinish), newest first; skip is the page number, limit its size.
        b.on("api/Search/OrderPicsListPage", r -> {
            Store.Quote w = worker(r.need("师傅", "LocksmithID", "locksmithId"));
            if (w == null) throw ApiError.bad("师傅不存在");
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Order o : s.orders.values()) {
                if (o.worker == null || !o.worker.workerId.equals(w.workerId) || o.photos.isEmpty()) continue;
                JsonArray pics = new JsonArray();
                for (JsonObject p : o.photos) pics.add(Store.str(p, "url"));
                rows.add(0, obj("skuTitle", Store.str(o.items.get(0).getAsJsonObject(), "title"), "url", pics.get(0).getAsString(),
                        "picNum", pics.size(), "picList", pics));
            }
            return obj("code", 0, "msg", "success", "success", true,
                    "data", obj("total", rows.size(), "rows", J.slice(rows, r.intP("skip", 1), r.intP("limit", 10))));
        });
        // GetServicers: data {totalElements, currentPageNum, currentPageSize, total, rows}.
        // Only the workers that served the area and category asked (areaWorkers).
        b.on("merchantapi/merchantSearchService/searchLocksmithInfosByCode", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Quote q : areaWorkers(r, r.p("province", ""), r.p("city", ""), r.p("district", ""))) {
                // what the worker served: the areas (city and district) and top categories of the orders it quoted on or
                // took; how many it finished (Store.finished, as its profile's orderNum counts them); from Store.figures its
                // 好评率 as a percent (the share of 好评, which the rows print to two places), the four scores' means and 综合
                // the mean of the four (rounded to two places, as the quote rows'; 查看师傅's rows truncate), 100 and 5 while none
                List<Store.Order> served = served(q.workerId);
                Store.Figures f = s.figures(q.workerId);
                rows.add(obj("id", q.workerId, "locksmithName", q.workerName, "profilePhoto", null, "skillName", String.join("、", each(served, this::skill)),
                        "serviceArea", String.join("、", each(served, MiscApi::area)), "successCount", String.valueOf(s.finished(q.workerId).size()),
                        "favorableRate", f.praise(), "avgScore", OrderApi.twoPlaces(f.comprehensive()),
                        "appointmentScore", OrderApi.twoPlaces(f.means[0]), "skillScore", OrderApi.twoPlaces(f.means[1]),
                        "attitudeScore", OrderApi.twoPlaces(f.means[2]), "serviceScore", OrderApi.twoPlaces(f.means[3]), "certification", true,
                        "enterpriseCertification", false, "balance", 0.0, "showEnsureTag", false, "skillsCertificates", new JsonArray()));
            }
            int page = r.intP("page", r.intP("pageIndex", 1)), size = r.intP("pageSize", 10);
            JsonObject p = J.page(rows, page, size);
            return obj("code", "0", "msg", "success", "success", true, "data", obj("totalElements", rows.size(),
                    "currentPageNum", page, "currentPageSize", size, "total", rows.size(), "rows", p.get("elementList")));
        });
        b.on("merchant/merchantSearchService/searchLocksmithInfoCount", r ->
                ok(obj("total", areaWorkers(r, r.p("province", ""), r.p("city", ""), r.p("district", "")).size())));
        // MapMasterCountBean: payload.items [{location, name, total}] per region.
        b.on("merchantapi/merchantSearchService/workerQuantityStatistics", r -> {
            // One item per area one level below the one asked (country > provinces > cities > districts,
            // from refData.areas), each counting the workers that served it in the category asked (areaWorkers).
            String province = r.p("province", ""), city = r.p("city", "");
            JsonArray items = new JsonArray();
            for (JsonElement pe : Store.arr(s.refData, "areas")) {
                JsonObject p = pe.getAsJsonObject();
                String pn = Store.str(p, "name");
                if (province.isEmpty()) {
                    items.add(obj("name", pn, "location", "", "total", areaWorkers(r, pn, "", "").size()));
                    continue;
                }
                if (!pn.startsWith(province) && !province.startsWith(pn.replaceAll("[省市]$", ""))) continue;
                for (JsonElement ce : Store.arr(p, "cities")) {
                    JsonObject c = ce.getAsJsonObject();
                    String cn = Store.str(c, "name");
                    if (city.isEmpty()) items.add(obj("name", cn, "location", "", "total", areaWorkers(r, pn, cn, "").size()));
                    else if (city.equals(cn)) {
                        for (JsonElement de : Store.arr(c, "districts")) {
                            String dn = Store.str(de.getAsJsonObject(), "name");
                            items.add(obj("name", dn, "location", "", "total", areaWorkers(r, pn, cn, dn).size()));
                        }
                    }
                }
            }
            return ok(obj("items", items));
        });
        b.on("api/Marketing/ReferenceTraderCount", r -> okData(referred(r).size()));
        // The platform's revenue-share rates for referrals (seed.json refData.revenueShare).
        b.on("api/Marketing/RevenueShare", r -> okData(s.refData.get("revenueShare")));
        b.on("api/Marketing/GetReferenceCode", r -> okData(obj("qrCode", r.session.account.legacyTraderId, "referenceCode", r.session.account.legacyTraderId)));
        // Referral rebates: the merchants this one referred (Account.referrer) and what their settled orders earned it
        // (rebates(): today's, this month's and all); nothing is paid out here, so all of it is withdrawable.
        b.on("api/Marketing/ReferenceInfo", r -> {
            long today = 0, month = 0, total = 0;
            for (Map.Entry<Store.Order, Long> e : rebates(r.session.account).entrySet()) {
                total += e.getValue();
                if (e.getKey().confirmedAt.startsWith(Store.now().substring(0, 7))) month += e.getValue();
                if (e.getKey().confirmedAt.startsWith(Store.now().substring(0, 10))) today += e.getValue();
            }
            return okData(obj("referenceCode", r.session.account.legacyTraderId, "referenceCount", referred(r).size(),
                    "referenceBalance", Store.yuan(total), "todayRebate", Store.yuan(today), "monthRebate", Store.yuan(month),
                    "totalRebate", Store.yuan(total), "totalRebateStr", Store.money(total)));
        });
        b.on("api/Marketing/GetRebateTraders", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Account a : referred(r)) rows.add(obj("nickName", a.nickname, "monthDeal", Store.yuan(monthDeal(a))));
            return okData(obj("total", rows.size(), "rows", J.slice(rows, r.intP("currentPage", r.intP("page", 1)), r.intP("pageNumber", r.intP("pageSize", 10)))));
        });
        // Indirect referrals: the merchants that this one's referrals referred, each with the referral between.
        b.on("api/Marketing/GetRebateTraderRebate", r -> {
            List<JsonObject> rows = new ArrayList<>();
            for (Store.Account by : referred(r)) {
                for (Store.Account a : s.accounts.values()) {
                    if (by.legacyTraderId.equals(a.referrer)) rows.add(obj("nickName", a.nickname, "monthDeal", Store.yuan(monthDeal(a)), "referenceNickName", by.nickname));
                }
            }
            return okData(obj("total", rows.size(), "rows", J.slice(rows, r.intP("currentPage", r.intP("page", 1)), r.intP("pageNumber", r.intP("pageSize", 10)))));
        });
    }

    /** The workers that quoted on or took any order, once each. */
    private List<Store.Quote> workers() {
        Map<String, Store.Quote> out = new LinkedHashMap<>();
        for (Store.Order o : s.orders.values()) {
            for (Store.Quote q : o.quotes) out.putIfAbsent(q.workerId, q);
            if (o.worker != null) out.putIfAbsent(o.worker.workerId, o.worker);
        }
        return new ArrayList<>(out.values());
    }

    /** The orders the worker quoted on or took. */
    private List<Store.Order> served(String workerId) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : s.orders.values()) {
            boolean mine = o.worker != null && o.worker.workerId.equals(workerId);
            for (Store.Quote q : o.quotes) mine |= q.workerId.equals(workerId);
            if (mine) out.add(o);
        }
        return out;
    }

    /** What the orders name, each once, in order. */
    static java.util.Set<String> each(List<Store.Order> orders, java.util.function.Function<Store.Order, String> what) {
        java.util.Set<String> out = new java.util.LinkedHashSet<>();
        for (Store.Order o : orders) out.add(what.apply(o));
        return out;
    }

    /** Where a served order was: the customer's city and district. */
    static String area(Store.Order o) {
        return Store.str(o.customer, "city") + Store.str(o.customer, "district");
    }

    /** What a served order was: its top category's name. */
    private String skill(Store.Order o) {
        return Store.str(s.category(o.categoryId), "name");
    }

    /**
     * The workers that served an order in this area (a level empty or 全部 is any) and in the category the request asks:
     * categoryId (a top category or one under it), else the category's name (skillName / serviceCategory; 全部 is any).
     */
    private List<Store.Quote> areaWorkers(Req r, String province, String city, String district) {
        JsonObject top = s.topOf(r.p("categoryId", ""));
        String name = r.p("skillName", r.p("serviceCategory", ""));
        List<Store.Quote> out = new ArrayList<>();
        for (Store.Quote q : workers()) {
            for (Store.Order o : served(q.workerId)) {
                if (same(Store.str(o.customer, "province"), province) && same(Store.str(o.customer, "city"), city)
                        && same(Store.str(o.customer, "district"), district)
                        && (top != null ? top == s.topOf(o.categoryId) : same(skill(o), name))) {
                    out.add(q);
                    break;
                }
            }
        }
        return out;
    }

    /** An area or category name as asked: any when none or 全部 is asked; 广东 is 广东省. */
    private static boolean same(String value, String asked) {
        return asked.isEmpty() || "全部".equals(asked) || value.replaceAll("[省市]$", "").equals(asked.replaceAll("[省市]$", ""));
    }

    /** A known worker by worker id (GetLockQuotedInfo locksmithInfoId); a quote's id (what addQuote returns) also names its worker. */
    private Store.Quote worker(String id) {
        for (Store.Quote q : workers()) if (q.workerId.equals(id)) return q;
        for (Store.Order o : s.orders.values()) for (Store.Quote q : o.quotes) if (q.id.equals(id)) return q;
        return null;
    }

    private List<Store.Account> referred(Req r) {
        return referred(r.session.account);
    }

    private List<Store.Account> referred(Store.Account by) {
        List<Store.Account> out = new ArrayList<>();
        for (Store.Account a : s.accounts.values()) if (by.legacyTraderId.equals(a.referrer)) out.add(a);
        return out;
    }

    /** The merchant's settled orders (ConfirmOrder, 确认验收) that stand, in the order they were settled. */
    private List<Store.Order> settled(Store.Account a) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : s.orders.values()) if (o.owner == a && o.confirmedAt != null && o.status != Store.CLOSED) out.add(o);
        out.sort(java.util.Comparator.comparing(o -> o.confirmedAt));
        return out;
    }

    /** A referral row's monthDeal in cents: the amounts of the merchant's orders settled this month. */
    private long monthDeal(Store.Account a) {
        long sum = 0;
        for (Store.Order o : settled(a)) if (o.confirmedAt.startsWith(Store.now().substring(0, 7))) sum += o.cents;
        return sum;
    }

    /** Each settled order that earned this merchant a rebate, with the rebate in cents, at seed.json's
     *  refData.revenueShare rates (percent of the order's amount): a direct referral's order the share of the
     *  highest directShares step that its merchant's turnover of that month (this order included) has reached, an
     *  indirect referral's (one its referral referred) the indirectShare. */
    private Map<Store.Order, Long> rebates(Store.Account me) {
        JsonObject rates = s.refData.has("revenueShare") ? s.refData.getAsJsonObject("revenueShare") : new JsonObject();
        double indirect = rates.has("indirectShare") ? rates.get("indirectShare").getAsDouble() : 0;
        Map<Store.Order, Long> out = new LinkedHashMap<>();
        for (Store.Account by : referred(me)) {
            Map<String, Long> turnover = new java.util.HashMap<>();   // month -> the merchant's settled amount so far
            for (Store.Order o : settled(by)) {
                long sum = turnover.merge(o.confirmedAt.substring(0, 7), o.cents, Long::sum);
                double share = 0, step = -1;
                for (JsonElement e : Store.arr(rates, "directShares")) {
                    double from = e.getAsJsonObject().get("turnover").getAsDouble();
                    if (sum >= Math.round(from * 100) && from > step) {
                        step = from;
                        share = e.getAsJsonObject().get("share").getAsDouble();
                    }
                }
                out.put(o, Math.round(o.cents * share / 100));
            }
            for (Store.Account a : referred(by)) for (Store.Order o : settled(a)) out.put(o, Math.round(o.cents * indirect / 100));
        }
        return out;
    }

    /** Recognised fields per account and card side ("<accountId>/front", "/back", "/licence"). */
    private final Map<String, JsonObject> recognised = new java.util.HashMap<>();

    /** Refuses an image url this merchant did not upload. */
    private void uploaded(Req r, String url) {
        for (JsonObject i : s.images) {
            if (url.equals(Store.str(i, "url")) && r.session.account.merchantId.equals(Store.str(i, "merchantId"))) return;
        }
        throw ApiError.bad("图片不存在，请重新上传");
    }

    /** One recognised field: {words, location}. */
    private static JsonObject word(String text) {
        return obj("words", text, "location", obj("left", 0, "top", 0, "width", 0, "height", 0));
    }

    private static String words(JsonObject fields, String name) {
        return Store.str(fields.getAsJsonObject(name), "words");
    }

    /** One image per picture of the form (each part with a type; the app names them "files"), its bytes kept to serve at the address answered. */
    private JsonArray upload(Req r) {
        Map<String, byte[]> form = new LinkedHashMap<>();
        Map<String, String> types = new LinkedHashMap<>();
        String type = r.header("Content-Type");
        if (r.multipart != null) FileStorage.parseForm(r.multipart, type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim(), form, types);
        JsonArray out = new JsonArray();
        for (String part : types.keySet()) {
            String id = s.nextId();
            JsonObject img = obj("id", id, "fileId", id, "merchantId", r.session.account.merchantId,
                    "url", b.baseUrl() + "files/" + id + ".jpg", "fullUrl", b.baseUrl() + "files/" + id + ".jpg",
                    "contentType", "image/jpeg", "createdAt", Store.now());
            s.files.put(id + ".jpg", form.get(part));
            s.images.add(0, img);
            out.add(img);
        }
        return out;
    }

    private static JsonElement page(String title) {
        return new JsonPrimitive("<html><body><h3>" + title + "</h3><p>本页面由本地测试服务提供。</p></body></html>");
    }

    private static final Pattern ADDRESS = Pattern.compile(
            "^(.+?(?:省|自治区|北京市|上海市|天津市|重庆市))?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|旗|市))?(.*)$");

    private static final Pattern PHONE = Pattern.compile("(1\\d{10})(?:[-转#](\\d{1,6}))?");

    /** Name, phone (with extension) and address out of a pasted text. */
    static JsonObject recognize(String text) {
        String rest = text.trim();
        String phone = "", ext = "";
        Matcher pm = PHONE.matcher(rest);
        if (pm.find()) {
            phone = pm.group(1);
            ext = pm.group(2) == null ? "" : pm.group(2);
            rest = (rest.substring(0, pm.start()) + " " + rest.substring(pm.end())).trim();
        }
        String name = "";
        String addressPart = rest;
        String[] parts = rest.split("[\\s,，;；]+");
        StringBuilder addr = new StringBuilder();
        for (String part : parts) {
            if (part.isEmpty()) continue;
            if (name.isEmpty() && part.length() <= 4 && !part.matches(".*[省市区县镇路号街道].*")) name = part;
            else addr.append(part);
        }
        addressPart = addr.toString();
        JsonObject a = analyze(addressPart);
        boolean found = !phone.isEmpty() || !addressPart.isEmpty();
        return obj("result", found ? 1 : 0, "data", obj("name", name, "phone", phone, "hasPhoneExtension", !ext.isEmpty(),
                "phoneExtension", ext, "address", obj("province", Store.str(a, "province"), "city", Store.str(a, "city"),
                        "district", Store.str(a, "district"), "detail", Store.str(a, "address"))));
    }

    /** Splits a Chinese address into province, city, district and the rest. */
    static JsonObject analyze(String address) {
        Matcher m = ADDRESS.matcher(address.trim());
        String p = "", c = "", d = "", rest = address.trim();
        if (m.matches()) {
            p = m.group(1) == null ? "" : m.group(1);
            c = m.group(2) == null ? "" : m.group(2);
            d = m.group(3) == null ? "" : m.group(3);
            rest = m.group(4) == null ? "" : m.group(4);
            if (p.endsWith("市") && c.isEmpty()) c = p;
            if (p.isEmpty() && c.matches("北京市|上海市|天津市|重庆市")) p = c;
        }
        return obj("province", p, "city", c, "district", d, "address", rest, "detail", rest, "fullAddress", address,
                "provinceName", p, "cityName", c, "districtName", d);
    }

    /** AreaBean rows: the provinces (parent null), or the cities / districts under an areaCode. */
    JsonArray areas(String parent) {
        JsonArray out = new JsonArray();
        for (JsonElement pe : Store.arr(s.refData, "areas")) {
            JsonObject p = pe.getAsJsonObject();
            String pc = Store.str(p, "code");
            if (parent == null) {
                out.add(obj("areaCode", pc, "areaName", Store.str(p, "name"), "areaFullCode", pc));
                continue;
            }
            for (JsonElement ce : Store.arr(p, "cities")) {
                JsonObject c = ce.getAsJsonObject();
                String cc = Store.str(c, "code");
                if (parent.equals(pc)) out.add(obj("areaCode", cc, "areaName", Store.str(c, "name"), "areaFullCode", pc + "," + cc));
                if (parent.equals(cc)) {
                    for (JsonElement de : Store.arr(c, "districts")) {
                        JsonObject d = de.getAsJsonObject();
                        out.add(obj("areaCode", "0", "areaName", Store.str(d, "name"),
                                "areaFullCode", pc + "," + cc + "," + Store.str(d, "code")));
                    }
                }
            }
        }
        return out;
    }
}
