/*
 * Shows a pull-to-refresh, paged list of claim applications requested from
 * ShouhoupeichangPresenter with the status argument "-1", and lets the user cancel one from its
 * row. onResume, the retry tap, pull-to-refresh and load-more all call
 * presenter.getClaimListByPage. The presenter reports back through getClaimList, the two getError
 * overloads and delClaimApply. Those callbacks switch the MultiStateView between loading, content,
 * empty and error states, and they share the isEmpty flag with the refresh listener. initListen
 * uses the adapter and refresh helper that initView creates, so initView has to run first.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.quanbu;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class ShouhoupeichangquanbuFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {

    /**
     * Filled with the views whose ids are msv, rv and srl by the binding class in this package,
     * and set back to null by its unbind.
     */
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * True after a first page reports zero total elements or the domain cannot be resolved, and
     * false after a non-empty first page. Only the refresh listener reads it.
     */
    private boolean isEmpty;
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;

    public static ShouhoupeichangquanbuFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangquanbuFragment shouhoupeichangquanbuFragment = new ShouhoupeichangquanbuFragment();
        shouhoupeichangquanbuFragment.setArguments(bundle);
        return shouhoupeichangquanbuFragment;
    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // loadData is empty, so this is the only automatic load. It runs on each resume, so the
        // first page is fetched again whenever the fragment comes back into view.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("-1", true);

    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, new MultiStateUtils.EmptyAndErrorClick() {
            @Override
            public void onclick() {
                MultiStateUtils.toLoading(msv);
                presenter.getClaimListByPage("-1", true);
            }
        });
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                // Only an empty screen switches to loading; over content the list stays visible
                // while the pull runs.
                if (isEmpty) MultiStateUtils.toLoading(msv);
                presenter.getClaimListByPage("-1", true);
            }
        });
        mSmartRefreshUtils.setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadmore() {
                // false asks for the next page, and getClaimList appends the reply whenever
                // skipCount is not 1.
                presenter.getClaimListByPage("-1", false);

            }
        });

        shouhoupeichangmeAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.listener.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                TipDialog.with(getActivity())
                        .message("您确定要撤销赔偿申请吗？")
                        .noText("点错了")
                        .yesText("确定")
                        .onYes(v -> {
                            // The item is read at confirm time, using the position captured when
                            // the row was clicked. A successful cancel then reloads the first page
                            // in delClaimApply.
                            presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(position).getClaimApplyId());
                        })
                        .show();
            }
        });
    }

    @Override
    public void getError(BaseErrorBean bean) {
        // Code "4800" shows the message in a one-button dialog whose handler does nothing. Any
        // other non-null bean becomes a toast, and null is ignored.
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

    @Override
    public void getClaimList(ClaimListData claimListData, int skipCount) {
        if (claimListData.getCode() == 0) {
            // skipCount 1 replaces the list. For example, totalElements 0 sets isEmpty and shows
            // the empty state, while totalElements 12 shows content; either way setNewData gets
            // the element list.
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
                // A later page with no elements calls loadNot instead of appending.
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }
            }
            // Runs after every zero-code reply, whether first page or later.
            mSmartRefreshUtils.success();
        } else {
            // A non-zero code on a later page leaves the shown list and state unchanged.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
        }
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount) {

    }

    @Override
    public void getError(String error) {
        // Errors are matched by exact text; any other message ends the refresh (error state if empty).
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            mSmartRefreshUtils.success();
            if (shouhoupeichangmeAdapter.getData().isEmpty()) {
                MultiStateUtils.toError(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
        }
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        if (delClaimApply.getCode() == 0) {
            // The row is not removed locally; instead the first page is fetched again. The server
            // message is shown whether or not the cancel succeeded.
            presenter.getClaimListByPage("-1", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }
}
