/*
 * Runs the requests of the account-closing flow through IAccountApiService. These cover the
 * cancel-account check, the pending trader penalties, the finance account, the agreement text, the
 * SMS code, the withdrawal condition and the final close request. Every public method takes a
 * LiveData the caller owns and passes it with its request to into. When the request ends, into
 * sets a success wrapper holding the bean, or an error wrapper holding the BaseErrorBean. Nothing
 * here sets a loading value first, so until then the LiveData keeps whatever the caller gave it.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.CancelAccountBean;
import quaralix.esaisj.com.app.bean.CheckCancelAccountBean;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.service.IAccountApiService;

/**
 * Requests of closing the account: what still blocks it, the agreement, the SMS code and the
 * closing itself. Each answer or error lands in the LiveData the view model passes in.
 */
public class CancelAccountRepository extends BaseRepository<IAccountApiService> {

    public CancelAccountRepository(Lifecycle lifecycle) {
        super(lifecycle);
    }

    /**
     * Returns at once; the LiveData changes only when the request answers or fails.
     */
    private <T> void into(BaseLiveData<BaseLiveDataWrapper<T>> liveData, Observable<T> request) {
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

    public void getCheckCancelAccount(BaseLiveData<BaseLiveDataWrapper<CheckCancelAccountBean>> liveData) {
        into(liveData, apiService().getCheckCancelAccount());
    }

    public void getWaitHandleTraderPenalty(BaseLiveData<BaseLiveDataWrapper<WaitHandleTraderPenaltys>> liveData) {
        into(liveData, apiService().getWaitHandleTraderPenalty());
    }

    public void getMyAccount(BaseLiveData<BaseLiveDataWrapper<GetFinanceAccount>> liveData) {
        into(liveData, apiService().getFinanceAccount());
    }

    public void getCancelAccountAgreementPolicy(BaseLiveData<BaseLiveDataWrapper<String>> liveData) {
        into(liveData, apiService().getCancelAccountAgreementPolicy());
    }

    public void postSendSmsCaptcha(BaseLiveData<BaseLiveDataWrapper<SendVerifyCodeBean>> liveData, String phone) {
        // The template code and sign name are fixed; only the phone number changes between calls.
        Map<String, Object> params = new HashMap<>();
        params.put("templateCode", "SMS_200181176");
        params.put("signName", "示例平台");
        into(liveData, apiService().sendVerifyCodebyObservable(phone, RetrofitUtils.convertParams(params)));
    }

    public void postCancelAccount(BaseLiveData<BaseLiveDataWrapper<CancelAccountBean>> liveData, String code, String reason) {
        Map<String, Object> params = new HashMap<>();
        params.put("verifyCode", code);
        params.put("reason", reason);
        // The close request body is sent as UTF-8 JSON holding the verification code and reason,
        // while the SMS call uses convertParams without a media type.
        into(liveData, apiService().postCancelAccount(RetrofitUtils.convertParams(params, MediaType.parse("application/json;charset=utf-8"))));
    }

    public void validateWithdrawalsCondition(BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData) {
        // An empty map is passed, so this check sends no parameters.
        into(liveData, apiService().validateWithdrawalsCondition(new HashMap<>()));
    }
}
