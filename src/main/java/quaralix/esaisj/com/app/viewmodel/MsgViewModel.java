/*
 * Message-centre view model with no state of its own: each method forwards its arguments to
 * MsgRespository and returns the live data that repository gives for that request. It covers
 * category summaries, message lists, marking messages read and checking whether a pay order is
 * closed, so onCreated has nothing to set up.
 */
package quaralix.esaisj.com.app.viewmodel;

import java.util.HashMap;

import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseViewModel;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.MsgListBean;
import quaralix.esaisj.com.app.bean.MsgListInfoBean;
import quaralix.esaisj.com.app.repository.MsgRespository;

public class MsgViewModel extends BaseViewModel<MsgRespository> {
    @Override
    protected MsgRespository initRepository() {
        return new MsgRespository(mLifecycleOwner.getLifecycle());
    }

    @Override
    protected void onCreated() {

    }

    public BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>>getMessageCategoriesInfo(){
        return mRepository.getMessageCategoriesInfo();
    }

    /**
     * param goes to the repository as given; its keys and values are not checked here.
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListBean>>getMessageInfos(HashMap<String, Object> param){
        return mRepository.getMessageInfos(param);
    }

    public BaseLiveData<BaseLiveDataWrapper<IntegeBean>>setMessageToRead(HashMap<String, Object> param){
        return mRepository.setMessageToRead(param);
    }

    /**
     * payOrderId is forwarded unchanged; the answer comes back as a BooleanBean.
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>>orderHasClosed(String payOrderId){
        return mRepository.orderHasClosed(payOrderId);
    }
}
