/*
 * Loads service categories into a refreshable, multi-state three-column grid, and from there
 * starts a penalty payment. PushPresenter does the HTTP work and reports back through the PushView
 * callbacks. A grid item click or a search-page result asks for index data, and its arrival opens
 * the native pay dialog through ThirdPayPresenter. Wallet or Alipay results then open the success
 * screen with the first pending penalty amount. The callbacks share state through fields:
 * categories, isEmpty, initIndex and waitHandleTraderPenaltys.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.didi.chameleon.sdk.CmlEngine;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseFragment;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_utils.ArithUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.PlaceOrderAdapter;
import quaralix.esaisj.com.app.bean.GetCategories;
import quaralix.esaisj.com.app.bean.GetPayInfo;
import quaralix.esaisj.com.app.bean.InitIndex;
import quaralix.esaisj.com.app.bean.PayResultBean;
import quaralix.esaisj.com.app.bean.PushOrderSearchResultBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.cml.CmlUrl;
import quaralix.esaisj.com.app.cml.CmlUtil;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai.DingdanzhifuchenggongActivity;
import quaralix.esaisj.com.app.pay.ThirdPayContract;
import quaralix.esaisj.com.app.pay.ThirdPayPresenter;
import quaralix.esaisj.com.app.router.PayResultRouter;
import quaralix.esaisj.com.app.router.PushOrderSearchRouter;
import quaralix.esaisj.com.app.utils.ToastUtils;

@Deprecated
public class PushOrderFragment extends BaseFragment<PushPresenter> implements PushView, PushOrderSearchRouter, PayResultRouter, ThirdPayContract.View {
    /**
     * Request code passed when launching the search page, so its result can be matched to this
     * screen.
     */
    public static final int REQUEST_CODE_PUSH_ORDER_SEARCH = 2006;
    private SmartRefreshUtils smartRefreshUtils;
    /**
     * True after the last category load failed or returned a non-zero code; pull-to-refresh uses
     * it to decide whether to show the loading screen again.
     */
    private boolean isEmpty;
    private PlaceOrderAdapter placeOrderAdapter;
    /**
     * Adapter position of the last item whose child view was clicked, recorded before index data
     * is requested.
     */
    private int position;
    /**
     * Latest index response, stored just before the pay dialog is opened.
     */
    private InitIndex initIndex;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private GetCategories categories;
    /**
     * Pending penalties supplied by onWaitHandleTraderPenalty; both payment-result handlers read
     * its first record for the paid amount.
     */
    private WaitHandleTraderPenaltys waitHandleTraderPenaltys;
    private ThirdPayPresenter thirdPayPresenter;
    private static final int SDK_PAY_FLAG = 1;
    private PushOrderSearchResultBean pushOrderSearchResultBean;

    public static PushOrderFragment create() {
        return new PushOrderFragment();
    }

    @Override
    protected PushPresenter initPresenter() {
        // Payment presenter is created alongside the main one, and onIndexDataCallback relies on
        // it already being set.
        thirdPayPresenter = new ThirdPayPresenter(getActivity(), this);
        return new PushPresenter();
    }

    @Override
    protected void initView() {
        smartRefreshUtils = SmartRefreshUtils.with(srl);
        smartRefreshUtils.pureScrollMode();
        // Three columns laid out vertically.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rv.setLayoutManager(gridLayoutManager);
        // The adapter starts with no data.
        placeOrderAdapter = new PlaceOrderAdapter(null, getContext());
        rv.setAdapter(placeOrderAdapter);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        presenter.getCategories(msv, smartRefreshUtils);
    }

    @Override
    protected void initListen() {
        smartRefreshUtils.setRefreshListener(() -> {
            // The loading screen appears only when there is no content to keep, so a working grid
            // stays visible during a refresh.
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getCategories(msv, smartRefreshUtils);
        });
        // Tapping the empty or error screen retries the category request from the loading state.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getCategories(msv, smartRefreshUtils);
        });
        // Item clicks and search results share one path: fetch index data, then open the pay
        // dialog in onIndexDataCallback.
        placeOrderAdapter.setOnItemChildClickListener((adapter, view, position1) -> {
            position = position1;
            presenter.getIndexData();
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pushorder;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void onErrorCallback(String msg) {
        // Messages are matched exactly: one opens the login screen with a toast, one shows a
        // network toast, and any other only dismisses the dialog.
        if (StringUtils.equals(msg, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(getActivity());
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(msg, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
        }
        // Runs for every error so the loading dialog shown when the request started does not stay
        // open.
        dismissLoadingDialog();
    }

    @Override
    public void onIndexDataCallback(InitIndex initIndex) {
        this.initIndex = initIndex;
        // Opens the pay dialog only after the index data has been stored.
        thirdPayPresenter.showNativePayDialog("2", null, null, false, true, true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.img_search})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.img_search) {
            HashMap<String, Object> params = new HashMap<>();
            // Builds the category search page URL with an empty options map.
            String url = CmlUtil.appendOptions(CmlUrl.createCmlUrl(CmlUrl.H5_URL_CATEGORY_SEARCH), params);
            CmlEngine.getInstance().launchPage(requireActivity(), url, null, REQUEST_CODE_PUSH_ORDER_SEARCH, null);
        }
    }

    @Override
    public void onSearchCallback(String body) {
        // Without loaded categories the search result is dropped and categories are reloaded
        // instead.
        if (categories == null || categories.getResult() == null) {
            ToastUtils.show("获取类目失败");
            loadData();
            return;
        }
        // The body is parsed into the search result, then index data is requested exactly as for
        // an item click.
        pushOrderSearchResultBean = GsonUtils.getGson().fromJson(body, PushOrderSearchResultBean.class);
        presenter.getIndexData();
    }

    @Override
    public void onCategoriesCallback(GetCategories categoriesBean) {
        categories = categoriesBean;
        // Code 0 counts as success; a null bean or any other code switches to the error screen.
        if (categoriesBean != null && categoriesBean.getCode() == 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
    }

    @Override
    public void onWalletPayPenalty(BaseBean data) {
        // Success reads the first pending penalty, so onWaitHandleTraderPenalty must already have
        // delivered a non-empty list.
        if (data.isSuccess()) {
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(data.getMsg());
        }
    }

    @Override
    public void onWaitHandleTraderPenalty(WaitHandleTraderPenaltys waitHandleTraderPenalty) {
        waitHandleTraderPenaltys = waitHandleTraderPenalty;
    }

    @Override
    public void onPayResult(PayResultBean response) {
        // A response is ignored when isAliPay returns false for this activity.
        if (!response.isAliPay(getActivity())) {
            return;
        }
        if (response.getCode() == 0) {
            Intent intent = new Intent(getActivity(), DingdanzhifuchenggongActivity.class);
            intent.putExtra("已付金额", ArithUtil.doubleToString(waitHandleTraderPenaltys.getData().get(0).getPenaltyMoney()));
            intent.putExtra("方式", "商家欠款");
            startActivity(intent);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onExtensionGetPayInfoCallback(GetPayInfo getPayInfo) {
    }
}
