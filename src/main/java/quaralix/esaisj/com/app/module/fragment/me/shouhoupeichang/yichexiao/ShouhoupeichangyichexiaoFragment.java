/*
 * Lists claim applications for status "4" from ShouhoupeichangPresenter in a pull-to-refresh
 * RecyclerView wrapped in a MultiStateView. onResume, a retry tap, a refresh, a load-more and a
 * successful withdrawal all send the same list request. The presenter answers through
 * getClaimList, delClaimApply or one of the getError overloads. getClaimList treats skipCount 1 as
 * the first page: it replaces the adapter data and picks the empty or content view. Any other page
 * is appended. isEmpty records whether the empty view was last shown, and the refresh listener
 * reads it.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.yichexiao;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ShouhoupeichangmeAdapter;
import quaralix.esaisj.com.app.bean.ClaimApplyPageListForApp;
import quaralix.esaisj.com.app.bean.ClaimListData;
import quaralix.esaisj.com.app.bean.DelClaimApply;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.ShouhoupeichangPresenter;
import quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.ShoushoupeichangView;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ShouhoupeichangyichexiaoFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;
    /**
     * True after a first page with zero total elements or a domain-resolution error showed the
     * empty view. False after a first page with content.
     */
    private boolean isEmpty;

    /**
     * The arguments Bundle is empty, so every instance is set up the same way.
     */
    public static ShouhoupeichangyichexiaoFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangyichexiaoFragment fragment = new ShouhoupeichangyichexiaoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        // Same layout as the yitongguo fragment. It must hold msv, rv and srl for the generated
        // view binding.
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected void initView() {
        // 为RecyclerView设置布局方式
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //初始化SmartRefreshUtils
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        // 纯滚动模式
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data. getClaimList fills it through setNewData or addData.
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    /**
     * Left empty because loading happens in onResume, so the list is fetched again each time the
     * fragment resumes.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading view first, so old rows or an old error stay hidden until the
        // presenter answers.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("4", true);
    }

    @Override
    protected void initListen() {
        // Tapping the empty or error view retries the first-page request.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("4", true);
        });
        // 下拉刷新，上拉加载
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only from the empty view does a refresh switch to loading. With rows showing, the
            // list stays visible during the refresh.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("4", true);
        });
        // Load-more sends the same arguments as refresh. getClaimList chooses between replace and
        // append from the skipCount it receives.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getClaimListByPage("4", true));
        //撤销
        shouhoupeichangmeAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The item at the clicked position is looked up only when the user confirms, and its
            // claim apply id goes to delClaimApply.
            TipDialog.with(getActivity())
                    .message("您确定要撤销赔偿申请吗？")
                    .noText("点错了")
                    .yesText("确定").onYes(v -> {
                // 撤销赔偿申请
                presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(position).getClaimApplyId());
            }).show();
        });
    }

    @Override
    public void getError(BaseErrorBean bean) {
        // A null bean is ignored. Code "4800" gets a dialog with the server message and a single
        // button whose handler does nothing more. Any other code only toasts the message.
        if (bean != null && bean.getCode().equals("4800")) {
            TipDialog.with(getActivity())
                    .message(bean.getMsg())
                    .singleYesBtn()
                    .yesText("知道了")
                    .onYes(v -> {
                    })
                    .show();
        } else if (bean != null) {
            ToastUtils.show(bean.getMsg());
        }
    }

    /**
     * 获取列表结果
     *
     * @param claimListData
     */
    @Override
    public void getClaimList(ClaimListData claimListData, int skipCount) {
        // A nonzero code leaves the list as it is. Only a first-page failure switches to the error
        // view, and success() is not called in that branch.
        if (claimListData.getCode() == 0) {
            // For example, totalElements 0 shows the empty view and sets isEmpty, while
            // totalElements 12 shows content. In both cases the element list replaces the adapter
            // data.
            if (skipCount == 1) {
                if (claimListData.getPayload().getTotalElements() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shouhoupeichangmeAdapter.setNewData(claimListData.getPayload().getElementList());
            } else {
                // An empty later page calls loadNot rather than appending nothing. A non-empty one
                // is added after the existing rows.
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }
            }
            // Ends the refresh or load-more state for every successful response, whichever page it
            // was.
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
        }
    }

    //根据赔偿申请列表状态获取赔偿申请失败
    @Override
    public void getError(String error) {

        // These two exact messages get their own handling. Any other error string shows the error
        // state, whose click reloads the first page.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            // Setting isEmpty makes the next pull-to-refresh show the loading view.
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            // The error view replaces the list even when rows were already shown. success() ends
            // the pending refresh or load-more state.
            MultiStateUtils.toError(msv);
            mSmartRefreshUtils.success();
        }
    }

    /**
     * Required by ShoushoupeichangView. This fragment does nothing with this result.
     */
    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount) {

    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        // Only a successful withdrawal reloads the first page. The server message is toasted
        // either way.
        if (delClaimApply.getCode() == 0) {
            presenter.getClaimListByPage("4", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

}
