/*
 * Shows a paged list of service masters filtered by a service category and a
 * province/city/district/town area, both first read from the launching intent. Filters change
 * through a tag-based category panel and an AreaSelectDialog. Each change, refresh or retry calls
 * the presenter's getServicers, which answers through getServicers(GetServicers, int) or getError
 * to fill the adapter and switch the MultiStateView. Leaving through the toolbar back icon or the
 * system back sets a RESULT_OK intent carrying the current filters. A separate three-step chain of
 * location requests fills province, city and district lists, caching the lower two by parent name.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kennyc.view.MultiStateView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.silencedut.router.Router;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.MultiStateUtils;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_core.utils.SmartRefreshUtils;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AddressAdapter;
import quaralix.esaisj.com.app.adapter.ShifuchaxunAdapter;
import quaralix.esaisj.com.app.bean.AreaBean;
import quaralix.esaisj.com.app.bean.GetServicers;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;
import quaralix.esaisj.com.app.bean.LocationBean;
import quaralix.esaisj.com.app.bean.MapServiceBean;
import quaralix.esaisj.com.app.dialog.AreaSelectDialog;
import quaralix.esaisj.com.app.module.activity.login.LoginActivity;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity;
import quaralix.esaisj.com.app.router.Tiaozhuanfabudingdan;
import quaralix.esaisj.com.app.service.ILocationApiService;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;

import per.goweii.actionbarex.common.ActionBarCommon;
import per.goweii.actionbarex.common.OnActionBarChildClickListener;
import quaralix.esaisj.basic_core.base.BaseCallBack;

public class ShifuchaxunActivity extends BaseActivity<ShifuchaxunPresenter> implements ShifuchaxunView {

    @BindView(R.id.abc)
    ActionBarCommon abc;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private ShifuchaxunAdapter shifuchaxunAdapter;
    private SmartRefreshUtils mSmartRefreshUtils;
    @BindView(R.id.msv)
    MultiStateView msv;
    private Context context;
    @BindView(R.id.tfl_goods_name)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.lin_chaxinleimu)
    LinearLayout linChaxinleimu;
    @BindView(R.id.ll_goods_type)
    LinearLayout ll_goods_type;
    @BindView(R.id.tv_fuwuleimu)
    TextView tv_fuwuleimu;
    @BindView(R.id.tv_cancel_goodtype)
    TextView tv_cancel_goodtype;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    /**
     * Current category filter: the display name, the legacy id passed to the presenter, and the id
     * passed to the master detail and order screens. All three are replaced together when a
     * category tag is confirmed.
     */
    private String fuwuleimu, fuwuIdOld, fuwuId;
    /**
     * True after page one showed the empty or error state, so a pull-to-refresh shows the loading
     * view again first. Set false only when a first page returns rows.
     */
    private boolean isEmpty;
    LoadingDialog loadingDialog;
    //省市区镇列表
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();

    /**
     * Caches of city names per province name and district names per city name, so revisiting a
     * parent skips its request. An empty cached list counts as a miss.
     */
    HashMap<String, List<String>> cityMap = new HashMap<>();
    HashMap<String, List<String>> districtMap = new HashMap<>();
    @BindView(R.id.rv_province)
    RecyclerView rv_province;
    @BindView(R.id.rv_city)
    RecyclerView rv_city;
    @BindView(R.id.rv_town)
    RecyclerView rv_town;
    private AddressAdapter adapter1, adapter2, adapter3;

    /**
     * Current area filter. These empty defaults are replaced in initView and again each time the
     * area dialog confirms.
     */
    AreaBean.Payload province = new AreaBean.Payload();
    AreaBean.Payload city = new AreaBean.Payload();
    AreaBean.Payload district = new AreaBean.Payload();
    AreaBean.Payload town = new AreaBean.Payload();

    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.aiv_address_arrow)
    AppCompatImageView aiv_address_arrow;
    @BindView(R.id.aiv_fuwuleimu_arrow)
    AppCompatImageView aiv_fuwuleimu_arrow;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_address)
    TextView tv_address;
    AreaSelectDialog dialog;

    @Override
    protected ShifuchaxunPresenter initPresenter() {
        return new ShifuchaxunPresenter();
    }

    @Override
    protected void initView() {
        context = ShifuchaxunActivity.this;
        // Pull-to-refresh and load-more both reach the presenter through the listeners set in
        // initListen.
        mSmartRefreshUtils = SmartRefreshUtils.with(srl);
        mSmartRefreshUtils.pureScrollMode();
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; getServicers fills it once page one returns.
        shifuchaxunAdapter = new ShifuchaxunAdapter(null);
        rv.setAdapter(shifuchaxunAdapter);
        // The category name extra drives both this label and the initial tag selection in
        // initGoodsTypeDialog.
        tv_fuwuleimu.setText(getIntent().getStringExtra("服务类目"));
        fuwuleimu = getIntent().getStringExtra("服务类目");
        fuwuIdOld = getIntent().getStringExtra("legacyCategoryId");
        fuwuId = getIntent().getStringExtra("Id");

        // A missing extra becomes null here, replacing the empty defaults above. loadData reads
        // areaName from all four; the town, which MasterCoverActivity leaves out when none is
        // chosen, falls back to an empty one.
        province = (AreaBean.Payload) getIntent().getSerializableExtra("省");
        city = (AreaBean.Payload) getIntent().getSerializableExtra("市");
        district = (AreaBean.Payload) getIntent().getSerializableExtra("县");
        town = (AreaBean.Payload) getIntent().getSerializableExtra("镇");
        if (town == null) town = new AreaBean.Payload();

        shifuchaxunAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the detail screen for the tapped master, passing its id, the currently
                // selected category id and its skill name.
                Intent intent = new Intent(getContext(), ShifuxinxiActivity.class);
                intent.putExtra("Id", shifuchaxunAdapter.getData().get(position).getId());
                intent.putExtra("categoryid", fuwuId);
                intent.putExtra("服务名称", shifuchaxunAdapter.getData().get(position).getSkillName());
                getContext().startActivity(intent);
            }
        });
        // Must run after fuwuleimu is read above, because the initial tag is found by matching
        // that name.
        initGoodsTypeDialog();
        abc.setOnLeftIconClickListener(new OnActionBarChildClickListener() {
            @Override
            public void onClick(View v) {
                // store runs before finish so the caller receives the filters in effect when
                // leaving.
                store();
                finish();
            }
        });
        // Created once here; the address click builds a new one only if this field is null.
        dialog = new AreaSelectDialog(this);
    }

    /**
     * Packs the four area parts and the category id and name into a MapServiceBean under
     * "serviceData" and sets it as a RESULT_OK result. It does not finish the activity, so each
     * caller closes the screen afterwards.
     */
    private void store() {

        Intent intent = new Intent();
        MapServiceBean bean = new MapServiceBean();
        bean.sheng=  province;
        bean.shi=  city;
        bean.xian=   district;
        bean.town=town;
        bean.typeId=fuwuId;
        bean.typeName=  fuwuleimu;
        intent.putExtra("serviceData",  bean);
        setResult(Activity.RESULT_OK, intent);
    }

    @Override
    public void onBackPressedSupport() {
        // Gives the same result as the toolbar back icon, set before the default back handling
        // closes the screen.
        store();
        super.onBackPressedSupport();
    }

    @Override
    protected void loadData() {
        MultiStateUtils.toLoading(msv);
        // The trailing true asks for the first page. The presenter receives the legacy category id
        // and the name, not fuwuId.
        presenter.getServicers(fuwuIdOld, province, city, district, town, fuwuleimu, true);
        // Joins all four names, so with no town chosen the label ends in a space; the area
        // dialog's listener builds the label without that part.
        tv_address.setText(province.areaName + " " + city.areaName + " " + district.areaName + " " + town.areaName);
    }

    @Override
    protected void initListen() {
        // Reloads page one with the current filters. The loading view is shown only over an empty
        // or error state, so existing rows stay visible while refreshing.
        mSmartRefreshUtils.setRefreshListener(() -> {
            if (isEmpty) {
                MultiStateUtils.toLoading(msv);
            }
            presenter.getServicers(fuwuIdOld, province, city, district, town, fuwuleimu, true);
        });
        mSmartRefreshUtils.setLoadMoreListener(() -> {
            // false asks the presenter for the following page; its results arrive in getServicers
            // with a page number above one.
            presenter.getServicers(fuwuIdOld, province, city, district, town, fuwuleimu, false);
        });
        // Tapping the empty or error view retries page one behind the loading view.
        MultiStateUtils.setEmptyAndErrorClick(msv, () -> {
            MultiStateUtils.toLoading(msv);
            presenter.getServicers(fuwuIdOld, province, city, district, town, fuwuleimu, true);
        });
    }

    /**
     * Builds the category tags from the "服务类目集合" extra, or from an empty list when the extra is
     * missing, and preselects the tag whose name equals fuwuleimu. With no match k stays 0, which
     * is the prepended "全部" tag whenever setData added it.
     */
    public void initGoodsTypeDialog() {
        List<GoodsCategoryBean.PayloadBean> categories = (List<GoodsCategoryBean.PayloadBean>) getIntent().getSerializableExtra("服务类目集合");
        setData(categories != null ? categories : new ArrayList<>());
        int k = 0;
        for (int i = 0; i < mCategoriesList.size(); i++) {
            if (fuwuleimu.equals(mCategoriesList.get(i).getName())) {
                k = i;
                break;
            }
        }
        // getData supplies the tag names and also stores them in fuwuList, so its indexes line up
        // with mCategoriesList for the search button.
        tagFlowLayout.setAdapter(new TagAdapter<String>(getData()) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView view = (TextView) LayoutInflater.from(context).inflate(R.layout.view_fuwu_text, tagFlowLayout, false);
                view.setText(s);
                return view;
            }
        });
        if (k >= 0 && tagFlowLayout.getAdapter() != null) {
            tagFlowLayout.getAdapter().setSelectedList(k);
        }
        // A tap replaces the whole selection with that one position, so the search button reads at
        // most one index.
        tagFlowLayout.setOnTagClickListener((view, position, parent) -> {
            tagFlowLayout.getAdapter().setSelectedList(position);
            return false;
        });
    }
    List<GoodsCategoryBean.PayloadBean> mCategoriesList;
    List<GoodsCategoryBean.PayloadBean> categoriesListBeans;

    /**
     * Rebuilds mCategoriesList from the given list. It first prepends a "全部" entry with empty id
     * and legacy id when the list is non-empty and does not already start with one, then drops
     * entries whose customType is "OTHER". Example: A, B with B marked OTHER gives 全部, A. The
     * insert goes into the list object passed in.
     */
    public void setData(List<GoodsCategoryBean.PayloadBean> categoriesList) {
        mCategoriesList = new ArrayList<>();
        GoodsCategoryBean.PayloadBean payloadBeanx = new GoodsCategoryBean.PayloadBean();
        payloadBeanx.setLegacyCategoryId("");
        payloadBeanx.setId("");
        payloadBeanx.setName("全部");
        if (categoriesList.size() > 0 && !categoriesList.get(0).getName().equals("全部")) {
            categoriesList.add(0, payloadBeanx);
        }
        List<GoodsCategoryBean.PayloadBean> list = new ArrayList<>();
        for (GoodsCategoryBean.PayloadBean payloadBean : categoriesList) {
            // 跳过 OTHER 类型的类目
            if (payloadBean.customType != null && payloadBean.customType.equals("OTHER")) {
                continue;
            }
            list.add(payloadBean);
        }
        mCategoriesList.addAll(list);
    }

    private List<String> fuwuList;

    /**
     * Returns the names of mCategoriesList in the same order and keeps them in fuwuList, which the
     * search branch reads at the same position.
     */
    public List<String> getData() {
        fuwuList = new ArrayList<String>();
        for (int i = 0; i < mCategoriesList.size(); i++) {
            fuwuList.add(mCategoriesList.get(i).getName());
        }
        return fuwuList;
    }


    @OnClick({R.id.lin_chaxinleimu, R.id.ll_menu_address, R.id.re_lijixiadan, R.id.tv_cancel_goodtype, R.id.tv_search_master})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_address:
                // Pre-fills the dialog with the current area names, using an empty string for any
                // part that is null.
                if (dialog == null) {
                    dialog = new AreaSelectDialog(this);
                }
                String p = "";
                if (this.province != null) {
                    p = this.province.areaName;
                }
                String c = "";
                if (this.city != null) {
                    c = this.city.areaName;
                }
                String d = "";
                if (this.district != null) {
                    d = this.district.areaName;
                }
                String t = "";
                if (this.town != null) {
                    t = this.town.areaName;
                }
                // On confirm, the chosen parts replace the filter, the address panel closes and
                // page one is fetched for the new area. The town name is added to the label only
                // when it is non-empty.
                dialog.setData(p, c, d, t).setListener((province, city, district, town) -> {
                    this.province = province;
                    this.city = city;
                    this.district = district;
                    this.town = town;
                    ll_address.setVisibility(View.GONE);
                    aiv_address_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
                    String a = this.province.areaName + " " + this.city.areaName + " " + this.district.areaName;
                    if (this.town != null && TextUtil.textNotEmpty(this.town.areaName)) {
                        a = a + " " + this.town.areaName;
                    }
                    tv_address.setText(a);
                    presenter.getServicers(fuwuIdOld, this.province, this.city, this.district, this.town, fuwuleimu, true);
                }).show();
                break;
            case R.id.lin_chaxinleimu://服务类型
                // Opens the category panel and closes the address panel, flipping both arrows to
                // match.
                ll_goods_type.setVisibility(View.VISIBLE);
                ll_address.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(R.mipmap.filter_delta_up_orange);
                aiv_address_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
                break;
            case R.id.tv_cancel_goodtype://取消选择
                ll_goods_type.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
                break;
            case R.id.tv_search_master://筛选维修师傅
                // Takes the first selected index, or 0 when nothing is selected; because tag taps
                // keep a single selection, this is the tapped tag. Choosing 全部 sets empty ids,
                // which later sends the order button through the stored categoryId.
                Set<Integer> settBeans = tagFlowLayout.getSelectedList();
                Iterator<Integer> iterator = settBeans.iterator();
                int i = 0;
                if (settBeans.size() > 0) {
                    i = iterator.next();
                }
                fuwuId = mCategoriesList.get(i).getId();
                fuwuIdOld = mCategoriesList.get(i).getLegacyCategoryId();
                fuwuleimu = fuwuList.get(i);
                MultiStateUtils.toLoading(msv);
                // Page one is requested before the label changes; the response arrives later
                // through getServicers.
                presenter.getServicers(fuwuIdOld, province, city, district, town, fuwuleimu, true);
                tv_fuwuleimu.setText(fuwuleimu);
                ll_goods_type.setVisibility(View.GONE);
                aiv_fuwuleimu_arrow.setBackgroundResource(R.mipmap.filter_delta_down_orange);
                break;
            case R.id.re_lijixiadan:
                // With no category id, for example after choosing 全部, the order button falls back
                // to the categoryId saved in SPUtils. With none saved, it returns to MainActivity
                // in publish mode, finishes the other activities and calls the
                // Tiaozhuanfabudingdan router receiver.
                if (TextUtils.isEmpty(fuwuId)) {
                    if (SPUtils.getValue(this, "categoryId", String.class) == null || TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String.class))) {
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.putExtra("type", "publish");
                        context.startActivity(intent);
                        ActivityUtils.finishOtherActivities(MainActivity.class, true);
                        Router.instance()
                                .getReceiver(Tiaozhuanfabudingdan.class)
                                .tiaozhuanfabudingdan();
                    } else {
                        MainActivity.jumpToOrderModelPage(ShifuchaxunActivity.this, SPUtils.getValue(context, "categoryId", String.class));
                    }
                } else {
                    //跳转到订单选项界面
                    Intent intent = new Intent(this, OrderModelActivity.class);
                    intent.putExtra("topCategoryId", fuwuId);
                    startActivity(intent);
                }

                break;
        }
    }


    @Override
    public void getServicers(GetServicers getServicers, int CurrentPageNum) {
        if (getServicers.getCode().equals(BaseCallBack.HTTP_RESULT_OK)) {
            if (CurrentPageNum == 1) {
                // A total of zero shows the empty view; rows are still set below, so the list is
                // replaced either way.
                if (getServicers.getData().getTotal() == 0) {
                    isEmpty = true;
                    MultiStateUtils.toEmpty(msv);
                } else {
                    isEmpty = false;
                    MultiStateUtils.toContent(msv);
                }
                shifuchaxunAdapter.setNewData(getServicers.getData().getRows());
                // Stops load-more when page one already covers everything. Total 8 on page 1 of
                // size 10 gives 8 <= 10, so it stops; total 25 gives 25 > 10, so more pages stay
                // allowed.
                if (getServicers.getData().totalElements <= (getServicers.getData().currentPageNum * getServicers.getData().currentPageSize)) {
                    mSmartRefreshUtils.loadNot();
                }
            } else {
                // Compares the total with the rows already shown before appending. With total 25
                // and 20 rows shown, 25 > 20, so the new rows are added; once 25 are shown, a
                // further page is dropped and load-more stops.
                if (getServicers.getData().totalElements <= shifuchaxunAdapter.getData().size()) {
                    mSmartRefreshUtils.loadNot();
                } else {
                    shifuchaxunAdapter.addData(getServicers.getData().getRows());
                    mSmartRefreshUtils.success();
                }
            }
            mSmartRefreshUtils.success();
        } else {
            if (CurrentPageNum == 1) {
                isEmpty = true;
                MultiStateUtils.toError(msv);
            } else {
                ToastUtils.show("加载失败，请稍后重试");
            }
            mSmartRefreshUtils.success();
        }
    }


    @Override
    public void getError(String error) {
        // The refresh or load-more state is closed first. A 401 message opens the login screen,
        // and an unresolvable domain shows the empty view with a network toast. Other errors show
        // the error view only when no rows are listed, so rows already loaded stay on screen.
        mSmartRefreshUtils.success();
        //unauthorized 没有登陆
        if (StringUtils.equals(error, "HTTP 401 Unauthorized")) {
            LoginActivity.startActivity(this);
            ToastUtils.show("请重新登录");
        } else if (StringUtils.equals(error, "无法解析该域名")) {
            ToastUtils.show("网络异常，请稍后重试");
            isEmpty = true;
            MultiStateUtils.toEmpty(msv);
        } else if (shifuchaxunAdapter.getData().isEmpty()) {
            isEmpty = true;
            MultiStateUtils.toError(msv);
        }
    }

    /**
     * 省市区三级联动
     * <p>
     * 查询所有省
     */
    private void getAllProvince(String provinceName, String cityName, String distrctName) {
        // Fetches every province into adapter1 and selects the one named provinceName, leaving the
        // selection unchanged when none matches. It then continues with that province's cities, so
        // the three lists load in order. The loading dialog is dismissed on success or error, and
        // a null response stops the chain.
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class)
                .getAllProvince()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean entity) {
                        dismissLoadingDialog();
                        if (entity != null) {
                            options1Items = entity.payload;
                            adapter1.setNewData(options1Items);
                            for (int i = 0; i < entity.payload.size(); i++) {
                                if (options1Items.get(i).equals(provinceName)) {
                                    adapter1.setSelectedIndex(i);
                                    break;
                                }
                            }
                            getCityByProvinceName(provinceName, cityName, distrctName);

                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        super.onComplete();
                    }
                });
    }


    /**
     * Shows the city names in adapter2 and selects the one equal to cityName. When none matches,
     * including for a null or empty name, the first row is selected.
     */
    private void cityListSelect(List<String> list1, String cityName) {
        adapter2.setNewData(list1);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(cityName)) {
                adapter2.setSelectedIndex(i);
                return;
            }
        }
        adapter2.setSelectedIndex(0);
    }

    /**
     * Shows the district names in adapter3 and selects the one equal to distrctName. With no match
     * it falls back to the first row.
     */
    private void townListSelect(List<String> list1, String distrctName) {
        adapter3.setNewData(list1);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i).equals(distrctName)) {
                adapter3.setSelectedIndex(i);
                return;
            }
        }
        adapter3.setSelectedIndex(0);
    }

    /**
     * 省市区三级联动
     * <p>
     * 获取指定省份下所有市
     */
    private void getCityByProvinceName(final String provinceName, String cityName, String distrctName) {
        // A cached non-empty city list for this province skips the request. Either way, the
        // district step uses cityName when it is non-empty, otherwise the first city in the list.
        if (cityMap.get(provinceName) != null && cityMap.get(provinceName).size() > 0) {
            options2Items = cityMap.get(provinceName);
            cityListSelect(options2Items, cityName);
            if (TextUtil.textNotEmpty(cityName)) {
                getDistrictByCityName(cityName, distrctName);
            } else {
                getDistrictByCityName(options2Items.get(0), distrctName);
            }
            return;
        }
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class)
                .getCityByProvinceName(provinceName)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean entity) {
                        dismissLoadingDialog();
                        if (entity != null) {
                            // Caches the response under the province name before selecting, so a
                            // later call for the same province is served from cityMap.
                            cityMap.put(provinceName, entity.payload);
                            options2Items = entity.payload;
                            cityListSelect(options2Items, cityName);
                            if (TextUtil.textNotEmpty(cityName)) {
                                getDistrictByCityName(cityName, distrctName);
                            } else {
                                getDistrictByCityName(options2Items.get(0), distrctName);
                            }
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {

                        super.onComplete();
                    }
                });
    }

    /**
     * 省市区三级联动
     * <p>
     * 获取指定市下的所有区
     *
     */
    private void getDistrictByCityName(final String cityName, String distrctName) {
        // Served from districtMap when a non-empty list is cached. Otherwise one request fills the
        // list, caches it under cityName and selects distrctName in adapter3, falling back to the
        // first district.
        if (districtMap.get(cityName) != null && districtMap.get(cityName).size() > 0) {
            options3Items = districtMap.get(cityName);
            townListSelect(options3Items, distrctName);
            return;
        }
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class)
                .getDistrictByCityName(cityName)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean entity) {
                        dismissLoadingDialog();
                        if (entity != null) {
                            options3Items = entity.payload;
                            districtMap.put(cityName, entity.payload);
                            townListSelect(options3Items, distrctName);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean errorBean) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shifuchaxun;
    }

}
