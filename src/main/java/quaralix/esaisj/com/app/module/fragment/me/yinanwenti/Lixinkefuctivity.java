/*
 * Static screen that only shows the activity_yinanweitilianxikefu layout and is opened from the
 * lin_lianxikefu row of YinanwentHtmlActivity; it has no presenter, listeners or data load.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * 联系客服
 */

public class Lixinkefuctivity extends BaseActivity {
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitilianxikefu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
      // The only setup step is keeping this activity as context.
      context =this;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }


}
