/*
 * Shows a paged, two-column list of order pictures for the id passed in the launching intent's
 * "Id" extra. loadData, pull-to-refresh and load-more all go through getPic. getPic sets the page
 * counter skipCount, posts the request with a bearer token and passes the parsed reply to
 * getOrderPicsListPage. That method switches msv between its empty, content and error states on
 * page 1 and appends rows on later pages, then reports the finished request to mSmartRefreshUtils.
 * The view fields are set and later nulled by the matching binding class, which is why the
 * callbacks check for null.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.wangongtupian;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.PostRequest;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.WangongtupianAdapter;
import quaralix.esaisj.com.app.bean.OrderPicsListPage;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class WangongtupinActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private WangongtupianAdapter wangongtupianAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    /**
     * Page number sent as the skip parameter. A refresh resets it to 1 and each load-more raises
     * it by one before the request, so the first load sends 1 and two load-mores then send 2 and
     * 3.
     */
    private int skipCount = 1;
    private Context context;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wangongtupian;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // mSmartRefreshUtils is created here and used without a null check in initListen, so
        // initView has to run before initListen.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Lays items out in two vertical columns, each item keeping its own height instead of
        // lining up in rows.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
        // Starts with no rows; the first successful page replaces them through setNewData.
        wangongtupianAdapter = new WangongtupianAdapter(null);
        rv.setAdapter(wangongtupianAdapter);


        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        String Id = getIntent().getStringExtra("Id");
        // true marks a first-page load; the refresh and load-more listeners read the same "Id"
        // extra again instead of keeping it in a field.
        getPic(Id, true);
    }

    /**
     * 获取图片
     */
    private void getPic(String LocksmithID, boolean nettype) {
        // The counter is changed before the request is built, and the callbacks read the field
        // itself, so their page-1 checks see the page this call asked for.
        if (nettype) {
            skipCount = 1;
        } else {
            skipCount++;
        }
        // limit and skip go as string form parameters, e.g. "10" and "1" on the first load, and
        // the token from SettingsUtil goes in a Bearer Authorization header.
        PostRequest postRequest = EasyHttp.post("api/Search/OrderPicsListPage")
                .headers("Authorization", "Bearer "+ SettingsUtil.getToken())
                .params("LocksmithID", LocksmithID)
                .params("limit", String.valueOf(10))
                .params("skip", String.valueOf(skipCount));
        postRequest.execute(new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                // Only a failed first page switches msv to the error view; a failed later page
                // leaves the rows already shown in place. msv is null once the binding has been
                // cleared.
                if (skipCount == 1 && msv != null) {
                    MultiStateUtils.toError(msv);
                }
                // Runs on every failure, so the refresh or load-more in progress is reported
                // finished either way.
                if (mSmartRefreshUtils != null) {
                    mSmartRefreshUtils.success();
                }
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(String s) {
                OrderPicsListPage orderPicsListPage = GsonUtils.fromJson(s, OrderPicsListPage.class);
                // Passes the current counter so the reply takes the page-1 branch or the
                // later-page branch.
                getOrderPicsListPage(orderPicsListPage, skipCount);
            }
        });
    }
    /**
     * A code of 0 counts as success; any other code only shows the error view when it is page 1.
     */
    private void getOrderPicsListPage(OrderPicsListPage orderPicsListPage,int skipCount) {
        if (orderPicsListPage.getCode() == 0) {
            // Page 1 replaces the whole list. A total of 0 shows the empty view instead of the
            // content view, and the adapter still gets the page's rows.
            if (skipCount == 1) {
                if (orderPicsListPage.getData().getTotal() == 0) {
                    if (msv != null) {
                        MultiStateUtils.toEmpty(msv);
                    }
                } else {
                    if (msv != null) {
                        MultiStateUtils.toContent(msv);
                    }
                }
                if (wangongtupianAdapter != null) {
                    wangongtupianAdapter.setNewData(orderPicsListPage.getData().getRows());
                }
            } else {
                // On later pages an empty row list ends loading through loadNot; otherwise the
                // rows are appended after those already shown.
                if (orderPicsListPage.getData().getRows().size() == 0) {//无更多
                    if (mSmartRefreshUtils != null) {
                        mSmartRefreshUtils.loadNot();
                    }
                } else {
                    if (wangongtupianAdapter != null) {
                        wangongtupianAdapter.addData(orderPicsListPage.getData().getRows());
                    }
                }
            }
            // Reached for page 1 and for later pages whenever code is 0.
            if (mSmartRefreshUtils != null) {
                mSmartRefreshUtils.success();
            }
        } else {
            if (skipCount == 1) {
                if (msv != null) {
                    MultiStateUtils.toError(msv);
                }
            }
        }
    }

    @Override
    protected void initListen() {
        // A click on the empty or error view switches msv back to loading and reloads page 1.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> loadData());
        // Pull-to-refresh restarts at page 1, and load-more asks for the next page.
        mSmartRefreshUtils.setRefreshListener(() -> getPic(getIntent().getStringExtra("Id"),true));
        mSmartRefreshUtils.setLoadMoreListener(() -> getPic(getIntent().getStringExtra("Id"),false));
    }

}
