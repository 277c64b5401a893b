/*
 * Base for configuring the auth page of the gateway SDK's PhoneNumberAuthHelper. The static init
 * method picks a subclass by type number, and each subclass implements configAuthPage. While doing
 * so, a subclass can call updateScreenSize to get the page's size in dp and use the three builders
 * for custom login buttons. State is kept in public fields set by the constructor: the host
 * activity, its application context, the helper and a FinishCallback for asking the host to close.
 */
package quaralix.esaisj.com.app.module.activity.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.nirvana.tools.core.AppUtils;

import quaralix.esaisj.com.app.R;

/**
 * 参数设置
 */
public abstract class BaseUIConfig {

    /**
     * Both sizes are in dp, not pixels. They stay 0 until updateScreenSize is called.
     */
    public int mScreenWidthDp;
    public int mScreenHeightDp;

    public PhoneNumberAuthHelper mAuthHelper;
    public Context mContext;

    public Activity mActivity;

    public FinishCallback mFinishCallback;

    public BaseUIConfig(Activity activity, PhoneNumberAuthHelper authHelper, FinishCallback finishCallback) {
        mActivity = activity;
        // Views are created with mActivity, while mContext, the application context, is used for
        // color lookups and some dp conversions.
        mContext = activity.getApplicationContext();
        mAuthHelper = authHelper;
        mFinishCallback = finishCallback;
    }

    public static BaseUIConfig init(int type, Activity activity, PhoneNumberAuthHelper authHelper, FinishCallback finishCallback) {
        // Only type 0 is mapped (to FullPortConfig). Any other type returns null, so callers must
        // check the result.
        switch (type) {
            case 0:
                return new FullPortConfig(activity, authHelper, finishCallback);
            default:
                return null;
        }
    }

    /**
     * 配置授权页面
     */
    abstract public void configAuthPage();

    /**
     * 更新屏幕宽度和高度
     *
     * @param authPageScreenOrientation 授权页的方向 AUTO | PORT  | LAND
     */
    protected void updateScreenSize(int authPageScreenOrientation) {
        // ScreenUtils reports pixels, which the next two lines convert to dp.
        int screenWidth = ScreenUtils.getScreenWidth();
        int screenHeight = ScreenUtils.getScreenHeight();
        screenWidth = SizeUtils.px2dp(screenWidth);
        screenHeight = SizeUtils.px2dp(screenHeight);

        int orientation = mActivity.getWindowManager().getDefaultDisplay().getRotation();

        // Rotations of 90 and 270 degrees count as the device currently being landscape.
        boolean isOrientationLandscape = orientation == Surface.ROTATION_90 ||
                orientation == Surface.ROTATION_270;
        boolean isRotationLandscape = isOrientationLandscape;

        // SCREEN_ORIENTATION_BEHIND is resolved to the host activity's own requested orientation
        // before classifying.
        if (authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_BEHIND) {
            authPageScreenOrientation = mActivity.getRequestedOrientation();
        }

        boolean isScreenOriatationLandscape = authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;

        boolean isScreenOriatationPort = authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
                || authPageScreenOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;

        // An orientation outside both families, such as unspecified or sensor, keeps the current
        // rotation's value, so no swap happens.
        if (isScreenOriatationLandscape) {
            isOrientationLandscape = true;
        } else if (isScreenOriatationPort) {
            isOrientationLandscape = false;
        }
        // Width and height swap only when the page's orientation differs from the current one. For
        // example, a portrait screen of 360x780 dp with a landscape page gives width 780 and
        // height 360.
        if (isOrientationLandscape == isRotationLandscape) {
            mScreenWidthDp = screenWidth;
            mScreenHeightDp = screenHeight;
        } else {
            mScreenWidthDp = screenHeight;
            mScreenHeightDp = screenWidth;
        }
    }

    /**
     * 添加子账号登录的提示
     */
    protected View initLoginSubView(int marginTop) {
        mActivity.getResources().getDrawable(R.color.colorPrimary);
        RelativeLayout relativeLayout = new RelativeLayout(mActivity);
        // This builds a 30 dp row with 20 dp side margins and marginTop given in dp, with a
        // centered 14 sp label.
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(mActivity, 30));
        relativeLayoutParams.setMargins(AppUtils.dp2px(mActivity, 20), AppUtils.dp2px(mContext, marginTop), AppUtils.dp2px(mActivity, 20), 0);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        TextView textView = new TextView(mActivity);
        textView.setText("子账号登录 >");
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textView.setLayoutParams(layoutParams);
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    /**
     * 本机号码登录
     */
    protected View initLoginMainView(int marginTop) {
        // This builds a 50 dp bar stacking a 18 sp main line over a 13 sp sub line, centered
        // vertically, with 20 dp side margins and marginTop in dp.
        Drawable drawBackground = mActivity.getResources().getDrawable(R.drawable.bg_color_primary);
        LinearLayout linearLayout = new LinearLayout(mActivity);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(mActivity, 50));
        linearLayoutParams.setMargins(AppUtils.dp2px(mActivity, 20), AppUtils.dp2px(mContext, marginTop), AppUtils.dp2px(mActivity, 20), 0);
        linearLayout.setBackground(drawBackground);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearLayoutParams);

        TextView mainTextView = new TextView(mActivity);
        mainTextView.setText("本机号码一键登录");
        mainTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        mainTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        TextView subTextView = new TextView(mActivity);
        subTextView.setText("(主账号)");
        subTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        subTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        mainTextView.setLayoutParams(layoutParams);
        subTextView.setLayoutParams(layoutParams);

        linearLayout.addView(mainTextView);
        linearLayout.addView(subTextView);
        return linearLayout;
    }

    /**
     * 其他号码登录
     */
    protected View initSwitchView(int marginTop) {
        // This builds a 50 dp row on a rounded light background with one centered 18 sp label,
        // using the same margins as the other builders.
        Drawable drawBackground = mActivity.getResources().getDrawable(R.drawable.bg_color_f6f6_cor_5);
        RelativeLayout relativeLayout = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dp2px(mActivity, 50));
        relativeLayoutParams.setMargins(AppUtils.dp2px(mActivity, 20), AppUtils.dp2px(mContext, marginTop), AppUtils.dp2px(mActivity, 20), 0);
        relativeLayout.setBackground(drawBackground);
        relativeLayout.setLayoutParams(relativeLayoutParams);
        TextView textView = new TextView(mActivity);
        textView.setText("其他号码登录");
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        textView.setLayoutParams(layoutParams);
        relativeLayout.addView(textView);
        return relativeLayout;
    }

    /**
     * Does nothing by default; subclasses can override it.
     */
    public void onResume() {
    }

    /**
     * The host implements this, and configs ask it to close through mFinishCallback.
     */
    public interface FinishCallback {
        public void finish();
    }

}
