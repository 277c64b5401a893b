// Stand-in for the merchant app's REST backend: categories, goods and their services, templates,
// saved customers, order sources, price calculation and placing an order (IGoodsApiService).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.J.obj;
import static backend.StandInBackend.abp;
import static backend.StandInBackend.ok;

/**
 * Registers handlers on the StandInBackend that answer goods, contact, template and order requests
 * from the shared Store. The price method turns the request body's goods rows into a Priced total,
 * using the stored service prices and, for fixed-price orders, the goods discounts.
 * calTradeOrderPrice and prePayOrderUsableCoupons reply from that total. create prices the rows
 * strictly unless the order is a quote order, spends the named coupons, stores the order, and
 * records its customer, lock fields and order source for the merchant.
 */
class GoodsApi {
    private final StandInBackend b;
    private final Store s;

    GoodsApi(StandInBackend b) {
        this.b = b;
        this.s = b.store;
    }

    void register() {
        b.on("product/goodsPublicSearch/queryTopGoodsCategoryListForOrder", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.categories) out.add(categoryJson(e.getAsJsonObject(), 1, null));
            return ok(out);
        });
        b.on("product/goodsPublicSearch/querySubGoodsCategoryListForOrder", r -> {
            JsonObject top = s.category(r.need("分类", "categoryId"));
            if (top == null) throw ApiError.bad("分类不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : Store.arr(top, "children")) out.add(categoryJson(e.getAsJsonObject(), 2, Store.str(top, "id")));
            return ok(out);
        });
        b.on("product/goodsPublicSearch/getGoodsListForOrder", r -> {
            String cat = r.need("分类", "categoryId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.goods) {
                JsonObject g = e.getAsJsonObject();
                if (Store.str(g, "categoryId").equals(cat)) out.add(g);
            }
            return ok(out);
        });
        b.on("product/goodsSearch/searchGoodsPaging", r -> {
            String kw = r.p("keyword", "").trim();
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : s.goods) {
                JsonObject g = e.getAsJsonObject();
                if (!kw.isEmpty() && !Store.str(g, "title").contains(kw)) continue;
                JsonObject cat = s.category(Store.str(g, "categoryId"));
                JsonObject top = s.topOf(Store.str(g, "categoryId"));
                hits.add(obj("goodsId", Store.str(g, "id"), "categoryId", Store.str(g, "categoryId"), "goodsName", Store.str(g, "title"),
                        "salesStatus", 1, "floorPrice", floorPrice(g), "score", 1.0, "sortOrder", hits.size(),
                        "topCategoryId", top == null ? "" : Store.str(top, "id"), "topCategoryName", top == null ? "" : Store.str(top, "name"),
                        "categoryName", cat == null ? "" : Store.str(cat, "name"), "ancestorName", top == null ? "" : Store.str(top, "name"),
                        "orderType", g.has("orderType") ? g.get("orderType") : J.arr("0", "1", "2"),
                        "categoryAncestorIdList", J.arr(top == null ? "" : Store.str(top, "id"), Store.str(g, "categoryId"))));
            }
            return ok(J.page(hits, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("GoodsSearch/GetHotSearchKeyword", r -> {
            JsonArray words = new JsonArray();
            int limit = r.intP("limit", 10);
            for (JsonElement e : s.goods) if (words.size() < limit) words.add(Store.str(e.getAsJsonObject(), "title"));
            return ok(words);
        });
        // The seed's goods discounts (goodsDiscounts, which fixed-price pricing charges): each top category that has one,
        // labelled with its saving ("立减5元"; the largest, "最高立减", when it has several).
        b.on("merchantapi/goodsPublicSearch/getGoodsDiscountLabel", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.categories) {
                JsonArray rows = discountRows(Store.str(e.getAsJsonObject(), "id"));
                long most = 0;
                for (JsonElement d : rows) {
                    most = Math.max(most, Math.round((d.getAsJsonObject().get("originalPrice").getAsDouble()
                            - d.getAsJsonObject().get("discountPrice").getAsDouble()) * 100));
                }
                if (rows.size() > 0) out.add(obj("id", Store.str(e.getAsJsonObject(), "id"), "label",
                        (rows.size() > 1 ? "最高立减" : "立减") + (most % 100 == 0 ? String.valueOf(most / 100) : Store.money(most)) + "元"));
            }
            return ok(out);
        });
        b.on("merchantapi/goodsPublicSearch/getGoodsDiscountList", r -> ok(new JsonArray()));
        // The category's fixed-price goods discounts; no quoted-order discounts are kept. None: payload null (no dialog).
        b.on("merchantapi/goodsPublicSearch/getFixedAndQuotedGoodsDiscountList", r -> {
            JsonArray rows = discountRows(r.need("分类", "categoryId"));
            return ok(rows.size() == 0 ? null : obj("fixedGoodsDiscount", obj("goodsDiscountList", rows), "quotedGoodsDiscount", null));
        });
        b.on("merchantapi/orderExtensionPay/getExpeditedFeeQuota", r -> ok(obj("minPrice", Store.yuan(s.urgentFeeCents),
                "maxPrice", 500, "showRange", Store.money(s.urgentFeeCents) + "-500.00")));
        b.on("merchantapi/tradeOrderService/getRewardAmountThreshold", r -> ok(obj("rewardMinPrice", 40, "rewardMaxPrice", 100000)));
        // The worker qualifications a merchant may require (CertifiBean payload [{id, title}]): seed.json refData.certificationTypes.
        b.on("merchantapi/certification/getAllCertificationType", r -> ok(Store.arr(s.refData, "certificationTypes")));
        b.on("product/commonTypeService/findCommonTypes", r -> {
            String code = r.need("类型", "typeCode");
            if (!s.commonTypes.has(code)) throw ApiError.bad("类型不存在");
            return ok(s.commonTypes.get(code));
        });
        b.on("product/commonSamplePicturesService/findCommonSamplePicturesByType", r -> ok(null));
        // SystemPicBean payload [{imageId, imageUrl, name}]: the operator's goods pictures (seed goods' "image") of the
        // category asked for, or of the goods itself when its id is asked.
        b.on("merchantapi/goods/getSysDefaultGoodsPhoto", r -> {
            String cat = r.need("分类", "categoryId");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.goods) {
                JsonObject g = e.getAsJsonObject();
                String url = b.image(Store.str(g, "image"));
                if (!url.isEmpty() && (cat.equals(Store.str(g, "id")) || cat.equals(Store.str(g, "categoryId")))) {
                    out.add(obj("imageId", Store.str(g, "image"), "imageUrl", url, "name", Store.str(g, "title")));
                }
            }
            return ok(out);
        });
        b.on("metaconfig/sensitiveWordAnalysis/filter", r -> {
            String input = r.p("input", "");
            String output = input;
            JsonArray found = new JsonArray();
            for (String w : s.sensitiveWords) {
                if (!w.isEmpty() && input.contains(w)) {
                    found.add(w);
                    output = output.replace(w, new String(new char[w.length()]).replace('\0', '*'));
                }
            }
            return ok(obj("input", input, "output", output, "sensitiveWordList", found));
        });
        // payload: the hours after which an unmatched fixed-price order turns into a quote order.
        b.on("product/goodsQueryApiService/getDefaultChangeQuoteTimeByGoodsIds", r -> {
            List<String> ids = CouponApi.ids(r, "goodsIdList");
            if (ids.isEmpty()) throw ApiError.bad("商品不能为空");
            for (String id : ids) {
                boolean known = false;
                for (JsonElement g : s.goods) if (Store.str(g.getAsJsonObject(), "id").equals(id)) known = true;
                if (!known) throw ApiError.bad("商品不存在或已下架");
            }
            return ok(s.changeQuoteHours);
        });
        // The goods rows offer 上传视频: the file storage it uploads to is here (FileStorage).
        b.on("merchantapi/tradeOrderService/installVideo/entrance", r -> ok(true));
        b.on("merchantapi/charging/pile/getMaterialRequirements", r -> ok(new JsonArray()));
        b.on("merchantapi/announcementManagement/getList", r -> ok(new JsonArray()));
        b.on("product/lbsTools/getCoordinateByAddress", r -> ok(obj("accurate", true, "latitude", null, "longitude", null)));

        // ---------------------------------------------------------- phones and contacts
        b.on("merchantapi/mobilePhone/checkCustomerMobilePhone", r -> phoneOk(r));
        // ClientInfoActivity's query map: customerPhone (when the customer page is sent), orderContactPhone (may be
        // empty: no order contact yet) and guidancePhone (a technical contact's number).
        b.on("merchantapi/mobilePhone/checkMobilePhone", r -> {
            String[][] fields = {{"customerPhone", "客户手机号"}, {"orderContactPhone", "联系人电话"}, {"guidancePhone", "技术联系人电话"}};
            boolean any = false;
            for (String[] f : fields) {
                String v = r.p(f[0]);
                if (v == null) continue;
                any = true;
                v = v.trim();
                if (v.isEmpty() && !"customerPhone".equals(f[0])) continue;
                if (!PHONE.matcher(v).matches()) throw ApiError.bad("请输入正确的" + f[1]);
            }
            if (!any) return phoneOk(r);
            return ok(true);
        });
        b.on("merchantapi/orderContactVerify/checkPhoneIsVerify", r -> {
            String phone = r.need("手机号", "phoneNumber");
            for (JsonObject c : s.contacts) if (Store.str(c, "phone").equals(phone) && Store.str(c, "merchantId").equals(r.session.account.merchantId)) return ok(true);
            return ok(false);
        });
        b.on("merchantapi/orderContactVerify/sendCaptcha", r -> {
            String phone = r.need("手机号", "phoneNumber");
            s.codes.put(phone, s.newCode());
            s.codeSent(phone);
            System.out.println("[stand-in backend] SMS code for " + phone + ": " + s.codes.get(phone));
            return ok(true);
        });
        b.on("merchantapi/orderContactVerify/verifyCaptchaAndSave", r -> {
            String phone = r.need("手机号", "phoneNumber", "phone");
            String code = r.need("验证码", "captcha", "verifyCode", "code");
            String issued = s.codes.get(phone);
            if (issued == null || !issued.equals(code)) throw ApiError.bad("验证码错误");
            s.codes.remove(phone);
            s.contacts.add(obj("id", s.nextId(), "merchantId", r.session.account.merchantId, "phone", phone,
                    "name", r.p("name", r.p("contactName", "")), "type", r.p("phoneType", "1"), "createdAt", Store.now()));
            return ok(true);
        });
        b.on("transaction/order/tradeOrderService/getMerchantOrderContacts", r -> contacts(r, "1"));
        b.on("transaction/order/tradeOrderService/getMerchantTechnicalContacts", r -> contacts(r, "2"));
        b.on("merchantapi/orderCustomer/history/getMerchantCustom", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : s.customers) if (Store.str(c, "merchantId").equals(r.session.account.merchantId)) mine.add(c);
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("merchantapi/orderCustomer/history/deleteMerchantCustom", r -> {
            List<String> ids = r.list("ids");
            if (ids.isEmpty()) ids.add(r.need("客户", "id"));
            s.customers.removeIf(c -> ids.contains(Store.str(c, "id")) && Store.str(c, "merchantId").equals(r.session.account.merchantId));
            return ok(true);
        });

        // ---------------------------------------------------------- templates and order sources
        b.on("TradeOrderSkuTemplate/QuerySkuTemplatePaging", r -> {
            List<JsonObject> mine = new ArrayList<>();
            String top = r.p("topCategoryId", "");
            String q = r.p("IntegratedQuery", "").trim();
            for (JsonObject t : s.skuTemplates) {
                if (!Store.str(t, "merchantId").equals(r.session.account.merchantId)) continue;
                if (!top.isEmpty() && !top.equals(Store.str(t, "topCategoryId"))) continue;
                if (!q.isEmpty() && !(Store.str(t, "title") + Store.str(t, "goodsTitle") + Store.str(t, "goodsRemark")).contains(q)) continue;
                mine.add(t);
            }
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("TradeOrderSkuTemplate/SaveTradeOrderSkuTemplate", r -> {
            JsonObject body = r.body();
            String id = r.p("id", "");
            // GoodTemplateActivity deletes by saving the template with isDeleted "1".
            String del = r.p("isDeleted", r.p("isDelete", r.p("delete", "0")));
            boolean delete = "1".equals(del) || "true".equalsIgnoreCase(del);
            JsonObject t = null;
            for (JsonObject x : s.skuTemplates) {
                if (Store.str(x, "id").equals(id) && Store.str(x, "merchantId").equals(r.session.account.merchantId)) t = x;
            }
            if (delete) {
                if (t == null) throw ApiError.bad("模板不存在");
                s.skuTemplates.remove(t);
                return ok(obj("id", id));
            }
            String name = r.need("模板名称", "templateName", "name", "title");
            if (t == null) {
                t = new JsonObject();
                t.addProperty("id", s.nextId());
                t.addProperty("createdAt", Store.now());
                s.skuTemplates.add(0, t);
            }
            for (String k : body.keySet()) if (!"id".equals(k)) t.add(k, body.get(k));
            t.addProperty("merchantId", r.session.account.merchantId);
            t.addProperty("templateName", name);
            t.addProperty("updatedAt", Store.now());
            return ok(obj("id", Store.str(t, "id")));
        });
        b.on("TradeOrder/GetTradeOrderSourcePaging", r -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : s.orderSources) if (Store.str(t, "merchantId").equals(r.session.account.merchantId)) mine.add(t);
            return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 10)));
        });
        b.on("TradeOrder/DelTradeOrderSource", r -> {
            String id = r.need("订单来源", "id");
            s.orderSources.removeIf(t -> Store.str(t, "id").equals(id) && Store.str(t, "merchantId").equals(r.session.account.merchantId));
            return ok(true);
        });
        // The older place-order flow's category grid (GetCategories {code, result [{id, categoriesName, pics}]}).
        b.on("api/OrderCenter/GetCategories", r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : s.categories) {
                JsonObject c = e.getAsJsonObject();
                out.add(obj("id", Store.str(c, "id"), "categoriesName", Store.str(c, "name"), "pics", ""));
            }
            return obj("code", 0, "msg", "success", "success", true, "result", out);
        });
        // The older flow's re-order goods (GetGoodsInfoByPayOrderId {code, result [{categoriesId, productId, skuid,
        // goodsRemark, installVideo, picUrls}]}).
        b.on("api/OrderCenter/GetGoodsInfoByPayOrderId", r -> {
            Store.Order o = s.order(r.need("订单号", "PayOrderID", "payOrderId"));
            if (o.owner != r.session.account) throw ApiError.bad("订单不存在");
            JsonArray out = new JsonArray();
            for (JsonElement e : o.items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject g = s.goodsBySku(Store.str(it, "skuId"));
                out.add(obj("categoriesId", g == null ? o.categoryId : Store.str(g, "categoryId"), "productId", Store.str(it, "goodsId"),
                        "skuid", Store.str(it, "skuId"), "goodsRemark", Store.str(it, "remark"), "installVideo", OrderApi.video(it), "picUrls", Store.arr(it, "pictures").deepCopy()));
            }
            return obj("code", 0, "msg", "success", "success", true, "result", out);
        });
        // The older form of the same setting (GetDefaultChangeQuoteTime {time}): the hours as text.
        b.on("api/OrderCenter/GetDefaultChangeQuoteTime", r -> {
            for (String sku : CouponApi.ids(r, "skuIds")) if (s.goodsBySku(sku) == null) throw ApiError.bad("商品不存在或已下架");
            return obj("code", 0, "msg", "success", "success", true, "time", String.valueOf(s.changeQuoteHours));
        });
        // Re-order: OrderAgainBean {skuList}; same order: OrderSameBean {orderBaseInfo, transactionId, skuList, certificationList}.
        b.on("TradeOrder/GetOrderGoodsInfoByPayOrderId", r -> ok(obj("skuList", skuList(againOrder(r)))));
        b.on("TradeOrder/GetTradeOrderDetailByPayOrderId", r -> ok(same(againOrder(r))));

        // ---------------------------------------------------------- price and placing the order
        b.on("transaction/order/tradeOrderService/calTradeOrderPrice", r -> {
            Priced p = price(r, false);
            long discount = couponDiscount(r, p.cents, false);
            // a fixed-price order names its minimum in fen (the confirm page's 一口价不满40元 按40元收取)
            Double minimum = "0".equals(Store.str(r.body(), "orderType")) ? (double) s.fixedMinimumCents : null;
            return ok(obj("goodsPrice", Store.yuan(p.cents), "totalPrice", Store.yuan(p.cents + p.urgent + p.freight),
                    "payTotalPrice", Store.yuan(p.cents + p.urgent + p.freight - discount), "urgentPrice", Store.yuan(p.urgent),
                    "discountAmount", Store.yuan(discount), "orderDiscountAmount", Store.yuan(discount),
                    "goodsCategoryDiscountAmount", 0.0, "orderActivityDiscountAmount", 0.0, "highOpinionPrice", 0.0,
                    "deliveryCost", 0.0, "advanceFreightMoney", Store.yuan(p.freight), "goodsSkuList", p.skuList, "couponList", new JsonArray(),
                    "orderCategoryDiscountVoList", new JsonArray(), "fixedOrderMinimumMoney", minimum, "couponType", 0));
        });
        // UsableCouponBean (ConfirmOrder's coupon trial): the unused coupons whose threshold the goods
        // reach; checkStatus 0 marks the one the app applies by itself (the largest), 2 the others
        // (coupons do not combine).
        b.on("transaction/order/coupon/prePayOrderUsableCoupons", r -> {
            Priced p = price(r, false);
            JsonArray usable = new JsonArray();
            JsonObject best = null;
            List<JsonObject> fit = new ArrayList<>();
            for (JsonObject c : CouponApi.claimed(s, r.session.account, 0)) {
                if (p.cents < Math.round(c.get("thresholdAmount").getAsDouble() * 100)) continue;
                fit.add(c);
                if (best == null || c.get("amount").getAsDouble() > best.get("amount").getAsDouble()) best = c;
            }
            long discount = 0;
            for (JsonObject c : fit) {
                JsonObject u = c.deepCopy();
                u.addProperty("checkStatus", c == best ? 0 : 2);
                u.addProperty("discountAmount", c.get("amount").getAsDouble());
                u.addProperty("amount", (int) c.get("amount").getAsDouble());
                u.addProperty("isExclusive", true);
                u.addProperty("isCombine", false);
                u.addProperty("orderType", CouponApi.orderTypeNames(c));
                usable.add(u);
                if (c == best) discount = Math.min(p.cents, Math.round(c.get("amount").getAsDouble() * 100));
            }
            return ok(obj("payTotalPrice", Store.yuan(p.cents + p.urgent - discount), "goodsTotalPrice", Store.yuan(p.cents),
                    "discountAmount", Store.yuan(discount), "orderDiscountAmount", Store.yuan(discount), "goodsCategoryDiscountAmount", 0.0,
                    "orderCategoryDiscountVoList", new JsonArray(), "coupons", usable));
        });
        b.on("transaction/order/tradeOrderService/createTradeOrder", this::create);
        b.on("transaction/order/orderPayInfo/checkOrderPaidByOrderIds", r -> {
            List<String> ids = r.list("orderIds");
            if (ids.isEmpty()) ids = r.list("tradeOrderIds");
            if (ids.isEmpty()) ids = r.list("ids");
            boolean all = !ids.isEmpty();
            for (String id : ids) {
                Store.Order o = s.order(id);
                if (o.paidAt == null) all = false;
            }
            return ok(all);
        });
    }

    /** A sku's service price: servicePriceList[].merchantPrice is fen as text ("12000" = 120.00 yuan), as GoodsAdapter reads it. */
    static long fen(String merchantPrice) {
        try {
            return Math.round(Double.parseDouble(merchantPrice.trim()));
        } catch (RuntimeException e) {
            throw ApiError.bad("商品价格有误");
        }
    }

    static String floorPrice(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonElement se : Store.arr(g, "skuEntityList")) {
            for (JsonElement pe : Store.arr(se.getAsJsonObject(), "servicePriceList")) {
                try {
                    min = Math.min(min, Double.parseDouble(Store.str(pe.getAsJsonObject(), "merchantPrice")) / 100);   // fen
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return min == Double.MAX_VALUE ? "0.00" : String.format("%.2f", min);
    }

    private JsonObject categoryJson(JsonObject c, int depth, String parent) {
        // the category's pictures (seed "headerImage" and "image", served under /images/): the one 选择下单方式's header
        // loads (selectedStatus 10), then the tab's cell's (20), last, as the cell loads each entry in turn
        JsonArray pics = new JsonArray();
        String header = b.image(Store.str(c, "headerImage"));
        if (!header.isEmpty()) pics.add(obj("fileId", Store.str(c, "headerImage"), "url", header, "selectedStatus", 10));
        String url = b.image(Store.str(c, "image"));
        if (!url.isEmpty()) pics.add(obj("fileId", Store.str(c, "image"), "url", url, "selectedStatus", 20));
        return obj("id", Store.str(c, "id"), "categoryCode", Store.str(c, "categoryCode"), "name", Store.str(c, "name"),
                "legacyCategoryId", Store.str(c, "id"), "sortOrder", Store.str(c, "sortOrder"), "parentId", parent,
                "customType", Store.str(c, "customType"), "createdAt", Store.now(), "updatedAt", Store.now(), "deletedAt", null,
                "depth", depth, "goodsId", "", "productId", "", "discountLabel", null, "pictureUrl", null,
                "selectedPictureUrl", null, "childrenList", new JsonArray(), "categoryPictureList", pics,
                "orderType", c.has("orderType") ? c.get("orderType") : J.arr("0", "1", "2"));
    }

    /** The goods discount of this goods' service (seed goodsDiscounts), or null. */
    private JsonObject discount(String goodsId, String itemId) {
        for (JsonElement e : s.goodsDiscounts) {
            JsonObject d = e.getAsJsonObject();
            if (Store.str(d, "goodsId").equals(goodsId) && Store.str(d, "itemId").equals(itemId)) return d;
        }
        return null;
    }

    /** The goods discounts under this top category as the discount list's rows (the service's price, and its discounted one). */
    private JsonArray discountRows(String topId) {
        JsonArray out = new JsonArray();
        for (JsonElement ge : s.goods) {
            JsonObject g = ge.getAsJsonObject();
            JsonObject top = s.topOf(Store.str(g, "categoryId"));
            if (top == null || !Store.str(top, "id").equals(topId)) continue;
            for (JsonElement se : Store.arr(g, "skuEntityList")) {
                for (JsonElement pe : Store.arr(se.getAsJsonObject(), "servicePriceList")) {
                    JsonObject d = discount(Store.str(g, "id"), Store.str(pe.getAsJsonObject(), "itemId"));
                    if (d == null) continue;
                    out.add(obj("categoryId", topId, "goodsId", Store.str(g, "id"), "goodsName", Store.str(g, "title"),
                            "originalPrice", Store.yuan(fen(Store.str(pe.getAsJsonObject(), "merchantPrice"))),
                            "discountPrice", d.get("discountPrice").getAsDouble()));
                }
            }
        }
        return out;
    }

    /** A mobile number, or a landline with area code. */
    private static final java.util.regex.Pattern PHONE = java.util.regex.Pattern.compile("1\\d{10}|0\\d{2,3}-?\\d{7,8}");

    private JsonElement phoneOk(Req r) {
        String phone = r.p("phoneNumber", r.p("phone", ""));
        if (phone == null || !PHONE.matcher(phone.trim()).matches()) throw ApiError.bad("请输入正确的手机号码");
        return ok(true);
    }

    private JsonElement contacts(Req r, String type) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : s.contacts) {
            if (Store.str(c, "merchantId").equals(r.session.account.merchantId) && type.equals(Store.str(c, "type"))) mine.add(c);
        }
        return ok(J.page(mine, r.intP("page", 1), r.intP("pageSize", 10)));
    }

    /** The order's goods as OrderAgainBean / OrderSameBean skuList rows. */
    private JsonArray skuList(Store.Order o) {
        JsonArray out = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject goods = s.goodsBySku(Store.str(it, "skuId"));
            JsonArray services = new JsonArray();
            for (JsonElement se : Store.arr(it, "services")) {
                JsonObject sv = se.getAsJsonObject();
                String cat = Store.str(sv, "serviceCatId");
                String catName = "";
                if (goods != null) {
                    for (JsonElement ce : Store.arr(goods, "serviceList")) {
                        if (Store.str(ce.getAsJsonObject(), "serviceCatId").equals(cat)) catName = Store.str(ce.getAsJsonObject(), "serviceCatName");
                    }
                }
                services.add(obj("amount", sv.get("amount").getAsInt(), "itemId", Store.str(sv, "itemId"), "itemName", Store.str(sv, "itemName"),
                        "itemServiceCode", Store.str(sv, "itemId"), "catServiceCode", cat, "serviceCatId", cat, "serviceCatName", catName,
                        "itemType", 0, "serviceType", 0, "subItemCode", null, "userInput", null));
            }
            out.add(obj("skuId", Store.str(it, "skuId"), "goodsId", Store.str(it, "goodsId"),
                    "categoryId", goods == null ? o.categoryId : Store.str(goods, "categoryId"), "topCategoryId", o.categoryId,
                    "sku", obj("skuBaseInfo", obj("skuName", Store.str(it, "title"))), "orderServiceItemList", services,
                    "goodsPictureList", OrderApi.rows(it, "pictures"), "goodsVideoList", OrderApi.rows(it, "videos"), "environmentPictureList", OrderApi.rows(it, "environment"),
                    "goodsRemark", Store.str(it, "remark"), "lockSpec", lock(it, "lockSpec"), "doorType", lock(it, "doorType"), "goodsBrand", lock(it, "goodsBrand"),
                    "orderitemChargingPileInfoVo", null));
        }
        return out;
    }

    /** A placed goods row's lock field, null when it named none. */
    private static String lock(JsonObject item, String field) {
        return Store.str(item, field).isEmpty() ? null : Store.str(item, field);
    }

    private Store.Order againOrder(Req r) {
        Store.Order o = s.order(r.need("订单号", "payOrderId"));
        if (o.owner != r.session.account) throw ApiError.bad("订单不存在");
        return o;
    }

    /** OrderSameBean: the order's whole form (properties, contacts, customer, delivery, source) and goods. */
    private JsonObject same(Store.Order o) {
        JsonObject c = o.customer, d = o.delivery, k = o.contacts;
        return obj("transactionId", o.tradeOrderId, "skuList", skuList(o), "certificationList", new JsonArray(),
                "orderBaseInfo", obj(
                        "orderProperties", obj("orderType", o.orderType, "isChangeToQuoteType", false, "isSetUrgent", o.urgent,
                                "rewardOrderMoney", o.orderType == 2 ? Store.yuan(o.goodsCents) : null,
                                "urgentMoney", o.urgent ? (int) Store.yuan(o.urgentCents) : null, "expectQuoteOrderMoney", null,
                                "serviceProcesses", new JsonArray()),
                        "contactsInfo", obj("orderContacts", Store.str(k, "orderContacts"), "orderContactsPhone", Store.str(k, "orderContactsPhone"),
                                "guidance", Store.str(k, "guidance"), "guidancePhone", Store.str(k, "guidancePhone")),
                        "customerInfo", obj("customerName", Store.str(c, "name"), "customerPhone", Store.str(c, "phone"),
                                "customerPhoneExtension", Store.str(c, "phoneExtension"), "customerProvince", Store.str(c, "province"),
                                "customerCity", Store.str(c, "city"), "customerDistrict", Store.str(c, "district"),
                                "customerAddress", Store.str(c, "address"), "hopeHomeTime", Store.str(c, "hopeHomeTime"),
                                "floor", Store.str(c, "floor"), "elevator", Store.str(c, "elevator"), "elevatorStatus", Store.str(c, "elevatorStatus"),
                                "orderRemark", Store.str(c, "orderRemark"), "orderRemarkTitle", Store.str(c, "orderRemarkTitle")),
                        "deliveryInfo", obj("goodsCount", Store.str(d, "goodsCount"), "goodsVolume", Store.str(d, "goodsVolume"),
                                "advanceFreightMoney", Store.str(d, "advanceFreightMoney"), "pickUpGoodsPhone", Store.str(d, "pickUpGoodsPhone"),
                                "pickUpGoodsAddress", Store.str(d, "pickUpGoodsAddress"), "expressCompany", Store.str(d, "expressCompany"),
                                "predictArrivalDate", Store.str(d, "predictArrivalDate"), "carDescription", Store.str(d, "carDescription"),
                                "expressNo", Store.str(d, "expressNo"), "deliveryStatus", Store.str(d, "deliveryStatus"),
                                "freightStatus", Store.str(d, "freightStatus")),
                        "extendInfo", obj("orderSource", o.orderSource, "orderSourceNo", o.orderSourceNo, "extensionPayRemark", null,
                                "highOpinionDemand", null),
                        "curtainMeasureDemand", null));
    }

    static class Priced {
        long cents, urgent, freight;
        JsonArray items = new JsonArray();
        JsonArray skuList = new JsonArray();
        String categoryId = "";
    }

    /** Prices the goodsSkuInfoList of a place-order body from the stored goods' service prices. */
    Priced price(Req r, boolean strict) {
        JsonObject body = r.body();
        JsonArray list = Store.arr(body, "goodsSkuInfoList");
        if (list.size() == 0) list = Store.arr(body, "goodsSkuList");
        Priced p = new Priced();
        // a goods discount lowers its service's price in a fixed-price order (orderType 0)
        boolean fixed = "0".equals(Store.str(body, "orderType"));
        int index = 0;
        for (JsonElement e : list) {
            JsonObject g = e.getAsJsonObject();
            String skuId = Store.str(g, "goodsSkuId");
            JsonObject goods = s.goodsBySku(skuId);
            if (goods == null) throw ApiError.bad("商品不存在或已下架");
            JsonObject sku = Store.sku(goods, skuId);
            if (p.categoryId.isEmpty()) {
                JsonObject top = s.topOf(Store.str(goods, "categoryId"));
                p.categoryId = top == null ? Store.str(goods, "categoryId") : Store.str(top, "id");
            }
            JsonArray services = new JsonArray();
            JsonArray svcOut = new JsonArray();
            long itemCents = 0, originCents = 0;
            for (JsonElement se : Store.arr(g, "serviceList")) {
                JsonObject sv = se.getAsJsonObject();
                int amount = sv.has("amount") ? sv.get("amount").getAsInt() : 0;
                if (amount <= 0) continue;
                String itemId = Store.str(sv, "itemId");
                JsonObject priceRow = null;
                for (JsonElement pe : Store.arr(sku, "servicePriceList")) {
                    if (Store.str(pe.getAsJsonObject(), "itemId").equals(itemId)) priceRow = pe.getAsJsonObject();
                }
                if (priceRow == null) throw ApiError.bad("服务项不存在");
                long unit = fen(Store.str(priceRow, "merchantPrice"));
                JsonObject off = fixed ? discount(Store.str(goods, "id"), itemId) : null;
                long paid = off == null ? unit : Math.round(off.get("discountPrice").getAsDouble() * 100);
                itemCents += paid * amount;
                originCents += unit * amount;
                services.add(obj("itemId", itemId, "itemName", Store.str(priceRow, "itemName"), "amount", amount,
                        "price", Store.yuan(paid), "serviceCatId", Store.str(priceRow, "serviceCatId")));
                svcOut.add(obj("itemId", itemId, "originPrice", Store.yuan(unit * amount), "resultPrice", Store.yuan(paid * amount),
                        "amount", amount, "servicePrice", Store.yuan(unit)));
            }
            if (strict && services.size() == 0) throw ApiError.bad("请选择服务项目");
            p.cents += itemCents;
            // Goods of the OTHER category are named by the merchant (the order's productName).
            boolean named = "OTHER".equals(Store.str(s.category(Store.str(goods, "categoryId")), "customType")) && !Store.str(g, "productName").isEmpty();
            p.items.add(obj("goodsId", Store.str(goods, "id"), "skuId", skuId, "title", named ? Store.str(g, "productName") : Store.str(goods, "title"),
                    "remark", Store.str(g, "goodsRemark"), "cents", itemCents, "services", services, "videos", Store.arr(g, "goodsVideoList"),
                    // its pictures as placed (goodsPictureList: {url} rows; environmentPicture: addresses) and its lock fields
                    "pictures", urls(Store.arr(g, "goodsPictureList")), "environment", urls(Store.arr(g, "environmentPicture")),
                    "lockSpec", Store.str(g, "lockSpec"), "doorType", Store.str(g, "doorType"), "goodsBrand", Store.str(g, "goodsBrand")));
            p.skuList.add(obj("goodsIndex", index++, "goodsSkuId", skuId, "originPrice", Store.yuan(originCents),
                    "resultPrice", Store.yuan(itemCents), "goodsDiscountMoney", Store.yuan(originCents - itemCents), "serviceList", svcOut));
        }
        boolean urgent = body.has("urgent") && (body.get("urgent").getAsJsonPrimitive().isBoolean()
                ? body.get("urgent").getAsBoolean() : !"0".equals(body.get("urgent").getAsString()));
        // the typed urgent fee (urgentMoney, sent while urgent is on; the quota's minimum without it) and the advance
        // freight (advanceFreightMoney when pricing, deliveryInfo.advanceFreightMoney when placing the order)
        if (urgent) p.urgent = Store.str(body, "urgentMoney").isEmpty() ? s.urgentFeeCents : Store.cents(Store.str(body, "urgentMoney"));
        String freight = Store.str(body, "advanceFreightMoney");
        if (freight.isEmpty() && body.has("deliveryInfo") && body.get("deliveryInfo").isJsonObject()) {
            freight = Store.str(body.getAsJsonObject("deliveryInfo"), "advanceFreightMoney");
        }
        if (!freight.isEmpty()) p.freight = Store.cents(freight);
        return p;
    }

    /** The discount of the coupons named in couponList; with use=true they are spent. */
    long couponDiscount(Req r, long goodsCents, boolean use) {
        List<String> ids = CouponApi.ids(r, "couponList");
        if (ids.isEmpty()) ids = CouponApi.ids(r, "couponIds");
        long total = 0;
        for (String id : ids) {
            JsonObject c = CouponApi.mineCoupon(s, r.session.account, id);
            if (c.get("status").getAsInt() != 0) throw ApiError.bad("优惠券不可用");
            long threshold = Math.round(c.get("thresholdAmount").getAsDouble() * 100);
            if (goodsCents < threshold) throw ApiError.bad("未满足优惠券使用门槛");
            total += Math.round(c.get("amount").getAsDouble() * 100);
            if (use) {
                c.addProperty("status", 1);
                c.addProperty("dateUsed", Store.now());
            }
        }
        return Math.min(total, goodsCents);
    }

    private JsonElement create(Req r) {
        Store.Account a = r.session.account;
        if (r.session.sub != null && !r.session.sub.permissions.contains("CREATE_ORDER")) {
            throw new ApiError(400, "11001", "没有发布订单的权限");
        }
        JsonObject body = r.body();
        int type = body.has("orderType") && !body.get("orderType").isJsonNull() ? body.get("orderType").getAsInt() : 0;
        JsonObject cust = body.has("customerInfo") && body.get("customerInfo").isJsonObject() ? body.getAsJsonObject("customerInfo") : null;
        if (cust == null) throw ApiError.bad("请填写客户信息");
        if (Store.str(cust, "name").trim().isEmpty()) throw ApiError.bad("客户姓名不能为空");
        if (Store.str(cust, "phone").trim().isEmpty()) throw ApiError.bad("客户电话不能为空");
        if (Store.str(cust, "address").trim().isEmpty()) throw ApiError.bad("客户地址不能为空");
        Priced p = price(r, type != 1);
        // no goods price at 0.00, but make no order
        if (p.items.size() == 0) throw ApiError.bad("请添加商品");
        Store.Order o = new Store.Order();
        o.id = s.nextId();
        o.tradeOrderId = "T" + o.id;
        o.owner = a;
        o.orderType = type;
        o.createdAt = Store.now();
        o.categoryId = p.categoryId;
        o.items = p.items;
        o.customer = cust.deepCopy();
        o.urgent = p.urgent > 0;
        o.urgentCents = p.urgent;
        o.freightCents = p.freight;
        if (body.has("deliveryInfo") && body.get("deliveryInfo").isJsonObject()) o.delivery = body.getAsJsonObject("deliveryInfo").deepCopy();
        if (body.has("contactsInfo") && body.get("contactsInfo").isJsonObject()) o.contacts = body.getAsJsonObject("contactsInfo").deepCopy();
        o.orderSource = Store.str(body, "orderSource");
        o.orderSourceNo = Store.str(body, "orderSourceNo");
        if (type == 1) {
            o.cents = 0;
            o.status = Store.WAIT_QUOTE;
        } else {
            long goodsCents = p.cents;
            if (type == 2) {
                String reward = Store.str(body, "rewardOrderMoney");
                goodsCents = Store.cents(reward);
                if (goodsCents <= 0) throw ApiError.bad("定价金额不正确");
            } else if (goodsCents < s.fixedMinimumCents) {
                // a fixed-price order's goods under the minimum: code 3004 until the merchant agrees (lessThanMinimum), then the minimum
                if (!(body.has("lessThanMinimum") && body.get("lessThanMinimum").getAsBoolean())) {
                    throw ApiError.bad("3004", "一口价订单，商品金额不满" + Store.money(s.fixedMinimumCents) + "元，按" + Store.money(s.fixedMinimumCents) + "元收取");
                }
                goodsCents = s.fixedMinimumCents;
            }
            long discount = couponDiscount(r, goodsCents, true);
            o.goodsCents = goodsCents;
            o.couponIds.addAll(CouponApi.ids(r, "couponList"));
            if (o.couponIds.isEmpty()) o.couponIds.addAll(CouponApi.ids(r, "couponIds"));
            o.cents = goodsCents - discount + p.urgent + p.freight;
            o.status = Store.WAIT_PAY;
        }
        s.orders.put(o.id, o);
        rememberCustomer(a, o.customer);
        rememberLocks(a, body);
        if (!o.orderSource.isEmpty()) {
            boolean known = false;
            for (JsonObject src : s.orderSources) {
                if (Store.str(src, "source").equals(o.orderSource) && Store.str(src, "merchantId").equals(a.merchantId)) known = true;
            }
            if (!known) s.orderSources.add(0, obj("id", s.nextId(), "merchantId", a.merchantId, "source", o.orderSource, "createdAt", Store.now()));
        }
        s.dynamic(o, type == 1 ? "订单已发布，等待师傅报价" : "订单已创建，待付款");
        JsonArray skuList = new JsonArray();
        for (JsonElement e : o.items) {
            JsonObject it = e.getAsJsonObject();
            skuList.add(obj("skuId", Store.str(it, "skuId"), "legacyOrderInfoId", o.id, "goodsId", Store.str(it, "goodsId"),
                    "categoryId", o.categoryId, "topCategoryId", o.categoryId, "goodsRemark", Store.str(it, "remark"),
                    "serviceOriginalMoney", it.get("cents").getAsLong(), "serviceDiscountMoney", 0,
                    "serviceActualMoney", it.get("cents").getAsLong(), "paymentId", "P" + o.id));
        }
        return ok(obj("id", o.tradeOrderId, "transactionId", o.tradeOrderId, "createdAt", o.createdAt, "updatedAt", o.createdAt,
                "deletedAt", null, "legacy", obj("legacyOrderId", o.id),
                "orderBaseInfo", obj("orderProperties", obj("orderType", String.valueOf(type), "topCategoryId", o.categoryId,
                                "urgent", o.urgent, "praise", false, "orderStatus", Store.STATUS_TEXT[o.status], "createType", "Android"),
                        "customerInfo", obj("customerName", Store.str(o.customer, "name"), "customerPhone", Store.str(o.customer, "phone"),
                                "customerProvince", Store.str(o.customer, "province"), "customerCity", Store.str(o.customer, "city"),
                                "customerDistrict", Store.str(o.customer, "district"), "customerAddress", Store.str(o.customer, "address"),
                                "hopeHomeTime", Store.str(o.customer, "hopeHomeTime"), "orderRemark", Store.str(o.customer, "orderRemark")),
                        "merchant", obj("merchantId", a.merchantId, "nickname", a.nickname, "company", a.company, "contactsPhone", a.phone),
                        "skuList", skuList, "couponList", new JsonArray()),
                "moneyInfo", obj("totalOriginalMoney", o.cents, "totalDiscountMoney", 0, "totalActualMoney", o.cents,
                        "totalSecretDiscountMoney", 0, "totalShouldSettleMoney", o.cents, "totalLocksmithGetOrderMoney", 0),
                "moneyDetailList", J.arr(obj("paymentId", "P" + o.id, "paymentType", "BaseOrder", "payStatus", "UnPaid",
                        "originalMoney", o.cents, "discountMoney", 0, "actualMoney", o.cents, "shouldSettleMoney", o.cents))));
    }

    /** The addresses of a list of addresses or of {url} rows. */
    private static JsonArray urls(JsonArray list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            String url = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "url") : e.isJsonNull() ? "" : e.getAsString();
            if (!url.isEmpty()) out.add(url);
        }
        return out;
    }

    /** A lock category's goods rows name 锁体规格 (type 0), 门的类型 (1) and 商品品牌 (2): each new one joins the merchant's lock history. */
    private void rememberLocks(Store.Account a, JsonObject body) {
        String[] fields = {"lockSpec", "doorType", "goodsBrand"};
        for (JsonElement e : Store.arr(body, "goodsSkuInfoList")) {
            for (int t = 0; t < fields.length; t++) {
                String v = Store.str(e.getAsJsonObject(), fields[t]);
                boolean known = v.trim().isEmpty();
                for (JsonObject l : s.lockInfos) {
                    if (Store.str(l, "merchantId").equals(a.merchantId) && Store.str(l, "lockPropertyType").equals(String.valueOf(t))
                            && Store.str(l, "lockProperty").equals(v)) known = true;
                }
                if (!known) s.lockInfos.add(0, obj("id", s.nextId(), "merchantId", a.merchantId, "lockProperty", v, "lockPropertyType", String.valueOf(t)));
            }
        }
    }

    private void rememberCustomer(Store.Account a, JsonObject c) {
        for (JsonObject x : s.customers) {
            if (Store.str(x, "merchantId").equals(a.merchantId) && Store.str(x, "customerPhone").equals(Store.str(c, "phone"))
                    && Store.str(x, "customerAddress").equals(Store.str(c, "address"))) return;
        }
        s.customers.add(0, obj("id", s.nextId(), "merchantId", a.merchantId, "customerName", Store.str(c, "name"),
                "customerPhone", Store.str(c, "phone"), "customerProvince", Store.str(c, "province"),
                "customerCity", Store.str(c, "city"), "customerDistrict", Store.str(c, "district"),
                "customerAddress", Store.str(c, "address"), "customerStreet", "", "customerVillage", "",
                "provinceCode", "", "cityCode", "", "districtCode", ""));
    }
}
