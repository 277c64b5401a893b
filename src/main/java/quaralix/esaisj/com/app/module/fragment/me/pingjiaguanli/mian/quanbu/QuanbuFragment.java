package quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.quanbu;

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
import quaralix.esaisj.com.app.adapter.ShifuxinxiAdapter;
import quaralix.esaisj.com.app.bean.ShiFuPingjiaBean;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliPresenter;
import quaralix.esaisj.com.app.module.fragment.me.pingjiaguanli.mian.PingjiaguanliView;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.basic_core.base.BaseCallBack;

/**
 * The "全部评价" tab of review management (PingjiaguanliFragment): the merchant's own evaluations
 * with pull-to-refresh and paging. The other tabs extend it with their level as the filter.
 */
public class QuanbuFragment extends BaseFragment<PingjiaguanliPresenter> implements PingjiaguanliView {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * True while the empty view is shown, so a pull-to-refresh switches to the loading view only
     * when there is no list to keep on screen.
     */
    private boolean isEmpty;
    private SmartRefreshUtils mSmartRefreshUtils;
    private ShifuxinxiAdapter shifuxinxiAdapter;

    public static QuanbuFragment getInstance() {
        Bundle bundle = new Bundle();
        QuanbuFragment quanbuFragment = new QuanbuFragment();
        quanbuFragment.setArguments(bundle);
        return quanbuFragment;
    }

    /**
     * The evaluateType sent with the request; empty lists every level.
     */
    protected String getEvaluateType() {
        return "";
    }

    @Override
    protected PingjiaguanliPresenter initPresenter() {
        return new PingjiaguanliPresenter();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_pingjiaguanli_tab;
    }

    @Override
    protected void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no rows; data arrives through getEvaluationListPage.
        shifuxinxiAdapter = new ShifuxinxiAdapter(null);
        rv.setAdapter(shifuxinxiAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getEvaluation(getEvaluateType(), true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, new MultiStateUtils.EmptyAndErrorClick() {
            @Override
            public void onclick() {
                MultiStateUtils.toLoading(msv);
                presenter.getEvaluation(getEvaluateType(), true);
            }
        });
        mSmartRefreshUtils.setRefreshListener(new SmartRefreshUtils.RefreshListener() {
            @Override
            public void onRefresh() {
                if (isEmpty) MultiStateUtils.toLoading(msv);
                mSmartRefreshUtils.resetNoMoreData();
                presenter.getEvaluation(getEvaluateType(), true);
            }
        });
        mSmartRefreshUtils.setLoadMoreListener(new SmartRefreshUtils.LoadMoreListener() {
            @Override
            public void onLoadmore() {
                presenter.getEvaluation(getEvaluateType(), false);
            }
        });
    }

    @Override
    public void getEvaluationListPage(ShiFuPingjiaBean shiFuPingjiaBean, int skipCount) {
        // skipCount 1 is the first page, which replaces the list; any other page is appended.
        if (shiFuPingjiaBean != null && BaseCallBack.HTTP_RESULT_OK.equals(shiFuPingjiaBean.getCode()) && shiFuPingjiaBean.getPayload() != null) {
            if (skipCount == 1) {
                if (shiFuPingjiaBean.getPayload().getTotalElements() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shifuxinxiAdapter.setNewData(shiFuPingjiaBean.getPayload().getElementList());
            } else {
                // An empty further page ends load-more, and nothing is appended.
                if (shiFuPingjiaBean.getPayload().getElementList().size() == 0) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shifuxinxiAdapter.addData(shiFuPingjiaBean.getPayload().getElementList());
                }
            }
            mSmartRefreshUtils.success();
        } else {
            // A failed further page leaves the current list as it is.
            if (skipCount == 1) {
                MultiStateUtils.toError(msv);
            }
            mSmartRefreshUtils.fail();
        }
    }

    @Override
    public void getError(String error) {
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else {
            MultiStateUtils.toError(msv);
            mSmartRefreshUtils.fail();
        }
    }
}
