/*
 * Sets up a full-screen portrait one-tap phone-number login page on the PhoneNumberAuthHelper
 * handed to the base class. configAuthPage first registers a listener that turns the SDK's event
 * codes into actions: finishing through the callback, opening LoginActivity, showing or hiding an
 * agreement tip, or opening agreement screens. It then clears earlier custom registrations and
 * adds two text entries and an XML layout whose back icon also finishes. Last, it chooses an
 * orientation, derives a carrier name for the slogan, and applies the page's AuthUIConfig.
 */
package quaralix.esaisj.com.app.module.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.module.activity.webview.WebViewNativeActivity;
import quaralix.esaisj.com.app.module.fragment.me.yinanwenti.YinanwentiActivity;
import quaralix.esaisj.com.app.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import per.goweii.actionbarex.common.ActionBarCommon;

/**
 * 全屏竖屏、显示协议页样式
 */
public class FullPortConfig extends BaseUIConfig {

    private final String TAG = "全屏竖屏样式";

    /**
     * Called with a null view when login is pressed before the agreement box is checked;
     * null-checked, so leaving it unset just skips the tip.
     */
    private View.OnClickListener showAgreePrivacyTipClick;
    /**
     * Called with a null view once the checkbox turns checked, to hide the tip shown through
     * showAgreePrivacyTipClick; null-checked like that field.
     */
    private View.OnClickListener dismissAgreePrivacyTipClick;

    /**
     * Keeps no state of its own; the activity, helper and finish callback go to BaseUIConfig, and
     * the code below reads mActivity, mAuthHelper and mFinishCallback from there.
     */
    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper, FinishCallback finishCallback) {
        super(activity, authHelper, finishCallback);
    }

    @Override
    public void configAuthPage() {
        mAuthHelper.closeAuthPageReturnBack(true);
        // 注册授权页各个事件回调监听
        mAuthHelper.setUIClickListener((code, context, json) -> {
            // A blank payload leaves jsonObj null, while text that fails to parse becomes an empty
            // JSONObject, on which optBoolean gives false and optString gives an empty string.
            JSONObject jsonObj = null;
            try {
                jsonObj = TextUtils.isEmpty(json) ? null : new JSONObject(json);
            } catch (JSONException e1) {
                jsonObj = new JSONObject();
            }
            switch (code) {
                // 点击了授权页默认返回按钮
                case "700000": {
                    Log.e(TAG, "点击了授权页默认返回按钮");
                    mFinishCallback.finish();
                    break;
                }
                // 点击了授权页默认切换其他登录方式
                case "700001": {
                    Log.e(TAG, "点击了授权页默认切换其他登录方式");
                    ActivityUtils.startActivity(LoginActivity.class);
                    break;
                }
                // 点击登录按钮时未勾选协议
                case "700002": {
                    // A payload with no isChecked key reads as false, so the toast and tip still
                    // appear.
                    if (!jsonObj.optBoolean("isChecked")) {
                        ToastUtils.show("请勾选同意协议");
                        if (this.showAgreePrivacyTipClick != null)
                            showAgreePrivacyTipClick.onClick(null);
                    }
                    break;
                }
                // checkbox状态变化
                case "700003": {
                    Log.e(TAG, "checkbox状态变为" + jsonObj.optBoolean("isChecked"));

                    // Only a change to checked hides the tip; unchecking the box logs but changes
                    // nothing.
                    if (jsonObj.optBoolean("isChecked")) {
                        if (this.dismissAgreePrivacyTipClick != null)
                            dismissAgreePrivacyTipClick.onClick(null);
                    }
                    break;
                }
                // 点击协议
                case "700004": {
                    String name = jsonObj.optString("name");
                    String url = jsonObj.optString("url");
                    Log.e(TAG, "点击协议，" + "name: " + name + ", url: " + url);
                    // Names are matched by substring in this order, so "《安居帮隐私政策》" misses the
                    // first test and hits "隐私政策". The three app agreements are registered with
                    // empty URLs, so they open native screens chosen by the "恩呀" extra. Any other
                    // name, such as the carrier's own agreement, falls through to the web view.
                    if (name.contains("安居帮服务协议")) {
                        Intent intent = new Intent(mActivity, YinanwentiActivity.class);
                        intent.putExtra("恩呀", "安居帮服务协议");
                        mActivity.startActivity(intent);
                    } else if (name.contains("隐私政策")) {
                        Intent intent = new Intent(mActivity, YinanwentiActivity.class);
                        intent.putExtra("恩呀", "安居帮隐私政策");
                        mActivity.startActivity(intent);

                    } else if (name.contains("安全协议")) {
                        Intent intent = new Intent(mActivity, YinanwentiActivity.class);
                        intent.putExtra("恩呀", "安居帮安全协议");
                        mActivity.startActivity(intent);
                    } else {
                        // The fallback loads the URL from the event payload, not a fixed address,
                        // with a white toolbar.
                        Intent intent = new Intent(mActivity, WebViewNativeActivity.class);
                        intent.putExtra("type", "运营商服务协议");
                        intent.putExtra("intent_url", jsonObj.optString("url"));
                        intent.putExtra("toolBarBackgroundColor", ContextCompat.getColor(mActivity, R.color.white));
                        mActivity.startActivity(intent);
                    }
                    break;
                }
                // 用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制
                case "700010":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用左上角返回按钮返回交由sdk接入方控制");
                    mFinishCallback.finish();
                    break;
                // 用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制
                case "700011":
                    Log.e(TAG, "用户调用userControlAuthPageCancel后使用物理返回键返回交由sdk接入方控制");
                    mFinishCallback.finish();
                    break;
            }
        });
        // All four registration kinds are cleared first, so calling configAuthPage again replaces
        // the custom views rather than stacking duplicates on the shared helper.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();
        mAuthHelper.removePrivacyAuthRegisterViewConfig();
        mAuthHelper.removePrivacyRegisterXmlConfig();
        // The string is the key the view is registered under. A tap opens LoginActivity with
        // fromOnceLogin set, so that screen can tell it came from the one-tap page.
        mAuthHelper.addAuthRegistViewConfig("其它手机号码登录",
                new AuthRegisterViewConfig.Builder()
                        .setView(initSwitchView(420))
                        .setRootViewId(0)
                        .setCustomInterface(context -> {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("fromOnceLogin", true);
                            context.startActivity(intent);
                        }).build());
        // Same route as the entry above, with isSubLogin also true, so LoginActivity opens in
        // sub-account mode.
        mAuthHelper.addAuthRegistViewConfig("子账号登录",
                new AuthRegisterViewConfig.Builder()
                        .setView(initLoginSubView(490))
                        .setRootViewId(0)
                        .setCustomInterface(context -> {
                            Intent intent = new Intent(context, LoginActivity.class);
                            intent.putExtra("fromOnceLogin", true);
                            intent.putExtra("isSubLogin", true);
                            context.startActivity(intent);
                        }).build());

        // The layout's ActionBarCommon back icon finishes through the same callback as the SDK's
        // own back events, so all exits share one path.
        mAuthHelper.addAuthRegisterXmlConfig(new AuthRegisterXmlConfig.Builder()
                .setLayout(R.layout.layout_login_auto, new AbstractPnsViewDelegate() {
                    @Override
                    public void onViewCreated(View view) {
                        ActionBarCommon abc = view.findViewById(R.id.abc);
                        abc.setOnLeftIconClickListener(v -> {
                            mFinishCallback.finish();
                        });
                    }

                })
                .build());
        // 以下是授权页UI的自定义
        int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
        // Only on API level 26 does the page follow the orientation of the activity behind it;
        // every other level uses sensor portrait. The same value goes to updateScreenSize and
        // setScreenOrientation, so the size and orientation settings agree.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            screenOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
        }
        updateScreenSize(screenOrientation);

        // The carrier code is compared in all-upper or all-lower case only. For example, "CMCC"
        // gives 中国移动, while "Cmcc" or an empty name leaves "", so the slogan starts with 提供认证服务.
        // The CMCC and CUCC checks run after the CTCC if/else and overwrite its result.
        String operatorType = "";
        if (!TextUtils.isEmpty(mAuthHelper.getCurrentCarrierName())) {
            if (mAuthHelper.getCurrentCarrierName().equals("CTCC") || mAuthHelper.getCurrentCarrierName().equals("ctcc")) {
                operatorType = "中国电信";
            } else {
                operatorType = "";
            }
            if (mAuthHelper.getCurrentCarrierName().equals("CMCC") || mAuthHelper.getCurrentCarrierName().equals("cmcc")) {
                operatorType = "中国移动";
            }
            if (mAuthHelper.getCurrentCarrierName().equals("CUCC") || mAuthHelper.getCurrentCarrierName().equals("cucc")) {
                operatorType = "中国联通";
            }
        }

        // The navigation bar, logo and switch-account entry are hidden, so the custom layout and
        // the two registered views provide those controls. The privacy alert dialog is turned off,
        // so an unchecked box is handled only by the 700002 case above. The orientation chosen
        // earlier is applied here as well.
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                .setStatusBarColor(ContextCompat.getColor(mContext,R.color.transparent))
                .setLightColor(true)
                .setNavHidden(true)
                .setLogoHidden(true)
                .setSloganText(operatorType + "提供认证服务，未注册的手机号\n将自动注册并登录")
                .setSloganTextColor(ContextCompat.getColor(mActivity,R.color.eight))
                .setSloganOffsetY(277)
                .setSloganTextSizeDp(13)
                .setNumFieldOffsetY(227)
                .setNumberSizeDp(20)
                .setLogBtnOffsetY(355)
                .setLogBtnText("本机号码一键登录（主账号）")
                .setLogBtnBackgroundPath("bg_once_login")
                .setLogBtnTextSizeDp(18)
                .setLogBtnHeight(50)
                .setLogBtnMarginLeftAndRight(20)
                .setSwitchAccHidden(true)
                .setPrivacyOffsetY_B(50)
                .setPrivacyMargin(27)
                .setPrivacyTextSize(13)
                .setPrivacyOperatorIndex(3)
                .setPrivacyBefore("我已阅读并同意")
                .setAppPrivacyOne("《安居帮服务协议》", "")
                .setAppPrivacyTwo("《安居帮隐私政策》", "")
                .setAppPrivacyThree("《安居帮安全协议》", "")
                .setProtocolGravity(Gravity.START)
                .setAppPrivacyColor(ContextCompat.getColor(mActivity, R.color.neirong),
                        ContextCompat.getColor(mActivity, R.color.neirong))
                .setProtocolAction("com.qibingzhigong.worker.webview")
                .setPrivacyOneColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyTwoColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyThreeColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyOperatorColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setPrivacyConectTexts(new String[]{"和", "", "以及"})
                .setCheckedImgPath("dagou_cheng")
                .setLogBtnToastHidden(true)
                .setWebViewStatusBarColor(ContextCompat.getColor(mContext, R.color.colorPrimary))
                .setBottomNavColor(Color.TRANSPARENT)
                .setWebNavTextSizeDp(20)
                .setAuthPageActIn("fade_in", "fade_out")
                .setAuthPageActOut("fade_in", "fade_out")
                .setProtocolShakePath("protocol_shake")
                .setPageBackgroundPath("bg_login")
                .setScreenOrientation(screenOrientation)
                .setPrivacyAlertIsNeedShow(false)
                .create());
    }
}
