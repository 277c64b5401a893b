/*
 * Decides where the app goes at launch. It first waits for the privacy and protocol agreement,
 * then sends the user to the main screen or to login depending on the stored user info. The
 * activity inflates no layout of its own and only routes.
 */
package quaralix.esaisj.com.app.module.activity.splash;

import android.content.DialogInterface;
import android.os.Build;

import com.blankj.utilcode.util.ActivityUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.manager.LoginManager;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.utils.PrivacyAndProtocolUtil;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class SplashActivity extends BaseActivity {

    private boolean isFirstBoot;

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        // If the user has not agreed yet, a dialog is expected. Its positive button continues the
        // flow through this callback, and any other button leaves the user on this screen.
        boolean privacyAgreed = PrivacyAndProtocolUtil.checkPrivacyAndProtocol(this, (dialog, which) -> {
            if (DialogInterface.BUTTON_POSITIVE == which) checkLoginState();
        });
        // When agreement was already given, the check runs straight away on the UI thread.
        if (privacyAgreed) runOnUiThread(this::checkLoginState);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    private void jumpToLogin() {
        isX86Architecture();
        LoginManager.getInstance().startLogin(this, true);
    }

    /**
     * 判断设备是否是x86架构
     * 一般用于模拟器判断
     *
     * @return true-是，false-不是
     */
    public boolean isX86Architecture() {
        String abi = Build.CPU_ABI;
        String abi2 = Build.CPU_ABI2;
        // The && binds tighter than ||, so a null primary ABI gives false whatever the secondary
        // ABI is. For primary "arm64-v8a" and secondary "x86", the result is true.
        return abi != null && (abi.contains("x86") ||
                abi2 != null && abi2.contains("x86"));
    }

    private void jumpNextPageMain() {
        ActivityUtils.startActivity(this, MainActivity.class);

        // 设置新 Activity 页面切换动画
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        // The splash is finished so back from the main screen does not return here.
        finish();
    }

    /**
     * Stored user info is not enough on its own. The main screen opens only when isImperfect() is
     * true, and every other case goes to login.
     */
    private void checkLoginState() {
        if (SettingsUtil.getUserInfo() == null) {
            jumpToLogin();
        } else {
            // The same login fallback as the null branch, reached when the user info exists but
            // isImperfect() is false.
            if (SettingsUtil.isImperfect()) jumpNextPageMain();
            else jumpToLogin();
        }
    }

}
