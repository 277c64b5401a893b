/*
 * Asks the chat service whether IM is enabled and forwards the answer to MainView. The request
 * runs through RetrofitUtils' service, RxSchedulersHelper's thread switch and a BaseObserver. Each
 * callback first checks isAttach, so nothing reaches a view that is gone.
 */
package quaralix.esaisj.com.app.module.activity.main;

import quaralix.esaisj.basic_core.base.BaseErrorBean;
import quaralix.esaisj.basic_core.base.BaseObserver;
import quaralix.esaisj.basic_core.base.BasePresenter;
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper;
import quaralix.esaisj.basic_core.utils.RetrofitUtils;
import quaralix.esaisj.com.app.bean.BooleanBean;
import quaralix.esaisj.com.app.service.IChatApiService;

/**
 * Loads what the main screen needs at start.
 */
public class MainPresenter extends BasePresenter<MainView> {

    /**
     * Asks whether IM is switched on; the answer or the failure goes to the view.
     */
    public void getIMSwitch() {
        // The compose step runs the call and the callbacks on the threads RxSchedulersHelper
        // picks.
        RetrofitUtils.create(IChatApiService.class).getIMSwitch()
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(new BaseObserver<BooleanBean>() {
                    @Override
                    public void onSuccess(BooleanBean bean) {
                        // The reply can arrive after the view has detached; if so, the result is
                        // dropped.
                        if (!isAttach())
                            return;
                        getBaseView().getIMSwitchSuccess(bean);
                    }

                    @Override
                    public void onError(BaseErrorBean e) {
                        // On failure, the same detach check applies before the view is told.
                        if (!isAttach())
                            return;
                        getBaseView().getIMSwitchFail();
                    }
                });
    }
}
