/*
 * Drives the account-cancellation flow: eligibility check, pending penalties, finance account,
 * agreement text, SMS captcha, withdrawal condition and the final cancel request. onCreated
 * creates each live-data field once in a loading state, and each public method passes one of those
 * fields to CancelAccountRepository, which delivers its result there. The screen therefore
 * observes the fields rather than return values, repeated calls send results to the same field,
 * and every method needs onCreated to have run first.
 */
package quaralix.esaisj.com.app.viewmodel;

import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.CancelAccountBean;
import quaralix.esaisj.com.app.bean.CheckCancelAccountBean;
import quaralix.esaisj.com.app.bean.DoAlipayPenalty;
import quaralix.esaisj.com.app.bean.GetFinanceAccount;
import quaralix.esaisj.com.app.bean.PendingSettlementOrdersBean;
import quaralix.esaisj.com.app.bean.SendVerifyCodeBean;
import quaralix.esaisj.com.app.bean.WaitHandleTraderPenaltys;
import quaralix.esaisj.com.app.bean.WalletPayPenalty;
import quaralix.esaisj.com.app.repository.CancelAccountRepository;

public class CancelAccountViewModel extends BaseViewModel<CancelAccountRepository> {
    public BaseLiveData<BaseLiveDataWrapper<CancelAccountBean>> liveDataCancelAccount;
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveDataDrawalsCondition;
    public BaseLiveData<BaseLiveDataWrapper<String>> liveDataAgreement;
    public BaseLiveData<BaseLiveDataWrapper<CheckCancelAccountBean>> liveDataCheck;
    public BaseLiveData<BaseLiveDataWrapper<WaitHandleTraderPenaltys>> liveDataTraderPenalty;
    public BaseLiveData<BaseLiveDataWrapper<GetFinanceAccount>> liveDataMyAccount;
    public BaseLiveData<BaseLiveDataWrapper<SendVerifyCodeBean>> liveDataCode;
    public BaseLiveData<BaseLiveDataWrapper<DoAlipayPenalty>> liveDataDoAlipay;
    public BaseLiveData<BaseLiveDataWrapper<WalletPayPenalty>> liveDataWalletPay;
    public BaseLiveData<BaseLiveDataWrapper<PendingSettlementOrdersBean>> liveDataList;


    @Override
    protected CancelAccountRepository initRepository() {
        return new CancelAccountRepository(mLifecycleOwner.getLifecycle());
    }


    @Override
    protected void onCreated() {
        // The agreement text starts as an empty string so observers receive a non-null String
        // while loading.
        liveDataAgreement = new BaseLiveData<>(BaseLiveDataWrapper.loading(""),true);

        // The other fields are seeded with an empty bean of their type, giving observers a
        // non-null payload during loading.
        liveDataCheck = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CheckCancelAccountBean()),true);

        liveDataTraderPenalty = new BaseLiveData<>(BaseLiveDataWrapper.loading(new WaitHandleTraderPenaltys()),true);

        liveDataMyAccount = new BaseLiveData<>(BaseLiveDataWrapper.loading(new GetFinanceAccount()),true);


        liveDataDoAlipay = new BaseLiveData<>(BaseLiveDataWrapper.loading(new DoAlipayPenalty()),true);

        liveDataWalletPay = new BaseLiveData<>(BaseLiveDataWrapper.loading(new WalletPayPenalty()),true);

        liveDataList = new BaseLiveData<>(BaseLiveDataWrapper.loading(new PendingSettlementOrdersBean()),true);

        liveDataCode = new BaseLiveData<>(BaseLiveDataWrapper.loading(new SendVerifyCodeBean()),true);

        liveDataCancelAccount = new BaseLiveData<>(BaseLiveDataWrapper.loading(new CancelAccountBean()),true);

        // Only the cancel request gets a processing message and an error toast; the other fields
        // keep BaseLiveData's own settings.
        liveDataCancelAccount.setShowLoadingMsg("正在处理...");
        liveDataCancelAccount.setShowErrorToast(true);
        liveDataDrawalsCondition = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BooleanBean()),true);

    }


    /**
     * Fills liveDataCheck; calling again sends the new result to the same field.
     */
    public void getCheckCancelAccount() {
        mRepository.getCheckCancelAccount(liveDataCheck);
    }



    public void getWaitHandleTraderPenalty() {
        mRepository.getWaitHandleTraderPenalty(liveDataTraderPenalty);
    }


    public void getMyAccount() {
        mRepository.getMyAccount(liveDataMyAccount);
    }


    public void getCancelAccountAgreementPolicy() {
        mRepository.getCancelAccountAgreementPolicy(liveDataAgreement);
    }


    /**
     * phone goes to the repository unchanged; the captcha result lands in liveDataCode.
     */
    public void postSendSmsCaptcha(String phone) {
        mRepository.postSendSmsCaptcha(liveDataCode,phone);
    }


    /**
     * code and reason are forwarded unchanged; the outcome arrives in liveDataCancelAccount, the
     * one field set up with the processing message and error toast.
     */
    public void postCancelAccount(String code, String reason) {
        mRepository.postCancelAccount(liveDataCancelAccount,code,reason);
    }


    /**
     * The result lands in liveDataDrawalsCondition as a BooleanBean.
     */
    public void validateWithdrawalsCondition() {
        mRepository.validateWithdrawalsCondition(liveDataDrawalsCondition);
    }



}
