/*
 * Fetches account, security and wallet-statement data through IAccountApiService and publishes
 * each result into a BaseLiveData holding a BaseLiveDataWrapper. Most public methods go through
 * load, which creates the LiveData, hands it and the request to into, and returns it at once. The
 * answer arrives later as a success or error wrapper. getMobileAuthAppConfig instead writes into a
 * LiveData the caller already owns. Requests start through the inherited rxjava method, with the
 * lifecycle given to the constructor passed to BaseRepository.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import io.reactivex.Observable;
import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.AuthConfig;
import quaralix.esaisj.com.app.bean.CommonPayload;
import quaralix.esaisj.com.app.bean.FavourableStatisticsBean;
import quaralix.esaisj.com.app.bean.FundLogBean;
import quaralix.esaisj.com.app.bean.FundLogDetail;
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.MerchantCertificationBean;
import quaralix.esaisj.com.app.service.IAccountApiService;

/**
 * Account-and-security and wallet-statement requests. Each LiveData starts as loading and gets the
 * answer, or the error, when the request ends.
 */
public class AccountSaveRespository extends BaseRepository<IAccountApiService> {

    public AccountSaveRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * The loading wrapper holds a fresh empty bean, so the starting value already carries a bean
     * of the right type before the answer comes.
     */
    private <T> BaseLiveData<BaseLiveDataWrapper<T>> load(Observable<T> request, T placeholder) {
        BaseLiveData<BaseLiveDataWrapper<T>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(placeholder), true);
        into(liveData, request);
        return liveData;
    }

    private <T> void into(BaseLiveData<BaseLiveDataWrapper<T>> liveData, Observable<T> request) {
        // Each request gets its own observer, which replaces the LiveData value once: with
        // success(bean) on an answer, or with error(baseErrorBean) on a failure.
        rxjava(liveData, request, new BaseObserver<T>() {
            @Override
            public void onSuccess(T bean) {
                liveData.setValue(success(bean));
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
    }

    /**
     * Unlike the other methods, this one returns nothing and leaves the LiveData's starting value
     * to the caller.
     */
    public void getMobileAuthAppConfig(BaseLiveData<BaseLiveDataWrapper<CommonPayload<AuthConfig>>> liveData) {
        into(liveData, apiService().getMobileAuthAppConfig());
    }

    public BaseLiveData<BaseLiveDataWrapper<FundLogDetail>> getFundLogInAndOutDetail(HashMap<String, String> params) {
        return load(apiService().getFundLogInAndOutDetail(params), new FundLogDetail());
    }

    public BaseLiveData<BaseLiveDataWrapper<FundLogBean>> getFundLogStatistics() {
        return load(apiService().getFundLogStatistics(), new FundLogBean());
    }

    public BaseLiveData<BaseLiveDataWrapper<FavourableStatisticsBean>> getFavourableStatistics() {
        // Backed by the service's getStatisticsDetail request.
        return load(apiService().getStatisticsDetail(), new FavourableStatisticsBean());
    }

    public BaseLiveData<BaseLiveDataWrapper<MerchantCertificationBean>> getMerchantCertification() {
        return load(apiService().getMerchantCertification(), new MerchantCertificationBean());
    }

    public BaseLiveData<BaseLiveDataWrapper<GetMallApiAccountInfo>> getMallApiAccountInfo() {
        return load(apiService().getMallApiAccountInfo(), new GetMallApiAccountInfo());
    }

    public BaseLiveData<BaseLiveDataWrapper<GetAuthorizationBindingList>> getAuthorizationBindingList() {
        return load(apiService().getAuthorizationBindingList(), new GetAuthorizationBindingList());
    }

    /**
     * Only sends the request and reports its BaseBean; any clearing of local session state is up
     * to the caller.
     */
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>> logout() {
        return load(apiService().Logout(), new BaseBean());
    }
}
