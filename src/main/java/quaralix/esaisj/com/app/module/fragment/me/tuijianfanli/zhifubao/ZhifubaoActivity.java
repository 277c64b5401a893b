/*
 * Screen with two text fields that, when tv_queding is tapped, builds a PayPassDialog, calls
 * setIsTixian on its pay view with a fixed amount string, and dismisses the dialog when the user
 * closes it or chooses forget. It uses no presenter, because initPresenter returns null. initView
 * sets a light status bar and initializes TosUtil with this activity.
 */
package quaralix.esaisj.com.app.module.fragment.me.tuijianfanli.zhifubao;

import android.content.Context;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.com.app.R;

public class ZhifubaoActivity extends BaseActivity {
    @BindView(R.id.et_zhanghao)
    EditText etZhanghao;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Set in initView to this activity, so it is null only before initView runs.
     */
    private Context context;

    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(context);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhifubao;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @OnClick(R.id.tv_queding)
    public void onViewClicked() {

        // A new dialog is built on every tap; the listener captures this instance, so close and
        // forget dismiss the dialog from the same tap.
        final PayPassDialog dialog = new PayPassDialog(getActivity());
        dialog.getPayViewPass().setIsTixian("2.00");
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {

            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }
        });

    }
}
