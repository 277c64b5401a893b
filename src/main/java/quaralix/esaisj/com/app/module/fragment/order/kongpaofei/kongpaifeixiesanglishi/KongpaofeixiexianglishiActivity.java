/*
 * Loads a list of entries for one payment order into a RecyclerView and switches a MultiStateView
 * between loading, content and empty states. The order id comes from the launching intent's "Id"
 * extra and is posted to the server along with the stored token sent as a bearer header. loadData
 * and the empty/error retry click both set the loading state and run the same request. On success
 * the JSON is parsed into the response bean and its data list replaces the adapter's items, while
 * a nonzero code or a failed request shows the empty state.
 */
package quaralix.esaisj.com.app.module.fragment.order.kongpaofei.kongpaifeixiesanglishi;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.KongpaofeixiesanglishiAdapter;
import quaralix.esaisj.com.app.bean.GetRunningFeeCommunicates;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class KongpaofeixiexianglishiActivity extends BaseActivity {

    @BindView(R.id.msv)
    MultiStateView msv;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private Context context;
    private SmartRefreshUtils mSmartRefreshUtils;

    private KongpaofeixiesanglishiAdapter kongpaofeixiesanglishiAdapter;

    @Override
    protected void initView() {
        context = this;
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        // Starts with no data; rows arrive only through setNewData in the success callback.
        kongpaofeixiesanglishiAdapter = new KongpaofeixiesanglishiAdapter(null);
        rv.setAdapter(kongpaofeixiesanglishiAdapter);

    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        GetRunningFeeCommunicates();
    }


    /**
     * Shares its name with the bean class; in the declaration inside onSuccess the type name
     * resolves to the class and the lowercase name to a local variable.
     */
    private void GetRunningFeeCommunicates() {
        EasyHttp.post("api/ApplyExtension/GetRunningFeeCommunicates")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("payOrderID", getIntent().getStringExtra("Id"))
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Errors are told apart by exact message text: an unauthorized response
                        // opens login with a toast and leaves msv unchanged, one specific message
                        // toasts and shows empty, and anything else just shows empty.
                        if (StringUtils.equals(e.getMessage(), "HTTP 401 Unauthorized")) {
                            LoginActivity.startActivity(getActivity());
                            ToastUtils.show("请重新登录");
                        } else if (StringUtils.equals(e.getMessage(), "无法解析该域名")) {
                            ToastUtils.show("网络异常，请稍后重试");
                            MultiStateUtils.toEmpty(msv);
                        } else {
                            MultiStateUtils.toEmpty(msv);
                        }


                    }

                    @Override
                    public void onStart() {


                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onSuccess(String response) {
                        // Content is shown before parsing, so a code of 0 with an empty list shows
                        // content with no rows, while any other code switches to empty.
                        MultiStateUtils.toContent(msv);
                        GetRunningFeeCommunicates getRunningFeeCommunicates = GsonUtils.fromJson(response, GetRunningFeeCommunicates.class);
                        if (getRunningFeeCommunicates.getCode() == 0) {
                            kongpaofeixiesanglishiAdapter.setNewData(getRunningFeeCommunicates.getData());
                        } else {
                            MultiStateUtils.toEmpty(msv);
                        }

                    }
                });

    }

    @Override
    protected void initListen() {

        // Retry repeats loadData's steps: loading state first, then the same request.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            GetRunningFeeCommunicates();
        });

    }


    @Override
    protected int getLayoutId() {
        // This layout must contain the msv, rv and srl ids that the generated binding looks up.
        return R.layout.activity_kongpaofeixiesanglishi;
    }


    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; the request runs directly from the activity.
        return null;
    }
}
