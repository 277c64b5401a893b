/*
 * Displays a paged list fetched through ShouhouguanliPresenter.customerServiceListPage, passing
 * the argument "3" on every call, in a RecyclerView inside a MultiStateView. Each resume,
 * pull-to-refresh and tap on the empty/error view asks for the first page, while load-more asks
 * for the next one. Results come back through customerServiceListPage and failures through
 * getError. Both set isEmpty, which decides whether a later refresh also covers the screen with
 * the loading state. A successful status update reloads the first page.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.guanbi;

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

/**
 * 售后管理-关闭
 */
public class GuanbiFragment extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;


    /**
     * Created once in initView with no data; customerServiceListPage replaces its rows on a first
     * page and appends them on later pages.
     */
    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    //是否为空白页面
    private boolean isEmpty;


    /**
     * Factory that attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    public static GuanbiFragment getInstance() {
        GuanbiFragment fragment = new GuanbiFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // mSmartRefreshUtils is created here, so initListen and onResume depend on initView having
        // run before them.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        shouhouguanlimeAdapter = new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        MultiStateUtils.toLoading(msv);
        // Reset before a fresh first-page request so that a no-more-data mark left by loadNot() in
        // an earlier load-more does not carry over.
        mSmartRefreshUtils.resetNoMoreData();
        // Every resume reloads from the first page, so rows appended by earlier load-more calls
        // are replaced once the result arrives.
        presenter.customerServiceListPage("3", true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only a blank (empty) screen switches to the loading state; when rows are shown, the
            // list stays visible while the refresh runs.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("3", true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.customerServiceListPage("3", false);
        });
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.customerServiceListPage("3", true);
        });
    }

    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int skipCount) {
        // A skipCount of 1 is treated as the first page: the total picks between the empty and
        // content states, and the rows replace the adapter's data. Example: total 0 shows the
        // empty view and sets isEmpty to true, so the next pull-to-refresh shows loading.
        if (skipCount == 1) {
            if (claimApplyPageListForApp.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            shouhouguanlimeAdapter.setNewData(claimApplyPageListForApp.getRows());
        } else {
            // On a later page, zero rows means there is nothing more to load, so loadNot() is
            // called instead of appending; any other count is added after the existing rows.
            if (claimApplyPageListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());
            }
        }
        // Called on both the first-page and later-page paths.
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Errors are matched by their exact message text. Any other message leaves the current
        // list shown, or the empty state when there is none.
        if (StringUtils.equals(error, "HTTP 301 Unauthorized")) {
            // This branch opens the login screen and leaves the list state as it was.
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else if (shouhouguanlimeAdapter.getData().isEmpty()) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        } else {
            MultiStateUtils.toContent(msv);
        }
        // Called in every branch, as in customerServiceListPage.
        mSmartRefreshUtils.success();
    }

    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        // Only code 0 reloads the first page; the server message is shown whatever the code.
        if (updateCustomerServiceStatus.getCode() == 0) {
            //操作成功 刷新数据
            presenter.customerServiceListPage("3", true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }
}
