/*
 * Builds addresses for the app's H5 and Chameleon pages. The H5_URL_* constants are relative paths
 * formed from a base chosen once, when the class loads, from shared preferences, while
 * createCmlUrl resolves a path against Config.URL and adds query parameters.
 */
package quaralix.esaisj.com.app.cml;

import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

import java.util.Map;

import quaralix.esaisj.basic_core.base.Config;

public class CmlUrl {

    /**
     * The root that createCmlUrl resolves every path against.
     */
    public static final String CML_H5_ROOT = Config.URL;


    /**
     * Production base path, also the fallback when no override is stored.
     */
    public static final String H5_URL_WORKER_BASE_PRD = "h5/merchant-o/";
    /**
     * Computed once at class initialisation, and the constants below are built from it then, so
     * preference changes made later in the same process do not reach them.
     */
    public static String H5_URL_BASE = getDynamicCmlUrl();


    public static final String H5_URL_ORDERMANAGE = H5_URL_BASE + "orderManage";
    public static final String H5_URL_Gallery = H5_URL_BASE + "gallery";
    public static final String H5_URL_VIDEO = H5_URL_BASE + "video";
    public static final String H5_URL_NOTE_TEMPLATES = H5_URL_BASE + "noteTemplates";
    public static final String H5_URL_CATEGORY_SEARCH = H5_URL_BASE + "categorySearch";
    public static final String H5_URL_CAPTCHA_SEARCH = H5_URL_BASE + "captcha";

    public static final String H5_URL_PRODUCT_TEMPLATE = H5_URL_BASE + "productTemplete/index";
    public static final String H5_URL_ORDER_DETAIL = H5_URL_BASE + "orderDetail";
    public static final String H5_URL_MY_COUPONS = H5_URL_BASE + "myCoupons";
    public static final String H5_URL_ORDER_DETAIL_NOTIFICATION_SPECIAL = H5_URL_BASE + "order/detail";
    public static final String H5_URL_ORDER_PROMOTE_REVIEW_DETAIL = H5_URL_BASE + "order/promoteReviewDetail";
    public static final String H5_URL_AFTERSALE_DETAIL = H5_URL_BASE + "aftersale/detail";
    public static final String H5_URL_COMPENSATION_DETAIL = H5_URL_BASE + "compensation/detail";
    public static final String H5_URL_COUPON_RULE = H5_URL_BASE + "couponRule";
    public static final String H5_URL_COUPON_REPARATION_RULE = H5_URL_BASE + "reparationCoupon/tips";
    public static final String H5_URL_WORKER_MANAGEMENT = H5_URL_BASE + "workerManagement";
    public static final String H5_URL_FEEDBACK_FOR_UPFITTER = H5_URL_BASE + "feedbackForUpfitter";
    public static final String H5_URL_MODIFY_LOGISTICES_INFO = H5_URL_BASE + "modifyLogisticsInfo";
    public static final String H5_URL_ORDER_CENTER = H5_URL_BASE + "ordercenter/make/index";
    public static final String H5_URL_ORDER_CENTER_ADD_GOODS = H5_URL_BASE + "ordercenter/addgoods";
    public static final String H5_URL_ORDER_MEASUREMENT_DATA = H5_URL_BASE + "measurementData";
    public static final String H5_URL_ORDER_MARK_MANAGE = H5_URL_BASE + "orderMarkManage";
    public static final String H5_URL_ORDER_MARK_SUBMIT = H5_URL_BASE + "orderMarkSubmit";
    public static final String H5_URL_WALLETPAY_DETAIL = H5_URL_BASE + "walletPaydetail";
    public static final String H5_URL_SELECT_COUPON = H5_URL_BASE + "couponlist/selectCoupon";
    /**
     * The same path as H5_URL_MY_COUPONS; likewise H5_URL_NOTE_TAMPLATES equals
     * H5_URL_NOTE_TEMPLATES and H5_URL_ORDER_MARKER equals H5_URL_ORDER_MARK_SUBMIT.
     */
    public static final String H5_URL_MY_COUPON = H5_URL_BASE + "myCoupons";
    public static final String H5_URL_GUIDE = H5_URL_BASE + "guide";
    public static final String H5_URL_ORDER_NOTIFICATION_SETTING = H5_URL_BASE + "orderNotificationSettings";
    public static final String H5_URL_NEW_USER = H5_URL_BASE + "activity/new-user";
    public static final String H5_URL_SAFE_GUARD = H5_URL_BASE + "systemMaintenance";
    public static final String H5_URL_CHANGE_MASTAER = H5_URL_BASE + "replaceLocksmith";
    public static final String H5_URL_NOTE_TAMPLATES = H5_URL_BASE + "noteTemplates";
    public static final String H5_URL_OTHER_SERVICE_TIPS = H5_URL_BASE + "problem/extraservice";
    public static final String H5_URL_ORDER_COUPON = H5_URL_BASE + "couponList";
    public static final String H5_URL_ORDER_HISTORY_LIST = H5_URL_BASE + "ordercenter/historyOrder";
    public static final String H5_URL_SEARCH_GOODS = H5_URL_BASE + "categorySearchNew";
    public static final String H5_URL_SEARCH_LOGISTICS = H5_URL_BASE + "logistics";
    public static final String H5_URL_ORDER_FROM = H5_URL_BASE + "ordercenter/orderFrom";
    public static final String H5_URL_ORDER_MARKER = H5_URL_BASE + "orderMarkSubmit";
    public static final String H5_URL_PAY_RETURN = H5_URL_BASE + "account-splitting/pay-result";


    /**
     * Shorthand for a URL with no cml_url and no extra parameters.
     */
    public static String createCmlUrl(String path) {
        return createCmlUrl(path, null);
    }

    public static String createCmlUrl(String path, Map<String, String> param) {
        return createCmlUrl(path, null, param);
    }

    /**
     * path must be non-null, and one leading slash is stripped so Uri.Builder supplies the
     * separator; for example path /orderDetail with param {id=7} gives the root followed by
     * orderDetail?id=7, with cml_url placed first when it is given.
     */
    public static String createCmlUrl(String path, String cmlUrl, Map<String, String> param) {
        Uri.Builder builder = Uri.parse(CML_H5_ROOT).buildUpon();
        if (path.startsWith("/"))
            path = path.substring(1);
        // The path is appended as already encoded, so callers must escape it themselves, whereas
        // appendQueryParameter encodes the query values.
        builder.appendEncodedPath(path);
        if (!TextUtils.isEmpty(cmlUrl)) {
            builder.appendQueryParameter("cml_url", cmlUrl);
        }
        // Parameters follow the map's key iteration order.
        if (param != null)
            for (String key : param.keySet()) {
                builder.appendQueryParameter(key, param.get(key));
            }
        return builder.toString();
    }

    private static String getDynamicCmlUrl() {
        // Only the url_option values Dev and Test unlock the stored cml_url override; an empty,
        // missing or other tag gives the production base, and Test with no cml_url stored still
        // gives h5/merchant-o/.
        String tag = SPUtils.getInstance().getString("url_option", "");
        if (tag.equals("Dev") || tag.equals("Test")) {
            return SPUtils.getInstance().getString("cml_url", H5_URL_WORKER_BASE_PRD);
        }
        return H5_URL_WORKER_BASE_PRD;
    }
}
