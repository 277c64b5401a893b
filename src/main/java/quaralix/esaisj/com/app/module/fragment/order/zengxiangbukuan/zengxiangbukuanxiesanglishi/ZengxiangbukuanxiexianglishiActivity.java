/*
 * Shows a list of entries that the server returns for one order. initView prepares an empty list,
 * and loadData then switches to the loading state and posts the order id with a bearer token. A
 * successful reply is parsed from JSON and handed to the adapter, while a failed one shows the
 * empty state. Tapping that state repeats the same request, so one request method serves both the
 * first load and every retry.
 */
package quaralix.esaisj.com.app.module.fragment.order.zengxiangbukuan.zengxiangbukuanxiesanglishi;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.GsonUtils;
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
import quaralix.esaisj.com.app.adapter.ZengxiangbukuanxiesanglishiAdapter;
import quaralix.esaisj.com.app.bean.GetAddItemCommunicates;
import quaralix.esaisj.com.app.utils.SettingsUtil;

public class ZengxiangbukuanxiexianglishiActivity extends BaseActivity {
  private ZengxiangbukuanxiesanglishiAdapter zengxiangbukuanxiesanglishiAdapter;
  /**
   * Wraps the refresh layout; it is only set to pure scroll mode here, and no refresh or load-more
   * handler is attached.
   */
  private SmartRefreshUtils mSmartRefreshUtils;
  private Context context;

  @BindView(R.id.msv)
  MultiStateView msv;
  @BindView(R.id.rv)
  RecyclerView rv;
  @BindView(R.id.srl)
  SmartRefreshLayout srl;

  @Override
  protected void initView() {
    context = this;
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    mSmartRefreshUtils = SmartRefreshUtils.with(srl);
    mSmartRefreshUtils.pureScrollMode();
    // Starts with no data. Each successful response replaces the whole list through setNewData
    // instead of appending to it.
    zengxiangbukuanxiesanglishiAdapter = new ZengxiangbukuanxiesanglishiAdapter(null);
    rv.setAdapter(zengxiangbukuanxiesanglishiAdapter);
  }

  @Override
  protected void loadData() {
    // onSuccess shows the content state and onError shows the empty state. The start and
    // completion callbacks do nothing.
    MultiStateUtils.toLoading(msv);
    GetRunningFeeCommunicates();
  }

  private void GetRunningFeeCommunicates() {
    EasyHttp.post("api/ApplyExtension/GetAddItemCommunicates")
            .headers("Authorization", "Bearer " + SettingsUtil.getToken())
            .params("payOrderID", getIntent().getStringExtra("Id"))
            .execute(new SimpleCallBack<String>() {
              @Override
              public void onError(ApiException e) {
                MultiStateUtils.toEmpty(msv);
              }

              @Override
              public void onStart() {

              }

              @Override
              public void onCompleted() {

              }

              @Override
              public void onSuccess(String s) {
                // The content state is switched on before the body is parsed, so the list area is
                // visible while the adapter receives the new entries.
                MultiStateUtils.toContent(msv);
                GetAddItemCommunicates GetAddItemCommunicates = GsonUtils.fromJson(s, GetAddItemCommunicates.class);
                zengxiangbukuanxiesanglishiAdapter.setNewData(GetAddItemCommunicates.getData());
              }
            });
  }

  @Override
  protected void initListen() {
    // Tapping the empty or error view returns to the loading state and sends the request again.
    MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
      MultiStateUtils.toLoading(msv);
      GetRunningFeeCommunicates();
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_kongpaofeixiesanglishi;
  }

  /**
   * There is no presenter; the request is issued directly from this activity.
   */
  @Override
  protected MvpPresenter initPresenter() {
    return null;
  }
}
