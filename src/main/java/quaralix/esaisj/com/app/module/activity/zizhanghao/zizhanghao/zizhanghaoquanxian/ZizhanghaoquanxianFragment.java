/*
 * Shows a horizontally scrolling list of sample entries inside a refresh layout and turns two
 * specific error messages into prompts for the user. initView lays out rv, wraps srl in
 * SmartRefreshUtils and fills the adapter from DataServer.getSampleData. initListen then registers
 * refresh and load-more callbacks on that same wrapper, so initView must run first. Errors
 * reported through getError either send the user to LoginActivity or show a network toast.
 */
package quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoquanxian;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ZizhanghaoquanxianrenyuanAdapter;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.zizhanghao.zizhanghao.zizhanghaoguangli.ZizhanghuguanliPresenter;
import quaralix.esaisj.com.app.utils.DataServer;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ZizhanghaoquanxianFragment extends BaseFragment<ZizhanghuguanliPresenter> implements ZizhanghaoquanxianView {

    /**
     * Filled by ZizhanghaoquanxianFragment_ViewBinding from the layout, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private ZizhanghaoquanxianrenyuanAdapter zizhanghaoquanxianrenyuanAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;

    /**
     * Attaches an empty Bundle, since nothing in this fragment reads its arguments.
     */
    public static ZizhanghaoquanxianFragment getInstance() {
        Bundle args = new Bundle();
        ZizhanghaoquanxianFragment fragment = new ZizhanghaoquanxianFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Items run left to right because reverseLayout is false.
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter is built once, here, with the sample list that DataServer returns for the
        // arguments 8, false and two nulls.
        zizhanghaoquanxianrenyuanAdapter = new ZizhanghaoquanxianrenyuanAdapter(DataServer.getSampleData(8, false, null , null));
        rv.setAdapter(zizhanghaoquanxianrenyuanAdapter);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Returns a new ZizhanghuguanliPresenter on each call, matching the type argument given to
     * BaseFragment.
     */
    @Override
    protected ZizhanghuguanliPresenter initPresenter() {
        return new ZizhanghuguanliPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_zizhanhaoquanxian;
    }

    @Override
    public void getError(String errorMessage) {
        // Matching is exact and case-sensitive, so only the full "HTTP 401 Unauthorized" text
        // leads to login. Any other message shows nothing, including one that merely contains this
        // text.
        if (StringUtils.equals(errorMessage, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(errorMessage, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
