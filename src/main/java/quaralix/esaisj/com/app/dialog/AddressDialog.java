/*
 * Presents a three-column province, city and district picker that loads each level from
 * ILocationApiService and hands the three chosen names to a listener on submit. The constructor
 * starts the chain at once: getAllProvince loads provinces and marks the given one, then
 * getCityByProvinceName and getDistrictByCityName load the next levels. Each of those calls
 * cityListSelect or townListSelect to fill its column and mark a matching name. City and district
 * lists are cached per parent name, so a parent already fetched with a non-empty list skips the
 * request. Every request shows the shared loading dialog, and its success and error callbacks hide
 * it.
 */
package quaralix.esaisj.com.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_ui.dialog.LoadingDialog;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.R;
import quaralix.esaisj.com.app.adapter.AddressAdapter;
import quaralix.esaisj.com.app.bean.LocationBean;
import quaralix.esaisj.com.app.service.ILocationApiService;

public class AddressDialog extends Dialog {
    private OnSubmitClickListener listener;
    TextView tv_cancel, tv_submit;
    private RecyclerView rv_province, rv_city, rv_town;
    private AddressAdapter adapter1, adapter2, adapter3;

    /**
     * These lists are replaced rather than filled when data arrives. If the province response
     * comes in before onCreate, adapter1 is built from the loaded list.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<String> options2Items = new ArrayList<>();
    private List<String> options3Items = new ArrayList<>();
    /**
     * Keyed by province name and by city name respectively. A key mapped to an empty list counts
     * as a miss and is fetched again.
     */
    HashMap<String, List<String>> cityMap = new HashMap<>();
    HashMap<String, List<String>> districtMap = new HashMap<>();

    public interface OnSubmitClickListener {
        void onSubmit(String province, String city, String town);
    }

    public AddressDialog setListener(OnSubmitClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The province request starts here, before onCreate has built the views, so its callback may
     * run while the adapters are still null. The three names only seed the initial selection in
     * each column.
     */
    public AddressDialog(Context context, String province, String city, String town) {
        super(context, R.style.DialogStyle);
        this.context = context;
        loadingDialog = LoadingDialog.with(context);
        getAllProvince(province, city, town);
    }

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_address);
        rv_province = findViewById(R.id.rv_province);
        rv_city = findViewById(R.id.rv_city);
        rv_town = findViewById(R.id.rv_town);
        tv_cancel = findViewById(R.id.tv_cancel);
        tv_submit = findViewById(R.id.tv_submit);

        rv_province.setLayoutManager(new LinearLayoutManager(context));
        rv_city.setLayoutManager(new LinearLayoutManager(context));
        rv_town.setLayoutManager(new LinearLayoutManager(context));
        adapter1 = new AddressAdapter(context, options1Items, 0, 0);
        adapter2 = new AddressAdapter(context, options2Items, 0, 1);
        adapter3 = new AddressAdapter(context, options3Items, 0, 3);
        rv_province.setAdapter(adapter1);
        rv_city.setAdapter(adapter2);
        rv_town.setAdapter(adapter3);
        tv_cancel.setOnClickListener(view -> {
            dismiss();
        });
        tv_submit.setOnClickListener(view -> {
            // Submit does nothing unless a listener is set and all three columns report a selected
            // index above -1. The names sent are read back from each adapter's current data at
            // those indices.
            if (listener != null && adapter1.getSelectIndex() > -1 && adapter2.getSelectIndex() > -1 && adapter3.getSelectIndex() > -1) {
                listener.onSubmit(adapter1.getData().get(adapter1.getSelectIndex()), adapter2.getData().get(adapter2.getSelectIndex()), adapter3.getData().get(adapter3.getSelectIndex()));
                dismiss();
            }
        });
    }

    // 获取所有省份
    private void getAllProvince(String province, String city, String town) {
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getAllProvince()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean == null) {
                            return;
                        }
                        // The payload list replaces options1Items. adapter1 gets the new data only
                        // if onCreate has already created it.
                        options1Items = bean.payload;
                        if (adapter1 != null) {
                            adapter1.setNewData(options1Items);
                        }
                        // Marks the first province whose name equals the requested one, e.g.
                        // province "B" in [A, B, C] selects index 1. With no match, nothing is
                        // marked here.
                        for (int i = 0; i < bean.payload.size(); i++) {
                            if (options1Items.get(i).equals(province)) {
                                adapter1.setSelectedIndex(i);
                                break;
                            }
                        }
                        // The city level loads even when no province matched, using the requested
                        // province name as given.
                        getCityByProvinceName(province, city, town);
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

    /**
     * Swaps the city column's data and marks the first entry equal to city. When none matches, for
     * example with a null or unknown city, index 0 is marked so the first city is selected by
     * default.
     */
    private void cityListSelect(List<String> options2Items, String city) {
        adapter2.setNewData(options2Items);
        for (int i = 0; i < options2Items.size(); i++) {
            if (options2Items.get(i).equals(city)) {
                adapter2.setSelectedIndex(i);
                return;
            }
        }
        adapter2.setSelectedIndex(0);
    }

    /**
     * Same rule for the district column: an exact name match, otherwise the first entry.
     */
    private void townListSelect(List<String> options3Items, String town) {
        adapter3.setNewData(options3Items);
        for (int i = 0; i < options3Items.size(); i++) {
            if (options3Items.get(i).equals(town)) {
                adapter3.setSelectedIndex(i);
                return;
            }
        }
        adapter3.setSelectedIndex(0);
    }

    // 根据省份获取城市
    private void getCityByProvinceName(String province, String city, String town) {
        // Cache path: a non-empty list stored for this province is reused without a request.
        // Because that list is known to be non-empty here, its first city always exists.
        if (cityMap.get(province) != null && cityMap.get(province).size() > 0) {
            options2Items = cityMap.get(province);
            cityListSelect(options2Items, city);
            // A city name accepted by textNotEmpty is passed on as given. Otherwise the first city
            // of the list stands in, e.g. city "" with [X, Y] loads the districts of X.
            if (TextUtil.textNotEmpty(city))
                getDistrictByCityName(city, town);
            else
                getDistrictByCityName(options2Items.get(0), town);
            return;
        }

        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getCityByProvinceName(province)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean == null) {
                            return;
                        }
                        // The list is cached before use, so the next lookup for this province hits
                        // the map.
                        cityMap.put(province, bean.payload);
                        options2Items = bean.payload;
                        cityListSelect(options2Items, city);
                        // Unlike the cache path, the list may be empty here, so the fallback to
                        // the first city is guarded.
                        if (TextUtil.textNotEmpty(city))
                            getDistrictByCityName(city, town);
                        else if (!options2Items.isEmpty())
                            getDistrictByCityName(options2Items.get(0), town);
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

    // 根据城市名称获取区镇
    private void getDistrictByCityName(String city, String town) {
        // A district list is reused only when it is non-empty. town is passed through unchanged to
        // pick the selection.
        if (districtMap.get(city) != null && districtMap.get(city).size() > 0) {
            options3Items = districtMap.get(city);
            townListSelect(options3Items, town);
            return;
        }
        showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class).getDistrictByCityName(city)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<LocationBean>() {
                    @Override
                    public void onSuccess(LocationBean bean) {
                        dismissLoadingDialog();
                        if (bean == null) {
                            return;
                        }
                        options3Items = bean.payload;
                        districtMap.put(city, bean.payload);
                        townListSelect(options3Items, town);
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

    /**
     * Created in the constructor before getAllProvince runs, so it exists when the first request
     * calls showLoadingDialog.
     */
    LoadingDialog loadingDialog;

    private void showLoadingDialog() {
        loadingDialog.show();
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        if (null != getWindow()) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            getWindow().setAttributes(params);
            // Unlike the bottom sheets, this dialog is pinned to the top at full width. The soft
            // keyboard is kept hidden, and the window pans rather than resizing.
            getWindow().setGravity(Gravity.TOP);
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            setCanceledOnTouchOutside(true);
        }
    }
}
