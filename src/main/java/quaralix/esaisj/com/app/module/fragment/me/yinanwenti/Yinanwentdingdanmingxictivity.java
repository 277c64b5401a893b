/*
 * Static screen that shows the activity_yinanweitidingdanmingxi layout, opened from the
 * lin_dingdanmingxi row of YinanwentHtmlActivity; it does not touch the status bar, and its
 * listener and data hooks are empty.
 */
package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import android.content.Context;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * 订单明细
 */

public class Yinanwentdingdanmingxictivity extends BaseActivity {


    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitidingdanmingxi;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
      context =this;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }



}
