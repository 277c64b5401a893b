/*
 * Shows the success screen after an account top-up. The amount comes from the "充值金额" intent extra.
 * The balance is fetched from IAccountApiService.getFinanceAccount, called from loadData. The
 * request runs on the io scheduler and its result is handled on the main thread. The fromPingAn
 * extra decides whether pingAnBalance or accountBalance is displayed. The confirm button only
 * closes the screen.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghuchongzhi.zhongzhizhuangtai;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.service.IAccountApiService;

public class ChongzhichenggongActivity extends BaseActivity {
    @BindView(R.id.tv_chongzhijiner)
    TextView tvChongzhijiner;
    @BindView(R.id.tv_zhanghuyuer)
    TextView tvZhanghuyuer;
    private Context context;
    /**
     * Defaults to false when the extra is absent, in which case accountBalance is the one shown.
     */
    private boolean fromPingAn = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chongzhichenggong;
    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.setStatusBarLightMode(this, true);
        // If the extra is missing, getStringExtra returns null and the TextView shows empty text.
        tvChongzhijiner.setText(getIntent().getStringExtra("充值金额"));
        fromPingAn = getIntent().getBooleanExtra("fromPingAn", false);
    }

    @Override
    protected void loadData() {
        getFinanceAccount();
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the account request is made directly in this activity.
        return null;
    }


    @OnClick(R.id.re_queding)
    public void onViewClicked() {
        finish();
    }

    private void getFinanceAccount() {
        // The loading dialog is shown before subscribing and is dismissed in onError or
        // onComplete, not in onSuccess.
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .getFinanceAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetFinanceAccount>() {
                    @Override
                    public void onSuccess(GetFinanceAccount bean) {
                        // When the bean, its payload or the chosen balance is null, the balance
                        // text keeps its layout value.
                        if (bean != null && bean.payload != null) {
                            if (fromPingAn) {
                                if (bean.payload.pingAnBalance != null) {
                                    tvZhanghuyuer.setText(bean.payload.pingAnBalance);
                                }
                            } else {
                                if (bean.payload.accountBalance != null) {
                                    tvZhanghuyuer.setText(bean.payload.accountBalance);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        // The dialog is dismissed before the base class finishes its completion
                        // handling.
                        super.onComplete();
                    }
                });
    }

}
