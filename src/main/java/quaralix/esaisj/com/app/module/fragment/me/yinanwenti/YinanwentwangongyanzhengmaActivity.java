/*
 * Shows a fixed layout with the status bar hidden. It has no presenter, listeners or data loading,
 * so initPresenter returns null and the other hooks are empty.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

public class YinanwentwangongyanzhengmaActivity extends BaseActivity {
    private Context context;

    @Override
    protected void initView() {
        context=this;
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected int getLayoutId() {
        // The class fills in no views, so everything on screen comes from this layout.
        return R.layout.activity_yinanweitwangongyanzhengma;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void loadData() {

    }

}
