/*
 * Opens an app's details page in a device store, choosing the store from Build.BRAND and falling
 * back to other routes when that fails. getTools builds one shared instance lazily. On first use
 * it checks, on OPPO_BRAND, REALME_BRAND or ONE_PLUS_BRAND devices, whether "com.heytap.market" is
 * installed; if so it overwrites the static PACKAGE_NAME.OPPO_PACKAGE_NAME that
 * getMarketPackageName later returns. The four-argument startMarket sends XIAOMI_BRAND and
 * REDMI_BRAND devices to a server-supplied deep link via getMarketDeepLink. Other brands go to
 * openMarket with the package from getMarketPackageName, with fallbacks to TENCENT_PACKAGE_NAME,
 * launchMiniProgram or a YINGYONGBAO_SCHEMA_URL web page. Every launch adds FLAG_ACTIVITY_NEW_TASK
 * so that a non-Activity context can start it.
 */
package quaralix.esaisj.com.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.DeepLinkBean;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.service.IAccountApiService;

public class AppMarketUtils {

    /**
     * Shared instance, created lazily and only by getTools.
     */
    private static AppMarketUtils tools;

    /**
     * The OPPO package check runs only when the instance is first created, so
     * PACKAGE_NAME.OPPO_PACKAGE_NAME reflects what was installed at that moment;
     * QbApp.getContext() must already be usable by then.
     */
    public static AppMarketUtils getTools() {
        if (tools == null) {
            tools = new AppMarketUtils();
            findOPPOMarketPackageName(QbApp.getContext(), tools);
        }
        return tools;
    }

    private static final String schemaUrl = "market://details?id=";

    /**
     * Opens this app's own page with the browser fallback allowed, passing a fixed jumpType that
     * only the XIAOMI/REDMI deep-link request uses.
     */
    public boolean startMarket(Context context) {
        return startMarket(context, context.getPackageName(), true, "QiBingDaoJia_QiBingDaoJia_Mi");
    }

    /**
     * 判断应用市场是否存在
     *
     * @return true表示市场存在；false表示应用市场不存在
     */
    public boolean isMarketFound(Context mContext) {

        // Build.BRAND is upper-cased so it can be compared with the BRAND constants, which are all
        // upper case.
        String brand = getDeviceBrand().toUpperCase();
        if (TextUtils.isEmpty(brand)) {
            Log.e("MarketTools", "没有读取到手机厂商~~");
            return false;
        }
        // An empty package means the brand has no mapped store, so false is returned before
        // anything is launched.
        String marketPkgName = getMarketPackageName(brand);
        if (marketPkgName == null || "".equals(marketPkgName)) {
            return false;
        }
        // The check is done by launching: the view intent for QIBINGDAOJIA_PACKAGE_NAME is sent to
        // the brand's store, and true means startActivity did not throw.
        try {
            Uri uri = Uri.parse(schemaUrl + QIBINGDAOJIA_PACKAGE_NAME); //指定应用包名
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //指定目标应用
            intent.setPackage(marketPkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }

        return false;
    }

    /**
     * Requests a store deep link from IAccountApiService on an IO thread and handles the reply on
     * the main thread, so startActivity and the dialog in launchMiniProgram run on the UI thread.
     * The method returns at once, so callers learn nothing about the outcome.
     */
    public void getMarketDeepLink(Context mContext, String marketName, String jumpType) {
        RetrofitUtils.create(IAccountApiService.class)
                .getMarketDeepLink(marketName, jumpType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<DeepLinkBean>() {
                               @Override
                               public void onSuccess(DeepLinkBean deepLinkBean) {
                                   // A reply without a payload is ignored; only
                                   // payload.miMarketDeepLink is used, as intent data with no
                                   // target package, so the system picks the handler.
                                   if (deepLinkBean != null && deepLinkBean.payload != null) {
                                       Intent intent = new Intent();
                                       intent.setAction(Intent.ACTION_VIEW);
                                       Uri content_url = Uri.parse(deepLinkBean.payload.miMarketDeepLink);
                                       intent.setData(content_url);
                                       intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                       mContext.startActivity(intent);
                                   }
                               }


                               @Override
                               public void onError(BaseErrorBean errorBean) {
                                         // On failure only this one jumpType falls back to the
                                         // mini program; with any other jumpType nothing is
                                         // opened.
                                         if(jumpType.equals("QiBingDaoJia_QIBINGZHIGONG_Mi")){
                                             launchMiniProgram(mContext);
                                         }
                               }

                               @Override
                               public void onComplete() {
                                   super.onComplete();
                               }
                           }

                );
    }

    /**
     * 启动到app详情界面
     *
     * @param appPkg       App的包名
     * @param jumpBrowser  如果没有应用市场，是否可以跳转浏览器
     * @param jumpType     小米市场深链的跳转类型
     * @return 是否成功
     */
    public boolean startMarket(Context mContext, String appPkg, boolean jumpBrowser, String jumpType) {
        try {
            // An empty brand returns false before any launch is tried.
            String brand = getDeviceBrand().toUpperCase();
            if (TextUtils.isEmpty(brand)) {
                Log.e("MarketTools", "没有读取到手机厂商~~");
                return false;
            }
            // XIAOMI and REDMI devices never reach openMarket. The single literal package below
            // opens the YINGYONGBAO_SCHEMA_URL web page, and every other package goes through
            // getMarketDeepLink; true is returned before that request completes.
            if (BRAND.XIAOMI_BRAND.equals(brand) || BRAND.REDMI_BRAND.equals(brand)) {
                if (appPkg.equals("com.eg.android.AlipayGphone")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri content_url = Uri.parse(YINGYONGBAO_SCHEMA_URL + appPkg);
                    intent.setData(content_url);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                    return true;
                }
                getMarketDeepLink(mContext, "Mi_Market", jumpType);
                return true;
            }

            // Empty for brands that getMarketPackageName does not map, e.g. a Build.BRAND of
            // "SONY".
            String marketPkgName = getMarketPackageName(brand);
            // 没有对应厂商的应用市场时，若已安装应用宝则用应用宝打开
            if ((marketPkgName == null || "".equals(marketPkgName))
                    && isCheckBaiduOrYYB(mContext, PACKAGE_NAME.TENCENT_PACKAGE_NAME)) {
                // The result of this launch is ignored, so true is returned even if it failed.
                startMarket(mContext, appPkg, PACKAGE_NAME.TENCENT_PACKAGE_NAME);
                return true;
            }
            // market is false whenever openMarket caught an exception from the launch, e.g. for an
            // unmapped brand on a device without TENCENT_PACKAGE_NAME installed, which reaches
            // openMarket with an empty store package.
            boolean market = startMarket(mContext, appPkg, marketPkgName);
            // For QIBINGZHIGONG_PACKAGE_NAME a failed store launch goes to the mini program in
            // place of the browser fallback below.
            if(!market && appPkg.equals(QIBINGZHIGONG_PACKAGE_NAME)){
                launchMiniProgram(mContext);
                return  true;
            }
            // Browser fallback: a plain VIEW intent for YINGYONGBAO_SCHEMA_URL with appPkg
            // appended, with no target package set.
            if (!market && jumpBrowser) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(YINGYONGBAO_SCHEMA_URL + appPkg);
                intent.setData(content_url);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return true;
            }
            // Reached when the store launch worked, or when it failed and jumpBrowser is false;
            // both cases return true.
            return true;
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
        return false;
    }
    /**
     * Static so that the observer's onError can call it. If the WX app is installed it sends a
     * WXLaunchMiniProgram request for the release build of the program named in userName, without
     * checking the send result; otherwise it shows a CommonDialog asking the user to install it.
     */
    public static void launchMiniProgram(Context mContext) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        if(api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            api.sendReq(req);
        }else {
            new CommonDialog.Builder(mContext)
                    .setTitle("提示")
                    .setContent("你还未安装微信，请安装后再来操作吧~")
                    .setRight("好的，知道了")
                    .create()
                    .show();
        }
    }
    /**
     * 启动到app详情界面
     *
     * @param appPkg    App的包名
     * @param marketPkg 应用市场包名
     * @return 是否成功
     */
    public boolean startMarket(Context mContext, String appPkg, String marketPkg) {
        // openMarket already catches both exception kinds itself, so the result here is normally
        // openMarket's own.
        try {
            return openMarket(mContext, appPkg, marketPkg);
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }
        return false;
    }

    /**
     * 在指定的应用市场打开应用详情
     *
     * @param appPkg 应用包名
     * @return 是否成功
     */
    private boolean openMarket(Context mContext, String appPkg, String marketPkgName) {
        // setPackage limits resolution to marketPkgName, so the market: URI either opens in that
        // store or fails with ActivityNotFoundException instead of showing a chooser.
        try {
            Uri uri = Uri.parse(schemaUrl + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            //指定目标应用
            intent.setPackage(marketPkgName);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException anf) {
            Log.e("MarketTools", "要跳转的应用市场不存在!");
        } catch (Exception e) {
            Log.e("MarketTools", "其他错误：" + e.getMessage());
        }

        return false;
    }

    /**
     * 判断百度应用市场或腾讯应用宝是否存在
     *
     * @param packageName 包名
     * @return true表示应用市场存在；false表示应用市场不存在
     */
    private boolean isCheckBaiduOrYYB(Context mContext, String packageName) {
        // Only an install check of the given package; no store-specific logic is involved.
        return isInstalled(packageName, mContext);
    }

    /**
     * 判断指定的应用程序是否已经安装
     *
     * @param packageName -- 需要检查的程序包名
     * @return true 已经安装，false 未安装
     */
    public boolean isInstalled(String packageName, Context context) {
        // An empty name gives false; packageName must not be null, because length() is called on
        // it.
        if ("".equals(packageName) || packageName.length() <= 0) {
            return false;
        }
        PackageInfo packInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed;
            // that is swallowed, so packInfo stays null and false is returned.
            packInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        if (packInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 根据手机厂商获得对应的应用市场包名
     *
     * @return 应用市场包名，没有对应的应用市场时返回空串
     */
    @SuppressWarnings({"deprecation", "static-access"})
    public String getMarketPackageName(String marketBrand) {
        // Returned unchanged when no branch matches; callers treat the empty string as "no store".
        String marketPkgName = "";

        if (BRAND.HUAWEI_BRAND.equals(marketBrand)) { // 获得机型，如果是华为机型
            marketPkgName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        } else if(isOppoBrand()) {
            marketPkgName = PACKAGE_NAME.OPPO_PACKAGE_NAME;
        } else if(BRAND.VIVO_BRAND.equals(marketBrand)) {
            marketPkgName = PACKAGE_NAME.VIVO_PACKAGE_NAME;
        } else if (BRAND.XIAOMI_BRAND.equals(marketBrand) || BRAND.REDMI_BRAND.equals(marketBrand)) {
            marketPkgName = PACKAGE_NAME.XIAOMI_PACKAGE_NAME;
        } else if (BRAND.HONOR_BRAND.equals(marketBrand)) {
            marketPkgName = PACKAGE_NAME.HUAWEI_PACKAGE_NAME;
        }
        return marketPkgName;
    }

    public boolean isOppoBrand() {
        // Case-insensitive, so a Build.BRAND of "OnePlus" matches ONE_PLUS_BRAND.
        return BRAND.OPPO_BRAND.equalsIgnoreCase(getDeviceBrand()) || BRAND.REALME_BRAND.equalsIgnoreCase(getDeviceBrand())
                || BRAND.ONE_PLUS_BRAND.equalsIgnoreCase(getDeviceBrand());
    }

    /**
     * Called once from getTools. On OPPO-family devices, if "com.heytap.market" is installed it
     * replaces the non-final OPPO_PACKAGE_NAME for all later lookups; otherwise "com.oppo.market"
     * stays.
     */
    private static void findOPPOMarketPackageName(Context context, AppMarketUtils tools) {
        String brand = tools.getDeviceBrand().toUpperCase();
        if (StringUtils.isTrimEmpty(brand)) {
            return;
        }
        if (tools.isOppoBrand()) {
            try {
                // 已安装新版应用市场时改用其包名
                context.getPackageManager().getPackageInfo("com.heytap.market", 128);
                PACKAGE_NAME.OPPO_PACKAGE_NAME = "com.heytap.market";
                return;
            } catch (PackageManager.NameNotFoundException e) {

            }
        }
    }

    /**
     * 获得手机的厂商信息
     *
     * @return 返回手机厂商
     */
    @SuppressWarnings({"deprecation", "static-access"})
    private String getDeviceBrand() {
        // The raw brand string reported by the device; callers upper-case it or compare ignoring
        // case.
        return Build.BRAND;
    }

    /**
     * Upper-case brand strings compared with the upper-cased Build.BRAND; within this class only
     * HUAWEI, OPPO, REALME, ONE_PLUS, VIVO, XIAOMI, REDMI and HONOR are used.
     */
    public static class BRAND {
        /**
         * 华为
         */
        public static final String HUAWEI_BRAND = "HUAWEI";
        /**
         * 小米
         */
        public static final String XIAOMI_BRAND = "XIAOMI";
        /**
         * oppo
         */
        public static final String OPPO_BRAND = "OPPO";
        /**
         * vivo
         */
        public static final String VIVO_BRAND = "VIVO";
        /**
         * 美图
         */
        public static final String MEITU_BRAND = "MEITU";
        /**
         * 360
         */
        public static final String QH360_BRAND = "360";

        public static final String ONE_PLUS_BRAND = "ONEPLUS";

        public static final String REALME_BRAND = "REALME";

        public static final String XIAOLAJIAO_BRAND = "XIAOLAJIAO";

        public static final String GOOGLE_BRAND = "GOOGLE";

        public static final String SONY_BRAND = "SONY";

        public static final String MEIZU_BRAND = "MEIZU";

        public static final String LENOVO_BRAND = "LENOVO";

        public static final String NIUBIA_BRAND = "NUBIA";

        public static final String HTC_BRAND = "HTC";

        public static final String ZTE_BRAND = "ZTE";

        public static final String ZUK_BRAND = "ZUK";

        public static final String HONOR_BRAND = "HONOR";

        public static final String REDMI_BRAND = "REDMI";

    }

    /**
     * Store package names passed to setPackage or isInstalled; OPPO_PACKAGE_NAME alone is
     * non-final because findOPPOMarketPackageName may replace it at runtime.
     */
    public static class PACKAGE_NAME {
        /**
         * 腾讯应用宝
         */
        public static final String TENCENT_PACKAGE_NAME = "com.tencent.android.qqdownloader";
        /**
         * 华为应用市场
         */
        public static final String HUAWEI_PACKAGE_NAME = "com.huawei.appmarket";
        /**
         * oppo应用市场
         */
        public static String OPPO_PACKAGE_NAME = "com.oppo.market";
        /**
         * vivo应用市场
         */
        public static final String VIVO_PACKAGE_NAME = "com.bbk.appstore";
        /**
         * 小米的应用市场
         */
        public static final String XIAOMI_PACKAGE_NAME = "com.xiaomi.market";
        /**
         * 360的应用市场
         */
        public static final String QH360_PACKAGE_NAME = "com.qihoo.appstore";
        /**
         * 美图应用市场
         */
        public static final String MEITU_PACKAGE_NAME = "com.android.mobile.appstore";

        public static final String ANZHI_PACKAGE_NAME = "com.goapk.market";

        public static final String MEIZU_PACKAGE_NAME = "com.meizu.mstore";

        public static final String LIANXIANG_PACKAGE_NAME = "com.lenovo.leos.appstore";

        public static final String ZTE_PACKAGE_NAME = "zte.com.market";

        public static final String NIUBIA_PACKAGE_NAME = "com.nubia.neostore";

        public static final String ZHUOYI_PACKAGE_NAME = "com.zhuoyi.market";

        public static final String PPZHUSHOU_PACKAGE_NAME = "com.pp.assistant";

        public static final String GOOGLE_PACKAGE_NAME = "com.android.vending";

        public static final String WANDOUJIA_PACKAGE_NAME = "com.wandoujia.phonenix2";
    }

    /**
     * This app's own package, opened by isMarketFound.
     */
    public static final String QIBINGDAOJIA_PACKAGE_NAME = "quaralix.esaisj.com.app";

    /**
     * The package for which a failed store launch falls back to launchMiniProgram.
     */
    public static final String QIBINGZHIGONG_PACKAGE_NAME = "com.qibingzhigong";

    public static final String QONGQIBING_PACKAGE_NAME = "quaralix.esaipay.com.app";

    /**
     * Web page prefix whose pkgname query value is the appended package name, added without URL
     * encoding.
     */
    private static final String YINGYONGBAO_SCHEMA_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=";

}
