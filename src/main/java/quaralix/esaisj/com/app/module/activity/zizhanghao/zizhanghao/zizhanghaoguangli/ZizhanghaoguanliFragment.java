/*
 * Sub-account list screen: a RecyclerView inside a refresh layout, filled with sample rows from
 * DataServer, with an inflated empty-state view. Both the empty view and the tv_qbtj button open
 * the add-sub-account activity. getError reacts only to two exact message strings.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ZizhanghaoguanliAdapter;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.tianjiazizhanghao.TianjiazizhanghaoActivity;
import quaralix.esaisj.com.app.utils.DataServer;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ZizhanghaoguanliFragment extends BaseFragment<ZizhanghuguanliPresenter> implements ZizhanghaoguangliView {

    @BindView(R.id.rv)
    RecyclerView                 rv;
    @BindView(R.id.srl)
    SmartRefreshLayout           srl;
    private ZizhanghaoguanliAdapter zizhanghaoguanliAdapter;
    private View notDataView;
    private SmartRefreshUtils mSmartRefreshUtils;


    /**
     * Arguments are an empty Bundle, so the fragment depends on no passed-in values.
     */
    public static ZizhanghaoguanliFragment getInstance() {
        Bundle              bundle   = new Bundle();
        ZizhanghaoguanliFragment fragment = new ZizhanghaoguanliFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    protected ZizhanghuguanliPresenter initPresenter() {
        return new ZizhanghuguanliPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_zizhanghaoguanli;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        zizhanghaoguanliAdapter = new ZizhanghaoguanliAdapter(DataServer.getSampleData(4,false,null,null));
        rv.setAdapter(zizhanghaoguanliAdapter);
        // Inflated against the list's parent for layout params but not attached, leaving the
        // adapter to place it.
        notDataView = getLayoutInflater().inflate(R.layout.layout_state_zhanghaoempty,
                (ViewGroup) rv.getParent(), false);

        zizhanghaoguanliAdapter.setEmptyView(notDataView);
    }


    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {

        });
        // notDataView is created in initView, so that step must run before this listener is
        // attached.
        notDataView.setOnClickListener(v -> {
            ActivityUtils.startActivity(TianjiazizhanghaoActivity.class);
        });
    }



    @Override
    public void getError(String errorMsg) {
        // Exact string matches only: a 401 message sends the user to login, an unresolvable-host
        // message shows a network toast, and any other text is ignored.
        if (StringUtils.equals(errorMsg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }
        if (StringUtils.equals(errorMsg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.tv_qbtj})
    public void onViewClicked() {
        ActivityUtils.startActivity(TianjiazizhanghaoActivity.class);
    }




}
