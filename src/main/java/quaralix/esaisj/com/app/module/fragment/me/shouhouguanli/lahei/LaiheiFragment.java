/*
 * Lists workers in the "block" state through a DingdanguanliAdapter inside a MultiStateView, with
 * LaheiPresenter doing the request. Every resume, pull-to-refresh and tap on the empty/error view
 * asks for page 1. The result arrives in getBlockList; a failure arrives in getError, which
 * switches to the error state. The fragment is registered with Router from initView until
 * onDestroy.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.lahei;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanguanliAdapter;
import quaralix.esaisj.com.app.bean.WorkerStatusListData;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * 拉黑的师傅列表
 */
public class LaiheiFragment extends BaseFragment<LaheiPresenter> implements LaheiView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private DingdanguanliAdapter dingdanguanliAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    //是否为空白页面
    private boolean isEmpty;
    public static LaiheiFragment getInstance() {
        LaiheiFragment fragment = new LaiheiFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected LaheiPresenter initPresenter() {
        return new LaheiPresenter();
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Paired with the unregister call in onDestroy.
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        dingdanguanliAdapter = new DingdanguanliAdapter(null, false, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MultiStateUtils.toLoading(msv);
        // Every resume shows the loading state and requests page 1 again.
        presenter.getBlockList(1);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getBlockList(1);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            // A refresh always restarts from page 1, the same request made on resume and by the
            // empty/error click.
            presenter.getBlockList(1);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void getBlockList(WorkerStatusListData workerStatusListData) {

    }

    @Override
    public void getError(String error) {
        // A failed request ends the loading and the refresh, and the message says why.
        MultiStateUtils.toError(msv);
        mSmartRefreshUtils.fail();
        ToastUtils.show(error);
    }

}
