/*
 * Builds the worker search request from a category, the area levels and a skill name, posts it as
 * JSON through IWorkerApiService, and hands the result to the attached ShifuchaxunView.
 * currentPage tracks paging across calls: a refresh restarts at page 1, a load-more advances it
 * before sending, and a failed load-more moves it back so the same page is requested again.
 */
package quaralix.esaisj.com.app.module.fragment.home.shifuchaxun;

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
import quaralix.esaisj.com.app.service.IWorkerApiService;

/**
 * Pages through the workers of an area and category, 10 a page, as the worker map does.
 */
public class ShifuchaxunPresenter extends BasePresenter<ShifuchaxunView> {

    /** The page of the last request, 1-based. */
    public int currentPage = 1;

    /**
     * province must not be null; a null city, district or town is left out of the query.
     */
    public void getServicers(String categoryId, AreaBean.Payload province, AreaBean.Payload city,
                             AreaBean.Payload district, AreaBean.Payload town, String skillName, boolean isRefresh) {
        // Example: after pages 1 and 2 have loaded, currentPage is 2; a load-more sets it to 3,
        // while a refresh sets it to 1.
        currentPage = isRefresh ? 1 : currentPage + 1;
        HashMap<String, Object> map = new HashMap<>();
        map.put("categoryId", categoryId);
        // Province values are always put in, unlike the lower levels, whose codes putCodes adds
        // only when they are non-empty.
        map.put("province", province.areaName);
        map.put("provinceCode", province.areaCode);
        map.put("provinceFullCode", province.areaFullCode);
        if (city != null) {
            map.put("city", city.areaName);
            // The city name is sent twice, the second time under serviceArea.
            map.put("serviceArea", city.areaName);
            putCodes(map, "city", city);
        }
        if (district != null) {
            map.put("district", district.areaName);
            putCodes(map, "district", district);
        }
        if (town != null) {
            // Town values use the key prefix towns, giving the keys towns, townsCode and
            // townsFullCode.
            map.put("towns", town.areaName);
            putCodes(map, "towns", town);
        }
        // Page size and page number are both sent as strings.
        map.put("pageNumber", "10");
        map.put("currentPage", currentPage + "");
        map.put("skillName", skillName);
        // Captures this request's page, so the callbacks report and roll back against it even if a
        // later call has changed currentPage in the meantime.
        final int page = currentPage;
        // The request runs on the IO scheduler and the callbacks on the main thread, where the
        // view can be updated.
        RetrofitUtils.create(IWorkerApiService.class)
                .searchLocksmithInfos(RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetServicers>() {
                    @Override
                    public void onSuccess(GetServicers bean) {
                        // The view may have detached before the response arrives; in that case the
                        // result is dropped.
                        if (isAttach()) {
                            getBaseView().getServicers(bean, page);
                        }
                    }

                    @Override
                    public void onError(BaseErrorBean baseErrorBean) {
                        // The page is undone only if no newer call has changed currentPage. A
                        // failed page 3 sets it back to 2, a refresh issued in the meantime
                        // (currentPage 1) is left alone, and a failed page 1 stays at 1.
                        if (currentPage == page && page > 1) {
                            currentPage = page - 1;
                        }
                        if (isAttach()) {
                            getBaseView().getError(baseErrorBean.getError());
                        }
                    }
                });
    }

    /**
     * Adds key+Code and key+FullCode (for example cityCode and cityFullCode), each only when
     * TextUtil.textNotEmpty accepts the value.
     */
    private static void putCodes(HashMap<String, Object> map, String key, AreaBean.Payload area) {
        if (TextUtil.textNotEmpty(area.areaCode)) {
            map.put(key + "Code", area.areaCode);
        }
        if (TextUtil.textNotEmpty(area.areaFullCode)) {
            map.put(key + "FullCode", area.areaFullCode);
        }
    }
}
