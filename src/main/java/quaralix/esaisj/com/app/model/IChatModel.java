/*
 * Declares the chat contract ChatModel implements: five requests without arguments, for
 * getImUserSig, service notice details and several unread counts, each answered only through the
 * given BaseObserver.
 */
package quaralix.esaisj.com.app.model;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;

import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.bean.IMUnReadCountBean;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.ServiceNoticeBean;

public interface IChatModel {
    void getImUserSig(BaseObserver<com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean> baseObserver);

    void getServiceNoticeInfo(BaseObserver<ServiceNoticeBean> serviceNoticeBean);

    void getServiceNoticeUnReadMessageCount(BaseObserver<IntegeBean> bean);

    void getIMUnReadMessageCount(BaseObserver<IMUnReadCountBean> bean);

    /***
     * 获取全部未读数据的总和
     */
    void getAllUnReadMessageCount(BaseObserver<IntegeBean> bean);
}
