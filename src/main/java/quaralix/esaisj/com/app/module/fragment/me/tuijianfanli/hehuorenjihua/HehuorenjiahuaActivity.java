/*
 * Screen that fetches revenue-share settings once in loadData and shows the first direct share
 * percentage in tvTuijianyonghu, with two rows opening TuijianshifuActivity and
 * TuijianyonghuActivity. It uses no presenter: the request goes straight through EasyHttp with the
 * stored token, and the JSON reply is parsed with Gson into RevenueShare.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.hehuorenjihua;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.RevenueShare;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianshifu.TuijianshifuActivity;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianyonghu.TuijianyonghuActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class HehuorenjiahuaActivity extends BaseActivity {

    @BindView(R.id.tv_tuijianyonghu)
    TextView tvTuijianyonghu;
    @BindView(R.id.tv_tuijianshifu)
    TextView tvTuijianshifu;
    private Context context;




    @Override
    protected int getLayoutId() {
        return R.layout.activity_hehuorenjihua;
    }

    /**
     * Returning null means this screen has no presenter; all its data comes from the direct
     * request in RevenueShare().
     */
    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        context = this;

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {
        RevenueShare();

    }

    private void RevenueShare() {
        // Sends GET api/Marketing/RevenueShare with a Bearer Authorization header built from
        // SettingsUtil.getToken() and the parameter type set to "1".
        EasyHttp.get("api/Marketing/RevenueShare")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("type", "1")


                .execute(new SimpleCallBack<String>() {
                    // The error, start and completion callbacks have empty bodies, so a failed
                    // request leaves the text as the layout set it.
                    @Override
                    public void onError(ApiException e) {

                    }

                    @Override
                    public void onSuccess(String s) {
                        // The body arrives as a raw String and is parsed here; code 0 means the
                        // data can be read, and any other code shows getMsg() in a toast.
                        RevenueShare revenueShare = GsonUtils.fromJson(s, RevenueShare.class);

                        if (revenueShare.getCode() == 0) {
                            // Only the first entry of getDirectShares() is shown, followed by "%".
                            // With no entries, nothing is shown.
                            if (!revenueShare.getData().getDirectShares().isEmpty())
                            tvTuijianyonghu.setText("\u63a8\u8350\u7528\u6237\u4e0b\u5355\u6210\u4ea4\uff0c\u83b7\u5e73\u53f0\u53d7\u76ca\u5206\u6210" + revenueShare.getData().getDirectShares().get(0).getShare() + "%");
                        } else {
                            ToastUtils.show(revenueShare.getMsg());
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onStart() {

                    }
                });
    }

    @OnClick({R.id.lin_tuijianshifou, R.id.lin_tuijianyonghu,})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; both rows are wired to this method by the binding
        // class.
        switch (view.getId()) {
            case R.id.lin_tuijianshifou:
                ActivityUtils.startActivity(TuijianshifuActivity.class);
                break;
            case R.id.lin_tuijianyonghu:
                ActivityUtils.startActivity(TuijianyonghuActivity.class);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up under the window's decor view, so it follows super.onCreate.
        ButterKnife.bind(this);
    }


}
