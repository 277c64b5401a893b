/*
 * Presenter that fetches pages of servicers filtered by category, area and search text, and
 * fetches the goods categories, then hands each result to the attached MasterMapView. getServicers
 * turns the chosen province, city, county and street into a JSON body and posts it. It tracks the
 * page number in skipCount across calls. Both requests run on the IO scheduler and deliver their
 * callbacks on the Android main thread through BaseObserver.
 */
package quaralix.esaisj.com.app.map;

import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.basic_utils.TextUtil;
import quaralix.esaisj.com.app.bean.AreaBean;
import quaralix.esaisj.com.app.bean.GetServicers;
import quaralix.esaisj.com.app.bean.GoodsCategoryBean;
import quaralix.esaisj.com.app.service.ILocationApiService;
import quaralix.esaisj.com.app.service.IWorkerApiService;

public class MasterMapPresenter extends BasePresenter<MasterMapView> {

    /**
     * One-based page number shared by every getServicers call; it is reset on refresh and advanced
     * on each load-more.
     */
    public int skipCount = 1;

    public void getServicers(String categoryid, AreaBean.Payload provinceBean, AreaBean.Payload cityBean,
                             AreaBean.Payload countyBean, AreaBean.Payload streetBean, String searchText, boolean isRefresh) {
        // The counter changes before the request is sent. From a refresh (page 1), two load-more
        // calls ask for page 2 and then page 3.
        if (isRefresh) {
            skipCount = 1;
        } else {
            skipCount++;
        }


        HashMap<String, Object> map = new HashMap<>();
        // provinceBean is dereferenced without a check, so it must not be null; city, county and
        // street are optional.
        map.put("categoryId", categoryid);
        map.put("province", provinceBean.areaName);
        map.put("provinceCode", provinceBean.areaCode);
        map.put("provinceFullCode", provinceBean.areaFullCode);

        if (cityBean != null) {
            map.put("city", cityBean.areaName);
            // serviceArea repeats the city name, so it is sent only when a city is chosen.
            map.put("serviceArea", cityBean.areaName);
            // Codes are added only when not empty, so blank codes are left out of the JSON instead
            // of being sent as empty strings.
            if (TextUtil.textNotEmpty(cityBean.areaCode)) {
                map.put("cityCode", cityBean.areaCode);
            }
            if (TextUtil.textNotEmpty(cityBean.areaFullCode)) {
                map.put("cityFullCode", cityBean.areaFullCode);
            }
        }
        if (countyBean != null) {
            map.put("district", countyBean.areaName);
            if (TextUtil.textNotEmpty(countyBean.areaCode)) {
                map.put("districtCode", countyBean.areaCode);
            }
            if (TextUtil.textNotEmpty(countyBean.areaFullCode)) {
                map.put("districtFullCode", countyBean.areaFullCode);
            }
        }
        if (streetBean != null) {
            map.put("towns", streetBean.areaName);
            if (TextUtil.textNotEmpty(streetBean.areaCode)) {
                map.put("townsCode", streetBean.areaCode);
            }
            if (TextUtil.textNotEmpty(streetBean.areaFullCode)) {
                map.put("townsFullCode", streetBean.areaFullCode);
            }
        }
        // Page size is fixed at 10. Paging values go as strings, so the JSON carries "10" rather
        // than 10.
        map.put("pageNumber", 10 + "");
        map.put("currentPage", skipCount + "");
        map.put("skillName", searchText);

        // The map is serialized with Gson and posted as a UTF-8 JSON body.
        RetrofitUtils
                .create(IWorkerApiService.class)
                .searchLocksmithInfos(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetServicers>() {
                    @Override
                    public void onSuccess(GetServicers baseBean) {
                        // Passes the skipCount field as it stands when the response arrives, which
                        // the view can use to tell a first page (1) from an appended one.
                        getBaseView().onServicers(baseBean, skipCount);
                    }


                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {

                        if (isAttach())
                            getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }


                });
    }

    /**
     * The loading dialog is shown only on the first load; later refreshes fetch quietly.
     */
    public void getGoodsCategory(boolean isFirstLoad) {
        if (isFirstLoad)
            showLoadingDialog();
        RetrofitUtils.create(ILocationApiService.class)
                .getGoodsCategoryByObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsCategoryBean>() {
                    @Override
                    public void onSuccess(GoodsCategoryBean baseBean) {
                        // The dialog is dismissed and the view updated only while a view is
                        // attached, so a late response after detach does nothing.
                        if (isAttach()) {
                            dismissLoadingDialog();
                            getBaseView().onGoodsCategoryByObservable(isFirstLoad, baseBean);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        dismissLoadingDialog();
                        getBaseView().getError(baseErrorBean.getError());
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }
                });
    }
}
