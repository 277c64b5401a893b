/*
 * Shows a map of worker counts by administrative area and a bottom-sheet list of workers. The user
 * drills from country to province to city to district by tapping markers, zooming, or choosing an
 * area and service category in dialogs. Each level change calls getMasterCount, whose response
 * refills proviceList, cityList or districtList, redraws markers through addMarkersToMap and can
 * start a district boundary search whose callback draws polygons. When the truncated zoom differs
 * from nowZoom, a camera move ends in a reverse-geocode request, and onRegeocodeSearched picks the
 * level from nowZoom unless isClickPoint marks the move as coming from a tap or back step.
 * province, city and district are the shared level state read by every count request, while
 * serviceBean carries the area and category used for the paged worker list and is exchanged with
 * MasterCoverActivity.
 */
package quaralix.esaisj.com.app.map;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.ServiceSettings;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.silencedut.router.Router;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zackratos.ultimatebarx.ultimatebarx.java.UltimateBarX;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;

import quaralix.esaisj.basic_core.base.BaseActivity;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.MasterListAdapter;
import quaralix.esaisj.com.app.bean.AreaBean;
import quaralix.esaisj.com.app.bean.GetServicers;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;
import quaralix.esaisj.com.app.bean.LocationBean;
import quaralix.esaisj.com.app.bean.MapMasterCountBean;
import quaralix.esaisj.com.app.bean.MapServiceBean;
import quaralix.esaisj.com.app.dialog.AreaSelectDialog;
import quaralix.esaisj.com.app.dialog.FuwuliemuDialog;
import quaralix.esaisj.com.app.module.activity.main.MainActivity;
import quaralix.esaisj.com.app.module.activity.mastercover.MasterCoverActivity;
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity;
import quaralix.esaisj.com.app.permission.PermissUtils;
import quaralix.esaisj.com.app.service.ILocationApiService;
import quaralix.esaisj.com.app.utils.SPUtils;
import quaralix.esaisj.com.app.utils.ToastUtils;
import quaralix.esaisj.com.app.widget.MapTextView;
import quaralix.esaisj.basic_core.base.BaseCallBack;

/**
 * The activity is its own listener: setUpMap registers it for map load, marker clicks, camera
 * changes and map clicks. It also receives geocode results in setUpMap and district-search results
 * in addMarkersToMap and onDistrictSearched, so every callback below reads and writes the same
 * fields.
 */
public class MasterMapActivity extends BaseActivity<MasterMapPresenter> implements MasterMapView, AMap.OnInfoWindowClickListener, AMap.OnMarkerClickListener,
        AMap.OnMapLoadedListener, AMap.OnCameraChangeListener, AMap.OnMapClickListener, DistrictSearch.OnDistrictSearchListener, GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Stays null until onCreate takes it from mapView. The null check there makes setUpMap and the
     * first country-level count request run only while it is still unset.
     */
    AMap aMap = null;
    @BindView(R.id.aiv_master_map)
    AppCompatImageView aiv_master_map;
    @BindView(R.id.aiv_master_list)
    AppCompatImageView aiv_master_list;
    @BindView(R.id.tv_scroll_tip)
    TextView tv_scroll_tip;
    @BindView(R.id.v_back_line)
    View v_back_line;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_local_count)
    TextView tv_local_count;
    @BindView(R.id.ll_operate_instruc)
    LinearLayout ll_operate_instruc;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two_bottom)
    LinearLayout ll_two_bottom;
    @BindView(R.id.cl_two)
    CoordinatorLayout cl_two;
    /**
     * Built in initView with no data. It is filled by onServicers, emptied by hideListView, and
     * its load-more module drives paging of the worker list.
     */
    private MasterListAdapter masterListAdapter;
    //底部
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.bind_chaxunchengshi)
    TextView bind_chaxunchengshi;
    @BindView(R.id.bind_fuwuleimu)
    TextView bind_fuwuleimu;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    /**
     * Looked up in onCreate. Every lifecycle override below forwards to it, so it must be assigned
     * before onResume runs.
     */
    MapView mapView = null;
    private MarkerOptions markerOption;
    private TextView markerText;
    private Button markerButton;
    //地图中心点
    private LatLng centerPoint = new LatLng(35.09917539775256, 103.92215925558934);
    /**
     * Column positions of the three-level picker. onOptionsSelectChanged compares them with the
     * new positions to tell which column moved, and getDistrictByCityName resets them when a
     * higher column changes.
     */
    int provinceIndex, cityIndex;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    MyLocationStyle myLocationStyle;
    DistrictSearch search = null;
    //对象
    HashMap<String, List<String>> cityMap = new HashMap<>();//缓存的市级
    /**
     * Both caches are only ever added to. districtMap is keyed by city name and cityMap by
     * province name, so choosing the same name again reuses the list and skips the request.
     */
    HashMap<String, List<String>> districtMap = new HashMap<>();//缓存的县级
    int districtIndex = 0;
    /**
     * The three columns handed to pvOptions through setNPicker. getAllProvince replaces the first
     * one and the fetch chain replaces the other two, so together they always describe the columns
     * that were shown last.
     */
    private List<String> options1Items = new ArrayList<>();//省级
    private List<String> options2Items = new ArrayList<>();//城级
    private List<String> options3Items = new ArrayList<>();//县级
    /**
     * Filled only from getMasterCount responses, according to which names the request carried.
     * addMarkersToMap picks the marker style from them and setTopText looks up the header total in
     * them, so clearing one of them changes both.
     */
    List<MapMasterCountBean.Payload.Items> proviceList = new ArrayList<>();//省会
    List<MapMasterCountBean.Payload.Items> cityList = new ArrayList<>();//市
    List<MapMasterCountBean.Payload.Items> districtList = new ArrayList<>();//区
    /**
     * fuwuId is sent to the order page and the worker detail screen. It is also resolved against
     * the category list to find fuwuIdOld and the display name.
     */
    String fuwuId;//服务类目id
    /**
     * Passed as the category to the worker list request. onActivityResult, the category dialog and
     * onGoodsCategoryByObservable set it from a matched category's legacy id.
     */
    String fuwuIdOld;//服务类目id
    /**
     * The category name, not an id. getMasterCount sends it as serviceCategory unless it is "全部",
     * and the worker list request also receives it.
     */
    String fuwuType;//服务类目
    /**
     * Set by the area dialog, the picker, marker taps and onActivityResult, and shown in
     * bind_chaxunchengshi. Pressing ll_search copies them into province, city and district before
     * querying.
     */
    private String sheng, shi, xian;//省市区
    /**
     * Town name from the area dialog or from serviceBean; "" when none is chosen. Marker taps
     * clear it.
     */
    String town;
    private String jie;
    /**
     * bottomSheet and behavior are set in initBottom. Button clicks and hideListView change
     * behavior's state.
     */
    CardView bottomSheet;
    BottomSheetBehavior behavior;
    /**
     * Holds area payloads and category for the worker list. It is replaced as a whole by
     * onActivityResult, so any payload reference held elsewhere goes stale after a return from
     * MasterCoverActivity.
     */
    MapServiceBean serviceBean = new MapServiceBean();
    /**
     * Created in initView. The lin_area click recreates it only if it is null.
     */
    AreaSelectDialog areaSelectDialog;//地址选择弹框
    /**
     * Created in setUpMap. onCameraChangeFinish uses it to turn the camera target into an address.
     */
    private GeocodeSearch geocoderSearch;//逆地理编码
    private RadioGroup radioOption;//地图类型切换
    /**
     * The current drill-down level: an empty or null name means that level is not chosen. Marker
     * taps, back steps, dialogs and reverse-geocode results all rewrite these before calling
     * getMasterCount.
     */
    String province, city, district;
    GoodsCategoryBean goodsCategoryBean;
    /**
     * Zoom bands used by onRegeocodeSearched: exactly 4 is country, above 4 and below 7 is
     * province, 7 up to below 10 is city, and 10 or more is district. bigZoom is also the map's
     * minimum zoom.
     */
    float bigZoom = 4f, middleZoom = 7f, smallZoom = 10f;
    /**
     * Last zoom accepted by onCameraChangeFinish. It starts at bigZoom to match the initial camera
     * set in setUpMap.
     */
    float nowZoom = 4f;//当前缩放倍数

    /**
     * 方法必须重写
     */
    @Override
    protected MasterMapPresenter initPresenter() {
        return new MasterMapPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_map;
    }

    @Override
    protected void initView() {
        // The adapter starts empty. Rows arrive only through onServicers after a search, a marker
        // tap or onActivityResult.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        masterListAdapter = new MasterListAdapter(null);
        rv.setAdapter(masterListAdapter);
        // A stored category id is kept as fuwuId. Its name and legacy id are filled in later by
        // onGoodsCategoryByObservable, so fuwuType stays unset until that response arrives.
        if (SPUtils.getValue(this, "categoryId", String.class) != null
                && !TextUtils.isEmpty(SPUtils.getValue(this, "categoryId", String.class))) {
            fuwuId = SPUtils.getValue(this, "categoryId", String.class);
        } else {
            // With no stored id, the label and fuwuType become "全部", which getMasterCount leaves
            // out of the request, so counts cover every category.
            bind_fuwuleimu.setText("全部");
            fuwuId = "";
            fuwuIdOld = "";
            fuwuType = "全部";
        }
        // A stored legacy id takes precedence over the "" default set just above. A later category
        // match can still replace it.
        if (SPUtils.getValue(this, "legacyCategoryId", String.class) != null
                && !TextUtils.isEmpty(SPUtils.getValue(this, "legacyCategoryId", String.class))) {
            fuwuIdOld = SPUtils.getValue(this, "legacyCategoryId", String.class);
        }
        // The picker must exist before getCityByProvinceName or getDistrictByCityName call
        // pvOptions.
        initPicker();
        hideTopText();
        areaSelectDialog = new AreaSelectDialog(MasterMapActivity.this);
    }

    @Override
    protected void loadData() {
        // Passing true makes the response only resolve the saved category. It does not open the
        // category dialog.
        presenter.getGoodsCategory(true);
    }

    @Override
    protected void initListen() {
        // Maps the adapter's load states onto views from master_list_load_more. The "complete" and
        // "end" states share tv_load_end.
        masterListAdapter.getLoadMoreModule().setLoadMoreView(new BaseLoadMoreView() {
            @Override
            public View getRootView(ViewGroup parent) {
                return View.inflate(getContext(), R.layout.master_list_load_more, null);
            }

            @Override
            public View getLoadingView(BaseViewHolder holder) {
                return holder.getView(R.id.tv_loading);
            }

            @Override
            public View getLoadComplete(BaseViewHolder holder) {
                return holder.getView(R.id.tv_load_end);
            }

            @Override
            public View getLoadEndView(BaseViewHolder holder) {
                return holder.getView(R.id.tv_load_end);
            }

            @Override
            public View getLoadFailView(BaseViewHolder holder) {
                return holder.getView(R.id.tv_load_fail);
            }
        });
        //设置加载更多监听
        masterListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Next-page request built from serviceBean's area payloads and the current category.
            // It passes isRefresh false, unlike every search below, which passes true.
            presenter.getServicers(fuwuIdOld, serviceBean.sheng, serviceBean.shi, serviceBean.xian, serviceBean.town, fuwuType, false);
        });
        // The detail screen receives the row id, fuwuId (not the legacy id) and the row's skill
        // name under the key "服务名称".
        masterListAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(this, ShifuxinxiActivity.class);
            intent.putExtra("Id", masterListAdapter.getData().get(position).getId());
            intent.putExtra("categoryid", fuwuId);
            intent.putExtra("服务名称", masterListAdapter.getData().get(position).getSkillName());
            startActivity(intent);
        });
    }

    /**
     * 方法必须重写
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Router.instance().register(this) is called here; the registration is not undone in
        // onDestroy.
        Router.instance().register(this);
        // 更新隐私状态。必须在初始化地图和定位之前调用
        AMapLocationClient.updatePrivacyShow(getApplicationContext(), true, true);

        // 更新同意隐私状态。必须在初始化地图和定位之前调用
        AMapLocationClient.updatePrivacyAgree(getApplicationContext(), true);
        // 搜索（逆地理编码、行政区边界）同样须先更新隐私合规
        ServiceSettings.updatePrivacyShow(getApplicationContext(), true, true);
        // All four privacy calls come before findViewById and mapView.onCreate, because the map,
        // location and search classes are used only after them.
        ServiceSettings.updatePrivacyAgree(getApplicationContext(), true);
        // MapView is not bound with @BindView. It is found here, and onCreate must receive the
        // saved bundle before getMap is called.
        mapView = (MapView) findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);// 此方法必须重写
        // Makes the status bar transparent with light (dark-icon) content and does not fit the
        // window, so the map extends under it.
        UltimateBarX.statusBarOnly(this)
                .fitWindow(false)
                .colorRes(R.color.transparent)
                .light(true)
                .lvlColorRes(R.color.transparent)
                .apply();

        // On the first run, the first count request has no names, markers on, no boundary search
        // and the header updated. Its response fills proviceList.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMap();
            getMasterCount(null, null, null, null, true, false, true);
        }
        // Needs aMap, because setMapCustomStyleFile calls aMap.setCustomMapStyle. It must
        // therefore follow the block above.
        setMapCustomStyleFile(this);
        initBottom();
    }

    private void initBottom() {
        bottomSheet = findViewById(R.id.bottom_sheet);
        // Looks up the bottom sheet card, then attaches a callback that swaps the list and map
        // icons as the sheet opens and closes.
        behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Expanded or half-expanded shows the map icon and hides the tip. Collapsed shows
                // the list icon. Dragging, settling and hidden states leave the icons as they
                // were.
                if (newState == BottomSheetBehavior.STATE_EXPANDED
                        || newState == BottomSheetBehavior.STATE_HALF_EXPANDED) {
                    tv_scroll_tip.setVisibility(View.GONE);
                    aiv_master_list.setVisibility(View.INVISIBLE);
                    aiv_master_map.setVisibility(View.VISIBLE);
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    tv_scroll_tip.setVisibility(View.VISIBLE);
                    aiv_master_list.setVisibility(View.VISIBLE);
                    aiv_master_map.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }
        });
    }

    //显示师傅marker
    private void addMarkersToMap(MapMasterCountBean bean, boolean isClick) {
        // Does nothing to markers when aMap is null. The boundary search below can still run.
        if (aMap != null) {
            // clear removes every marker and any boundary polygons drawn by onDistrictSearched, so
            // each count response redraws the map from scratch.
            aMap.clear();
            for (MapMasterCountBean.Payload.Items items : bean.payload.items) {
                // Items with an empty location, or one without a comma, are skipped and get no
                // marker.
                if (TextUtil.textNotEmpty(items.location) && items.location.contains(",")) {
                    markerOption = new MarkerOptions();
                    String[] split = items.location.split(",");
                    // Location text is "longitude,latitude". For "103.9,35.1", split[1]=35.1
                    // becomes the latitude and split[0]=103.9 the longitude.
                    LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                    markerOption.position(latLng);
                    markerOption.title(items.name);
                    markerOption.snippet(items.total + "");
                    // The title carries the area name that onMarkerClick reads back as the next
                    // province, city or district. The snippet holds the total.
                    markerOption.draggable(true);
                    MapTextView textView;
                    // Style is chosen in order. If proviceList has items and no province is set,
                    // the country icon is used with no text. If a province is set and districtList
                    // is empty, the province/city icon shows the total. If districtList has items,
                    // the town icon shows the total. Anything else falls back to the country icon.
                    if (proviceList.size() > 0 && !TextUtil.textNotEmpty(province)) {
                        //全国地图
                        textView = new MapTextView(this, R.mipmap.map_marker_country, "");
                    } else if (TextUtil.textNotEmpty(province) && districtList.size() < 1) {
                        //省会地图
                        textView = new MapTextView(this, R.mipmap.map_marker_province_city, items.total + "");
                    } else if (districtList.size() > 0) {
                        //街道地图
                        textView = new MapTextView(this, R.mipmap.map_marker_town, items.total + "");
                    } else {
                        //全国地图
                        textView = new MapTextView(this, R.mipmap.map_marker_country, "");
                    }
                    // BitmapDescriptorFactory.fromView renders the MapTextView into the marker's
                    // icon bitmap.
                    markerOption.icon(BitmapDescriptorFactory.fromView(textView));
                    aMap.addMarker(markerOption);
                }
            }
        }
        //如果是点击地图直接到街道，或者编辑点击进入直接查询 街道圈圈
        if (TextUtil.textNotEmpty(district) && isClick) {
            // The boundary search runs only when a district is chosen and the caller passed
            // isClick.
            try {
                search = new DistrictSearch(this);
            } catch (AMapException e) {
                e.printStackTrace();
            }
            // The query keyword is the city, not the district. onDistrictSearched picks the
            // city-level item and then starts a second search for the matching district's adcode.
            search.setOnDistrictSearchListener(this);
            DistrictSearchQuery query = new DistrictSearchQuery();
            query.setKeywords(city);//传入关键字
            query.setShowBoundary(true);//是否返回边界
            search.setQuery(query);
            search.searchDistrictAsyn();//异步搜索
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Marks the next reverse-geocode result to be skipped, so that result cannot overwrite the
        // level this tap chooses.
        isClickPoint = true;
        int size = 0;//当前缩放大小
        // size comes from nowZoom: 4 gives 1, 5.5 gives 2, 8 gives 3. Exactly 7, or 10 and above,
        // leaves 0, which the branches below treat like any value other than 1.
        if (bigZoom == nowZoom) {
            size = 1;
        } else if (bigZoom < nowZoom && nowZoom < middleZoom) {
            size = 2;
        } else if (middleZoom < nowZoom && nowZoom < smallZoom) {
            size = 3;
        }
        // A tap made while a province is set and the map is not at country zoom moves one level
        // down. Any other tap selects a province.
        if (TextUtil.textNotEmpty(province) && size != 1) {
            if (TextUtil.textNotEmpty(province) && (!TextUtil.textNotEmpty(city) || size == 2)) {//省会点击市级、
                // The tapped marker becomes the city when no city is set yet or the zoom is in the
                // province band. Lower levels are cleared and the camera jumps to smallZoom. The
                // list request reads serviceBean, which this branch does not update.
                city = marker.getTitle();
                district = "";
                town = "";
                jie = "";
                districtList.clear();
                getMasterCount(fuwuType, province, city, district, true, true, true);
                searchMasterList(fuwuIdOld, province, city, district, town, fuwuType, true);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), smallZoom));
            } else if (TextUtil.textNotEmpty(city) && (!TextUtil.textNotEmpty(district) || size == 3)) {//市级点击区县级、、
                // The tapped marker becomes the district. The names are copied into sheng/shi/xian
                // and into fresh serviceBean payloads so the worker list and the area label
                // follow. City-level counts are then requested with isClick true to draw the
                // district's boundary.
                district = marker.getTitle();
                districtList.clear();
                sheng = province;
                shi = city;
                xian = district;
                town = "";
                jie = "";
                AreaBean.Payload provincePayload = new AreaBean.Payload();
                provincePayload.areaName = sheng;
                serviceBean.sheng = provincePayload;
                AreaBean.Payload cityPayload = new AreaBean.Payload();
                cityPayload.areaName = shi;
                serviceBean.shi = cityPayload;
                AreaBean.Payload townPayload = new AreaBean.Payload();
                townPayload.areaName = xian;
                serviceBean.xian = townPayload;
                bind_chaxunchengshi.setText(sheng + " " + shi + " " + xian);
                getMasterCount(fuwuType, province, city, null, true, true, true);
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), smallZoom));
                searchMasterList(fuwuIdOld, province, city, district, town, fuwuType, true);
            } else if (TextUtil.textNotEmpty(city) && TextUtil.textNotEmpty(district)) {//区县级点击街道级、、、
                // City and district are both set: the tap only replaces the district. districtList
                // is kept and the camera does not move.
                district = marker.getTitle();
                sheng = province;
                shi = city;
                xian = district;
                town = "";
                jie = "";
                AreaBean.Payload provincePayload = new AreaBean.Payload();
                provincePayload.areaName = sheng;
                serviceBean.sheng = provincePayload;
                AreaBean.Payload cityPayload = new AreaBean.Payload();
                cityPayload.areaName = shi;
                serviceBean.shi = cityPayload;
                AreaBean.Payload townPayload = new AreaBean.Payload();
                townPayload.areaName = xian;
                serviceBean.xian = townPayload;
                bind_chaxunchengshi.setText(sheng + " " + shi + " " + xian);
                getMasterCount(fuwuType, province, city, null, true, true, true);
                searchMasterList(fuwuIdOld, province, city, district, town, fuwuType, true);
            }
        } else {//第一次进入，点击省级
            // A province is selected and every lower level is cleared. The count request with only
            // the province fills cityList, and the camera goes to middleZoom.
            province = marker.getTitle();
            city = "";
            district = "";
            town = "";
            jie = "";
            cityList.clear();
            districtList.clear();
            getMasterCount(fuwuType, province, city, district, true, true, true);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), middleZoom));
        }
        // Returning true consumes the tap, so AMap does not run its default marker handling.
        return true;
    }

    //设置头部信息
    public void setTopText() {
        // Re-finds v_back_line if the binding left it null. hideTopText reads the same field.
        if (v_back_line == null) {
            v_back_line = findViewById(R.id.v_back_line);
        }
        v_back_line.setVisibility(View.VISIBLE);
        ll_top.setBackground(getResources().getDrawable(R.mipmap.bg_map_top_text));
        String s = "";
        String s1 = "";
        // With no province, the header becomes transparent and the count text is left unchanged.
        if (!TextUtil.textNotEmpty(province)) {
            ll_top.setBackground(getResources().getDrawable(R.color.transparent));
            v_back_line.setVisibility(View.GONE);
            return;
        } else if (TextUtil.textNotEmpty(province) && proviceList.size() > 0 && !TextUtil.textNotEmpty(city)) {
            // Province level: looks up the province's total in proviceList. For a province item
            // {name P, total 12} the header reads "P共有", "12", "位师傅".
            for (MapMasterCountBean.Payload.Items items : proviceList) {
                if (province.equals(items.name)) {
                    s = province + "共有";
                    s1 = String.valueOf(items.total);
                    break;
                }
            }
        } else if (TextUtil.textNotEmpty(city) && cityList.size() > 0
                && ((TextUtil.textNotEmpty(district) && district.equals("全部")) || !TextUtil.textNotEmpty(district))) {
            // City level applies when district is empty or "全部". The city's total is looked up in
            // cityList.
            for (MapMasterCountBean.Payload.Items items : cityList) {
                if (city.equals(items.name)) {
                    s = city + "共有";
                    s1 = String.valueOf(items.total);
                    break;
                }
            }
        } else if (TextUtil.textNotEmpty(district) && districtList.size() > 0) {
            // District level: the text is prefixed with "city-district" and the total comes from
            // the matching districtList item.
            for (MapMasterCountBean.Payload.Items items : districtList) {
                if (district.equals(items.name)) {
                    s = city + "-" + items.name + "共有";
                    s1 = String.valueOf(items.total);
                    break;
                }
            }
        }
        // When district is "全部", a districtList item named "全市" overrides any branch above, and
        // its total is shown as the city's total.
        for (MapMasterCountBean.Payload.Items items : districtList) {
            if ("全部".equals(district) && "全市".equals(items.name)) {
                s = city + "共有";
                s1 = String.valueOf(items.total);
                break;
            }
        }
        // No match while at country zoom clears and hides the header.
        if (!TextUtil.textNotEmpty(s) && nowZoom == bigZoom) {
            //缩小到了全国
            hideTopText();
            tv_local_count.setText("");
            return;
        }
        // No match at any other zoom returns early and leaves the previous header text in place.
        if (!TextUtil.textNotEmpty(s)) {
            return;
        }
        // The label and suffix are drawn at size 42 in the content color, and the number at size
        // 63 in the primary color.
        SpanUtils.with(tv_local_count)
                .append(s)
                .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                .setFontSize(42)
                .append(s1)
                .setForegroundColor(getContext().getResources().getColor(R.color.colorPrimary))
                .setFontSize(63)
                .append("位师傅").setFontSize(42)
                .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                .create();
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // Sets up the location layer, listeners, gestures, initial camera and geocoder. onCreate
        // calls it only once, right after getMap.
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.wodehui));// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK);// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180));// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);// 设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle);
        // The later setMyLocationButtonEnabled(false) call overrides this, so the built-in
        // location button ends up hidden.
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        //设置地图监听，刷新view
        aMap.setOnMapLoadedListener(this);
        //设置点击marker事件监听器
        aMap.setOnMarkerClickListener(this);
        //监听地图事件
        aMap.setOnCameraChangeListener(this);
        //设置地图点击事件
        aMap.setOnMapClickListener(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示，非必需设置。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);//禁止地图倾斜
        aMap.getUiSettings().setRotateGesturesEnabled(false);//禁止旋转
        // The initial camera goes to centerPoint at bigZoom, the same view resetMapData returns
        // to, and matches nowZoom's starting value.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, bigZoom));
        // The minimum zoom equals bigZoom, so zooming out stops at the country band that
        // onRegeocodeSearched checks with ==.
        aMap.setMinZoomLevel(bigZoom);
        //逆地理编码，（地图中心点-》地址）
        try {
            // If construction throws, the exception is printed and geocoderSearch stays null.
            geocoderSearch = new GeocodeSearch(this);
            geocoderSearch.setOnGeocodeSearchListener(this);
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载定制化风格地图函数
     * 用户自定义的地图个性化样式(各元素及控件的显隐、样式风格)
     */
    private CustomMapStyleOptions mapStyleOptions = new CustomMapStyleOptions();

    /**
     * Loads styleMap/style.data from assets and applies it as the custom map style. If an
     * IOException occurs, the default style is kept.
     */
    private void setMapCustomStyleFile(Context context) {
        InputStream inputStream = null;
        try {
            // 读取assets中的样式文件数据
            inputStream = context.getAssets().open("styleMap/style.data");
            // The buffer size comes from available(), and the data is read with one read call.
            int length = inputStream.available();
            byte[] b = new byte[length];
            inputStream.read(b);
            // 设置 style_data
            if (null != mapStyleOptions) {
                mapStyleOptions.setStyleData(b);
                // 开启自定义样式
                mapStyleOptions.setEnable(true);
                // 设置个性化地图样式
                aMap.setCustomMapStyle(mapStyleOptions);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream in finally, whether or not the read or style call threw.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    /**
     * Logs failed location fixes under tag AmapErr with the error code and info. A successful fix
     * (code 0) is not processed.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (mLocationListener != null && aMapLocation != null) {
                if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                    //可在其中解析aMapLocation获取相应内容。
                } else {
                    String errText = "定位失败," + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo();
                    Log.e("AmapErr", errText);
                }
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. A result without a serviceData extra is ignored.
        if (resultCode == -1 && data != null && data.getSerializableExtra("serviceData") != null) {
            // Replaces serviceBean entirely. Payloads set earlier by marker taps or the area
            // dialog are discarded.
            serviceBean = (MapServiceBean) data.getSerializableExtra("serviceData");
            if (TextUtil.textNotEmpty(serviceBean.typeName)) {
                bind_fuwuleimu.setText(serviceBean.typeName);
                fuwuType = serviceBean.typeName;
            }
            if (TextUtil.textNotEmpty(serviceBean.typeId)) {
                fuwuId = serviceBean.typeId;
                // The returned typeId is mapped to its legacy id through the loaded category list.
                // If the categories have not loaded yet, fuwuIdOld keeps its previous value.
                if (goodsCategoryBean != null && goodsCategoryBean.getPayload() != null) {
                    for (GoodsCategoryBean.PayloadBean bean : goodsCategoryBean.getPayload()) {
                        if (serviceBean.typeId.equals(bean.getId())) {
                            fuwuIdOld = bean.getLegacyCategoryId();
                            break;
                        }
                    }
                }
            }
            // Level fields are updated only when province, city and district names are all
            // present. The sheng, shi and xian payloads are dereferenced without null checks.
            if (TextUtil.textNotEmpty(serviceBean.sheng.areaName) && TextUtil.textNotEmpty(serviceBean.shi.areaName) && TextUtil.textNotEmpty(serviceBean.xian.areaName)) {
                sheng = serviceBean.sheng.areaName;
                shi = serviceBean.shi.areaName;
                xian = serviceBean.xian.areaName;
                province = sheng;
                city = shi;
                district = xian;
                // Town is optional: a missing payload or empty name clears both town and jie.
                if (serviceBean.town != null && TextUtil.textNotEmpty(serviceBean.town.areaName)) {
                    town = serviceBean.town.areaName;
                    jie = serviceBean.town.areaName;
                } else {
                    town = "";
                    jie = "";
                }
                bind_chaxunchengshi.setText(sheng + " " + shi + " " + xian + " " + jie);
                // Lists and counts are reloaded only when the returned bean has isMapLoc set. The
                // ll_to_old click sends isMapLoc false, so the other screen decides.
                if (serviceBean.isMapLoc) {
                    //查看地图模式
                    //请求列表和标签
                    searchMasterList(fuwuIdOld, sheng, shi, xian, town, fuwuType, true);
                    // The count request carries no district, so the response fills districtList
                    // for the city. isClick true then draws the chosen district's boundary.
                    getMasterCount(fuwuType, sheng, shi, null, true, true, true);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding onPause, onSaveInstanceState and onDestroy keeps the MapView's lifecycle in
        // step with the activity.
        mapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @OnClick({R.id.ll_to_old, R.id.ll_operate_instruc, R.id.lin_area, R.id.lin_fuwuleimu,
            R.id.ll_research, R.id.ll_back, R.id.aiv_master_list, R.id.aiv_master_map, R.id.ll_search,
            R.id.ll_to_order})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Each case handles one of the ids listed in the
        // annotation above.
        switch (view.getId()) {
            case R.id.ll_to_order:
                // The order page opens only after PermissUtils calls onNext, and it receives
                // fuwuId.
                PermissUtils.hasPermissPublishEx(this, new PermissUtils.IListener() {
                    @Override
                    public void onNext() {
                        MainActivity.jumpToOrderModelPage(MasterMapActivity.this, fuwuId);
                    }
                });
                break;
            case R.id.aiv_master_list:
                // The list and map icons just expand or collapse the sheet. initBottom's callback
                // then swaps the icons.
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                break;
            case R.id.aiv_master_map:
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                break;
            case R.id.lin_area:
                //地址选择弹框
                if (areaSelectDialog == null) {
                    // The dialog is pre-filled with the current sheet, city, district and town
                    // names. Choosing an area updates the label and fields only; nothing is
                    // queried until ll_search.
                    areaSelectDialog = new AreaSelectDialog(this);
                }
                areaSelectDialog.setData(sheng, shi, xian, jie).setListener(new AreaSelectDialog.setAddressCallBack() {
                    @Override
                    public void dataCallBack(AreaBean.Payload sheng, AreaBean.Payload shi, AreaBean.Payload xian, AreaBean.Payload town) {
                        // With no town chosen, serviceBean.town becomes a new empty payload, so it
                        // is not null when the list request or onActivityResult reads it.
                        if (town != null) {
                            MasterMapActivity.this.town = town.areaName;
                            jie = town.areaName;
                            serviceBean.town = town;
                        } else {
                            MasterMapActivity.this.town = "";
                            jie = "";
                            serviceBean.town = new AreaBean.Payload();
                        }
                        // The dialog result is written to both field sets and to serviceBean,
                        // because counts read province/city/district while the worker list reads
                        // serviceBean.
                        province = sheng.areaName;
                        city = shi.areaName;
                        district = xian.areaName;
                        MasterMapActivity.this.sheng = sheng.areaName;
                        MasterMapActivity.this.shi = shi.areaName;
                        MasterMapActivity.this.xian = xian.areaName;
                        serviceBean.sheng = sheng;
                        serviceBean.shi = shi;
                        serviceBean.xian = xian;
                        bind_chaxunchengshi.setText(province + " " + city + " " + district + " " + MasterMapActivity.this.town);
                    }
                }).show();
                break;
            case R.id.lin_fuwuleimu:
                //服务类目
                if (goodsCategoryBean != null) {
                    // Opens the category dialog at once if categories are loaded. Otherwise it
                    // requests them with false, and onGoodsCategoryByObservable opens the dialog
                    // when they arrive.
                    new FuwuliemuDialog(MasterMapActivity.this).setData(goodsCategoryBean.getPayload()).setListener(new FuwuliemuDialog.OnFuwuleimuClickListener() {
                        @Override
                        public void onFuwuClick(String fuwuType, String fuwuId, String fuwuOldId) {
                            MasterMapActivity.this.fuwuId = fuwuId;
                            fuwuIdOld = fuwuOldId;
                            MasterMapActivity.this.fuwuType = fuwuType;
                            bind_fuwuleimu.setText(MasterMapActivity.this.fuwuType);
                            serviceBean.typeId = fuwuId;
                            serviceBean.typeName = fuwuType;
                        }
                    }).show();
                } else {
                    // Passing false makes the response open the category dialog.
                    presenter.getGoodsCategory(false);
                }
                break;
            case R.id.ll_research:
                // Returns to the country view with empty level state.
                resetMapData();
                break;
            case R.id.ll_back:
                backStep();
                break;
            case R.id.ll_operate_instruc:
                // Shows the usage tips dialog at wrap-content size. Its tv_ok button dismisses it.
                CustomDialog.show(MasterMapActivity.this, View.inflate(MasterMapActivity.this, R.layout.dialog_map_tips, null), new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        TextView tvOk = (TextView) v.findViewById(R.id.tv_ok);
                        TextView tvTip1 = (TextView) v.findViewById(R.id.tv_tip1);
                        SpanUtils.with(tvTip1)
                                .append("查询方法一：先选择您想查询的服务区域和服务类目，再点击")
                                .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                                .append("【师傅查询】")
                                .setForegroundColor(getContext().getResources().getColor(R.color.colorPrimary))
                                .append("即可查询；")
                                .setForegroundColor(getContext().getResources().getColor(R.color.neirong))
                                .create();
                        tvOk.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                    }
                }).setAlign(BaseDialog.ALIGN.DEFAULT).setCustomLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                break;
            case R.id.ll_to_old:
                // Opens MasterCoverActivity with request code 9, sending serviceBean with the
                // current fuwuId and isMapLoc false. onActivityResult handles the reply.
                Intent intent = new Intent(MasterMapActivity.this, MasterCoverActivity.class);
                serviceBean.typeId = fuwuId;
                serviceBean.isMapLoc = false;
                intent.putExtra("serviceData", serviceBean);
                startActivityForResult(intent, 9);
                break;
            case R.id.ll_search:
                // Validation reads the label text, not the fields, so an area or category set only
                // through code is not checked here.
                if (!TextUtil.textNotEmpty(bind_chaxunchengshi.getText().toString())) {
                    ToastUtils.show("请选择省/市/区/街道");
                    return;
                }
                if (!TextUtil.textNotEmpty(bind_fuwuleimu.getText().toString())) {
                    ToastUtils.show("请选择服务类目");
                    return;
                }
                //查询
                searchMasterList(fuwuIdOld, sheng, shi, xian, jie, fuwuType, true);
                // Runs the list request from serviceBean, then copies the dialog's names into the
                // level fields. The count request with the district set and isClick true redraws
                // markers and the boundary.
                province = sheng;
                city = shi;
                district = xian;
                getMasterCount(fuwuType, province, city, district, true, true, true);
                break;
        }
    }

    /**
     * 回退
     */
    private void backStep() {
        // Moves up one level, or closes the screen at country level. isClickPoint is set so the
        // camera move's reverse-geocode result is skipped.
        isClickPoint = true;
        // District to city: cityList is cleared, and the count request with province and city
        // refills districtList. The camera zooms to smallZoom and the list is reloaded.
        if (TextUtil.textNotEmpty(province) && TextUtil.textNotEmpty(city) && TextUtil.textNotEmpty(district)) {
            //区县级返回到市级
            district = "";
            cityList.clear();
            getMasterCount(fuwuType, province, city, null, true, false, true);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(smallZoom));
            searchMasterList(fuwuIdOld, province, city, district, town, fuwuType, true);
        } else if (TextUtil.textNotEmpty(province) && TextUtil.textNotEmpty(city)) {
            //市级返回省级
            city = "";
            // City to province: proviceList is cleared, so the province-only response fills
            // cityList and triggers a markerless country request that refills proviceList. The
            // list is hidden.
            proviceList.clear();
            getMasterCount(fuwuType, province, null, null, true, false, true);
            aMap.animateCamera(CameraUpdateFactory.zoomTo(middleZoom));
            hideListView();
        } else if (TextUtil.textNotEmpty(province)) {
            //省级返回全国级
            aMap.animateCamera(CameraUpdateFactory.zoomTo(bigZoom));
            // Province to country: resetMapData clears everything and re-centers the map.
            resetMapData();
        } else {
            // At country level there is nothing left to go back to, so the activity finishes.
            finish();
        }
    }

    /**
     * 默认重置状态
     */
    private void resetMapData() {
        // Clears the level names and all three count lists, then loads country counts without a
        // category. The area label and serviceBean are left as they were.
        hideListView();
        tv_local_count.setText("");
        province = "";
        city = "";
        district = "";
        proviceList.clear();
        cityList.clear();
        districtList.clear();
        getMasterCount(null, null, null, null, true, false, true);
        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(centerPoint, bigZoom));
    }

    /**
     * 隐藏列表
     */
    private void hideListView() {
        // Shows the first panel, hides the list and empty views, empties the adapter and collapses
        // the sheet.
        ll_two_bottom.setVisibility(View.GONE);
        cl_two.setVisibility(View.GONE);
        ll_empty.setVisibility(View.GONE);
        ll_one.setVisibility(View.VISIBLE);
        aiv_master_map.setVisibility(View.GONE);
        masterListAdapter.setNewData(null);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    /**
     * 请求师傅列表，区域取自serviceBean
     */
    private void searchMasterList(String fuwuIdOld, String sheng, String shi, String xian, String jie, String fuwuType, boolean isRefresh) {
        // Only fuwuIdOld, fuwuType and isRefresh are used; the area arguments are ignored. Callers
        // must update serviceBean's payloads first, or the list is fetched for the old area.
        presenter.getServicers(fuwuIdOld, serviceBean.sheng, serviceBean.shi, serviceBean.xian, serviceBean.town, fuwuType, isRefresh);
    }

    @Override
    public void onServicers(GetServicers getServicers, int status) {
        // A missing response or non-OK code takes the else branch, which only shows the empty view
        // on a first page.
        if (getServicers != null && BaseCallBack.HTTP_RESULT_OK.equals(getServicers.getCode())) {
            ll_two_bottom.setVisibility(View.VISIBLE);
            cl_two.setVisibility(View.VISIBLE);
            ll_one.setVisibility(View.GONE);
            // status 1 is handled as a first page: rows replace the adapter data instead of being
            // appended.
            if (status == 1) {
                // A total of 0 shows the empty view in place of the list. The end-of-list check
                // below still runs.
                if (getServicers.getData().getTotal() == 0) {
                    ll_empty.setVisibility(View.VISIBLE);
                    cl_two.setVisibility(View.GONE);
                } else {
                    ll_empty.setVisibility(View.GONE);
                    cl_two.setVisibility(View.VISIBLE);
                    masterListAdapter.setNewData(getServicers.getData().getRows());
                }
                // With 25 elements, page 1 of size 10 gives 25 > 10, so load-more stays on. On
                // page 3, 25 <= 30 ends it.
                if (getServicers.getData().totalElements <= (getServicers.getData().currentPageNum * getServicers.getData().currentPageSize)) {
                    masterListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                // On later pages, once the adapter holds at least totalElements rows, loading ends
                // and this response's rows are not added.
                if (getServicers.getData().totalElements <= masterListAdapter.getData().size()) {
                    //数据全部加载完毕
                    masterListAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    masterListAdapter.addData(getServicers.getData().getRows());
                    masterListAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            // A failed first page shows the empty view. A failed later page leaves the load-more
            // state unchanged.
            if (status == 1) {
                ll_empty.setVisibility(View.VISIBLE);
                cl_two.setVisibility(View.GONE);
            }
        }
    }

    public void hideTopText() {
        // Makes the header background transparent and hides the back line, without clearing
        // tv_local_count's text.
        ll_top.setBackground(getResources().getDrawable(R.color.transparent));
        v_back_line.setVisibility(View.GONE);
    }


    /**
     * 弹框
     */
    void initPicker() {
        // Builds the three-level area picker once. Its columns are supplied later through
        // setNPicker by the fetch chain.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                sheng = options1Items.get(options1);
                // On confirm, the chosen names go into sheng/shi/xian and into the existing
                // serviceBean payloads, whose sheng, shi and xian must already be non-null.
                shi = options2Items.get(options2);
                xian = options3Items.get(options3);
                serviceBean.sheng.areaName = options1Items.get(options1);
                serviceBean.shi.areaName = options2Items.get(options2);
                serviceBean.xian.areaName = options3Items.get(options3);
                // The label joins the three names without spaces, unlike the dialog and marker
                // paths.
                bind_chaxunchengshi.setText(options1Items.get(options1) + options2Items.get(options2) + options3Items.get(options3));
            }
        }).setTitleText("请选择").setTitleBgColor(Color.WHITE)
                .setDividerColor(getResources().getColor(R.color.fengexian))
                .setTextColorCenter(Color.BLACK)
                .setSelectOptions(provinceIndex, cityIndex, districtIndex)//设置选择的三级单位
                .setTitleSize(16)
                .setSubCalSize(16)
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                .setCancelColor(getResources().getColor(R.color.ciyaoneirong))
                .isRestoreItem(false)
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                        // A move in the district column alone needs no reload, so it returns here
                        // without storing the new district index.
                        if (provinceIndex == options1 && cityIndex == options2 && districtIndex != options3) {
                            return;
                        }
                        // The flags are computed before the indexes are overwritten. Otherwise
                        // every comparison would see equal values.
                        boolean oneChange = provinceIndex != options1;
                        boolean twoChange = cityIndex != options2;
                        provinceIndex = options1;
                        cityIndex = options2;
                        districtIndex = options3;
                        // The bounds check keeps get() from running before the city column is
                        // loaded. Cities and districts are then reloaded from cache or the
                        // network.
                        if (options1Items.size() > options1 && options2Items.size() > options2) {
                            getCityByProvinceName(options1Items.get(options1), options2Items.get(options2), oneChange, twoChange, false);
                        }
                    }
                }).build();
    }

    /**
     * Null until initPicker runs in initView.
     */
    OptionsPickerView pvOptions;

    private void getAllProvince() {
        // If all three columns are already loaded, the existing picker is reopened with no
        // request.
        if (options1Items.size() > 0 && options2Items.size() > 0 && options3Items.size() > 0) {
            pvOptions.show();
            return;
        }
        // The loading dialog is dismissed in both onSuccess and onError.
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getAllProvince()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean != null) {
                            // Provinces replace the first column, then the chain loads the first
                            // province's cities and that city's districts. It ends in
                            // showNPickerView.
                            options1Items = bean.payload;
                            getCityByProvinceName(options1Items.get(0), null, true, false, true);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });
    }

    private void getCityByProvinceName(String province, String city, boolean oneChange, boolean twoChange, boolean isFirst) {
        // isFirst only controls the loading dialog. The network path dismisses it and the cache
        // path does not.
        if (isFirst) {
            showLoadingDialog();
        }
        // On a cache hit, if the province did not change, districts come from the given city;
        // otherwise from the cache's first city. The picker is refreshed without calling show().
        if (cityMap.get(province) != null && cityMap.get(province).size() > 0) {
            //缓存有
            options2Items = cityMap.get(province);
            if (TextUtil.textNotEmpty(city) && !oneChange) {
                getDistrictByCityName(city, oneChange, twoChange, false);
            } else {
                getDistrictByCityName(options2Items.get(0), oneChange, twoChange, false);
            }
            return;
        }
        RetrofitUtils.create(ILocationApiService.class).getCityByProvinceName(province)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean != null) {
                            // The fetched cities are cached under the province, then the districts
                            // of the first city are loaded with isFirst true.
                            cityMap.put(province, bean.payload);
                            options2Items = bean.payload;
                            getDistrictByCityName(options2Items.get(0), oneChange, twoChange, true);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                });
    }

    private void getDistrictByCityName(String city, boolean oneChange, boolean twoChange, boolean isFirst) {
        if (isFirst) {
            showLoadingDialog();
        }
        // On a cache hit the indexes are reset: a new province goes to city 0 and district 0, a
        // new city to that city's position and district 0. The columns are pushed into the open
        // picker.
        if (districtMap.get(city) != null && districtMap.get(city).size() > 0) {
            //缓存有
            options3Items = districtMap.get(city);
            if (oneChange) {
                cityIndex = 0;
                districtIndex = 0;
            } else if (twoChange) {
                // indexOf gives -1 if the city is not in options2Items.
                cityIndex = options2Items.indexOf(city);
                districtIndex = 0;
            }
            pvOptions.setSelectOptions(provinceIndex, cityIndex, districtIndex);
            pvOptions.setNPicker(options1Items, options2Items, options3Items);
            return;
        }
        RetrofitUtils.create(ILocationApiService.class).getDistrictByCityName(city)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean != null) {
                            // Fetched districts reset the district column (and a new province
                            // the city column) and go through showNPickerView, which also calls
                            // show().
                            options3Items = bean.payload;
                            districtMap.put(city, bean.payload);
                            if (oneChange) {
                                cityIndex = 0;
                            }
                            districtIndex = 0;
                            showNPickerView();
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }

    public void showNPickerView() {
        // Pushes the current indexes and the three columns into the picker, then shows it. Every
        // network path in the picker chain ends here.
        pvOptions.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        // The toast prefix is fixed text, followed by the marker's title.
        ToastUtils.show("你点击了infoWindow窗口" + marker.getTitle());
    }

    /**
     * 监听自定义infowindow窗口的infocontents事件回调
     */

    public void render(Marker marker, View view) {
        // Fills a view's tv_title with the marker title in red at size 15, or with empty text when
        // the title is null.
        String title = marker.getTitle();
        TextView titleUi = ((TextView) view.findViewById(R.id.tv_title));
        if (title != null) {
            SpannableString titleText = new SpannableString(title);
            titleText.setSpan(new ForegroundColorSpan(Color.RED), 0, titleText.length(), 0);
            titleUi.setTextSize(15);
            titleUi.setText(titleText);

        } else {
            titleUi.setText("");
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Map taps are only logged. Level changes come from marker taps and camera moves.
        Log.e("Map", latLng.toString());
    }

    private Marker marker2;

    /**
     * 地图查询师傅数量
     *
     * @param serviceCategory 服务类目
     * @param provinceName    省
     * @param cityName        市
     * @param districtName    区县
     * @param addToMap        是否在地图上显示marker
     * @param isClick         是否查询区域边界
     * @param isChangeTop     是否刷新头部信息
     */
    public void getMasterCount(String serviceCategory, String provinceName, String cityName, String districtName, boolean addToMap,
                               boolean isClick, boolean isChangeTop) {
        // The request body skips empty names, and also skips category or district when they are
        // "全部". The province goes through provinceFilter first, and the map is sent as a JSON
        // body.
        Map map = new HashMap<>();
        if (TextUtil.textNotEmpty(serviceCategory) && !serviceCategory.equals("全部")) {
            map.put("serviceCategory", serviceCategory);
        }
        if (TextUtil.textNotEmpty(provinceName)) {
            map.put("province", TextUtil.provinceFilter(provinceName));
        }
        if (TextUtil.textNotEmpty(cityName)) {
            map.put("city", cityName);
        }
        if (TextUtil.textNotEmpty(districtName) && !districtName.equals("全部")) {
            map.put("district", districtName);
        }
        // AutoDispose ties the subscription to ON_DESTROY, so a response arriving after destroy
        // does not reach the view code below.
        RetrofitUtils.create(ILocationApiService.class)
                .workerQuantityStatistics(RetrofitUtils.convertParams(map, MediaType.parse("application/json;charset=utf-8")))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new BaseObserver<MapMasterCountBean>() {
                    @Override
                    public void onSuccess(MapMasterCountBean t) {
                        if (addToMap) {
                            addMarkersToMap(t, isClick);
                        }
                        // A request with no names is the country query; its items refill
                        // proviceList.
                        if (!TextUtil.textNotEmpty(provinceName) && !TextUtil.textNotEmpty(cityName) && !TextUtil.textNotEmpty(districtName)) {
                            //说明是全国地图
                            proviceList.clear();
                            proviceList.addAll(t.payload.items);
                        }
                        // A province alone, or province and city with district "全部", refills
                        // cityList. If proviceList is still empty, a markerless country request
                        // refills it.
                        if ((TextUtil.textNotEmpty(provinceName) && TextUtil.textNotEmpty(cityName) && TextUtil.textNotEmpty(districtName) && districtName.equals("全部")) ||
                                (TextUtil.textNotEmpty(provinceName) && !TextUtil.textNotEmpty(cityName) && !TextUtil.textNotEmpty(districtName))) {
                            //省级地图
                            cityList.clear();
                            cityList.addAll(t.payload.items);
                            if (proviceList == null || proviceList.size() < 1) {
                                getMasterCount(fuwuType, null, null, null, false, isClick, isChangeTop);
                            }
                        }
                        // Any request with both province and city refills districtList. For
                        // ("A","B","全部") the same items therefore go into both cityList and
                        // districtList.
                        if (TextUtil.textNotEmpty(provinceName) && TextUtil.textNotEmpty(cityName)) {
                            //市级地图
                            districtList.clear();
                            districtList.addAll(t.payload.items);
                            // If cityList is empty and a real district was requested, a markerless
                            // request for the current province field refills it.
                            if ((cityList == null || cityList.size() < 1) && TextUtil.textNotEmpty(districtName) && !districtName.equals("全部")) {
                                getMasterCount(fuwuType, province, null, null, false, isClick, isChangeTop);
                            }
                        }
                        // Nested requests pass isChangeTop on, so the header is recomputed after
                        // each list they refill.
                        if (isChangeTop) {
                            setTopText();
                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onError(BaseErrorBean e) {

                    }
                });
    }

    /**
     * 服务类目
     *
     * @param isFirsLoad 是否第一次加载
     * @param goods      服务类目数据
     */
    @Override
    public void onGoodsCategoryByObservable(boolean isFirsLoad, GoodsCategoryBean goods) {
        // Kept so later dialogs and onActivityResult can map ids without another request.
        goodsCategoryBean = goods;
        //进来请求类目
        if (fuwuId != null) {
            // Resolves the stored fuwuId to its legacy id and display name and updates the
            // category label. Without a match, the earlier values remain.
            for (GoodsCategoryBean.PayloadBean bean : goods.getPayload()) {
                if (bean.getId() != null && bean.getId().equals(fuwuId)) {
                    fuwuIdOld = bean.getLegacyCategoryId();
                    fuwuType = bean.getName();
                    bind_fuwuleimu.setText(fuwuType);
                    break;
                }
            }
        }
        // The first load from loadData stops here. A later load, started by the category click,
        // opens the dialog.
        if (isFirsLoad) {
            return;
        }
        // The dialog callback writes the choice to the fields, the label and serviceBean. No query
        // runs until ll_search.
        if (goods.getPayload() != null && goods.getPayload().size() > 0) {
            new FuwuliemuDialog(MasterMapActivity.this).setData(goods.getPayload()).setListener(new FuwuliemuDialog.OnFuwuleimuClickListener() {
                @Override
                public void onFuwuClick(String fuwuType, String fuwuId, String fuwuOldId) {
                    MasterMapActivity.this.fuwuId = fuwuId;
                    fuwuIdOld = fuwuOldId;
                    MasterMapActivity.this.fuwuType = fuwuType;
                    bind_fuwuleimu.setText(MasterMapActivity.this.fuwuType);
                    serviceBean.typeId = fuwuId;
                    serviceBean.typeName = fuwuType;
                }
            }).show();
        }
    }

    /**
     * 错误信息
     */
    @Override
    public void getError(String errorStr) {
        ToastUtils.show(errorStr);
    }

    /**
     * 返回键逐级回退
     */
    @Override
    public void onBackPressedSupport() {
        // Back presses call backStep, so each press moves up one map level and only finishes the
        // screen at country level.
        backStep();
    }

    /**
     * 地图加载完成
     */
    @Override
    public void onMapLoaded() {

    }

    /**
     * 地图拖动监听
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    /**
     * 地图拖动完成，获取地址位置，来赋值cascader的值
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        // Truncation compares with nowZoom: from 4.0, ending at 4.6 gives 4 and is ignored; ending
        // at 5.2 stores 5.2 and geocodes. From 5.2, ending at 5.8 gives 5, which differs from 5.2,
        // so it still proceeds.
        int zoom = (int) cameraPosition.zoom;
        if (nowZoom == zoom) {
            return;
        }
        nowZoom = cameraPosition.zoom;
        LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
        // Reverse-geocodes the camera target with radius 200 in AMap coordinates. The result
        // arrives in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    /**
     * Set by marker taps and back steps, and cleared by the first successful reverse-geocode
     * result, which is then skipped.
     */
    boolean isClickPoint = false;

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Failed geocodes, and results without a formatted address, change nothing.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null
                    && regeocodeResult.getRegeocodeAddress().getFormatAddress() != null) {
                // Skips exactly one result after a tap or back step, so the level chosen there is
                // not replaced from the camera center.
                if (isClickPoint) {
                    isClickPoint = false;
                    return;
                }
                // Province and city always follow the camera center. A district is taken from the
                // address only when none is set, so a chosen district is kept.
                province = TextUtil.provinceFilter(regeocodeResult.getRegeocodeAddress().getProvince());
                city = TextUtil.cityFilter(regeocodeResult.getRegeocodeAddress().getCity());
                if (!TextUtil.textNotEmpty(district)) {
                    district = TextUtil.cityFilter(regeocodeResult.getRegeocodeAddress().getDistrict());
                }
                // The level is picked from nowZoom: 4 clears everything, 5.5 requests province
                // counts, 7 or 8 city counts, and 10 or more city counts with the boundary search
                // if a district is set. No branch updates the header.
                if (nowZoom == bigZoom) {
                    //全国级
                    province = "";
                    city = "";
                    district = "";
                    town = "";
                    proviceList.clear();
                    cityList.clear();
                    districtList.clear();
                    // The country request has no category and no names, matching resetMapData.
                    getMasterCount(null, null, null, null, true, false, false);
                } else if (bigZoom < nowZoom && nowZoom < middleZoom) {
                    //省级
                    getMasterCount(fuwuType, province, null, null, true, false, false);
                } else if (middleZoom <= nowZoom && nowZoom < smallZoom) {
                    //市级
                    getMasterCount(fuwuType, province, city, null, true, false, false);
                } else if (smallZoom <= nowZoom) {
                    //区县街道级
                    if (TextUtil.textNotEmpty(district)) {
                        // district is null here, so the response fills districtList. isClick true
                        // draws the district boundary.
                        getMasterCount(fuwuType, province, city, null, true, true, false);
                    }
                }
            }
        }
    }

    /**
     * 行政地区查询的结果回调
     *
     * @param districtResult
     */
    @Override
    public void onDistrictSearched(DistrictResult districtResult) {
        // Handles both the city search from addMarkersToMap and the adcode search started below,
        // since the same listener receives both.
        if (districtResult == null || districtResult.getDistrict() == null) {
            return;
        }
        // Only results whose exception code is 1000 go further. Any other code draws nothing and
        // starts no new search.
        if (districtResult.getAMapException() != null && districtResult.getAMapException().getErrorCode() == 1000) {
            // Defaults to the first item but prefers the first with level "city". An item whose
            // level is null throws, which is logged and skipped.
            DistrictItem districtItem = districtResult.getDistrict().get(0);
            for (int i = 0; i < districtResult.getDistrict().size(); i++) {
                try {
                    if (districtResult.getDistrict().get(i).getLevel().equals("city")) {
                        districtItem = districtResult.getDistrict().get(i);
                        break;
                    }
                } catch (Exception e) {
                    Log.d("MasterMapActivity", "foreach failed");
                }
            }
            if (districtItem == null) {
                return;
            }
            //如果选中的区县在下级区域中，则继续查询该区县
            if (districtItem != null && districtItem.getSubDistrict() != null && districtItem.getSubDistrict().size() > 0) {
                for (DistrictItem item : districtItem.getSubDistrict()) {
                    if (TextUtil.textNotEmpty(district) && district.equals(item.getName())) {
                        try {
                            DistrictSearch search = new DistrictSearch(this);
                            search.setOnDistrictSearchListener(this);
                            DistrictSearchQuery query = new DistrictSearchQuery();
                            item.getCenter();
                            query.setKeywords(item.getAdcode());//传入关键字
                            query.setShowBoundary(true);//是否返回边界
                            search.setQuery(query);
                            search.searchDistrictAsyn();//异步搜索
                        } catch (AMapException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }
            }
            // The camera zooms to the item's center at smallZoom only if the map is still below
            // the district band.
            LatLonPoint center = districtItem.getCenter();
            if (center != null && nowZoom < smallZoom) {
                aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(center.getLatitude(), center.getLongitude()), smallZoom));
            }
            DistrictItem finalDistrictItem = districtItem;
            // Boundary parsing runs on a new thread. The polygons are removed again by the next
            // aMap.clear in addMarkersToMap.
            new Thread() {
                @Override
                public void run() {
                    //绘制行政区划
                    String[] polyStr = finalDistrictItem.districtBoundary();
                    if (polyStr == null || polyStr.length == 0) {
                        return;
                    }
                    for (String str : polyStr) {
                        // Each boundary string holds ";"-separated "longitude,latitude" pairs. A
                        // polygon is added per string, and the later strokeWidth(1) replaces the
                        // earlier 5.
                        String[] lat = str.split(";");
                        PolygonOptions polygonOption = new PolygonOptions();
                        for (String s : lat) {
                            String[] split = s.split(",");
                            LatLng latLng = new LatLng(Double.parseDouble(split[1]), Double.parseDouble(split[0]));
                            polygonOption.add(latLng);
                        }
                        // 描边
                        polygonOption.strokeWidth(5f);
                        // 填充色
                        polygonOption.fillColor(getResources().getColor(R.color.map_fill)).strokeColor(getResources().getColor(R.color.map_stroke)).strokeWidth(1);
                        //加入到地图中
                        aMap.addPolygon(polygonOption);
                    }
                }
            }.start();
        }
    }
}
