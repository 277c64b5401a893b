/*
 * Account and merchant-info view model that forwards each request to AccountSaveRespository. The
 * auth-config request is the one method that shares state: onCreated builds liveDataAuthConfig
 * once in a loading state, and getMobileAuthAppConfig hands that same object to the repository to
 * fill, so observers can subscribe to the field before the call. Every other method returns
 * whatever live data the repository gives for that call, so callers observe each result
 * separately.
 */
package quaralix.esaisj.com.app.viewmodel;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseBean;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.AuthConfig;
import quaralix.esaisj.com.app.bean.CommonPayload;
import quaralix.esaisj.com.app.bean.FavourableStatisticsBean;
import quaralix.esaisj.com.app.bean.FundLogBean;
import quaralix.esaisj.com.app.bean.FundLogDetail;
import quaralix.esaisj.com.app.bean.GetAuthorizationBindingList;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.MerchantCertificationBean;
import quaralix.esaisj.com.app.bean.OneLoginBean;
import quaralix.esaisj.com.app.repository.AccountSaveRespository;

public class AccountSaveViewModel extends BaseViewModel<AccountSaveRespository> {
    public BaseLiveData<BaseLiveDataWrapper<CommonPayload<AuthConfig>>> liveDataAuthConfig;

    public BaseLiveData<BaseLiveDataWrapper<OneLoginBean>> liveDataLogin;


    @Override
    protected AccountSaveRespository initRepository() {
        return new AccountSaveRespository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {
        // Seeded with an empty CommonPayload so observers see a non-null payload while loading.
        liveDataAuthConfig = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CommonPayload<AuthConfig>()),true);
    }

    /**
     * Passes the field built in onCreated, so this must not be called before onCreated has run;
     * the result arrives in liveDataAuthConfig, not as a return value.
     */
    public void getMobileAuthAppConfig() {
        mRepository.getMobileAuthAppConfig(liveDataAuthConfig);
    }


    /**
     * params goes to the repository unchanged, and the returned live data belongs to this call
     * rather than to a shared field.
     */
    public BaseLiveData<BaseLiveDataWrapper<FundLogDetail>> getFundLogInAndOutDetail(HashMap<String, String> params){
        return mRepository.getFundLogInAndOutDetail(params);
    }

    public BaseLiveData<BaseLiveDataWrapper<FundLogBean>> getFundLogStatistics(){
        return mRepository.getFundLogStatistics();
    }

    public BaseLiveData<BaseLiveDataWrapper<FavourableStatisticsBean>> getFavourableStatistics(){
        return  mRepository.getFavourableStatistics();
    }

    public BaseLiveData<BaseLiveDataWrapper<MerchantCertificationBean>>getMerchantCertification(){
        return mRepository.getMerchantCertification();
    }
    public BaseLiveData<BaseLiveDataWrapper<GetMallApiAccountInfo>> getMallApiAccountInfo(){
        return mRepository.getMallApiAccountInfo();
    }
    public BaseLiveData<BaseLiveDataWrapper<GetAuthorizationBindingList>>getAuthorizationBindingList(){
        return mRepository.getAuthorizationBindingList();
    }
    public BaseLiveData<BaseLiveDataWrapper<BaseBean>>logout(){
        return mRepository.logout();
    }
}
