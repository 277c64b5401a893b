/*
 * Lets the user edit the customer details of one order and sends the changes back. The presenter
 * loads the order by the "Id" extra, and getOrderCustomerInfo fills the form. A three-level
 * province, city and district picker gets its lists lazily from ILocationApiService and caches
 * them by name. An address-analysis result can overwrite the name, phone, region, detail and
 * extension fields. The save button runs a fixed chain of checks before calling
 * presenter.EditOrderCustomerInfo. The activity registers with Router and implements Wuliugongsi
 * and Qiwangshangmenshijan, so the logistics company and expected visit time chosen in other
 * activities return through those callbacks. State shared across methods includes sheng/shi/xian,
 * the option lists, the selected wheel indices and the checked state of the extension toggle,
 * which is kept in an image tag.
 */
package quaralix.esaisj.com.app.module.fragment.order.xiugaikehuxinxi;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;
import com.silencedut.router.Router;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.TosUtil;
import quaralix.esaisj.basic_ui.dialog.TipDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.bean.AnalyzeAdressV2;
import quaralix.esaisj.com.app.bean.EditOrderCustomerInfo;
import quaralix.esaisj.com.app.bean.GetBrAreaInfo2;
import quaralix.esaisj.com.app.bean.GetOrderCustomerInfo;
import quaralix.esaisj.com.app.bean.LocationBean;
import quaralix.esaisj.com.app.module.fragment.pushorder.qiwangshangmenshijian.QiwangshangmenshijianActivity;
import quaralix.esaisj.com.app.module.fragment.pushorder.xuanzhewuliugongshi.XuzhewuliugongshiActivity;
import quaralix.esaisj.com.app.router.Qiwangshangmenshijan;
import quaralix.esaisj.com.app.router.Wuliugongsi;
import quaralix.esaisj.com.app.service.ILocationApiService;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.AmountView;
import quaralix.esaisj.com.app.widget.NormalDialog;

/**
 * 修改客户信息
 */
public class XiugaikehuxinxiActivity extends BaseActivity<XiugaikehuxinxiPresenter> implements XiugaikehuxinxiView, Wuliugongsi, Qiwangshangmenshijan {

    /**
     * Free-text address sent to presenter.analyzeAdressV2; its live length is shown in
     * tvKehuxinxiCount.
     */
    @BindView(R.id.add_zhinengdizhi)
    EditText addZhinengdizhi;
    @BindView(R.id.bind_kehuxingming)
    EditText bindKehuxingming;
    @BindView(R.id.bind_kehushouji)
    EditText bindKehushouji;
    /**
     * Region names that are sent on save. The picker selection, the address analysis or the loaded
     * order sets them, never the text of bind_kehudizhi, which only shows their concatenation.
     */
    private String sheng;
    private String shi;
    private String xian;
    /**
     * Shows sheng + shi + xian; the save check only requires this text to be non-empty.
     */
    @BindView(R.id.bind_kehudizhi)
    TextView bind_kehudizhi;
    @BindView(R.id.bind_xiangxidizhi)
    EditText bindXiangxidizhi;
    /**
     * When this text is non-empty, save requires a logistics number; clearing it removes that
     * requirement.
     */
    @BindView(R.id.bind_wuliugongshi)
    TextView bindWuliugongshi;
    @BindView(R.id.lin_wuliugongshi)
    LinearLayout linWuliugongshi;
    @BindView(R.id.lin_baoguoshuliang)
    LinearLayout linBaoguoshuliang;
    @BindView(R.id.amount_view)
    AmountView amountView;
    /**
     * Logistics number, trimmed and limited to 200 characters on save.
     */
    @BindView(R.id.bind_wuliudanhao)
    EditText bindWuliudanhao;
    /**
     * Close icon for the logistics rows; each time its visibility changes, the same visibility is
     * copied to tv_guanbiwuliudanhao_x.
     */
    @BindView(R.id.img_guanbiwuliudanhao)
    AppCompatImageView imgGuanbiwuliudanhao;
    @BindView(R.id.add_beizhushuoming)
    EditText addBeizhushuoming;
    @BindView(R.id.bind_shangmenshijian)
    TextView bindShangmenshijian;
    /**
     * Clear icon for the visit time; its visibility is likewise copied to
     * tv_qiwangshangmenshijian_x.
     */
    @BindView(R.id.img_qiwangshangmenshijian)
    AppCompatImageView imgQiwangshangmenshijian;
    @BindView(R.id.lin_qiwangshangmenshijian)
    LinearLayout linQiwangshangmenshijian;
    @BindView(R.id.tv_kehuxinxi_count)
    TextView tvKehuxinxiCount;

    /**
     * 物流公司为空时不显示物流单号
     */
    @BindView(R.id.lin_wuliudanhao)
    LinearLayout linWuliudanhao;

    @BindView(R.id.tv_beizhu_count)
    TextView tvBeizhuCount;

    @BindView(R.id.view_wuliu)
    View view_wuliu;
    @BindView(R.id.v_beizhushuoming)
    View vBeizhushuoming;
    @BindView(R.id.ll_remark)
    LinearLayout ll_remark;

    /**
     * Extension number, validated only while the toggle is checked: 3 to 6 digits.
     */
    @BindView(R.id.et_extension_phone)
    EditText etExtensionPhone;
    /**
     * The tag of this view holds the drawable id of its current icon, and that id is the checked
     * state. The tag must be set before any read, because the save check and checkedExtensionPhone
     * cast it directly.
     */
    @BindView(R.id.iv_extension_phone)
    ImageView ivExtensionPhone;
    @BindView(R.id.iv_extension_question)
    ImageView ivExtensionQuestion;

    @BindView(R.id.re_remark)
    RelativeLayout rl_remark;

    /**
     * Tip shown and hidden together with the extension field.
     */
    @BindView(R.id.tv_virturl_tip)
    TextView tv_virturl_tip;

    /**
     * Last area info received in getBrAreaInfo2, kept so getAnalyzeAdressV2 can pass it to
     * matchLocation again.
     */
    private GetBrAreaInfo2 getBrAreaInfo;
    @Override
    protected XiugaikehuxinxiPresenter initPresenter() {
        return new XiugaikehuxinxiPresenter();
    }

    @Override
    protected void initView() {
        // Registration lets the Wuliugongsi and Qiwangshangmenshijan callbacks reach this
        // instance; onDestroy undoes it.
        Router.instance().register(this);
        BarUtils.setStatusBarLightMode(this, true);
        TosUtil.tosInit(this);
        // 分机号设置初始显示样式
        switchExtensionPhoneState(false);

        // The remark rows are hidden for repair orders, but the remark text is still read and sent
        // on save.
        if (getIntent().getBooleanExtra("isRepairOrder", false)) {
            ll_remark.setVisibility(View.GONE);
            rl_remark.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xiugaikehuxinxi;
    }

    @Override
    protected void loadData() {
        // The result arrives in getOrderCustomerInfo. The picker is built here with empty lists,
        // and tapping the address row loads them.
        presenter.GetOrderCustomerInfo(getIntent().getStringExtra("Id"));
        initPicker();
    }

    OptionsPickerView pvOptions;

    /**
     * Builds the picker once. setSelectOptions here uses the indices as they stand at build time,
     * 0,0,0 on first use. The select listener copies the names at the chosen positions into
     * sheng/shi/xian, and the change listener reloads the lower levels while the wheels scroll.
     */
    void initPicker() {
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The indices match these lists because the change listener has already swapped in
                // the cities and districts of the province and city now shown.
                sheng = options1Items.get(options1);
                shi = options2Items.get(options2);
                xian = options3Items.get(options3);
                bind_kehudizhi.setText(options1Items.get(options1) + options2Items.get(options2) + options3Items.get(options3));
            }
        }).setTitleText("请选择")//标题文字
                .setTitleBgColor(0xffffffff)//标题背景颜色
                .setDividerColor(getResources().getColor(R.color.fengexian))//设置分割线颜色
                .setTextColorCenter(0xFF000000)//中间字体颜色
                .setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex)//默认选中项
                .setTitleSize(16)//标题文字大小
                .setSubCalSize(16)//确定和取消文字大小
                .setContentTextSize(20)//设置内容文字大小
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.ciyaoneirong))//取消按钮文字颜色
                .isRestoreItem(false)//设置切换时选项不还原到初始位置
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        if (selectedProvinceIndex == options1 && selectedCityIndex == options2 && selectedDistrictIndex != options3) {
                            //只切换区县，不联动
                        } else {
                            // Which level changed is recorded before the indices are overwritten,
                            // because the loaders use these flags to reset lower wheels. Example:
                            // moving the province from 0 to 2 makes idChangeProvince true, loads
                            // province 2's cities, and resets city and district to 0.
                            boolean idChangeProvince = selectedProvinceIndex != options1;
                            boolean idChangeCity = selectedCityIndex != options2;

                            selectedProvinceIndex = options1;
                            selectedCityIndex = options2;
                            selectedDistrictIndex = options3;
                            // 刷新省市区三级联动数据
                            getCityByProvinceName(options1Items.get(options1), options2Items.get(options2), idChangeProvince, idChangeCity, false);
                        }
                    }

                })
                .build();
    }

    /**
     * Pushes the stored indices and current lists into the picker before showing it; the district
     * network path calls this, and that call opens the picker on first load.
     */
    public void showNPickerView() {
        pvOptions.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    protected void initListen() {
        // Seeds both counters from any text already present; later edits update them through the
        // watchers below.
        tvKehuxinxiCount.setText(String.valueOf(addZhinengdizhi.getText().length()));
        tvBeizhuCount.setText(String.valueOf(addBeizhushuoming.getText().length()));
        addZhinengdizhi.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Keeps the whole current text so afterTextChanged can show its length; typing
                // "abc" shows 3.
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvKehuxinxiCount.setText(String.valueOf(temp.length()));
            }
        });
        addBeizhushuoming.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                temp = charSequence;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                tvBeizhuCount.setText(String.valueOf(temp.length()));
            }
        });

        // Measurement services hide the logistics row and clear the company, so save does not
        // demand a logistics number.
        String serviceProcess = getIntent().getStringExtra("serviceProcess");
        if (TextUtils.equals("Curtain_Measure", serviceProcess) ||
                TextUtils.equals("Common_Measure", serviceProcess)) {
            //测量类服务不显示物流信息
            linWuliugongshi.setVisibility(View.GONE);
            bindWuliugongshi.setText("");
        }

        //处理多行输入框滑动显示到底部
        addBeizhushuoming.setOnTouchListener((v, event) -> {
            if (v.getId() == R.id.add_beizhushuoming) {
                if (canVerticalScroll(addBeizhushuoming)) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
            }
            return false;
        });

    }

    @OnClick({R.id.lin_kehudizhi, R.id.re_dibu, R.id.bind_shangmenshijian, R.id.lin_qiwangshangmenshijian,
            R.id.img_qiwangshangmenshijian, R.id.bind_wuliugongshi, R.id.img_guanbiwuliudanhao, R.id.lin_wuliugongshi,
            R.id.v_beizhushuoming, R.id.iv_extension_phone, R.id.iv_extension_question,
            R.id.btn_analyze_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_kehudizhi:
                // Opens the picker at once from cached lists, or first loads provinces and
                // cascades.
                getAllProvince();
                break;
            case R.id.bind_shangmenshijian://上门时间
            case R.id.lin_qiwangshangmenshijian:
                // The chosen time comes back through qiwangshangmenshijan.
                ActivityUtils.startActivity(QiwangshangmenshijianActivity.class);
                break;
            case R.id.bind_wuliugongshi://物流公司选择
            case R.id.lin_wuliugongshi:
                // The chosen company comes back through wuliugongsi.
                Intent intent = new Intent(this, XuzhewuliugongshiActivity.class);
                intent.putExtra("方式", "选择物流公司");
                startActivity(intent);
                break;
            case R.id.img_guanbiwuliudanhao://关闭物流信息
                // Closing clears both the number and the company, so the save check no longer asks
                // for a number.
                linWuliudanhao.setVisibility(View.GONE);
                view_wuliu.setVisibility(View.GONE);
                imgGuanbiwuliudanhao.setVisibility(View.GONE);
                findViewById(R.id.tv_guanbiwuliudanhao_x).setVisibility(imgGuanbiwuliudanhao.getVisibility());
                bindWuliudanhao.setText("");
                bindWuliugongshi.setText("");
                break;
            case R.id.img_qiwangshangmenshijian://关闭期望上门时间提示
                bindShangmenshijian.setText("");
                imgQiwangshangmenshijian.setVisibility(View.GONE);
                findViewById(R.id.tv_qiwangshangmenshijian_x).setVisibility(imgQiwangshangmenshijian.getVisibility());
                break;
            case R.id.iv_extension_phone:// 显示或隐藏分机号码
                switchExtensionPhoneState();
                break;
            case R.id.iv_extension_question:
                // 显示分机号码获取说明
                showExtensionQuestionDialog();
                break;
            case R.id.re_dibu:
                // Checks run in a fixed order: name not empty and free of <, > and /; phone not
                // empty and exactly 11 characters; extension when checked; region; detail address;
                // then the logistics number if a company is set. The first failure shows a message
                // and returns without sending anything.
                if (StringUtils.isEmpty(bindKehuxingming.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_name_hint));
                    return;
                }

                if (islegalCheck(bindKehuxingming.getText().toString().trim())) {
                    TipDialog.with(this).message("客户姓名包含非法字符，\n请重新输入")
                            .singleYesBtn().yesText("确定").onYes(v -> {
                    }).show();
                    return;
                }
                if (StringUtils.isEmpty(bindKehushouji.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_phone_hint));
                    return;
                }
                // Only the length is checked; a trimmed phone of 10 characters is rejected.
                if (bindKehushouji.getText().toString().trim().length() != 11) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_phone_mismatching));
                    return;
                }
                // Sent untrimmed. Every path that unchecks the toggle also clears this field, so
                // an unchecked save sends an empty string.
                String etExtra = etExtensionPhone.getText().toString();
                // Example: "12" fails as too short, "12a" fails the digit check, "1234567" fails
                // as too long, and "8001" passes.
                if (((Integer) ivExtensionPhone.getTag()) == R.mipmap.dagou_cheng) {
                    if (TextUtils.isEmpty(etExtra) || !TextUtils.isDigitsOnly(etExtra) || etExtra.length() < 3 || etExtra.length() > 6) {
                        ToastUtils.show(getString(R.string.xiugaikehuxinxi_extension_phone_mismatching));
                        return;
                    }
                }
                if (StringUtils.isEmpty(bind_kehudizhi.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_address));
                    return;
                }
                if (StringUtils.isEmpty(bindXiangxidizhi.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_address_info));
                    return;
                }
                //物流单号
                String wuliudanhao = null;
                if (!StringUtils.isEmpty(bindWuliugongshi.getText().toString().trim())) {
                    if (StringUtils.isEmpty(bindWuliudanhao.getText().toString().trim())) {
                        ToastUtils.show(getString(R.string.xiugaikehuxinxi_express_no));
                        return;
                    } else {
                        // A trimmed number of 201 characters is rejected.
                        if (bindWuliudanhao.getText().toString().trim().length() > 200) {
                            ToastUtils.show(getString(R.string.xiugaikehuxinxi_express_no_max_limit));
                            return;
                        }
                        wuliudanhao = bindWuliudanhao.getText().toString().trim();
                    }
                }

                // For measurement services the company is cleared and the number forced back to
                // null, even if the user picked a company.
                String serviceProcess = getIntent().getStringExtra("serviceProcess");
                if (TextUtils.equals("Curtain_Measure", serviceProcess) ||
                        TextUtils.equals("Common_Measure", serviceProcess)) {
                    bindWuliugongshi.setText("");
                    wuliudanhao = null;
                }

                // Arguments are positional and must match the presenter's parameter order; the
                // "type" extra is passed through, and the result arrives in editOrderCustomerInfo.
                presenter.EditOrderCustomerInfo(getIntent().getStringExtra("Id"), bindKehuxingming.getText().toString().trim(), bindKehushouji.getText().toString().trim(), sheng, shi, xian, bindXiangxidizhi.getText().toString().trim(), addBeizhushuoming.getText().toString().trim(), bindShangmenshijian.getText().toString().trim(), bindWuliugongshi.getText().toString().trim(), wuliudanhao, getIntent().getStringExtra("type"), etExtra);
                break;
            case R.id.btn_analyze_location:
                //智能识别
                if (StringUtils.isEmpty(addZhinengdizhi.getText().toString().trim())) {
                    ToastUtils.show(getString(R.string.xiugaikehuxinxi_distinguish_address_hint));
                    return;
                }
                // The result arrives in getAnalyzeAdressV2.
                presenter.analyzeAdressV2(addZhinengdizhi.getText().toString().trim());
                break;
            case R.id.v_beizhushuoming:
                //备注说明
                TipDialog.with(this).message(getString(R.string.xiugaikehuxinxi_dialog_note_content)).singleYesBtn().singisLanseBtn()
                        .yesText(getString(R.string.xiugaikehuxinxi_dialog_note_sure)).onYes(action -> {
                }).show();
                break;
        }
    }

    /**
     * Wheel contents: every province, the cities of the current province and the districts of the
     * current city. The loaders replace the lower two lists rather than appending to them.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    /**
     * Caches of city lists keyed by province name and district lists keyed by city name. Only
     * non-empty cached lists are reused, so an empty result is fetched again next time.
     */
    HashMap<String, List<String>> cityMap = new HashMap<>();
    HashMap<String, List<String>> districtMap = new HashMap<>();
    /**
     * Wheel positions remembered between openings and passed to setSelectOptions.
     */
    int selectedProvinceIndex = 0;
    int selectedCityIndex = 0;
    int selectedDistrictIndex = 0;

    /**
     * 获取全国省
     */
    private void getAllProvince() {
        // The picker is shown directly only when all three levels are loaded. Otherwise provinces
        // are fetched, and the cascade ends in showNPickerView after the district fetch.
        if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
            //已经有数据了
            pvOptions.show();
        } else {
            showLoadingDialog();
            RetrofitUtils.create(ILocationApiService.class)
                    .getAllProvince().compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(new BaseObserver<LocationBean>() {
                        @Override
                        public void onSuccess(LocationBean locationBean) {
                            dismissLoadingDialog();
                            if (locationBean != null) {
                                options1Items = locationBean.payload;
                                // Starts the cascade with the first province and no city name;
                                // true shows the loading dialog for the next step.
                                getCityByProvinceName(options1Items.get(0), null, true, false, true);
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    /**
     * 获取省下面的市
     */
    private void getCityByProvinceName(String provinceName, String cityName, boolean idChangeProvince, boolean idChangeCity, boolean isError) {
        // The flag named isError only decides whether to show the loading dialog; each network
        // success or error dismisses it.
        if (isError)
            showLoadingDialog();
        // On the cached path the district lookup uses the passed city name unless the province
        // changed or no name was given; otherwise it uses the first city. Example: same province
        // with the city wheel moved to "B" loads B's districts, while a new province loads its
        // first city's districts.
        if (cityMap.get(provinceName) != null && cityMap.get(provinceName).size() > 0) {
            //cityMap已经有数据了，先从cityMap里面取数据
            options2Items = cityMap.get(provinceName);
            if (TextUtil.textNotEmpty(cityName) && !idChangeProvince) {//市改变的时候更新区下拉选择数据
                getDistrictByCityName(cityName, idChangeProvince, idChangeCity, false);
            } else {
                getDistrictByCityName(options2Items.get(0), idChangeProvince, idChangeCity, false);
            }
        } else {
            RetrofitUtils.create(ILocationApiService.class)
                    .getCityByProvinceName(provinceName).compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(new BaseObserver<LocationBean>() {
                        @Override
                        public void onSuccess(LocationBean locationBean) {
                            dismissLoadingDialog();
                            if (locationBean != null) {
                                // Caches the list, then always continues with the first city, so a
                                // passed city name is not used on this path.
                                cityMap.put(provinceName, locationBean.payload);
                                options2Items = locationBean.payload;
                                getDistrictByCityName(options2Items.get(0), idChangeProvince, idChangeCity, true);
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    /**
     * 获取市的区县
     */
    private void getDistrictByCityName(String cityName, boolean idChangeProvince, boolean idChangeCity, boolean isError) {
        if (isError)
            showLoadingDialog();
        // On the cached path, a province change resets city and district to 0, while a city change
        // looks up the city's position by name and resets district to 0. The wheels are then
        // refreshed without calling show.
        if (districtMap.get(cityName) != null && districtMap.get(cityName).size() > 0) {
            //districtMap已经有数据了，先从districtMap里面取数据
            options3Items = districtMap.get(cityName);
            if (idChangeProvince) {
                selectedCityIndex = 0;
                selectedDistrictIndex = 0;
            } else if (idChangeCity) {
                selectedCityIndex = options2Items.indexOf(cityName);
                selectedDistrictIndex = 0;
            }

            pvOptions.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex);
            pvOptions.setNPicker(options1Items, options2Items, options3Items);
        } else {
            RetrofitUtils.create(ILocationApiService.class)
                    .getDistrictByCityName(cityName)
                    .compose(RxSchedulersHelper.schedulerThread())
                    .subscribe(new BaseObserver<LocationBean>() {
                        @Override
                        public void onSuccess(LocationBean locationBean) {
                            dismissLoadingDialog();
                            if (locationBean != null) {
                                // On the network path the district index is always reset to 0 and
                                // the city index only on a province change. showNPickerView then
                                // loads the lists and shows the picker.
                                options3Items = locationBean.payload;
                                districtMap.put(cityName, locationBean.payload);
                                if (idChangeProvince) {
                                    selectedCityIndex = 0;
                                }
                                selectedDistrictIndex = 0;
                                showNPickerView();
                            }
                        }

                        @Override
                        public void onError(BaseErrorBean baseErrorBean) {
                            dismissLoadingDialog();
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });
        }
    }

    /**
     * 智能识别地址回调
     */
    @Override
    public void getAnalyzeAdressV2(AnalyzeAdressV2 analyzeAdressV2) {
        // With no usable address, a toast is shown and any stored area info is replayed to
        // matchLocation.
        if (analyzeAdressV2.payload == null || analyzeAdressV2.payload.data == null
                || analyzeAdressV2.payload.data.address == null) {
            ToastUtils.show("该地址无法识别");
            if (null == getBrAreaInfo) {
                return;
            }
            matchLocation(getBrAreaInfo);
            return;
        }

        AnalyzeAdressV2.PayloadDTO.DataDTO data = analyzeAdressV2.payload.data;
        AnalyzeAdressV2.PayloadDTO.DataDTO.AddressDTO address = data.address;
        // When province, city and district are all empty, the form is left unchanged apart from
        // the toast.
        if (!TextUtil.textNotEmpty(address.province) && !TextUtil.textNotEmpty(address.city) &&
                !TextUtil.textNotEmpty(address.district)) {
            ToastUtils.show("该地址无法识别");
            return;
        }
        // Missing parts become "" rather than null, so the concatenation never contains "null".
        // Example: province "X", no city and district "Y" give "XY".
        if (TextUtil.textNotEmpty(address.province)) {
            sheng = address.province;
        } else {
            sheng = "";
        }
        if (TextUtil.textNotEmpty(address.city)) {
            shi = address.city;
        } else {
            shi = "";
        }
        if (TextUtil.textNotEmpty(address.district)) {
            xian = address.district;
        } else {
            xian = "";
        }

        String addressString = sheng + shi + xian;
        bind_kehudizhi.setText(addressString);
        // Name, phone and detail are overwritten even when the analysis lacks them, in which case
        // they are cleared.
        if (TextUtil.textNotEmpty(analyzeAdressV2.payload.data.name)) {
            bindKehuxingming.setText(analyzeAdressV2.payload.data.name);
        } else {
            bindKehuxingming.setText("");
        }
        if (TextUtil.textNotEmpty(analyzeAdressV2.payload.data.phone)) {
            bindKehushouji.setText(analyzeAdressV2.payload.data.phone);
        } else {
            bindKehushouji.setText("");
        }
        if (TextUtil.textNotEmpty(address.detail)) {
            bindXiangxidizhi.setText(address.detail);
        } else {
            bindXiangxidizhi.setText("");
        }
        // A null hasPhoneExtension counts as false. When it is true, the toggle is checked and the
        // field cleared, then filled only with an extension of 3 to 6 characters; otherwise a
        // toast asks for a correct one, and save stays blocked until a valid extension is entered.
        if (data.hasPhoneExtension != null && data.hasPhoneExtension) {
            ivExtensionPhone.setTag(R.mipmap.dagou_cheng);
            ivExtensionPhone.setImageResource(R.mipmap.dagou_cheng);
            etExtensionPhone.setVisibility(View.VISIBLE);
            tv_virturl_tip.setVisibility(View.VISIBLE);
            etExtensionPhone.setText("");//清空之前的分机号
            if (TextUtil.textNotEmpty(data.phoneExtension)) {
                if (data.phoneExtension.length() >= 3 && data.phoneExtension.length() <= 6) {
                    etExtensionPhone.setText(data.phoneExtension);
                } else {
                    ToastUtils.show("请输入正确的分机号");
                }
            } else {
                ToastUtils.show("请输入正确的分机号");
            }
        } else {
            ivExtensionPhone.setTag(R.mipmap.jiajiweixuanzhong);
            ivExtensionPhone.setImageResource(R.mipmap.jiajiweixuanzhong);
            etExtensionPhone.setText("");// 清空上一次输入分机号
            etExtensionPhone.setVisibility(View.INVISIBLE);
            tv_virturl_tip.setVisibility(View.GONE);
        }
        // Area info is replayed only if getBrAreaInfo2 has already delivered it.
        if (null == getBrAreaInfo) {
            return;
        }
        matchLocation(getBrAreaInfo);
    }


    /**
     * 获取订单客户信息回调
     */
    @Override
    public void getOrderCustomerInfo(GetOrderCustomerInfo getOrderCustomerInfo) {
        // A missing response or data leaves the form as it is.
        if (getOrderCustomerInfo == null || getOrderCustomerInfo.getData() == null) {
            return;
        }
        // Only the name is guarded by an emptiness check; the other fields take the loaded values
        // directly.
        if (TextUtil.textNotEmpty(getOrderCustomerInfo.getData().getCustomerName())) {
            bindKehuxingming.setText(getOrderCustomerInfo.getData().getCustomerName());
        }

        bindKehushouji.setText(getOrderCustomerInfo.getData().getCustomerPhone());
        bindXiangxidizhi.setText(getOrderCustomerInfo.getData().getCustomerAddress());
        sheng = getOrderCustomerInfo.getData().getCustomerProvince();
        shi = getOrderCustomerInfo.getData().getCustomerCity();
        xian = getOrderCustomerInfo.getData().getCustomerDistrict();
        String resultString = sheng + shi + xian;
        bind_kehudizhi.setText(resultString);
        addBeizhushuoming.setText(getOrderCustomerInfo.getData().getOrderRemark());
        // A company equal to this string resource is treated like an empty one. The company field
        // is not filled in either case, so save will not ask for a number.
        if (StringUtils.equals(getString(R.string.xiugaikehuxinxi_post_company_name), getOrderCustomerInfo.getData().getPostCompanyName())) {
            linWuliudanhao.setVisibility(View.GONE);
            view_wuliu.setVisibility(View.GONE);
            imgGuanbiwuliudanhao.setVisibility(View.GONE);
        } else {
            if (StringUtils.isEmpty(getOrderCustomerInfo.getData().getPostCompanyName())) {
                linWuliudanhao.setVisibility(View.GONE);
                view_wuliu.setVisibility(View.GONE);
                imgGuanbiwuliudanhao.setVisibility(View.GONE);
            } else {
                bindWuliugongshi.setText(getOrderCustomerInfo.getData().getPostCompanyName());
                linWuliudanhao.setVisibility(View.VISIBLE);
                view_wuliu.setVisibility(View.VISIBLE);
                imgGuanbiwuliudanhao.setVisibility(View.VISIBLE);
                bindWuliudanhao.setText(getOrderCustomerInfo.getData().getPostNumber());
            }
        }
        // The close text follows the close icon set in whichever branch ran.
        findViewById(R.id.tv_guanbiwuliudanhao_x).setVisibility(imgGuanbiwuliudanhao.getVisibility());
        if (StringUtils.isEmpty(getOrderCustomerInfo.getData().getHopeHomeTime())) {
            imgQiwangshangmenshijian.setVisibility(View.GONE);
        } else {
            imgQiwangshangmenshijian.setVisibility(View.VISIBLE);
            bindShangmenshijian.setText(getOrderCustomerInfo.getData().getHopeHomeTime());
        }
        findViewById(R.id.tv_qiwangshangmenshijian_x).setVisibility(imgQiwangshangmenshijian.getVisibility());


        // The text is set before checking the toggle; switchExtensionPhoneState(true) keeps it,
        // while the false branch would clear it.
        if (!TextUtils.isEmpty(getOrderCustomerInfo.getData().getCustomerPhoneExtension())) {
            etExtensionPhone.setText(getOrderCustomerInfo.getData().getCustomerPhoneExtension());
            switchExtensionPhoneState(true);
        }
    }

    /**
     * 修改客户信息回调
     */
    @Override
    public void editOrderCustomerInfo(EditOrderCustomerInfo editOrderCustomerInfo) {
        // Code 0 counts as success. The message is shown and the screen closes after 1500 ms,
        // leaving time to read it; any other code only shows the message.
        if (editOrderCustomerInfo.getCode() == 0) {
            ToastUtils.show(editOrderCustomerInfo.getMsg());
            Handler handler = new Handler();
            handler.postDelayed(this::finish, 1500);

        } else {
            ToastUtils.show(editOrderCustomerInfo.getMsg());
        }
    }

    @Override
    public void getBrAreaInfo2(GetBrAreaInfo2 getBrAreaInfo) {
        // Keeps the latest area info so a later address analysis can pass it to matchLocation
        // again.
        this.getBrAreaInfo = new GetBrAreaInfo2();
        this.getBrAreaInfo = getBrAreaInfo;
        matchLocation(getBrAreaInfo);
    }

    private void matchLocation(GetBrAreaInfo2 getBrAreaInfo) {
    }


    /**
     * 物流公司回调
     */
    @Override
    public void wuliugongsi(String wuliugongshi) {
        // Picking a company reveals the number row and close icon, and from then on save requires
        // a number.
        bindWuliugongshi.setText(wuliugongshi);
        linWuliudanhao.setVisibility(View.VISIBLE);
        view_wuliu.setVisibility(View.VISIBLE);
        imgGuanbiwuliudanhao.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_guanbiwuliudanhao_x).setVisibility(imgGuanbiwuliudanhao.getVisibility());
    }


    /**
     * Returns true when the text can scroll vertically from its current position. Example: text
     * height 500 and visible height 200 give a difference of 300; scrollY 0 passes 0 < 299, and
     * scrollY 299 passes 299 > 0. With text shorter than the box (difference -100), scrollY 0
     * fails both tests and returns false.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //获取文本内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //获取控件显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * 期望上门时间回调
     */
    @Override
    public void qiwangshangmenshijan(String qiwangshangmenshijan) {
        // Shows the chosen time and its clear icon, keeping the "x" text in step.
        bindShangmenshijian.setText(qiwangshangmenshijan);
        imgQiwangshangmenshijian.setVisibility(View.VISIBLE);
        findViewById(R.id.tv_qiwangshangmenshijian_x).setVisibility(imgQiwangshangmenshijian.getVisibility());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initView.
        Router.instance().unregister(this);
    }

    // 切换分机号显示
    private void switchExtensionPhoneState() {
        // Flips the current checked state read from the tag.
        switchExtensionPhoneState(!checkedExtensionPhone());
    }

    // 是否选中显示分机号
    private boolean checkedExtensionPhone() {
        // Casts the tag straight to int, so the tag must already be set; initView sets it.
        return ((int) ivExtensionPhone.getTag()) == R.mipmap.dagou_cheng;
    }

    // 显示或隐藏分机号
    private void switchExtensionPhoneState(boolean isShow) {
        // Unchecking clears the number, so an unchecked save sends an empty string. INVISIBLE
        // keeps the field's space in the layout while the tip is removed with GONE.
        if (isShow) {
            ivExtensionPhone.setTag(R.mipmap.dagou_cheng);
            ivExtensionPhone.setImageResource(R.mipmap.dagou_cheng);
            etExtensionPhone.setVisibility(View.VISIBLE);
            tv_virturl_tip.setVisibility(View.VISIBLE);
        } else {
            ivExtensionPhone.setTag(R.mipmap.jiajiweixuanzhong);
            ivExtensionPhone.setImageResource(R.mipmap.jiajiweixuanzhong);
            etExtensionPhone.setText("");// 清空上一次输入分机号
            etExtensionPhone.setVisibility(View.INVISIBLE);
            tv_virturl_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the text contains any of <, > or /; "A/B" gives true. Text that fails
     * TextUtil.textNotEmpty gives false.
     */
    private Boolean islegalCheck(String text) {
        if (TextUtil.textNotEmpty(text) && (text.contains("<") ||
                text.contains(">") || text.contains("/"))) {
            return true;
        }
        return false;
    }

    /**
     * 显示分机号获取说明
     */
    private void showExtensionQuestionDialog() {
        // Dialog with an empty title and its message aligned to the start.
        NormalDialog.instance(this, "", getString(R.string.xiugaikehuxinxi_extension_phone_hint), getString(R.string.xiugaikehuxinxi_extension_phone_dialog_sure), Gravity.START).show();
    }
}
