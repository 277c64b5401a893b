/*
 * Base activity that joins the app's activity list, sets the layout unless a data-binding subclass
 * already did, registers with Router when isRegisterEventBus is true, and then calls initView.
 * onDestroy undoes the list entry and the Router registration in the same way.
 */
package quaralix.esaisj.com.app.base.mvvm;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseCoroutineActivity;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.common.QbApp;

/**
 * <p>
 * 说明：activity基类
 * <p>
 * <p>
 */

public abstract class BaseMVVMActivity extends BaseCoroutineActivity {

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //将activity添加到Activity管理类中统一管理
        QbApp.getInstance().addActivity(this);
        if (!isViewDataBinding()) {
            setContentView(getLayoutId());
        }
        // isRegisterEventBus must give the same answer here and in onDestroy so that registration
        // and unregistration pair up.
        if (isRegisterEventBus()) {
            Router.instance().register(this);
        }
        initView(savedInstanceState);
    }


    @Override
    @CallSuper
    protected void onDestroy() {
        super.onDestroy();
        //从activity管理中移除当前的activity
        QbApp.getInstance().removeActivity(this);
        if (isRegisterEventBus()) {
            Router.instance().unregister(this);
        }
    }

    public void setToolBar(Toolbar toolbar) {
        setToolBar(toolbar, null);
    }

    public void setToolBar(Toolbar toolbar, View.OnClickListener clickListener) {
        // The title is cleared both before and after setSupportActionBar, so the toolbar shows no
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // When no support action bar results, the status bar and navigation handler are left
        // unchanged.
        if (getSupportActionBar() != null) {
            setStatusBarLightAndSupportToolbarMargin(toolbar);
            getSupportActionBar().setTitle("");
            // Navigation runs the given listener, or finishes the activity when none is passed.
            toolbar.setNavigationOnClickListener(v ->{
                if (clickListener != null) {
                    clickListener.onClick(v);
                } else {
                    finish();
                }
            });
        }

    }

    /**
     * Sets light status bar mode with a white status bar color; subclasses may override this.
     */
    protected void setStatusBarLightAndSupportToolbarMargin(Toolbar toolbar) {
        BarUtils.setStatusBarLightMode(this, true);
        BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
    }


    protected abstract void initView(Bundle savedInstanceState);

    protected boolean isRegisterEventBus() {
        return true;
    }

    protected boolean isViewDataBinding() {
        return false;
    }

    // 获取布局文件ID
    protected abstract int getLayoutId();


}
