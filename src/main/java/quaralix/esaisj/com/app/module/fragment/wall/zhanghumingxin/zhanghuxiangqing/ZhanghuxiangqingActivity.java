/*
 * Shows one payment's details. It reads a paymentInfoId extra from the launching intent and
 * fetches the record through a Retrofit service on an io thread. Results are handled on the main
 * thread, with a loading dialog shown on subscribe and dismissed in doFinally. Both the success
 * path and the error path feed refreshData. On error, the error body is parsed as the same bean,
 * so a failed response that still carries a payload fills the page. refreshData sets each text
 * only when its value is non-empty and hides the four optional rows when their value is empty.
 */
package quaralix.esaisj.com.app.module.fragment.wall.zhanghumingxin.zhanghuxiangqing;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.PaymentInfoBean;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.GsonUtil;

public class ZhanghuxiangqingActivity extends BaseActivity {
    @BindView(R.id.tv_qian)
    TextView tvQian;
    @BindView(R.id.tv_zhifuzhuangtai)
    TextView tvZhifuzhuangtai;
    @BindView(R.id.tv_kuanbxiangleixing)
    TextView tvKuanbxiangleixing;
    @BindView(R.id.tv_liushuihao)
    TextView tvLiushuihao;
    @BindView(R.id.tv_dingdanhao)
    TextView tvDingdanhao;
    @BindView(R.id.tv_jiaoyishijian)
    TextView tvJiaoyishijian;
    @BindView(R.id.tv_zhifufangshi)
    TextView tv_zhifufangshi;
    @BindView(R.id.ll_shoukuanzhanghao)
    LinearLayout ll_shoukuanzhanghao;
    @BindView(R.id.tv_shoukuanzhanghao)
    TextView tv_shoukuanzhanghao;
    @BindView(R.id.ll_jiaoyishijian)
    LinearLayout ll_jiaoyishijian;
    @BindView(R.id.ll_zhifufangshi)
    LinearLayout ll_zhifufangshi;
    @BindView(R.id.ll_dingdanhao)
    LinearLayout ll_dingdanhao;

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter is used; the request is made directly from loadData.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        // Null when the launching intent carries no such extra, and passed on to the request as
        // is.
        String paymentInfoId = intent.getStringExtra("paymentInfoId");
        RetrofitUtils.create(IAccountApiService.class)
                .getPaymentDetail(paymentInfoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) ->
                        showLoadingDialog()
                ).doFinally(() ->
                dismissLoadingDialog()
        )
                .subscribe(new BaseObserver<PaymentInfoBean>() {
                    @Override
                    public void onSuccess(PaymentInfoBean bean) {
                        refreshData(bean);
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        if(baseErrorBean.getErrorBody() != null){
                            // Treats the error body as a normal detail response. If the body is
                            // absent, the page stays unfilled.
                            PaymentInfoBean paymentInfoBean = GsonUtil.json2Bean(baseErrorBean.getErrorBody(), PaymentInfoBean.class);
                            refreshData(paymentInfoBean);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    /**
     * Does nothing when bean or its payload is null. Optional rows are shown or hidden on each
     * call, so the page reflects only the latest bean.
     */
    private void refreshData(PaymentInfoBean bean) {
        if(bean != null && bean.payload != null){
            PaymentInfoBean.PayloadDTO payload = bean.payload;
            if(TextUtil.textNotEmpty(payload.amount)){
                // Positive amounts get a leading plus sign, e.g. "12.5" becomes "+12.5". Zero or
                // negative values such as "0" or "-3" are shown unchanged.
                if(Double.parseDouble(payload.amount) > 0){
                    tvQian.setText("+" + payload.amount);
                }else{
                    tvQian.setText(payload.amount);
                }
            }
            // The status, type and serial-number rows are never hidden; an empty value just leaves
            // the label's existing text.
            if(TextUtil.textNotEmpty(payload.payStatus)){
                tvZhifuzhuangtai.setText(payload.payStatus);
            }
            if(TextUtil.textNotEmpty(payload.paymentType)){
                tvKuanbxiangleixing.setText(payload.paymentType);
            }
            if(TextUtil.textNotEmpty(payload.legacyTransactionId)){
                tvLiushuihao.setText(payload.legacyTransactionId);
            }
            // Each of the four optional rows is visible only when its value is non-empty, and set
            // to GONE otherwise so it takes no space.
            if(TextUtil.textNotEmpty(payload.orderInfoId)){
                ll_dingdanhao.setVisibility(View.VISIBLE);
                tvDingdanhao.setText(payload.orderInfoId);
            }else {
                ll_dingdanhao.setVisibility(View.GONE);
            }
            if(TextUtil.textNotEmpty(payload.dateEnd)){
                tvJiaoyishijian.setText(payload.dateEnd);
                ll_jiaoyishijian.setVisibility(View.VISIBLE);
            }else{
                ll_jiaoyishijian.setVisibility(View.GONE);
            }
            if(TextUtil.textNotEmpty(payload.payChannel)){
                tv_zhifufangshi.setText(payload.payChannel);
                ll_zhifufangshi.setVisibility(View.VISIBLE);
            }else {
                ll_zhifufangshi.setVisibility(View.GONE);
            }
            if(TextUtil.textNotEmpty(payload.accountName)){
                ll_shoukuanzhanghao.setVisibility(View.VISIBLE);
                tv_shoukuanzhanghao.setText(payload.accountName);
            }else {
                ll_shoukuanzhanghao.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuxiangqing;
    }

}
