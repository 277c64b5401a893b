/*
 * Fetches message-screen data and hands each result to the MessageView. IM credentials and unread
 * counts go through the IChatModel in chatModel. Mall account info and discount message categories
 * are requested directly from Retrofit services, run on RxSchedulersHelper's threads and tied to
 * the view's lifecycle through bindAutoDispose. The chatModel callbacks forward only non-null
 * beans, and the Retrofit callbacks forward only while the view is attached.
 */
package quaralix.esaisj.com.app.module.fragment.msg;

import androidx.fragment.app.FragmentActivity;

import com.tencent.qcloud.tuikit.tuichat.ui.view.bean.IMUserBean;

import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.GetMallApiAccountInfo;
import quaralix.esaisj.com.app.bean.IMUnReadCountBean;
import quaralix.esaisj.com.app.bean.InAppMessageCountDetailVo;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.ServiceNoticeBean;
import quaralix.esaisj.com.app.model.ChatModel;
import quaralix.esaisj.com.app.model.IChatModel;
import quaralix.esaisj.com.app.service.IAccountApiService;
import quaralix.esaisj.com.app.service.IChatApiService;

public class MessagePresenter extends BasePresenter<MessageView> {

    /**
     * Leaves chatModel unset. Only the one-argument constructor creates it, and every
     * chatModel-based method below relies on it.
     */
    public MessagePresenter() {
    }

    public MessagePresenter(FragmentActivity activity) {
        init(activity);
    }

    private void init(FragmentActivity activity) {
        chatModel = new ChatModel(activity);
    }

    /**
     * Passes the activity and view to BasePresenter but does not create chatModel.
     */
    public MessagePresenter(FragmentActivity activity, MessageView baseView) {
        super(activity, baseView);
    }


    /**
     * Model behind the chat requests; assigned only in init.
     */
    IChatModel chatModel;

    /**
     * retry is not sent with the request. It is copied onto the returned payload so onImUserSig
     * can tell a retried lookup from a first one. Replies with a null bean or a null payload are
     * dropped.
     */
    public void getIMUserId(boolean retry) {
        chatModel.getImUserSig(new BaseObserver<IMUserBean>() {
            @Override
            public void onSuccess(IMUserBean imUserBean) {
                if (imUserBean != null && imUserBean.payload != null) {
                    imUserBean.payload.retry = retry;
                    getBaseView().onImUserSig(imUserBean.payload);
                }
            }
        });
    }

    public void getServiceNoticeInfo() {
        chatModel.getServiceNoticeInfo(new BaseObserver<ServiceNoticeBean>() {
            @Override
            public void onSuccess(ServiceNoticeBean bean) {
                if (bean != null) {
                    getBaseView().onServiceNoticeBean(bean);
                }
            }
        });
    }

    /**
     * Unread count for the service-notice conversation; getAllUnReadMessageCount below uses the
     * same IntegeBean shape for the total.
     */
    public void getServiceNoticeUnReadMessageCount() {
        chatModel.getServiceNoticeUnReadMessageCount(new BaseObserver<IntegeBean>() {
            @Override
            public void onSuccess(IntegeBean bean) {
                if (bean != null) {
                    getBaseView().onServiceNoticeUnReadMessageCount(bean);
                }
            }
        });
    }

    public void getAllUnReadMessageCount() {
        chatModel.getAllUnReadMessageCount(new BaseObserver<IntegeBean>() {
            @Override
            public void onSuccess(IntegeBean bean) {
                if (bean != null) {
                    getBaseView().onAllUnReadMessageCount(bean);
                }
            }
        });
    }

    public void getIMUnReadMessageCount() {
        chatModel.getIMUnReadMessageCount(new BaseObserver<IMUnReadCountBean>() {
            @Override
            public void onSuccess(IMUnReadCountBean bean) {
                if (bean != null) {
                    getBaseView().onIMUnReadMessageCount(bean);
                }
            }
        });
    }

    /**
     * Builds the service, switches threads through schedulerThread, and ties disposal to the view.
     * The isAttach check also skips delivery if the view detached before the reply.
     */
    public void getMallApiAccountInfo() {
        RetrofitUtils.create(IAccountApiService.class)
                .getMallApiAccountInfo()
                .compose(RxSchedulersHelper.schedulerThread())
                .as(getBaseView().bindAutoDispose())
                .subscribe(new BaseObserver<GetMallApiAccountInfo>() {
                    @Override
                    public void onSuccess(GetMallApiAccountInfo bean) {
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().onMallApiAccountInfo(bean);
                    }

                });

    }

    /**
     * Same pipeline as getMallApiAccountInfo, against IChatApiService. The bean is forwarded
     * without a null check.
     */
    public void getDiscountMessageCategoriesInfo(){
        RetrofitUtils.create(IChatApiService.class)
                .getDiscountMessageCategoriesInfo()
                .compose(RxSchedulersHelper.schedulerThread())
                .as(getBaseView().bindAutoDispose())
                .subscribe(new BaseObserver<InAppMessageCountDetailVo>() {
                    @Override
                    public void onSuccess(InAppMessageCountDetailVo bean) {
                        if (!isAttach()) {
                            return;
                        }
                        getBaseView().onGetDiscountMessageCategoriesInfo(bean);
                    }

                });
    }
}
