/*
 * Shows a paged list of records in a RecyclerView wrapped by a MultiStateView that switches
 * between loading, empty and content layouts. Every request goes through the presenter with "2" as
 * its first argument: onResume, pull-to-refresh, a tap on the empty or error layout, and a
 * successful status update pass true, while load-more passes false. The view callbacks replace or
 * append adapter rows, or choose a layout and toast from the error text. The isEmpty flag links
 * these callbacks to the refresh listener.
 */
package quaralix.esaisj.com.app.module.fragment.me.shouhouguanli.shibai;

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

public class ShibaiFragment extends BaseFragment<ShouhouguanliPresenter> implements ShoushouguanliView {
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    /**
     * Set to true when a callback shows the empty layout, and to false when a first page has rows;
     * the refresh listener reads it.
     */
    private boolean isEmpty;// 是否显示空布局
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShouhouguanlimeAdapter shouhouguanlimeAdapter;

    public static ShibaiFragment getInstance() {
        Bundle bundle = new Bundle();
        ShibaiFragment fragment = new ShibaiFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected ShouhouguanliPresenter initPresenter() {
        return new ShouhouguanliPresenter();
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();//纯滚动模式
        // The adapter starts with no rows; customerServiceListPage fills it with setNewData or
        // addData.
        shouhouguanlimeAdapter = new ShouhouguanlimeAdapter(null);
        rv.setAdapter(shouhouguanlimeAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list reloads on each resume, so loading is shown and the no-more-data mark is
        // cleared so that paging can continue.
        MultiStateUtils.toLoading(msv);
        mSmartRefreshUtils.resetNoMoreData();
        presenter.customerServiceListPage("2",true);
    }

    @Override
    protected void initListen() {
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Only an empty layout switches to loading; visible rows stay while the refresh header
            // runs.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.customerServiceListPage("2",true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            presenter.customerServiceListPage("2",false);
        });
        // Tapping the empty or error layout shows loading and requests the first page again.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.customerServiceListPage("2",true);
        })  ;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_shouhou_quanbu;
    }

    @Override
    public void customerServiceListPage(CustomerServiceListPage claimApplyPageListForApp, int skipCount) {
        // A skipCount of 1 is treated as a fresh first page: a total of 0 shows empty, otherwise
        // content, and the rows replace the adapter data. Later pages call loadNot when no rows
        // come back, and otherwise append them.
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
            if (claimApplyPageListForApp.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                shouhouguanlimeAdapter.addData(claimApplyPageListForApp.getRows());
            }
        }
        mSmartRefreshUtils.success();
    }

    @Override
    public void getError(String error) {
        // Errors are matched on exact text: the 401 text opens login, and the domain-resolution
        // message shows the empty layout.
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
            ToastUtils.show("网络异常，请稍后重试");
        } else {
            // Other errors keep loaded rows on screen; only an empty adapter shows the empty
            // layout.
            if (shouhouguanlimeAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            } else {
                MultiStateUtils.toContent(msv);
            }
            ToastUtils.show("网络异常，请稍后重试");
        }
        // Reached after every error branch, so the refresh or load-more always ends here.
        mSmartRefreshUtils.success();
    }

    @Override
    public void updateCustomerServiceStatus(UpdateCustomerServiceStatus updateCustomerServiceStatus) {
        // A code of 0 reloads the first page; the message is toasted whatever the code is.
        if (updateCustomerServiceStatus.getCode()==0){
            presenter.customerServiceListPage("2",true);
        }
        ToastUtils.show(updateCustomerServiceStatus.getMsg());
    }
}
