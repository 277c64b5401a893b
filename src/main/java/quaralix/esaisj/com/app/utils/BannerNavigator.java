/*
 * Routes a banner link to a destination. Links starting with "http" open in the CmlEngine page
 * container. Non-web links with the "qbdj" scheme go to the caller's CustomCallBack. Every other
 * link is parsed by UrlUtil into a path and params, and gotoActivity maps the exact path to an
 * ActivityRequestUtils screen; unknown paths do nothing. gotoCmlPage builds a CML URL from a
 * parsed entity and, through isPlayCmlUrl, sends video pages of type "1" to WebViewActivity
 * instead.
 */
package quaralix.esaisj.com.app.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Patterns;

import androidx.core.content.ContextCompat;

import com.didi.chameleon.sdk.CmlEngine;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;

import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;

public abstract  class BannerNavigator {
    public static void navigateTo(Activity context, String link, CustomCallBack customCallBack) {
        // link must not be null; an empty link does nothing.
        if (link.isEmpty()) {
            return;
        }
        // startsWith("http") already covers "https". Links containing "activity/" get a white
        // toolbar background passed through the options map.
        if (link.startsWith("http") || link.startsWith("https")) {
            HashMap<String, Object> options = new HashMap<>();
            if (link.contains("activity/")) {
                options.put("toolBarBackgroundColor", ContextCompat.getColor(context, R.color.white));
            }
            CmlEngine.getInstance().launchPage(context, link, options);
            return;
        } else if (!Patterns.WEB_URL.matcher(link).matches() && Uri.parse(link).getScheme() != null && Uri.parse(link).getScheme().equals("qbdj")) {
            customCallBack.customeImp(link);
            return;
        }

        // Splits the link into baseUrl and params for gotoActivity to dispatch on.
        UrlUtil.UrlEntity entity = UrlUtil.parse(link);
        gotoActivity(context, entity);
    }

    /**
     * Builds the page URL from baseUrl and params and lets isPlayCmlUrl divert video pages.
     * Otherwise it launches in CmlEngine with the same white-toolbar rule as navigateTo.
     */
    private static void gotoCmlPage(Activity context, UrlUtil.UrlEntity entity) {
        String url = CmlUrl.createCmlUrl(entity.baseUrl, entity.params);
        HashMap<String, Object> options = new HashMap<>();
        if (url.contains("activity/")) {
            options.put("toolBarBackgroundColor", ContextCompat.getColor(context, R.color.white));
        }

        if (isPlayCmlUrl(context, url, entity)) {
            return;
        }

        CmlEngine.getInstance().launchPage(context, url, options);
    }

    /**
     * Returns true only for URLs containing a video path whose params give type exactly "1"; e.g.
     * type "2" or no type returns false and the CML page opens. playUrl is preferred over src, and
     * each is URL-decoded as UTF-8, so "a%2Fb" becomes "a/b". True is returned even when neither
     * param is set, or when decoding fails, so in those cases nothing opens at all.
     */
    private static boolean isPlayCmlUrl(Activity context, String url, UrlUtil.UrlEntity entity) {
        if(!url.contains("merchant-o/video") && !url.contains("merchant/video")) {
            return false;
        }
        if(entity.params.get("type") == null) {
            return false;
        }
        if(entity.params.get("type") != null && !entity.params.get("type").equals("1")) {
            return false;
        }
        try {
            if(TextUtil.textNotEmpty(entity.params.get("playUrl"))) {
                WebViewActivity.startActivity(context, URLDecoder.decode(entity.params.get("playUrl"), "UTF-8"));
            } else if(TextUtil.textNotEmpty(entity.params.get("src"))) {
                WebViewActivity.startActivity(context, URLDecoder.decode(entity.params.get("src"), "UTF-8"));
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Matches baseUrl as an exact string, so e.g. "/pages/index/index/" falls to default. Query
     * params travel inside entity to each helper, except the search screen, which gets only the
     * context.
     */
    private static void gotoActivity(Context context, UrlUtil.UrlEntity entity) {
        switch (entity.baseUrl) {
            //主页
            case "/pages/index/index":
                ActivityRequestUtils.goMainActivityHome(context, entity);
                break;
            case "/cmlPackage/pages/workerDetail/index":
                ActivityRequestUtils.goShifuxinxiActivity(context,entity);
                break;
            case "/package/pages/quotedLock/index":
                ActivityRequestUtils.goGuyongshifuActivity(context,entity);
                break;
            case "/package/pages/replaceLocksmith/index":
                ActivityRequestUtils.goHuanshifuActivity(context,entity);
                break;
            // 订单进度
            case "/pages/orderprogress/index":
                ActivityRequestUtils.goShigongjinduActivity(context,entity);
                break;
            case "/pages/ordertail/index":
                ActivityRequestUtils.goDingdanxiangqingActivity(context,entity);
                break;
            case "/pages/paysuccess/index":
                ActivityRequestUtils.gotoPaySuccess(context,entity);
                break;
            case "/pages/orderRefund/index":
                ActivityRequestUtils.goShenqingtuikuanActivity(context,entity);
                break;
            case "/pages/ordercenter/addgoods/index":
                ActivityRequestUtils.goOrderModelActivity(context,entity);
                break;
            // 售后管理
            case "/package/pages/aftersalesManage/index":
                ActivityRequestUtils.gotoShenQingShouHou(context, entity);
                break;
            // 售后详情
            case "/package/pages/aftersalesManage/serviceDetail":
                ActivityRequestUtils.gotoSalesService(context,entity);
                break;
            case "/package/pages/aftersaleCompensate/index":
                ActivityRequestUtils.goShenqingshouhoupeichangActivity(context,entity);
                break;
            case "/package/pages/aftersaleCompensate/detail":
                ActivityRequestUtils.goShouhoupeichangxiangqingActivity(context,entity);
                break;
            case "/package/pages/couponlist/index":
                ActivityRequestUtils.gotoMyCouponList(context, entity);
                break;
                // 搜索
            case  "/pages/orderSearch/index":
                ActivityRequestUtils.goShousuoActivity(context);
                break;
                // 确认要好评
            case "/pages/ordertail/promotehighopinion":
                ActivityRequestUtils.goCuhaopingActivity(context,entity);
                break;
                // 申请好评审核
            case "/pages/ordertail/checkpromotehigh":
                ActivityRequestUtils.goHaopingshenheActivity(context,entity);
                break;
                // 修改客户信息
            case "/package/pages/editCustomerInfo/index":
                ActivityRequestUtils.gotoXiuGaiKeHuXinXi(context,entity);
                break;
                // 加急
            case "/pages/ordertail/urgent":
                ActivityRequestUtils.goJiajidingdanActivity(context,entity);
                break;
                // 拒绝补款
            case "/pages/refuseExtension/index":
                ActivityRequestUtils.goJujuebukuanActivity(context,entity);
                break;
                // 增项补款
            case "/package/pages/applyAddItem/index":
                ActivityRequestUtils.goZengxiangbukuanActivity(context,entity);
                break;
            case "/pages/ordercenter/make/index":
                ActivityRequestUtils.gotoOrderCenterMakeIndex(context,entity);
                break;
            case "/pages/orderManage/index":
                ActivityRequestUtils.gotoOrderManagerIndex(context,entity);
                break;
                // 申请空跑费
            case "/package/pages/applyWastedTripFee/index":
                ActivityRequestUtils.goShenqingkongpaofeiActivity(context,entity);
                break;
                // 联系平台客服
            case "/package/pages/contactService/index":
                ActivityRequestUtils.gotoContactService(context,entity);
                break;
            case "/package/pages/problem/extraservice":
                ActivityRequestUtils.gotoExtraService(context,entity);
                break;
            default:
                break;
        }

    }

    /**
     * Callers of navigateTo supply this; it receives the full "qbdj" link unchanged, and must not
     * be null when such a link can arrive.
     */
    public  static abstract class CustomCallBack {
        public abstract void customeImp(String url);
    }
}
