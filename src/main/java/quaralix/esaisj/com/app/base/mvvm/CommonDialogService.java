/*
 * Shows and hides the loading dialog, the error dialog and toasts against the activity currently
 * on top. It also hides the loading dialog when the Lifecycle it was built with is destroyed. Each
 * public constructor registers this object on that Lifecycle, which is what makes onDestroyed run
 * at ON_DESTROY; that method hides loading and then unregisters.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.blankj.utilcode.util.ActivityUtils;

import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.base.CmlLoadingDialog;
import quaralix.esaisj.com.app.common.QbApp;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * ui框架定制
 */
public class CommonDialogService implements ICommonDialogService, LifecycleObserver {
    /**
     * 最近一次显示的错误弹窗
     */
    private TipDialog singleCommonDialog;
    private Lifecycle lifecycle;

    private CommonDialogService() {
    }

    public CommonDialogService(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        this.lifecycle.addObserver(this);
    }

    public CommonDialogService(FragmentActivity fragmentActivity) {
        this.lifecycle = fragmentActivity.getLifecycle();
        this.lifecycle.addObserver(this);
    }


    @Override
    public void showLoading(String msg) {
        // Two checks apply. ActivityUtils' top activity must be a FragmentActivity, and the dialog
        // is then attached to QbApp's top activity only if that activity exists and is neither
        // destroyed nor finishing.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            Activity aty = QbApp.getInstance().getTopActivity();
            if (aty == null || aty.isDestroyed() || aty.isFinishing()) {
                return;
            }
            CmlLoadingDialog.showDialog(aty, msg);
        }
    }

    @Override
    public void hideLoading() {
        // Dismisses only when the top activity is a FragmentActivity, matching the guard in
        // showLoading.
        if (ActivityUtils.getTopActivity() instanceof FragmentActivity) {
            CmlLoadingDialog.dismissDialog();
        }
    }

    @Override
    public void showToast(String error) {
        ToastUtils.show(error);
    }

    @Override
    public void showErrorDialog(String error, String confirm) {
        Activity aty = QbApp.getInstance().getTopActivity();
        if (aty == null || aty.isDestroyed() || aty.isFinishing()) {
            return;
        }
        // A new TipDialog is built on every call and kept in singleCommonDialog. Its single button
        // reads 确定 and its click handler is empty.
        singleCommonDialog = new TipDialog(aty);
        singleCommonDialog.message(error).yesText("确定").singleYesBtn().onYes(v -> {
        }).show();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroyed() {
        hideLoading();
        if (lifecycle != null) {
            lifecycle.removeObserver(this);
        }
    }
}
