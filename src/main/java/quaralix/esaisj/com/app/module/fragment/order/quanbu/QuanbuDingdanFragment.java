/*
 * Shows the full order list in a paged, pull-to-refresh RecyclerView wrapped in a multi-state view
 * (loading, content, empty). initView registers with the Router and sets up the list, while
 * loadData and the listeners ask OrderPresenter for orders. The presenter answers through
 * getOrderListForApp or getError, which switch the state view and feed the adapter. Until
 * onDestroy unregisters the fragment, the Router can also trigger a reload or a toast through the
 * three router interfaces. The isEmpty flag, written by both callbacks, decides whether a
 * pull-to-refresh shows the loading overlay.
 */
package quaralix.esaisj.com.app.module.fragment.order.quanbu;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanguanliAdapter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.order.OrderPresenter;
import quaralix.esaisj.com.app.module.fragment.order.OrderView;
import quaralix.esaisj.com.app.router.Dingdanguanlishuaxin;
import quaralix.esaisj.com.app.router.Qunbushuaxin;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.ToastUtils;

/**
 * describe:全部订单
 */
public class QuanbuDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin, Yuertishi, Qunbushuaxin {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private SmartRefreshUtils mSmartRefreshUtils;
    private DingdanguanliAdapter dingdanguanliAdapter;
    /**
     * True after the last first-page result or error left the empty state showing; the refresh
     * listener reads it.
     */
    private boolean isEmpty;

    /**
     * Creates the fragment with an empty argument Bundle, so nothing is passed in.
     */
    public static QuanbuDingdanFragment getInstance(){
        Bundle bundle = new Bundle();
        QuanbuDingdanFragment quanbuDingdanFragment = new QuanbuDingdanFragment();
        quanbuDingdanFragment.setArguments(bundle);
        return quanbuDingdanFragment;
    }
    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }

    @Override
    protected OrderPresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initView() {
        // Registering lets the Router call dingdanguanlishuaxin, yuertishi and qunbushuaxin on
        // this fragment; onDestroy undoes it.
        Router.instance().register(this);

        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // The adapter starts with no data; rows arrive later through setNewData or addData.
        dingdanguanliAdapter = new DingdanguanliAdapter(null,false,getActivity());
        rv.setAdapter(dingdanguanliAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("","",true);


    }

    @Override
    protected void initListen() {
        //空布局/错误布局点击事件
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("","",true);

        });
         //刷新
        mSmartRefreshUtils.setRefreshListener(() -> {
            // Over existing content only the refresh header is shown; the loading overlay replaces
            // the empty view only when nothing was listed.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.OrderListForApp("","",true);


        });
        //加载更多
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // false marks a load-more request, while every reload in this class passes true.
            presenter.OrderListForApp("","",false);

        });
    }




    @Override
    public void getOrderListForApp(OrderListForApp entity, int skipCount) {
        // skipCount 1 is handled as a fresh first page: the state view is chosen from getTotal and
        // the adapter's rows are replaced. Any other value appends rows, and an empty page calls
        // loadNot instead.
        if(skipCount==1){
            if(entity.getTotal()==0){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }else{
                isEmpty = false;
                MultiStateUtils.toContent(msv);
            }
            dingdanguanliAdapter.setNewData(entity.getRows());
        }else{
            if(entity.getRows().size()==0){
                mSmartRefreshUtils.loadNot();
            }else{
                dingdanguanliAdapter.addData(entity.getRows());
            }
        }
        // This callback and getError both end with success(), so the refresh layout gets the same
        // closing call on every response.
        mSmartRefreshUtils.success();
    }

    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId entity) {

    }
    @Override
    public void getError(String e) {
        // Errors are told apart by their exact message text. A 401 sends the user to
        // LoginActivity, and the domain-resolution message shows a network toast. The empty view
        // is shown only if the adapter holds no rows, so a failed refresh keeps rows already
        // listed.
        if(StringUtils.equals(e,"HTTP 401 Unauthorized")){
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        }else if(StringUtils.equals(e,"无法解析该域名")){
            ToastUtils.show("网络异常，请稍后重试");
            if(dingdanguanliAdapter.getData().isEmpty()){
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        }else if(dingdanguanliAdapter.getData().isEmpty()){
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        }
        mSmartRefreshUtils.success();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView so the Router stops calling back into a destroyed
        // fragment.
        Router.instance().unregister(this);

    }

    @Override
    public void dingdanguanlishuaxin() {
        // Both router refresh hooks show the loading overlay first and then reload from the first
        // page.
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("","",true);
    }

    @Override
    public void yuertishi(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void qunbushuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("","",true);
    }
}
