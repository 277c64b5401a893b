/*
 * Wraps the chat API service's message calls: marking messages read, fetching the message list,
 * fetching the message categories, and asking whether a payment order is closed. Each method
 * creates a BaseLiveData holding a loading wrapper around an empty bean, starts the call through
 * the base class's rx helper, and returns the LiveData at once. The observer then sets success for
 * any non-null bean and an error otherwise. The caller builds the query maps, and the repository
 * forwards them without change.
 */
package quaralix.esaisj.com.app.repository;

import androidx.lifecycle.Lifecycle;

import java.util.HashMap;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveData;
import quaralix.esaisj.com.app.base.mvvm.BaseLiveDataWrapper;
import quaralix.esaisj.com.app.base.mvvm.BaseRepository;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.bean.IntegeBean;
import quaralix.esaisj.com.app.bean.MsgListBean;
import quaralix.esaisj.com.app.bean.MsgListInfoBean;
import quaralix.esaisj.com.app.service.IChatApiService;

public class MsgRespository extends BaseRepository<IChatApiService> {
    /**
     * The Lifecycle is only passed on to BaseRepository.
     */
    public MsgRespository(Lifecycle lifecycle) {
        super(lifecycle);
    }


    /**
     * 设置消息为已读
     *
     * @param params
     * @return
     */
    public BaseLiveData<BaseLiveDataWrapper<IntegeBean>> setMessageToRead(HashMap<String, Object> params) {

        // None of this class's methods call setShowErrorToast, unlike those in
        // CertificationRespository.
        BaseLiveData<BaseLiveDataWrapper<IntegeBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new IntegeBean()), true);
        // The params map goes to the service as given; this method adds, checks and removes no
        // keys.
        rxjava(apiService().setMessageToRead(params), new BaseObserver<IntegeBean>() {
            @Override
            public void onSuccess(IntegeBean bean) {
                // Only a null bean is treated as failure, and the error it posts carries an empty
                // BaseErrorBean.
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });
        return liveData;
    }


    /**
     * Description：获取消息列表
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListBean>> getMessageInfos(HashMap<String, Object> params) {
        BaseLiveData<BaseLiveDataWrapper<MsgListBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new MsgListBean()), true);
        // The fully qualified BaseObserver is the same class as the imported one.
        rxjava(apiService().getMessageInfos(params), new quaralix.esaisj.basic_core.base.BaseObserver<MsgListBean>() {
            @Override
            public void onSuccess(MsgListBean bean) {
                // Any non-null list bean is success, even if it holds no messages.
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });

        return liveData;
    }

    /**
     * Description：获取消息类型（active）
     */
    public BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>> getMessageCategoriesInfo() {
        BaseLiveData<BaseLiveDataWrapper<MsgListInfoBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new MsgListInfoBean()), true);
        // Takes no parameters, so each call sends the same request; the result is only as current
        // as the server reply.
        rxjava(apiService().getMessageCategoriesInfo(), new quaralix.esaisj.basic_core.base.BaseObserver<MsgListInfoBean>() {
            @Override
            public void onSuccess(MsgListInfoBean bean) {
                // Same null rule as the other methods: a null bean becomes an error with an empty
                // BaseErrorBean.
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                liveData.setValue(error(baseErrorBean));
            }
        });

        return liveData;
    }

    /**
     * Description：订单是否已经关闭
     *
     * @param paymentOrderId
     */
    public BaseLiveData<BaseLiveDataWrapper<BooleanBean>> orderHasClosed(String paymentOrderId) {
        BaseLiveData<BaseLiveDataWrapper<BooleanBean>> liveData = new BaseLiveData<>(BaseLiveDataWrapper.loading(new BooleanBean()), true);
        // This is the only method in the class that uses rxjavaWithLoading; the others use rxjava.
        // paymentOrderId is forwarded unchanged.
        rxjavaWithLoading(apiService().orderHasClosed(paymentOrderId), new quaralix.esaisj.basic_core.base.BaseObserver<BooleanBean>() {
            @Override
            public void onSuccess(BooleanBean bean) {
                // Success means only that a BooleanBean arrived. Whether the order is closed must
                // be read from the bean, since a false answer is still posted as success.
                if (bean != null) {
                    liveData.setValue(success(bean));
                } else {
                    liveData.setValue(error(new BaseErrorBean()));
                }
            }

            @Override
            public void onError(BaseErrorBean baseErrorBean) {
                // Service errors are passed on whole, not split into text and code.
                liveData.setValue(error(baseErrorBean));
            }
        });

        return liveData;
    }

}
