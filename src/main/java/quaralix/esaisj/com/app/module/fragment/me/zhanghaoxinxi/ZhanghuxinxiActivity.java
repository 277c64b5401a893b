/*
 * Shows and edits account information. loadData fetches the account detail and fills the form with
 * it. When the user detail text is "商家", it reveals the legal-person and technical-phone rows, and
 * a certified business licence locks the company name. The save button runs validations in order
 * and posts a JSON map. checkAccountPermission runs in initView and again after every successful
 * load, so a sub-account always ends with the save button and those rows hidden.
 * mGetMallApiAccountDetail is the shared state between loading and saving.
 */
package quaralix.esaisj.com.app.module.fragment.me.zhanghaoxinxi;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.regex.Pattern;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.InterceptHttpCode;
import quaralix.esaisj.basic_core.mvp.MvpPresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.GetMallApiAccountDetail;
import quaralix.esaisj.com.app.bean.Result;
import quaralix.esaisj.com.app.dialog.TRToast;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.utils.AllUtils;
import quaralix.esaisj.com.app.utils.SettingsUtil;
import quaralix.esaisj.com.app.utils.TRToastUtil;
import quaralix.esaisj.com.app.utils.ToastUtils;

public class ZhanghuxinxiActivity extends BaseActivity {

    private Context context;
    /**
     * Null until the first load succeeds. onViewClicked uses it as a gate and reads its userType
     * for the company-name check.
     */
    private GetMallApiAccountDetail mGetMallApiAccountDetail;
    /**
     * Set by onViewClicked just before updateAccountInfo is called; each holds the trimmed input,
     * or "" when the field is empty.
     */
    private String gongsimingcheng,lianxidizhi,youxiang;
    @BindView(R.id.tv_yonghuleixing)
    TextView tvYonghuleixing;
    @BindView(R.id.tv_yonghunicheng)
    EditText tvYonghunicheng;
    @BindView(R.id.tv_gongshimingcheng)
    EditText tvGongshimingcheng;
    @BindView(R.id.tv_shoujihaoma)
    EditText tvShoujihaoma;
    @BindView(R.id.tv_lianxidizhi)
    EditText tvLianxidizhi;
    @BindView(R.id.tv_dianziyouxiang)
    EditText tvDianziyouxiang;
    @BindView(R.id.re_baocun)
    RelativeLayout re_baocun;
    @BindView(R.id.lin_gongshimingcheng)
    LinearLayout linGongshimingcheng;
    @BindView(R.id.ll_jishudianhua)
    LinearLayout ll_jishudianhua;
    @BindView(R.id.ll_farendianhua)
    LinearLayout ll_farendianhua;
    @BindView(R.id.ll_farenxingming)
    LinearLayout ll_farenxingming;
    @BindView(R.id.ll_email)
    LinearLayout ll_email;
    @BindView(R.id.et_jishudianhua)
    EditText et_jishudianhua;
    @BindView(R.id.et_farendianhua)
    EditText et_farendianhua;
    @BindView(R.id.et_farenxingming)
    EditText et_farenxingming;
    @BindView(R.id.v_farendianhua)
    View v_farendianhua;
    @BindView(R.id.v_farenxingming)
    View v_farenxingming;
    @BindView(R.id.v_jishudianhua)
    View v_jishudianhua;

    @Override
    protected void initView() {
        context=this;
        BarUtils.setStatusBarLightMode(this,true);
        TosUtil.tosInit(context);

        // Strip digits from the legal person's name as it is typed
        et_farenxingming.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than only the changed span. For example, "张3三"
                // becomes "张三". The setText call below fires this watcher again, but the second
                // pass finds nothing to strip and stops there, so it does not loop.
                String number = et_farenxingming.getText().toString();
                // trim also runs, so a leading or trailing space makes the strings differ too and
                // is removed at once. A space can only stay between other characters.
                String   numberReplace = Pattern.compile("[0-9]").matcher(number).replaceAll("").trim();

                if(!number.equals(numberReplace)){
                    et_farenxingming.setText(numberReplace);
                    // setText resets the cursor, so it is put back at the end of the cleaned text.
                    et_farenxingming.setSelection(numberReplace.length());
                }

            }

            @Override
            public void afterTextChanged(Editable ss) {

            }
        });
        // Runs before any data loads, so a sub-account never sees the save button, even briefly.
        checkAccountPermission();
    }

    private void checkAccountPermission() {
        // A non-empty subAccountId marks a sub-account. Its form loses the save button and the
        // merchant-only rows and dividers.
        if(TextUtil.textNotEmpty(SettingsUtil.getUserInfo().getPayload().subAccountId)) {
            re_baocun.setVisibility(View.GONE);
            ll_farenxingming.setVisibility(View.GONE);
            ll_farendianhua.setVisibility(View.GONE);
            ll_jishudianhua.setVisibility(View.GONE);
            ll_farenxingming.setVisibility(View.GONE);
            ll_email.setVisibility(View.GONE);
            v_farendianhua.setVisibility(View.GONE);
            v_farenxingming.setVisibility(View.GONE);
            v_jishudianhua.setVisibility(View.GONE);
        }else{
            re_baocun.setVisibility(View.VISIBLE);
        }
    }

    private void getMallApiAccountDetail() {
        // The dialog is dismissed in onError or onComplete, not in onSuccess.
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .getMallApiAccountDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetMallApiAccountDetail>() {
                    @Override
                    public void onSuccess(GetMallApiAccountDetail getMallApiAccountDetail) {
                        mGetMallApiAccountDetail=getMallApiAccountDetail;
                        // userType 1 hides the company row and any other value shows it. Saving
                        // requires a company name only for userType 0, so for example type 2 shows
                        // the row but allows it to stay empty.
                        if(getMallApiAccountDetail.getUserType()==1){
                            linGongshimingcheng.setVisibility(View.GONE);
                        }else{
                            linGongshimingcheng.setVisibility(View.VISIBLE);
                        }
                        tvYonghuleixing.setText(getMallApiAccountDetail.getUserDetail());
                        tvYonghunicheng.setText(getMallApiAccountDetail.getNickname());
                        tvGongshimingcheng.setText(getMallApiAccountDetail.getCompany());
                        tvShoujihaoma.setText(getMallApiAccountDetail.getPhoneNumber());
                        tvLianxidizhi.setText(getMallApiAccountDetail.getAddress());
                        tvDianziyouxiang.setText(getMallApiAccountDetail.getEmail());
                        tvLianxidizhi.setText(getMallApiAccountDetail.getAddress());
                        // Only the exact text "商家" reveals the legal-person and technical-phone
                        // rows. Their fields are overwritten only with non-empty server values, so
                        // an empty server value keeps whatever the field already holds.
                        if(getMallApiAccountDetail.getUserDetail().equals("商家")){
                            ll_farendianhua.setVisibility(View.VISIBLE);
                            ll_farenxingming.setVisibility(View.VISIBLE);
                            ll_jishudianhua.setVisibility(View.VISIBLE);
                            v_farendianhua.setVisibility(View.VISIBLE);
                            v_farenxingming.setVisibility(View.VISIBLE);
                            v_jishudianhua.setVisibility(View.VISIBLE);
                            if(TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPersonPhone())){
                                et_farendianhua.setText(getMallApiAccountDetail.getLegalPersonPhone());
                            }
                            if(TextUtil.textNotEmpty(getMallApiAccountDetail.getTechnicistPhone())){
                                et_jishudianhua.setText(getMallApiAccountDetail.getTechnicistPhone());
                            }

                            if(TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPerson()) ){
                                et_farenxingming.setText(getMallApiAccountDetail.getLegalPerson());
                            }

                            // The Boolean is null-checked before unboxing. When it is true, the
                            // company name is locked. The legal person's name is locked only if
                            // the server already has one, so a certified merchant with no recorded
                            // legal person can still type it in.
                            if(getMallApiAccountDetail.getBusinessLicenseCertification()!=null&& getMallApiAccountDetail.getBusinessLicenseCertification()){
                                tvGongshimingcheng.setEnabled(false);
                                tvGongshimingcheng.setFocusable(false);
                                if(TextUtil.textNotEmpty(getMallApiAccountDetail.getLegalPerson())){
                                    et_farenxingming.setEnabled(false);
                                    et_farenxingming.setFocusable(false);
                                }
                            }
                        }
                        // Runs again after the rows above may have been revealed, so a sub-account
                        // has them hidden once more.
                        checkAccountPermission();
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        AllUtils.chuliError(baseErrorBean.getMsg(), getActivity());
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_zhanghuxinxi;
    }

    @Override
    protected void initListen() {

    }

    @Override
    protected MvpPresenter initPresenter() { return null; }

    @Override
    protected void loadData() {
        getMallApiAccountDetail();
    }


    /**
     * Checks run in order, and the first failure shows a toast and stops. If the account detail
     * has not been loaded yet, it is requested again and nothing is saved.
     */
    @OnClick(R.id.bt_baocun)
    public void onViewClicked() {
        // Saving needs the loaded detail for the userType check. Without it, the detail is
        // requested again and the user must tap save once more.
        if(mGetMallApiAccountDetail==null){
            getMallApiAccountDetail();
            return;
        }

        if(StringUtils.isEmpty(tvYonghunicheng.getText().toString().trim())){
            ToastUtils.show("请输入用户昵称");
            return;
        }
        // The company name is required only when userType is 0.
        if(mGetMallApiAccountDetail.getUserType()==0&&StringUtils.isEmpty(tvGongshimingcheng.getText().toString().trim())){
            ToastUtils.show("请输入公司名称");
            return;

        }
        // Each phone field may be empty. Otherwise only its length is checked: 1 to 10 characters
        // fails (for example, "1380013" with 7), and 11 or more passes.
        if(et_farendianhua.getText().toString().trim().length()>0&&et_farendianhua.getText().toString().trim().length()<11){
            ToastUtils.show("法人手机号格式错误");
            return;
        }
        if(et_jishudianhua.getText().toString().trim().length()>0&&et_jishudianhua.getText().toString().trim().length()<11){
            ToastUtils.show("技术手机号格式错误");
            return;
        }

        if(tvShoujihaoma.getText().toString().trim().length()>0&&tvShoujihaoma.getText().toString().trim().length()<11){
            ToastUtils.show("联系号码格式错误");
            return;

        }
        if(ObjectUtils.isEmpty(tvGongshimingcheng.getText().toString().trim())){
            gongsimingcheng="";
        }else{
            gongsimingcheng=tvGongshimingcheng.getText().toString().trim();
        }

        if(ObjectUtils.isEmpty(tvLianxidizhi.getText().toString().trim())){
            lianxidizhi="";
        }else{
            lianxidizhi=tvLianxidizhi.getText().toString().trim();
        }

        // The email is optional and is checked against RegexUtils.isEmail only when it is
        // non-empty; a bad email stops the save before the request.
        if(ObjectUtils.isEmpty(tvDianziyouxiang.getText().toString().trim())){
            youxiang="";
        }else{
            if (!RegexUtils.isEmail(tvDianziyouxiang.getText().toString().trim())){
                ToastUtils.show("请输入正确邮箱");
                return;
            }
            youxiang=tvDianziyouxiang.getText().toString().trim();
        }


        // UseType is sent as the displayed user-detail text from tvYonghuleixing, not the numeric
        // userType.
        updateAccountInfo(tvYonghuleixing.getText().toString().trim(),gongsimingcheng,lianxidizhi,youxiang,tvShoujihaoma.getText().toString().trim(),tvYonghunicheng.getText().toString().trim());
    }

    /**
     * Six keys are always sent, with empty strings allowed. The legal-person phone, legal-person
     * name and technical phone are added only when non-empty, so clearing one of them omits its
     * key rather than sending an empty value.
     */
    private void updateAccountInfo(String yonghuleixing, String gongsimingcheng, String lianxidizhi,String youxiang, String shoujihao, String yonghunicheng) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("UseType", yonghuleixing);
        map.put("Nickname", yonghunicheng);
        map.put("Company", gongsimingcheng);
        map.put("PhoneNumber", shoujihao);
        map.put("Address", lianxidizhi);
        map.put("Email", youxiang);
        if(TextUtil.textNotEmpty(et_farendianhua.getText().toString().trim())) {
            map.put("legalPersonPhone",et_farendianhua.getText().toString().trim());
        }
        if(TextUtil.textNotEmpty(et_farenxingming.getText().toString().trim())) {
            map.put("legalPerson",et_farenxingming.getText().toString().trim());
        }
        if(TextUtil.textNotEmpty(et_jishudianhua.getText().toString().trim())) {
            map.put("technicistPhone", et_jishudianhua.getText().toString().trim());
        }
        // onSuccess does not dismiss this dialog; onComplete or onError does.
        showLoadingDialog();
        RetrofitUtils.create(IAccountApiService.class)
                .updateAccountInfo(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Status 1 means saved: a success toast shows and the page closes once it
                        // is dismissed. Any other status shows the returned result text and stays
                        // on the page.
                        if(result.getStatus()==1){
                            TRToastUtil.success(ZhanghuxinxiActivity.this,"账户信息保存成功", new TRToast.OnDialogDismissListener() {
                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                        }else{
                            ToastUtils.show(result.getResult());
                        }

                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        // No toast is shown for a null error bean or for the
                        // HTTP_CODE_CHEAK_UPDATE state; other errors show their message.
                        if(baseErrorBean!=null&&baseErrorBean.getHttpState()!=InterceptHttpCode.HTTP_CODE_CHEAK_UPDATE) {
                            ToastUtils.show(baseErrorBean.getMsg());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                        super.onComplete();
                    }
                });
    }
}
