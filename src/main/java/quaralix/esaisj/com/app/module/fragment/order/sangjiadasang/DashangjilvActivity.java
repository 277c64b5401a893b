/*
 * Reward record screen: a RecyclerView inside a SmartRefreshLayout in pure scroll mode, backed by
 * DashangjilvAdapter with an inflated empty-state view. All setup happens in initView. loadData is
 * empty, and the refresh and load-more listeners registered in initListen have empty bodies.
 * Nothing in this class adds data to the adapter after it is built with null.
 */
package quaralix.esaisj.com.app.module.fragment.order.sangjiadasang;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DashangjilvAdapter;

/**
 * 打赏记录界面
 */
public class DashangjilvActivity extends BaseActivity {

    private Context context;
    @BindView(R.id.rv_wodetuijian)
    RecyclerView rvWodetuijian;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SmartRefreshUtils mSmartRefreshUtils;
    private DashangjilvAdapter dashangjilvAdapter;

    private View notDataView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dasangjilv;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        // true asks BarUtils for light status-bar mode, meaning dark status-bar icons over a light
        // background.
        BarUtils.setStatusBarLightMode(this, true);

        //刷新使用
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        rvWodetuijian.setLayoutManager(new LinearLayoutManager(getContext()));
        dashangjilvAdapter = new DashangjilvAdapter(null);
        rvWodetuijian.setAdapter(dashangjilvAdapter);

        //数据为空显示的布局
        notDataView = getLayoutInflater().inflate(R.layout.layout_state_empty, (ViewGroup) rvWodetuijian.getParent(), false);
        dashangjilvAdapter.setEmptyView(notDataView);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListen() {
        //刷新
        mSmartRefreshUtils.setRefreshListener(() -> {
        });
        //加载更多
        mSmartRefreshUtils.setLoadMoreListener(() -> {
        });
    }
}
