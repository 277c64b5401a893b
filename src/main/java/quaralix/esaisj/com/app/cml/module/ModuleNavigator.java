/*
 * Routes navigation requests from CML pages. A path is parsed by UrlUtil into baseUrl and params;
 * naviType "0" opens a CML page through gotoCmlPage, while any other value, null included, goes to
 * gotoActivity, which maps exact baseUrl strings to native screens. gotoCmlPage first lets two
 * native shortcuts claim the URL, video playback and order re-creation, and only then launches the
 * CML engine. redirectTo also finishes the calling activity, reLaunch closes everything but
 * MainActivity after navigating, close hands a result back, and open launches a CML page with the
 * raw params.
 */
package quaralix.esaisj.com.app.cml.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.didi.chameleon.sdk.module.CmlCallback;
import com.didi.chameleon.sdk.module.CmlMethod;
import com.didi.chameleon.sdk.module.CmlModule;
import com.didi.chameleon.sdk.module.CmlParam;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import quaralix.esaisj.basic_core.base.Config;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.webview.WebViewActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.utils.ActivityRequestUtils;
import quaralix.esaisj.com.app.utils.UrlUtil;

@CmlModule(alias = "ModuleNavigator")
public class ModuleNavigator {

    @CmlMethod(alias = "navigateTo")
    public void navigateTo(final Activity context, CmlCallback<String> callback, @CmlParam(name = "path") String path, @CmlParam(name = "naviType") String naviType) {
        // The path is logged before the callback check, so it appears even when no navigation
        // follows.
        Log.e("TG", "navigateTo: " + path);
        // Navigation happens only when a callback is supplied, though the callback itself is never
        // invoked here.
        if (callback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            // TextUtils.equals is null-safe, so a missing naviType falls to the native-screen
            // branch.
            if (TextUtils.equals(naviType, "0")) {
                gotoCmlPage(context, urlEntity);
            } else {
                gotoActivity(context, urlEntity);
            }
        }
    }

    /**
     * The shortcut checks run in this order and each returns true once it has handled the URL;
     * only when both return false is the page launched with Config.REQUEST_CODE_LAUNCH_CML, so its
     * result comes back to the context activity's onActivityResult.
     */
    private void gotoCmlPage(Activity context, UrlUtil.UrlEntity urlEntity) {
        String pageUrl = CmlUrl.createCmlUrl(urlEntity.baseUrl, urlEntity.params);
        if (isPlayCmlUrl(context, pageUrl, urlEntity)) return;
        if (isReCreateOrder(context, pageUrl, urlEntity)) return;
        CmlEngine.getInstance().launchPage(context, pageUrl, null, Config.REQUEST_CODE_LAUNCH_CML, null);

    }

    /**
     * Matches by substring on the built page URL, so any URL containing "ordercenter/addgoods"
     * opens OrderModelActivity instead of a CML page. Absent payOrderId or reCreateOrder params
     * are sent as empty strings, not null.
     */
    private boolean isReCreateOrder(Activity context, String pageUrl, UrlUtil.UrlEntity urlEntity) {
        if (pageUrl.contains("ordercenter/addgoods")) {
            Intent intent = new Intent(context, OrderModelActivity.class);
            String payOrderId = urlEntity.params.containsKey("payOrderId") ? urlEntity.params.get("payOrderId") : "";
            String reCreateOrderValue = urlEntity.params.containsKey("reCreateOrder") ? urlEntity.params.get("reCreateOrder") : "";
            intent.putExtra("payOrderId", payOrderId);
            intent.putExtra("reCreateOrder", reCreateOrderValue);
            context.startActivity(intent);
            return true;
        }
        return false;
    }

    /**
     * Only video URLs whose type param is exactly "1" are handled natively; a missing or other
     * type returns false and the CML page opens instead. playUrl wins over src, and the chosen
     * value is URL-decoded, so "a%2Fb" reaches the WebView as "a/b". When both are empty nothing
     * opens, but true is still returned, so no CML page opens either.
     */
    private boolean isPlayCmlUrl(Activity context, String pageUrl, UrlUtil.UrlEntity urlEntity) {
        if (pageUrl.contains("merchant-o/video") || pageUrl.contains("merchant/video")) {//播放视屏
            if (urlEntity.params.get("type") == null) {
                return false;
            }
            if (urlEntity.params.get("type") == null || !urlEntity.params.get("type").equals("1")) {
                return false;
            }
            try {
                if (TextUtil.textNotEmpty(urlEntity.params.get("playUrl"))) {
                    WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("playUrl"), "UTF-8"));
                } else if (TextUtil.textNotEmpty(urlEntity.params.get("src"))) {
                    WebViewActivity.startActivity(context, URLDecoder.decode(urlEntity.params.get("src"), "UTF-8"));
                }

            } catch (UnsupportedEncodingException e) {
                // UTF-8 is a charset every Java platform must support, so this branch is not
                // expected to run; the method still returns true after it.
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches on an exact, case-sensitive match of baseUrl; a path with no matching case starts
     * nothing and reports nothing, and a null baseUrl makes the string switch throw a
     * NullPointerException. Most cases pass the whole UrlEntity on so the target can read its
     * params.
     */
    private void gotoActivity(Context context, UrlUtil.UrlEntity urlEntity) {
        switch (urlEntity.baseUrl) {
            case "/pages/ordercenter/make/index":
                ActivityRequestUtils.gotoOrderCenterMakeIndex(context, urlEntity);
                break;
            case "/pages/orderSearch/index":
                // This target receives only the context, so any params in the path are dropped.
                ActivityRequestUtils.goShousuoActivity(context);
                break;
            case "/pages/index/index":
                ActivityRequestUtils.goMainActivityHome(context, urlEntity);
                break;
            case "/pages/orderprogress/index":
                ActivityRequestUtils.goShigongjinduActivity(context, urlEntity);
                break;
            case "/pages/ordercenter/addgoods/index":
                ActivityRequestUtils.goOrderModelActivity(context, urlEntity);
                break;
            case "/pages/ordertail/index":
                ActivityRequestUtils.goDingdanxiangqingActivity(context, urlEntity);
                break;
            case "/pages/paysuccess/index":
                ActivityRequestUtils.gotoPaySuccess(context, urlEntity);
                break;
            case "/pages/ordertail/urgent":
                ActivityRequestUtils.goJiajidingdanActivity(context, urlEntity);
                break;
            case "/pages/ordertail/promotehighopinion":
                ActivityRequestUtils.goCuhaopingActivity(context, urlEntity);
                break;
            case "/pages/ordertail/checkpromotehigh":
                ActivityRequestUtils.goHaopingshenheActivity(context, urlEntity);
                break;
            case "/pages/orderRefund/index":
                ActivityRequestUtils.goShenqingtuikuanActivity(context, urlEntity);
                break;
            case "/pages/orderManage/index":
                ActivityRequestUtils.gotoOrderManagerIndex(context, urlEntity);
                break;
            case "/package/pages/applyWastedTripFee/index":
                ActivityRequestUtils.goShenqingkongpaofeiActivity(context, urlEntity);
                break;
            case "/package/pages/applyAddItem/index":
                ActivityRequestUtils.goZengxiangbukuanActivity(context, urlEntity);
                break;
            case "/pages/refuseExtension/index":
                ActivityRequestUtils.goJujuebukuanActivity(context, urlEntity);
                break;
            case "/cmlPackage/pages/workerDetail/index":
                ActivityRequestUtils.goShifuxinxiActivity(context, urlEntity);
                break;
            case "/package/pages/aftersaleCompensate/index":
                ActivityRequestUtils.goShenqingshouhoupeichangActivity(context, urlEntity);
                break;
            case "/package/pages/aftersaleCompensate/detail":
                ActivityRequestUtils.goShouhoupeichangxiangqingActivity(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/index":
                ActivityRequestUtils.gotoShenQingShouHou(context, urlEntity);
                break;
            case "/package/pages/aftersalesManage/serviceDetail":
                ActivityRequestUtils.gotoSalesService(context, urlEntity);
                break;
            case "/package/pages/problem/extraservice":
                ActivityRequestUtils.gotoExtraService(context, urlEntity);
                break;
            case "/package/pages/editCustomerInfo/index":
                ActivityRequestUtils.gotoXiuGaiKeHuXinXi(context, urlEntity);
                break;
            case "/package/pages/contactService/index":
                ActivityRequestUtils.gotoContactService(context, urlEntity);
                break;
            case "/package/pages/couponlist/index":
                ActivityRequestUtils.gotoMyCouponList(context, urlEntity);
                break;
            case "/package/pages/replaceLocksmith/index":
                ActivityRequestUtils.goHuanshifuActivity(context, urlEntity);
                break;
            case "/package/pages/quotedLock/index":
                ActivityRequestUtils.goGuyongshifuActivity(context, urlEntity);
                break;
        }
    }


    /**
     * Same dispatch as navigateTo, except the CML branch uses activity and the native branch uses
     * context, and the current activity is finished afterwards so the new screen takes its place.
     */
    @CmlMethod(alias = "redirectTo")
    public void redirectTo(Context context, Activity activity, CmlCallback<String> callback, @CmlParam(name = "path") String path, @CmlParam(name = "naviType") String naviType) {
        if (callback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            if (TextUtils.equals(naviType, "0")) {
                gotoCmlPage(activity, urlEntity);
            } else {
                gotoActivity(context, urlEntity);
            }
            // Runs after either branch, whether or not it started a screen.
            activity.finish();
        }
    }

    /**
     * Needs no callback: result and storageKey go back as string extras with RESULT_OK to
     * whichever activity started this one for a result, then this activity finishes; null values
     * are stored as null extras.
     */
    @CmlMethod(alias = "close")
    public void close(Activity activity, @CmlParam(name = "result") String result, @CmlParam(name = "storageKey") String storageKey) {
        Intent intent = new Intent();
        intent.putExtra("result", result);
        intent.putExtra("storageKey", storageKey);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @CmlMethod(alias = "reLaunch")
    public void reLaunch(final Context context, Activity activity, CmlCallback<String> callback, @CmlParam(name = "path") String path) {
        if (callback != null) {
            final UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            //跳转订单中心前先校验发布权限
            if (urlEntity.baseUrl.equals("/pages/ordercenter/make/index")) {
                // The context must be an Activity or the cast throws. Navigation and stack
                // clearing happen only inside onNext, so for the order-center path they depend on
                // the publish-permission check calling it.
                PermissUtils.hasPermissPublishEx((Activity) context, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        gotoActivity(context, urlEntity);
                        // Runs after the launch request and closes every open activity except
                        // MainActivity instances.
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                    }
                });
            } else {
                gotoActivity(context, urlEntity);
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        }
    }

    /**
     * Unlike navigateTo, baseUrl goes to the engine as-is without CmlUrl building, params travel
     * separately, and the literal request code 202 is used rather than
     * Config.REQUEST_CODE_LAUNCH_CML.
     */
    @CmlMethod(alias = "open")
    public void open(Context context, Activity activity, CmlCallback<String> callback, @CmlParam(name = "path") String path) {
        if (callback != null) {
            UrlUtil.UrlEntity urlEntity = UrlUtil.parse(path);
            HashMap<String, Object> params = new HashMap<>();
            // Copied into a String-to-Object map because launchPage takes that type; e.g. a param
            // id=7 arrives as id -> "7", still a String.
            for (Map.Entry<String, String> entry : urlEntity.params.entrySet()) {
                params.put(entry.getKey(), entry.getValue());
            }
            CmlEngine.getInstance().launchPage(activity, urlEntity.baseUrl, params, 202, null);
        }
    }

}
