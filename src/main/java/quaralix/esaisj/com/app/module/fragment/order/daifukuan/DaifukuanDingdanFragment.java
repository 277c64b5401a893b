/*
 * Lists the orders requested with status "0" and lets the user tick several of them to cancel or
 * pay for them together. OrderPresenter loads the pages and deletes orders. ThirdPayPresenter,
 * created next to it in initPresenter, opens the payment dialog and reports back through
 * onWalletPay. The ticked rows are read from the adapter's position-to-Boolean map, so the merge
 * actions only see rows already loaded. A successful cancel, a successful wallet payment, a Router
 * refresh and a tap on the empty view each reload the first page. The bar holding the two merge
 * buttons is shown only when the last first-page load returned orders.
 */
package quaralix.esaisj.com.app.module.fragment.order.daifukuan;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.DingdanguanliAdapter;
import quaralix.esaisj.com.app.bean.DeleteOrderByPayOrderId;
import quaralix.esaisj.com.app.bean.OrderListForApp;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.order.OrderPresenter;
import quaralix.esaisj.com.app.module.fragment.order.OrderView;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.Dingdanguanlishuaxin;
import quaralix.esaisj.com.app.router.Yuertishi;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class DaifukuanDingdanFragment extends BaseFragment<OrderPresenter> implements OrderView, Dingdanguanlishuaxin, Yuertishi, ThirdPayContract.View {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_hebingquxiaodingdan)
    TextView tvHebingquxiaodingdan;
    @BindView(R.id.tv_hebingfukuan)
    TextView tvHebingfukuan;
    @BindView(R.id.lin_hebingbuju)
    LinearLayout linHebingbuju;
    private DingdanguanliAdapter dingdanguanliAdapter;

    /**
     * True while the list shows its empty state. The refresh listener uses it to switch to the
     * loading view only when there are no rows on screen.
     */
    private boolean isEmpty;

    //刷新控件帮助类
    private SmartRefreshUtils mSmartRefreshUtils;

    public static DaifukuanDingdanFragment getInstance() {
        Bundle bundle = new Bundle();
        DaifukuanDingdanFragment fragment = new DaifukuanDingdanFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Created in initPresenter with this fragment as its view callback, so it exists before any
     * click handler uses it.
     */
    private ThirdPayPresenter thirdPayPresenter;

    @Override
    protected OrderPresenter initPresenter() {
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), this);
        return new OrderPresenter();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        Router.instance().register(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        //创建刷新控件帮助类
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        //关闭刷新拖拽
        mSmartRefreshUtils.pureScrollMode();
        // Passes true where DaibaojiaDingdanFragment passes false. Only this screen reads the
        // adapter's selection map through getMap.
        dingdanguanliAdapter = new DingdanguanliAdapter(null, true, getActivity());
        rv.setAdapter(dingdanguanliAdapter);
        TosUtil.tosInit(getActivity());
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // Status "0" is repeated in every list request of this fragment, including the reloads
        // after a cancel or a payment.
        presenter.OrderListForApp("0", "", true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Router.instance().unregister(this);
    }

    @Override
    public void dingdanguanlishuaxin() {
        MultiStateUtils.toLoading(msv);
        presenter.OrderListForApp("0", "", true);
    }

    @Override
    protected void initListen() {
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        });
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        });
        //加载更多
        mSmartRefreshUtils.setLoadMoreListener(() -> presenter.OrderListForApp("0", "", false));

    }

    /**
     * Both merge buttons land here and are told apart by view id.
     */
    @OnClick({R.id.tv_hebingquxiaodingdan, R.id.tv_hebingfukuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hebingquxiaodingdan://合并取消订单
                //获取 合并状态map
                Map<Integer, Boolean> map = dingdanguanliAdapter.getMap();
                // payOrderId builds the text shown in the dialog, and strings collects the raw
                // ids. Each selected order adds the prefix and its id, with no separator between
                // entries.
                String payOrderId = "";
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < dingdanguanliAdapter.getData().size(); i++) {
                    // A position missing from the map counts as not selected. The null check also
                    // stops the Boolean unboxing from throwing.
                    if (map.get(i) != null && map.get(i)) {
                        payOrderId = payOrderId + "订单编号：" + dingdanguanliAdapter.getData().get(i).getPayOrderID();
                        strings.add(dingdanguanliAdapter.getData().get(i).getPayOrderID());
                    }
                }
                //当前未选择任何订单直接返回
                if (strings.size() <= 0) {
                    ToastUtils.show("请选择订单");
                    return;
                }

                //取消订单请求
                String id = "";
                // A single id is sent on its own. With several, each id is followed by a comma, so
                // ids A and B become "A,B," with the trailing comma kept.
                if (strings.size() == 1) {
                    id = strings.get(0);
                } else {
                    for (int i = 0; i < strings.size(); i++) {
                        id = id + strings.get(i) + ",";
                    }
                }

                //弹出对话框 提示 用户是否确定 取消订单
                String finalId = id;
                // The lambda captures finalId, a copy of id, because id is reassigned above and
                // lambdas may only capture effectively final locals. The delete request starts
                // only when the user taps the confirm button.
                TipDialog.with(getContext())
                        .title("您确定要取消以下" + strings.size() + "笔订单吗？")
                        .message(payOrderId)
                        .lianggelanseBtn()
                        .noText("返回")
                        .yesText("确定取消")
                        .onYes(tipDialog -> {
                            presenter.DeleteOrderByPayOrderId(finalId);
                        })
                        .show();

                break;
            case R.id.tv_hebingfukuan://合并付款

                //获取 合并状态map
                Map<Integer, Boolean> map2 = dingdanguanliAdapter.getMap();
                List<String> strings2 = new ArrayList<>();
                // Same selection scan as the cancel branch: unticked or unmapped positions are
                // skipped.
                for (int i = 0; i < dingdanguanliAdapter.getData().size(); i++) {
                    if (map2.get(i) != null && map2.get(i)) {
                        strings2.add(dingdanguanliAdapter.getData().get(i).getPayOrderID());
                    }
                }
                //当前未选择任何订单直接返回
                if (strings2.size() <= 0) {
                    ToastUtils.show("请选择订单");
                    return;
                }

                //拼接订单号，去掉末尾逗号
                String id2 = "";
                for (int i = 0; i < strings2.size(); i++) {
                    id2 = id2 + strings2.get(i) + ",";
                }
                // Unlike the cancel branch, the trailing comma is cut off here, so A and B give
                // "A,B," and then "A,B". The substring cannot meet an empty string, because the
                // check above guarantees at least one id.
                id2 = id2.substring(0, id2.length() - 1);

                //拉起支付框
                thirdPayPresenter.showNativePayDialog("0", id2, null, false, false, true);
                break;
            default:
                break;
        }
    }

    /**
     * Follows the same paging rules as the other order list. In addition, the merge bar is shown
     * or hidden from the first page's total, and setDataList is called after every change to the
     * rows, on both the refresh and the load-more paths.
     */
    @Override
    public void getOrderListForApp(OrderListForApp data, int SkipCount) {
        //判断是否有数据
        if (SkipCount == 1) {//刷新
            if (data.getTotal() == 0) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
                linHebingbuju.setVisibility(View.GONE);
            } else {
                isEmpty = false;
                MultiStateUtils.toContent(msv);
                linHebingbuju.setVisibility(View.VISIBLE);
            }
            dingdanguanliAdapter.setNewData(data.getRows());
            dingdanguanliAdapter.setDataList();
        } else {
            //判断是否有更多数据
            if (data.getRows().size() == 0) {
                mSmartRefreshUtils.loadNot();
            } else {
                dingdanguanliAdapter.addData(data.getRows());
                dingdanguanliAdapter.setDataList();
            }
        }
        mSmartRefreshUtils.success();
    }

    /**
     * The error text is matched exactly. A 401 message opens login, and any other error shows the
     * empty view only when no rows are loaded, so earlier pages stay on screen.
     */
    @Override
    public void getError(String unAuthorization) {
        //判断token过期
        if (StringUtils.equals(unAuthorization, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(unAuthorization, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                MultiStateUtils.toEmpty(msv);
            }
        } else {
            if (dingdanguanliAdapter.getData().isEmpty()) {
                isEmpty = true;
                //设置多重布局显示状态
                MultiStateUtils.toEmpty(msv);
            }
        }


        mSmartRefreshUtils.success();
    }

    /**
     * Result of the merged cancel. Code 1 reloads the first page, and the server's res text is
     * shown whatever the code is.
     */
    @Override
    public void deleteOrderByPayOrderId(DeleteOrderByPayOrderId data) {
        if (data.getCode() == 1) {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
        }
        ToastUtils.show(data.getRes());
    }

    /**
     * Router callback that only shows the message it is given.
     */
    @Override
    public void yuertishi(String string) {
        ToastUtils.show(string);
    }

    /**
     * Called by ThirdPayPresenter after a wallet payment, and totalPrice is not used here. On
     * success the first page is reloaded. Otherwise the server message is shown and the list is
     * left as it is.
     */
    @Override
    public void onWalletPay(BaseBean baseBean, Double totalPrice) {
        if (baseBean.isSuccess()) {
            MultiStateUtils.toLoading(msv);
            presenter.OrderListForApp("0", "", true);
            ToastUtils.show("付款成功");
        } else {
            ToastUtils.show(baseBean.getMsg());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragemnt_dingdanguanli;
    }
}
