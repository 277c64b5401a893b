/*
 * Shows the failure screen after a top-up, with the reason taken from the "失败原因" extra. The
 * confirm button and the back key route the same way. When the "方式" extra equals "下单",
 * MainActivity is started; otherwise this activity finishes. No data is loaded and no presenter is
 * used.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tencent.qcloud.tuikit.tuiconversation.R;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;

import per.goweii.actionbarex.common.ActionBarCommon;

public class ChongzhishibaiActivity extends BaseActivity {
    @BindView(quaralix.esaisj.com.app.R.id.tv_shibaiyuanyin)
    TextView tvShibaiyuanyin;
    /**
     * abc is resolved through the imported com.tencent.qcloud.tuikit.tuiconversation R class,
     * while the other ids use the app's fully qualified R.
     */
    @BindView(R.id.abc)
    ActionBarCommon abc;
    private Context context;

    @Override
    protected int getLayoutId() {
        return quaralix.esaisj.com.app.R.layout.activity_chongzhishibai;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // A missing reason gives empty text rather than a null setText call.
        if (getIntent().getStringExtra("失败原因") != null) {
            tvShibaiyuanyin.setText(getIntent().getStringExtra("失败原因"));
        } else {
            tvShibaiyuanyin.setText("");
        }
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }


    @OnClick(quaralix.esaisj.com.app.R.id.re_queding)
    public void onViewClicked() {
        // StringUtils.equals accepts null, so a missing "方式" extra falls through to finish().
        if (StringUtils.equals(getIntent().getStringExtra("方式"), "下单")) {
            // This branch starts MainActivity without calling finish() here.
            MainActivity.startActivity(this);
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key follows the same routing as the confirm button, then still returns
            // super's result, so Activity's default key handling also runs.
            case KeyEvent.KEYCODE_BACK:
                //这里重写回退按钮
                if (StringUtils.equals(getIntent().getStringExtra("方式"), "下单")) {
                    MainActivity.startActivity(this);
                } else {
                    finish();
                }
                return super.onKeyDown(keyCode, event);
        }
        // Every key other than back gets only the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
