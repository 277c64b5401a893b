/*
 * Shows a fixed explanation screen. It inflates activity_fujiafuwu, sets a light status bar, and
 * fills the bound text view with a two-part message. It registers no listeners, loads no data and
 * creates no presenter.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.fujiafuwu;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SpanUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;

public class FujiawufuActivity extends BaseActivity {
    @BindView(R.id.tv_cuhaoping)
    TextView tvCuhaoping;
    private Context context;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_fujiafuwu;
    }

    @Override
    protected void initView() {
        context=this;
        BarUtils.setStatusBarLightMode(this, true);
        // SpanUtils builds one styled string, and setForegroundColor applies only to the segment
        // appended just before it. So the first sentence keeps the default color and only the
        // refund sentence is drawn in the cuhaoping color.
        SpanUtils.with(tvCuhaoping)
                .append("促好评是指：师傅完成服务后现场邀请客户前往您的店铺给予产品好评并拍照上传，等到您确认后即可获得促好评费，")
                .append("若师傅未邀请到好评，该费用将退回。").setForegroundColor(getResources().getColor(R.color.cuhaoping))
                .create();
        TosUtil.tosInit(context);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

}
