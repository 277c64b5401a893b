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
                    m.addProperty("readAt", Store.now());
                    n++;
                }
            }
            return ok(n);
        });
        b.on("merchantapi/messageCenter/getDiscountMessageCategoriesInfo", r -> ok(null));
        b.on("merchantapi/messageCenter/getServiceNoticeInfo", r -> ok(null));
        b.on("merchantapi/im/getIMSwitch", r -> ok(false));
        b.on("merchantapi/im/getMerchantUnReadMsgCount", r -> ok(0));
        b.on("merchantapi/im/getImUserSig", r -> {
            throw ApiError.bad("在线沟通暂不可用");
        });
        b.on("merchantapi/im/getWorkerTimUserId", r -> {
            throw ApiError.bad("在线沟通暂不可用");
        });
        b.on("merchantapi/merchantReportClient/reportDeviceId", r -> ok(true));
        b.on("merchantapi/advertisement/uploadBehavior", r -> ok(true));
        b.on("merchantapi/qbzg/registerRecord/recordClickEvent", r -> ok(true));
        b.on("messageCenter/deviceMessagePushParam/getDeviceMessagePushParam", r -> ok(null));
        b.open("metaconfig/deeplink/getMarketDeepLink", r -> ok(null));
        b.on("merchantapi/banner/getMobileBanner", r -> ok(obj("id", "home", "mobileBannerList", new JsonArray())));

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
            String kw = r.p("keyword", r.p("title", "")).trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject h : s.helpArticles) {
                if (!tab.isEmpty() && !tab.equals(Store.str(h, "tabName"))) continue;
                if (!kw.isEmpty() && !Store.str(h, "title").contains(kw) && !Store.str(h, "content").contains(kw)) continue;
                hits.add(obj("id", Store.str(h, "id"), "merchantHelpCenterId", Store.str(h, "tabName"), "title", Store.str(h, "title"),
                        "content", Store.str(h, "content"), "author", "平台", "createdAt", Store.str(h, "createdAt")));
            }
            return ok(J.page(hits, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("merchantapi/merchant/help/center/findOrderTutorial", r -> ok(new JsonArray()));
        b.on("merchantapi/merchant/help/center/getOrderTypeDescription", r -> ok(new JsonArray()));
        b.open("Account/LegalNotices", r -> page("法律声明"));
        b.open("Account/ServiceStatement", r -> page("服务声明"));
        b.open("api/WeixinOpen/LegalNotices", r -> okData(page("法律声明")));
        b.open("api/WeixinOpen/ServiceStatement", r -> okData(page("服务声明")));
        b.open("api/Home/GetProblemSource", r -> okData(obj("title", "常见问题", "content", "<p>请在帮助中心查看常见问题。</p>")));
        b.on("api/Home/AddFeedback", r -> {
            String content = r.need("反馈内容", "Content", "content", "Feedback");
            s.feedback.add(obj("id", s.nextId(), "merchantId", r.session.account.merchantId, "content", content,
                    "phone", r.p("Phone", r.p("phone", "")), "createdAt", Store.now()));
            return okData(true);
        });

        // ---------------------------------------------------------- uploads and images
        b.on("fileservice/uploadImg", r -> arrayOf(upload(r)));
        b.on("uploadByMerchant", r -> arrayOf(upload(r)));
        b.on("merchantapi/file/ossPostObject/policy", r -> ok(obj("host", b.baseUrl() + "oss/", "dir", r.p("dir", "upload/"),
                "policy", "", "signature", "", "accessid", "", "expire", 0)));
        b.on("oss", r -> ok(upload(r)));
        b.on("MerchantFileInfo/GetMerchantPhotos", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject i : s.images) if (r.session.account.merchantId.equals(Store.str(i, "merchantId"))) mine.add(i);
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 20)));
        });
        b.on("merchant/merchantImagesManagerService/deleteMerchantImageById", r -> {
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) ids.add(r.need("图片", "id"));
            s.images.removeIf(i -> ids.contains(Store.str(i, "id")) && r.session.account.merchantId.equals(Store.str(i, "merchantId")));
            return ok(true);
        });
        b.on("product/idCardOcrService/ocr", r -> ok(null));
        b.on("product/businessLicenseOcrService/ocr", r -> ok(null));
        b.on("merchant/merchantCertificationService/realNameCertification", r -> {
            String name = r.need("姓名", "identityName", "name");
            r.need("身份证号", "identityNumber", "idCardNo");
            r.session.account.personalCert = "Audit";
            r.session.account.legalPerson = name;
            return ok(obj("status", "Audit"));
        });
        b.on("merchant/merchantCertificationService/businessLicenseCertification", r -> {
            String company = r.need("公司名称", "companyName", "company");
            r.session.account.enterpriseCert = "Audit";
            r.session.account.company = company;
            return ok(obj("status", "Audit"));
        });

        // ---------------------------------------------------------- addresses
        b.on("product/addressService/analyzeAddress", r -> ok(analyze(r.need("地址", "address"))));
        b.on("merchantapi/area/intellectAnalyzeAddress", r -> ok(analyze(r.need("地址", "address", "text", "content"))));
        b.on("merchantapi/area/getAllProvinceByEs", r -> ok(areas(null)));
        b.on("merchantapi/area/getCityByAreaCode", r -> ok(areas(r.p("areaCode", r.p("areaFullCode", "")))));
        b.on("merchantapi/area/getAreaName", r -> ok(new JsonArray()));

        // ---------------------------------------------------------- workers and referrals
        b.on("qualifiedWorker/workerInfo/detail", r -> {
            String id = r.p("workerId", r.p("id", r.p("legacyId", "")));
            for (Store.Order o : s.orders.values()) {
                List<Store.Quote> ws = new ArrayList<>(o.quotes);
                if (o.worker != null) ws.add(o.worker);
                for (Store.Quote q : ws) {
                    if (q.workerId.equals(id)) {
                        return ok(obj("id", q.workerId, "legacyId", q.workerId, "name", q.workerName, "locksmithName", q.workerName,
                                "phoneNumber", q.workerPhone, "score", 5.0));
                    }
                }
            }
            throw ApiError.bad("师傅不存在");
        });
        b.on("merchantapi/merchantSearchService/searchLocksmithInfosByCode", r -> ok(J.page(new ArrayList<JsonObject>(), 1, 10)));
        b.on("merchant/merchantSearchService/searchLocksmithInfoCount", r -> ok(0));
        b.on("api/Marketing/ReferenceTraderCount", r -> okData(0));
        b.on("api/Marketing/GetReferenceCode", r -> okData(obj("qrCode", r.session.account.legacyTraderId, "referenceCode", r.session.account.legacyTraderId)));
        b.on("api/Marketing/ReferenceInfo", r -> okData(obj("referenceCode", r.session.account.legacyTraderId, "traderCount", 0, "rebate", 0)));
        b.on("api/Marketing/GetRebateTraders", r -> okData(obj("totalCount", 0, "items", new JsonArray())));
        b.on("api/Marketing/GetRebateTraderRebate", r -> okData(obj("totalCount", 0, "items", new JsonArray())));
    }

    private static JsonArray arrayOf(JsonObject o) {
        return J.arr(o);
    }

    private JsonObject upload(Req r) {
        String id = s.nextId();
        JsonObject img = obj("id", id, "fileId", id, "merchantId", r.session.account.merchantId,
                "url", b.baseUrl() + "files/" + id + ".jpg", "contentType", "image/jpeg", "createdAt", Store.now());
        s.images.add(0, img);
        return img;
    }

    private static JsonElement page(String title) {
        return new JsonPrimitive("<html><body><h3>" + title + "</h3><p>本页面由本地测试服务提供。</p></body></html>");
    }

    private static final Pattern ADDRESS = Pattern.compile(
            "^(.+?(?:省|自治区|北京市|上海市|天津市|重庆市))?(.+?(?:市|自治州|地区|盟))?(.+?(?:区|县|旗|市))?(.*)$");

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
        }
        return obj("province", p, "city", c, "district", d, "address", rest, "detail", rest, "fullAddress", address,
                "provinceName", p, "cityName", c, "districtName", d);
    }

    /** Provinces (or the cities of one) taken from the addresses the merchant has stored. */
    JsonArray areas(String parent) {
        Map<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject c : s.customers) {
            String p = Store.str(c, "customerProvince"), city = Store.str(c, "customerCity");
            if (parent == null) {
                if (!p.isEmpty()) out.put(p, obj("areaCode", p, "areaName", p, "areaFullCode", p));
            } else if (parent.equals(p) && !city.isEmpty()) {
                out.put(city, obj("areaCode", city, "areaName", city, "areaFullCode", p + "," + city));
            } else if (parent.equals(city)) {
                String d = Store.str(c, "customerDistrict");
                if (!d.isEmpty()) out.put(d, obj("areaCode", d, "areaName", d, "areaFullCode", p + "," + city + "," + d));
            }
        }
        return J.list(new ArrayList<>(out.values()));
    }
}
