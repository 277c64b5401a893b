/*
 * Static navigation helpers that turn a parsed URL entity's query parameters into Intent extras
 * and open the matching screen. Most start the target through ActivityUtils.startActivity, where
 * the Context only builds the Intent. A few call c.startActivity directly, one opens a Chameleon
 * page via CmlEngine, and one waits on a publish permission check before choosing between the
 * order page and home. Key case differs between methods (orderid, orderId, payOrderID,
 * payOrderId), so each reads exactly the key its URL carries. Absent keys give null extras unless
 * a containsKey default is applied.
 */
package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.CmlEngine;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.me.peichangquan.PeichangquanActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.CuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.cuhaoping.shenqing.ShenqingcuhaopingActivity;
import quaralix.esaisj.com.app.module.fragment.order.daiguyong.shifubaojia.ShifubaojiaActivity;
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.jiajifei.ShenqingjiajiActivity;
import quaralix.esaisj.com.app.module.fragment.order.jujuebukuan.JujuebukuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.kongpaofei.KongpaofeixiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shenqingtuikuan.ShenqingtuikuanActivity;
import quaralix.esaisj.com.app.module.fragment.order.shigongjindu.ShigongjinduActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shenqingshouhou.ShouhoupeichangshenqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhoupeichang.shouhouxiangqing.ShouhoupeichangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.fuwuqingqing.FuwuxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou.ShenqingshouhouActivity;
import quaralix.esaisj.com.app.module.fragment.order.shousuo.ShousuoActivity;
import quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi.XiugaikehuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.ZengxiangxiangqingActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.fujiafuwu.FujiawufuActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;

public class ActivityRequestUtils {
    public static void goMainActivityHome(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, MainActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The locksmithID query value goes out under the generic "Id" extra; a URL without it puts a
     * null extra.
     */
    public static void goShifuxinxiActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, ShifuxinxiActivity.class);
        String locksmithID = entity.params.get("locksmithID");
        intent1.putExtra("Id", locksmithID);
        ActivityUtils.startActivity(intent1);
    }

    /**
     * orderid, with a lower-case d, becomes the "Id" extra, and extensionPayID passes through
     * under its own name.
     */
    public static void goDingdanxiangqingActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, DingdanxiangqingActivity.class);
        String orderId = entity.params.get("orderid");
        intent1.putExtra("Id", orderId);
        intent1.putExtra("extensionPayID", entity.params.get("extensionPayID"));
        ActivityUtils.startActivity(intent1);
    }

    /**
     * A missing categoryid defaults to an empty string, so the categoryId extra is never null;
     * this one launches through the given Context rather than ActivityUtils.
     */
    public static void goOrderModelActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, OrderModelActivity.class);
        String categoryid = entity.params.containsKey("categoryid") ? entity.params.get("categoryid") : "";
        intent.putExtra("categoryId", categoryid);
        c.startActivity(intent);
    }

    public static void goShousuoActivity(Context c){
        Intent intent = new Intent(c, ShousuoActivity.class);
        ActivityUtils.startActivity(intent);
    }

    /**
     * id and cost become the "Id" and "费用" (fee) extras; the receiving screen has to read the same
     * literal keys.
     */
    public static void goShenqingtuikuanActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShenqingtuikuanActivity.class);
        String orderId = entity.params.get("id");
        String cost = entity.params.get("cost");
        intent.putExtra("Id", orderId);
        intent.putExtra("费用", cost);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Besides the deduction id and cost, always adds the fixed "方式" extra with the value "订单管理"
     * (order management).
     */
    public static void goJujuebukuanActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, JujuebukuanActivity.class);
        String Id = entity.params.get("extensionPayID");
        String cost = entity.params.get("cost");
        //请求的id和费用都是扣款的id和费用
        intent.putExtra("orderExtensionPayID",Id);
        intent.putExtra("费用",cost);
        intent.putExtra("方式", "订单管理");
        ActivityUtils.startActivity(intent);
    }

    /**
     * payorderid is sent as "Id" and tradeOrderId keeps its name; goCuhaopingActivity forwards the
     * same pair to a different screen.
     */
    public static void goJiajidingdanActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShenqingjiajiActivity.class);
        String payorderid = entity.params.get("payorderid");
        intent.putExtra("Id",payorderid);
        String tradeOrderId = entity.params.get("tradeOrderId");
        intent.putExtra("tradeOrderId",tradeOrderId);
        ActivityUtils.startActivity(intent);
    }

    public static void goCuhaopingActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShenqingcuhaopingActivity.class);
        String payorderid = entity.params.get("payorderid");
        intent.putExtra("Id",payorderid);
        String tradeOrderId = entity.params.get("tradeOrderId");
        intent.putExtra("tradeOrderId",tradeOrderId);
        ActivityUtils.startActivity(intent);
    }

    public static void goGuyongshifuActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShifubaojiaActivity.class);
        String orderid = entity.params.get("orderid");
        intent.putExtra("Id",orderid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Only payorderid is forwarded, as "Id".
     */
    public static void goHaopingshenheActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, CuhaopingActivity.class);
        String Id = entity.params.get("payorderid");
        intent.putExtra("Id",Id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Opens a Chameleon page instead of a native screen, with payOrderID from the URL renamed to
     * payOrderId in the page params; c is cast to Activity, so a plain Context fails here.
     */
    public static void goHuanshifuActivity(Context c, UrlUtil.UrlEntity entity){
        Map<String, String> params = new HashMap<>();
        String payOrderId = entity.params.get("payOrderID");
        params.put("payOrderId", payOrderId);
        CmlEngine.getInstance().launchPage((Activity)c, CmlUrl.createCmlUrl(CmlUrl.H5_URL_CHANGE_MASTAER, params),null,32,null);
    }

    /**
     * Reads payOrderId with a lower-case d, unlike goHuanshifuActivity's payOrderID, and keeps
     * that name as the extra key.
     */
    public static void goShenqingshouhoupeichangActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShouhoupeichangshenqingActivity.class);
        String payOrderID = entity.params.get("payOrderId");
        intent.putExtra("payOrderId",payOrderID);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Forwards four values; orderId becomes "Id" and extensionPayType becomes "type", while
     * oStatus and serviceProcesses keep their names.
     */
    public static void goShenqingkongpaofeiActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, KongpaofeixiangqingActivity.class);
        String Id = entity.params.get("orderId");
        intent.putExtra("Id",Id);
        String type = entity.params.get("extensionPayType");
        intent.putExtra("type",type);
        String oStatus = entity.params.get("oStatus");
        intent.putExtra("oStatus",oStatus);
        String serviceProcesses = entity.params.get("serviceProcesses");
        intent.putExtra("serviceProcesses",serviceProcesses);
        ActivityUtils.startActivity(intent);
    }

    /**
     * orderId becomes "Id" and oStatus is passed unchanged.
     */
    public static void goZengxiangbukuanActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ZengxiangxiangqingActivity.class);
        String orderId = entity.params.get("orderId");
        intent.putExtra("Id",orderId);
        String oStatus = entity.params.get("oStatus");
        intent.putExtra("oStatus",oStatus);
        ActivityUtils.startActivity(intent);
    }

    /**
     * orderid goes out as "Id" and payOrderId keeps its key.
     */
    public static void goShigongjinduActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShigongjinduActivity.class);
        String orderid = entity.params.get("orderid");
        intent.putExtra("Id",orderid);
        String payOrderId = entity.params.get("payOrderId");
        intent.putExtra("payOrderId", payOrderId);
        ActivityUtils.startActivity(intent);
    }

    /**
     * claimApplyId becomes "Id", and payOrderId is forwarded alongside it.
     */
    public static void goShouhoupeichangxiangqingActivity(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShouhoupeichangxiangqingActivity.class);
        String claimApplyId = entity.params.get("claimApplyId");
        intent.putExtra("Id",claimApplyId);
        String payOrderId = entity.params.get("payOrderId");
        intent.putExtra("payOrderId", payOrderId);
        ActivityUtils.startActivity(intent);
    }

    public static void gotoMyCouponList(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, PeichangquanActivity.class);
        ActivityUtils.startActivity(intent1);
    }

    /**
     * Absent ids and price default to empty strings and absent allQuote to "0"; a URL with only
     * ids=5 yields Id "5", 已付金额 (amount paid) "" and allQuote "0".
     */
    public static void gotoPaySuccess(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, DingdanzhifuchenggongActivity.class);

        String ids = entity.params.containsKey("ids") ? entity.params.get("ids") : "";
        //提交的总价
        String price = entity.params.containsKey("price") ? entity.params.get("price") : "";
        //报价数量
        String allQuote =
                entity.params.containsKey("allQuote") ? entity.params.get("allQuote") : "0";

        intent1.putExtra("Id", ids);
        intent1.putExtra("已付金额", price);
        intent1.putExtra("allQuote", allQuote);
        ActivityUtils.startActivity(intent1);
    }

    /**
     * Reopens MainActivity with a type extra, which is empty when the URL has none.
     */
    public static void gotoOrderManagerIndex(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, MainActivity.class);
        String type = entity.params.containsKey("type") ? entity.params.get("type") : "";
        intent1.putExtra("type", type);
        ActivityUtils.startActivity(intent1);
    }

    /**
     * Only id is put on the Intent, defaulting to an empty string.
     */
    public static void gotoSalesService(Context c, UrlUtil.UrlEntity entity){
        Intent intent1 = new Intent(c, FuwuxiangqingActivity.class);
        String id = entity.params.containsKey("id") ? entity.params.get("id") : "";
        if (entity.params.containsKey("penaltyMoney ")) {
            String penaltyMoney = entity.params.get("penaltyMoney ");
        }
        intent1.putExtra("Id", id);
        ActivityUtils.startActivity(intent1);
    }

    public static void gotoOrderCenterMakeIndex(Context c, UrlUtil.UrlEntity entity){
        // 有保存的分类id则直接进入下单页，否则回首页发布
        PermissUtils.hasPermissPublishEx((Activity) c, new PermissUtils.IListener() {
            @Override
            public void onNext() {
                // The saved categoryId is read from SPUtils; a null or empty value falls to the
                // else branch, which opens MainActivity with type "publish".
                if (SPUtils.getValue(c, "categoryId", String.class) != null &&
                        !TextUtils.isEmpty(SPUtils.getValue(c, "categoryId", String.class))) {
                    MainActivity.jumpToOrderModelPage((FragmentActivity) c,
                            SPUtils.getValue(c, "categoryId", String.class));
                } else {
                    Intent intent1 = new Intent(c, MainActivity.class);
                    intent1.putExtra("type", "publish");
                    ActivityUtils.startActivity(intent1);
                }
            }
        });

    }

    /**
     * Overload that passes an empty changeOrderType.
     */
    public static void gotoOrderCenterAddGoods(Context c, String payOrderId, String reCreateOrder) {
        gotoOrderCenterAddGoods(c, payOrderId, reCreateOrder, "");
    }

    public static void gotoOrderCenterAddGoods(Context c, String payOrderId, String reCreateOrder, String changeOrderType) {
        // Null payOrderId and reCreateOrder become empty strings, but changeOrderType is forwarded
        // as given, so a null there stays null.
        if (payOrderId == null) payOrderId = "";
        if (reCreateOrder == null) reCreateOrder = "";
        Intent intent1 = new Intent(c, OrderModelActivity.class);
        intent1.putExtra("payOrderId", payOrderId);
        intent1.putExtra("reCreateOrder", reCreateOrder);
        intent1.putExtra("changeOrderType", changeOrderType);
        c.startActivity(intent1);
    }

    public static void gotoContactService(Context c, UrlUtil.UrlEntity entity){
        // Opens the screen by class, with no extras and without using c or the entity.
        ActivityUtils.startActivity(ServiceCenterActivity.class);
    }

    public static void gotoExtraService(Context c, UrlUtil.UrlEntity entity){
        ActivityUtils.startActivity(FujiawufuActivity.class);
    }

    /**
     * payOrderID and title default to empty, and payOrderID is sent as "Id".
     */
    public static void gotoShenQingShouHou(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, ShenqingshouhouActivity.class);
        String payOrderId = entity.params.containsKey("payOrderID") ?
                entity.params.get("payOrderID") : "";
        String title = entity.params.containsKey("title") ? entity.params.get("title") : "";
        try {
            // Decodes title as UTF-8, so "a%20b" becomes "a b"; a malformed escape throws
            // IllegalArgumentException, which is caught, so title keeps its raw form.
            title = URLDecoder.decode(title, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {

        }
        intent.putExtra("Id",payOrderId);
        intent.putExtra("title",title);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Missing keys default to empty strings; serviceProcesses from the URL is sent under the
     * singular key "serviceProcess".
     */
    public static void gotoXiuGaiKeHuXinXi(Context c, UrlUtil.UrlEntity entity){
        Intent intent = new Intent(c, XiugaikehuxinxiActivity.class);
        String payOrderId = entity.params.containsKey("payOrderID") ? entity.params.get("payOrderID") : "";
        String type = entity.params.containsKey("type") ?
                entity.params.get("type") : "";
        String serviceProcesses =
                entity.params.containsKey("serviceProcesses") ? entity.params.get("serviceProcesses") :
                        "";
        intent.putExtra("Id", payOrderId);
        intent.putExtra("type", type);
        intent.putExtra("serviceProcess", serviceProcesses);
        ActivityUtils.startActivity(intent);
    }
}
