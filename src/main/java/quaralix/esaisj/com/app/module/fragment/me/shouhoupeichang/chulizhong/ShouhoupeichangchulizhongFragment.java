/*
 * Shows the claims with status "1" as a pull-to-refresh, load-more list, and lets the user revoke
 * a claim after a confirm dialog. Each onResume shows the loading state and reloads page 1. The
 * presenter answers through getClaimList, whose skipCount decides between replacing and extending
 * the adapter data, and through the two getError overloads. isEmpty remembers whether the list was
 * last shown as empty, so a pull refresh knows whether to show the loading state. A successful
 * revoke reloads page 1.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhoupeichang.chulizhong;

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

public class ShouhoupeichangchulizhongFragment extends BaseFragment<ShouhoupeichangPresenter> implements ShoushoupeichangView {


    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ShouhoupeichangmeAdapter shouhoupeichangmeAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Set true when a first page reports zero total elements or the domain lookup fails. Set false
     * when a first page has rows.
     */
    private boolean isEmpty;


    public static ShouhoupeichangchulizhongFragment getInstance() {
        Bundle bundle = new Bundle();
        ShouhoupeichangchulizhongFragment fragment = new ShouhoupeichangchulizhongFragment();
        // Each call creates a new fragment with an empty argument Bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ShouhoupeichangPresenter initPresenter() {
        // Each fragment gets its own presenter, so paging state is kept per tab.
        return new ShouhoupeichangPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data; rows arrive through setNewData or addData in getClaimList.
        shouhoupeichangmeAdapter = new ShouhoupeichangmeAdapter(null);
        rv.setAdapter(shouhoupeichangmeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows fresh data. Passing
        // true resets paging to page 1.
        MultiStateUtils.toLoading(msv);
        presenter.getClaimListByPage("1", true);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {
        // Tapping the empty or error view retries page 1 with the loading state shown.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getClaimListByPage("1", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            // The loading view appears only when the list was empty. Otherwise the existing rows
            // stay visible during the pull refresh.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getClaimListByPage("1", true);
        });

        // Passing false makes the presenter advance to the next page.
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.getClaimListByPage("1", false));

        shouhoupeichangmeAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            TipDialog.with(getActivity())
                    .message("您确定要撤销赔偿申请吗？")
                    .noText("点错了").yesText("确定")
                    .onYes(v -> presenter.delClaimApply(shouhoupeichangmeAdapter.getItem(i).getClaimApplyId())).show();

        });


    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }


    @Override
    public void getClaimList(ClaimListData claimListData, int skipCount) {
        // A code of 0 means success. For any other code, only a first page switches to the error
        // view, and later pages leave the shown rows as they are.
        if (claimListData.getCode() == 0) {
            if (skipCount == 1) {
                // Emptiness is decided by the server's totalElements, not by the size of the
                // returned list.
                if (claimListData.getPayload().getTotalElements() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shouhoupeichangmeAdapter.setNewData(claimListData.getPayload().getElementList());
            } else {
                // An empty later page means there is no more data. Example: with 23 claims, pages
                // 1 to 3 return 10, 10 and 3 rows, and page 4 returns 0, which triggers loadNot.
                if (claimListData.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shouhoupeichangmeAdapter.addData(claimListData.getPayload().getElementList());
                }

            }
            // Ends the refresh or load-more animation for both first and later pages.
            mSmartRefreshUtils.success();
        } else {
            if (skipCount == 1)
                MultiStateUtils.toError(msv);
        }

    }


    @Override
    public void getError(BaseErrorBean bean) {

        // Code "4800" shows the server message in a one-button dialog, and any other code shows it
        // as a toast.
        if (bean != null && bean.getCode().equals("4800")) {
            TipDialog.with(getActivity())
                    .message(bean.getMsg())
                    .singleYesBtn()
                    .yesText("知道了").onYes(v -> {
            }).show();
        } else {
            ToastUtils.show(bean.getMsg());
        }
    }

    @Override
    public void getError(String error) {
        // Matched literally against the ApiException message from the presenter. Other messages
        // end the refresh and show the error state when the list is empty.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            // The return skips all list-state changes, so the list stays as it was while the user
            // logs in.
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
            return;
        }
        if (StringUtils.equals(error, "无法解析该域名")) {
            // A failed domain lookup shows the empty view and sets isEmpty, so the next pull
            // refresh shows the loading state.
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
            return;
        }
        // For any other error, the refresh is ended, the error view is shown only when no rows are
        // loaded, and otherwise the rows stay.
        mSmartRefreshUtils.success();
        if (shouhoupeichangmeAdapter.getData().isEmpty()) {
            MultiStateUtils.toError(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
    }

    @Override
    public void delClaimApply(DelClaimApply delClaimApply) {
        if (delClaimApply.getCode() == 0) {
            // Only a successful revoke reloads page 1, which drops the removed row. The server
            // message is toasted in both cases.
            presenter.getClaimListByPage("1", true);
        }
        ToastUtils.show(delClaimApply.getMsg());
    }

    @Override
    public void claimApplyPageListForApp(ClaimApplyPageListForApp claimApplyPageListForApp, int skipCount) {

    }
}
