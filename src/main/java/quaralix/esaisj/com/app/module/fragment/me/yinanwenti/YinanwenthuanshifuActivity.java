/*
 * Static help screen that shows the activity_yinanweitihuanshifu layout with the status bar
 * hidden, opened from the lin_duijiebumanyi row of YinanwentHtmlActivity; initListen and loadData
 * are empty.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

public class YinanwenthuanshifuActivity extends BaseActivity {
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitihuanshifu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        // false hides the status bar entirely rather than changing its icon colour.
        BarUtils.setStatusBarVisibility(this, false);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

}
