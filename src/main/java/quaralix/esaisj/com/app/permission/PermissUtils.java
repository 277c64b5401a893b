/*
 * Gates sub-account actions behind permission codes that the server grants. getPermissData fetches
 * the permission tree for the current sub-account, caches it as JSON through SettingsUtil and
 * copies the selected states into the public static flags. hasPermiss and hasPermissPublishEx
 * later read that cache: they call the listener's onNext when the action is allowed, or show a
 * CommonDialog denial when it is not. getPermissList hands the cached list straight to a listener.
 * When the cache is null or empty, the checks let the action through, so anything gated before
 * getPermissData succeeds is allowed.
 */
package quaralix.esaisj.com.app.permission;

import android.app.Activity;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.PermissionBean;
import quaralix.esaisj.com.app.dialog.CommonDialog;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.SettingsUtil;

/**
 * Holds only static members, so all callers share one set of flags and one cache.
 */
public class PermissUtils {


    /**
     * Every flag starts true, so each feature stays enabled until getPermissData sees its code. A
     * code missing from a later reply leaves its flag at the earlier value instead of resetting it
     * to false.
     */
    public static boolean wodedingdan = true;//我的订单
    public static boolean quxiaodingdan = true;//取消订单
    public static boolean xiugaiyezhulianxifangshi = true;//修改业主联系方式
    public static boolean jiajidingdan = true;//加急订单
    public static boolean querenyanshou = true;//确认验收
    public static boolean cuhaoping = true;//催好评
    public static boolean shoucangquxiao = true;//收藏/取消收藏
    public static boolean laheiquxiao = true;//拉黑/取消拉黑
    public static boolean dingdanbiaoji = true;//订单标记
    public static boolean wangongquerenma = true;//维修完工确认验收码
    public static boolean wangongzhaopian = true;//维修完工查看维修完工照片
    public static boolean shouhoutuikuan = true;//维修完工发起售后退款
    public static boolean shouhouguanli = true;//售后管理
    public static boolean shouhoupeichang = true;//售后管理申请平台赔偿
    public static boolean shifuguanli = true;//师傅管理
    public static boolean zhanghumingxi = true;//账户明细
    public static boolean shouzhimingxi = true;//收支明细
    public static boolean zhanghuyue = true;//账户余额
    public static boolean youhuiquan = true;//优惠券
    public static boolean jibenxinxi = true;//基本信息
    public static boolean zhanghaoanquan = true;//账号安全
    public static boolean changyongbeizhu = true;//常用备注
    public static boolean dingdanbiaojishezhi = true;//订单标记设置
    public static boolean dingdantongzhi = true;//订单通知设置


    /**
     * Searches only the top-level parent permissions for permissionCode, so a sub-permission code
     * such as CANCEL_ORDER never matches here and falls through to the generic denial. The result
     * is delivered through the listener. When the code matches, onShow receives its selected
     * state, and then either onNext runs or a dialog is shown. On denial the listener gets no
     * further callback.
     */
    public static void hasPermiss(BaseRobotVerifyActivity activity, String permissionCode, IListener listener) {
        // A logged-in user whose payload has loginType 1 and who has no cached permission list
        // skips every check.
        if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload().loginType == 1 && SettingsUtil.getPermissInfo() == null) {
            if (listener != null) {
                listener.onNext();
            }
            return;
        }
        // The default denial text, used for codes that are not found and for denied codes other
        // than ORDER_PAY.
        String content = "暂无此权限，请联系主账号前往PC端开通权限";
        if (SettingsUtil.getPermissInfo() != null && SettingsUtil.getPermissInfo().payload != null && SettingsUtil.getPermissInfo().payload.size() > 0) {
            for (PermissionBean.PayloadDTO permission : SettingsUtil.getPermissInfo().payload) {
                for (PermissionBean.PayloadDTO.ParentPermissionDTO parentPermission : permission.parentPermission) {
                    // The first matching parent wins. The return below stops the search, so a
                    // later entry with the same code is never consulted.
                    if (parentPermission.permissionCode.equals(permissionCode)) {
                        if (listener != null) {
                            // Runs for both allowed and denied matches, before onNext or the
                            // dialog, so a caller can show or hide UI from the flag alone.
                            listener.onShow(parentPermission.selected);
                        }
                        if (parentPermission.selected) {
                            if (listener != null) {
                                listener.onNext();
                            }
                        } else {
                            // Only ORDER_PAY gets a message that names the permission. Every other
                            // denied code keeps the generic text.
                            if (TextUtil.textNotEmpty(permissionCode) && permissionCode.equals("ORDER_PAY")) {
                                content = "您的账号暂无" + parentPermission.permissionName + "权限,如需支付请联系主账号前往PC端开通【" + parentPermission.permissionName + "】权限";
                            }
                            // Both button callbacks are empty, so the dialog only informs the
                            // user; dismissing it triggers nothing.
                            new CommonDialog.Builder(activity).setTitle("").setContent(content).setLeft("知道了").setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                }
                            }).create().show();
                        }
                        // Returning here keeps the "not found" dialog below from also appearing
                        // after a match.
                        return;
                    }
                }
            }

            // Reached only when the cache has entries but no parent carries the code. An unknown
            // code is therefore treated as denied.
            new CommonDialog.Builder(activity).setTitle("").setContent(content).setLeft("知道了").setClickListener(new CommonDialog.IClickListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {

                }
            }).create().show();
        } else {
            // No cached list, or an empty one, counts as allowed. For example, if getPermissInfo()
            // returns null here, onNext runs without any lookup.
            if (listener != null) {
                listener.onNext();
            }
        }
    }

    /**
     * A fixed check for CREATE_ORDER. Unlike hasPermiss, it accepts any Activity, never calls
     * onShow and always uses fixed denial texts.
     */
    public static void hasPermissPublishEx(Activity activity, IListener listener) {
        if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload().loginType == 1 && SettingsUtil.getPermissInfo() == null) {
            if (listener != null) {
                listener.onNext();
            }
            return;
        }
        // This guard comes after the loginType shortcut, so that shortcut still calls onNext for a
        // finishing activity. Every later path, including the empty-cache allow path, silently
        // does nothing once the activity is gone.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (SettingsUtil.getPermissInfo() != null && SettingsUtil.getPermissInfo().payload != null && SettingsUtil.getPermissInfo().payload.size() > 0) {
            for (PermissionBean.PayloadDTO permission : SettingsUtil.getPermissInfo().payload) {
                for (PermissionBean.PayloadDTO.ParentPermissionDTO parentPermission : permission.parentPermission) {
                    // Matches against parent entries only and stops at the first hit, as in
                    // hasPermiss.
                    if (parentPermission.permissionCode.equals("CREATE_ORDER")) {
                        if (parentPermission.selected) {//发布订单

                            if (listener != null) {
                                listener.onNext();
                            }
                        } else {

                            new CommonDialog.Builder(activity).setTitle("").setContent("您的账号暂无发布订单权限,如需查看请联系主账号前往PC端开通【发布订单】权限").setLeft("知道了").setClickListener(new CommonDialog.IClickListener() {
                                @Override
                                public void leftClick() {
                                }

                                @Override
                                public void rightClick() {
                                }
                            }).create().show();
                        }
                        return;
                    }
                }
            }

            // The cache is non-empty but has no CREATE_ORDER entry, which is treated as denied.
            new CommonDialog.Builder(activity).setTitle("").setContent("暂无此权限，请联系主账号前往PC端开通权限").setLeft("知道了").setClickListener(new CommonDialog.IClickListener() {
                @Override
                public void leftClick() {
                }

                @Override
                public void rightClick() {

                }
            }).create().show();

        } else {
            // No usable cache means publishing is allowed.
            if (listener != null) {
                listener.onNext();
            }
        }

    }

    /**
     * Asynchronous: the call returns at once. The request runs on the io scheduler and the
     * observer runs on the main thread, so the flags and cache change only when onSuccess fires.
     * Checks made before then see the previous state.
     */
    public static void getPermissData(BaseRobotVerifyActivity activity) {
        // Falls back to an empty id when user info or its payload is missing, and the request is
        // still sent.
        String subAccountId = "";
        if (SettingsUtil.getUserInfo() != null && SettingsUtil.getUserInfo().getPayload() != null) {
            subAccountId = SettingsUtil.getUserInfo().getPayload().subAccountId;
        }
        RetrofitUtils.create(IAccountApiService.class).findAllPermission(subAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
                        return;
                    }

                })
                .doFinally(() -> {
                    if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
                        return;
                    }

                })
                .subscribe(new BaseObserver<PermissionBean>() {
                    @Override
                    public void onSuccess(PermissionBean permissionBean) {
                        // A reply that arrives after the activity has finished, or that has no
                        // entries, is dropped, so the old cache and flags stay in place.
                        if (activity == null || activity.isFinishing() || activity.isDestroyed() || permissionBean.payload == null || permissionBean.payload.size() <= 0) {
                            return;
                        }
                        // The whole bean is cached before the flags are updated, so hasPermiss,
                        // hasPermissPublishEx and getPermissList read exactly the tree that set
                        // the flags.
                        SettingsUtil.setPermissInfo(GsonUtils.toJson(permissionBean));
                        for (PermissionBean.PayloadDTO permission : permissionBean.payload) {
                            for (PermissionBean.PayloadDTO.ParentPermissionDTO parentPermission : permission.parentPermission) {
                                // MY_ORDER's own selected state drives wodedingdan. Its
                                // subPermission entries drive the eleven order-related flags
                                // below. Those sub codes are read only under MY_ORDER; the same
                                // code under another parent is ignored.
                                if (parentPermission.permissionCode.equals("MY_ORDER")) {
                                    wodedingdan = parentPermission.selected;
                                    // The checks are independent ifs rather than else-ifs, so a
                                    // code that appears twice ends with the last value. For
                                    // example, CANCEL_ORDER false then true leaves quxiaodingdan
                                    // true.
                                    for (PermissionBean.PayloadDTO.ParentPermissionDTO.SubPermission subPermission : parentPermission.subPermission) {
                                        if (subPermission.permissionCode.equals("CANCEL_ORDER")) {
                                            quxiaodingdan = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("CHANGE_OWNER_CONTACT")) {
                                            xiugaiyezhulianxifangshi = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("URGENT_ORDER")) {
                                            jiajidingdan = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("CONFIRM_ACCEPT")) {
                                            querenyanshou = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("PRAISE_ORDER")) {
                                            cuhaoping = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("FAVORITE_WORKER")) {
                                            shoucangquxiao = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("BLOCK_WORKER")) {
                                            laheiquxiao = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("ORDER_FLAG")) {
                                            dingdanbiaoji = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("COMPLETIE_VERIFY_CODE")) {
                                            wangongquerenma = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("VIEW_COMPLETIE_PHOTO")) {
                                            wangongzhaopian = subPermission.selected;
                                        }
                                        if (subPermission.permissionCode.equals("AFTER_SALES_REFUND")) {
                                            shouhoutuikuan = subPermission.selected;
                                        }
                                    }
                                }
                                // The remaining parent codes map one-to-one to flags. These checks
                                // run for every parent entry, including MY_ORDER.
                                if (parentPermission.permissionCode.equals("AFTER_SALES_MANAGE")) {
                                    shouhouguanli = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("AFTER_SALES_COMPENSATE")) {
                                    shouhoupeichang = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("WORKER_MANAGEMENT")) {
                                    shifuguanli = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("ACCOUNT_DETAIL")) {
                                    zhanghumingxi = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("IN_AND_OUT_DETAIL")) {
                                    shouzhimingxi = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("ACCOUNT_BALANCE")) {
                                    zhanghuyue = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("COUPON_LIST")) {
                                    youhuiquan = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("BASE_INFORMATION")) {
                                    jibenxinxi = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("ACCOUNT_SECURITY")) {
                                    zhanghaoanquan = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("COMMON_REMARKS_SETTINGS")) {
                                    changyongbeizhu = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("ORDER_FLAG_SETTING")) {
                                    dingdanbiaojishezhi = parentPermission.selected;
                                }
                                if (parentPermission.permissionCode.equals("ORDER_NOTIFICATION_SETTINGS")) {
                                    dingdantongzhi = parentPermission.selected;
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        if (activity != null && !activity.isFinishing() && activity.isDestroyed()) {
                            return;
                        }

                    }
                });
    }

    /**
     * Synchronous and cache-only, with no network call. When the cache is null or empty the
     * listener is never invoked, so a caller that waits for onPermisstionList gets nothing.
     */
    public static void getPermissList(BaseRobotVerifyActivity activity, IListener listener) {
        if (SettingsUtil.getPermissInfo() != null && SettingsUtil.getPermissInfo().payload != null && SettingsUtil.getPermissInfo().payload.size() > 0) {
            if (listener != null) {
                listener.onPermisstionList(SettingsUtil.getPermissInfo().payload);
            }
        }

    }


    /**
     * Every method has an empty default, so an implementer overrides only the callbacks it needs.
     */
    public interface IListener {


        /**
         * Called when the action is allowed, or when no usable cache exists.
         */
        default void onNext() {
        }


        default void onError() {
        }

        /**
         * Receives the payload list of the cached tree, and only when that list has at least one
         * entry.
         */
        default void onPermisstionList(List<PermissionBean.PayloadDTO> payload) {
        }

        /**
         * Called only from hasPermiss, once per matched code, with that parent's selected state.
         */
        default void onShow(boolean show) {

        }


    }


}
