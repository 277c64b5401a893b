/*
 * Wraps each chat endpoint of IChatApiService in one method that hands the endpoint's call and the
 * caller's BaseObserver to BaseModel's rxjava helper. None of the requests takes arguments and the
 * class keeps no state of its own, so the methods can be called in any order and results reach
 * callers only through the observer they pass.
 */
package quaralix.esaisj.com.app.model;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;

import quaralix.esaisj.basic_core.base.BaseModel;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.IMUnReadCountBean;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.ServiceNoticeBean;
import quaralix.esaisj.com.app.service.IChatApiService;

public class ChatModel extends BaseModel<IChatApiService> implements IChatModel {
    public ChatModel(FragmentActivity context) {
        super(context);
    }

    @Override
    public void getImUserSig(BaseObserver<IMUserBean> baseObserver) {
        rxjava(apiService().getImUserSig(), baseObserver);
    }

    @Override
    public void getServiceNoticeInfo(BaseObserver<ServiceNoticeBean> serviceNoticeBean) {
        rxjava(apiService().getServiceNoticeInfo(), serviceNoticeBean);
    }

    @Override
    public void getServiceNoticeUnReadMessageCount(BaseObserver<IntegeBean> bean) {
        // The method is named for service notices but calls the getUnReadMessageCount endpoint;
        // the count arrives in an IntegeBean, the same wrapper getAllUnReadMessageCount uses.
        rxjava(apiService().getUnReadMessageCount(), bean);
    }

    @Override
    public void getIMUnReadMessageCount(BaseObserver<IMUnReadCountBean> bean) {
        rxjava(apiService().getIMUnReadMessageCount(), bean);
    }

    @Override
    public void getAllUnReadMessageCount(BaseObserver<IntegeBean> bean) {
        rxjava(apiService().getAllUnReadMessageCount(), bean);
    }
}
