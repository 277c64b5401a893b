/*
 * Shows the after-sales orders of type "2" as a paged list with pull-to-refresh and load-more.
 * Each onResume, pull-to-refresh, load-more and empty/error-view tap calls the presenter, which
 * answers through customerServiceListPage or getError. Page 1 replaces the list and decides
 * between the empty and content views, while later pages append. The isEmpty flag carries the
 * current empty state between those callbacks.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.chenggong;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.ShouhouguanlimeAdapter;
import quaralix.esaisj.com.app.bean.CustomerServiceListPage;
import quaralix.esaisj.com.app.bean.UpdateCustomerServiceStatus;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShouhouguanliPresenter;
import quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.ShoushouguanliView;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ChenggongFragment extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    //分页控件封装库
    private SmartRefreshUtils mSmartRefreshUtils;
    //适配器
    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;
    /**
     * True while the empty view is showing; results and errors set it, and pull-to-refresh reads
     * it to decide whether to switch to the loading view.
     */
    private boolean isEmpty;


    public static ChenggongFragment getInstance() {
        Bundle bundle = new Bundle();
        ChenggongFragment anchorListFragment = new ChenggongFragment();
        anchorListFragment.setArguments(bundle);
        return anchorListFragment;
    }


    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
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
        // Starts with no rows; the first page result fills it through setNewData.
        shouhouguanlimeAdapter = new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears any earlier no-more-data state so that load-more works again after the reload
        // from page 1.
        srl.setNoMoreData(false);
        MultiStateUtils.toLoading(msv);
        presenter.customerServiceListPage("2",true);


    }

    @Override
    protected void initListen() {

        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only an empty screen switches to the loading view; when rows are shown, they stay
            // visible during the reload.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("2",true);

        });
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.customerServiceListPage("2",false));
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.customerServiceListPage("2",true);

        });
    }

    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int skipCount) {
        if (skipCount == 1) {

            // Empty versus content is judged by getTotal, not by the number of rows in this page.
            if (claimApplyPageListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            shouhouguanlimeAdapter.setNewData(claimApplyPageListForApp.getRows());

        } else {
            // A later page with no rows is not appended; loadNot is called instead.
            if (claimApplyPageListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());

            }
        }
        // Runs for first and later pages alike, after the list has been updated.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Matched by exact message. A 401 opens login, and the DNS failure text shows the empty
        // view. Any other error ends refresh or load-more, and shows the empty view if no rows are shown.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            // Both are finished as failed because getError does not say whether a refresh or a
            // load-more failed.
            srl.finishRefresh(false);
            srl.finishLoadMore(false);
            // The view now depends on the rows already held, so a failed load-more keeps the
            // earlier pages visible.
            if (shouhouguanlimeAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            ToastUtils.show(error);
        }
    }

    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        // Code 0 reloads from page 1; the returned message is shown whatever the code.
        if (updateCustomerServiceStatus.getCode()==0){
            presenter.customerServiceListPage("2",true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }
}
