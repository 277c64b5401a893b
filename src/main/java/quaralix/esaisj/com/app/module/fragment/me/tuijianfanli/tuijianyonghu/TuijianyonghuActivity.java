/*
 * Shows the referral revenue-share rules. initView sets up an underlined link and an adapter with
 * no data. loadData sends one request with the stored token and type "1". A success code fills
 * three highlighted text views and passes the direct-share list to the adapter; any other code
 * shows the server message as a toast. The callback uses context and the adapter, so initView must
 * have run before the response arrives. Tapping the link opens the screen listing the user's own
 * referrals.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.tuijianyonghu;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.TuijiantishiAdapter;
import quaralix.esaisj.com.app.bean.RevenueShare;
import quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.wodetuijian.WodetuijianActivity;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class TuijianyonghuActivity extends BaseActivity {
    @BindView(R.id.tv_tuiijan0)
    TextView tvTuiijan0;
    @BindView(R.id.tv_tuiijan3)
    TextView tvTuiijan3;
    @BindView(R.id.tv_chakanwodetuijian)
    TextView tv_chakanwodetuijian;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_tishi1)
    TextView tv_tishi1;
    @BindView(R.id.tv_tishi2)
    TextView tv_tishi2;
    @BindView(R.id.tv_fencheng)
    TextView tv_fencheng;
    /**
     * Created with no data in initView; each successful response replaces its whole list rather
     * than appending.
     */
    private TuijiantishiAdapter tuijiantishiAdapter;
    /**
     * Kept so the anonymous callback can resolve colour resources; it is set in initView.
     */
    private Context context;


    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // SpanUtils writes the underlined label into the view itself when create() runs, replacing
        // any text from the layout.
        SpanUtils.with(tv_chakanwodetuijian)
                .append("我的推荐>>")
                .setUnderline()
                .create();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; setNewData in the success callback supplies the rows.
        tuijiantishiAdapter = new TuijiantishiAdapter(null);
        rv.setAdapter(tuijiantishiAdapter);
    }

    @Override
    protected void loadData() {
        RevenueShare();
    }

    /**
     * 推荐规则
     */

    private void RevenueShare() {
        // Building the request sends nothing; it goes out only when execute is called below.
        GetRequest revenueShare = EasyHttp.get("api/Marketing/RevenueShare")
                .headers("Authorization", "Bearer " + SettingsUtil.getToken())
                .params("type", "1")
                ;
        revenueShare.execute(new SimpleCallBack<String>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(ApiException e) {

            }

            @Override
            public void onSuccess(String s) {
                // A code of 0 counts as success. Any other code skips all view updates and shows
                // the server's message instead.
                RevenueShare revenueShare1 = GsonUtils.fromJson(s, RevenueShare.class);
                if (revenueShare1.getCode() == 0) {
                    // setFontSize and setForegroundColor style only the segment appended just
                    // before them. Here "分成" is 15sp and yellow, while "平台受益" keeps the view's
                    // default style.
                    SpanUtils.with(tv_fencheng)
                            .append("平台受益")
                            .append("分成")
                            .setFontSize(15, true)
                            .setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C))
                            .create();
                    // Reads only the first direct share, and is skipped when the list is empty.
                    // For example, a share of 10 renders "可享10%分成" with just "10%" styled.
                    if (!revenueShare1.getData().getDirectShares().isEmpty()) {
                        SpanUtils.with(tv_tishi1)
                                .append("可享")
                                .append(revenueShare1.getData().getDirectShares().get(0).getShare() + "%")
                                .setFontSize(15, true)
                                .setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C))
                                .append("分成")
                                .create();
                    }
                    // The indirect share is a single value, so there is no empty check. For
                    // example, 5 renders "再享5%分成" with only "5%" styled.
                    SpanUtils.with(tv_tishi2)
                            .append("再享")
                            .append(revenueShare1.getData().getIndirectShare() + "%")
                            .setFontSize(15, true)
                            .setForegroundColor(context.getResources().getColor(R.color.huang_FFDF2C))
                            .append("分成")
                            .create();
                    // The list gets every direct share, while tv_tishi1 above shows only the first
                    // one.
                    tuijiantishiAdapter.setNewData(revenueShare1.getData().getDirectShares());
                } else {
                    ToastUtils.show(revenueShare1.getMsg());
                }
            }

            @Override
            public void onCompleted() {

            }
        });

    }


    @Override
    protected void initListen() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tuijianyonghu;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    /**
     * The binding class registers this listener with a debouncing wrapper, so rapid repeat taps
     * are filtered out.
     */
    @OnClick(R.id.tv_chakanwodetuijian)
    public void onViewClicked() {
        ActivityUtils.startActivity(WodetuijianActivity.class);
    }
}
