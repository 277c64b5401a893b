package quaralix.esaisj.com.app.module.fragment.me.yinanwenti;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.com.app.R;

/**
 * Static help page on the login password, opened from YinanwentHtmlActivity; it has no presenter
 * and loads no data.
 */
public class YinanwentdenglumimaActivity extends BaseActivity {
    @BindView(R.id.img_fangshi)
    AppCompatImageView imgFangshi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinanweitidenglumima;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        BarUtils.setStatusBarLightMode(this, true);
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected void loadData() {

    }
}
