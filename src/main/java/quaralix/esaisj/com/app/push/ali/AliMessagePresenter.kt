/*
 * Fetches push subscription parameters through a Retrofit service and hands the result to
 * whichever view is attached. attach stores the view. getDeviceMessagePushParam runs the request
 * on the IO scheduler and delivers it on the Android main thread. detach clears the view, so a
 * response that arrives later is dropped. The view reference is the only state, and both callbacks
 * check it before touching the view.
 */
package quaralix.esaisj.com.app.push.ali

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.mvp.MvpPresenter
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.bean.AliMessageBean
import quaralix.esaisj.com.app.service.IAliMessageApiService

/**
 * 网络请求
 */
class AliMessagePresenter : MvpPresenter<AliMessageContract.View>,
    AliMessageContract.Presenter {
    private var baseView: AliMessageContract.View? = null

    override fun getDeviceMessagePushParam(id: String?) {
        RetrofitUtils.create(IAliMessageApiService::class.java)
            .getDeviceMessagePushParam(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<AliMessageBean>() {
                override fun onSuccess(t: AliMessageBean?) {
                    // Returns without delivering if detach ran before the response arrived.
                    if (!isAttach()) {
                        return
                    }
                    // Only the payload is passed on, so a null response also gives the view a null
                    // category.
                    baseView?.onDeviceMessagePushParam(t?.payload)

                }

                override fun onError(baseErrorBean: BaseErrorBean?) {
                    if (!isAttach()) {
                        return
                    }
                    super.onError(baseErrorBean)
                    // After the base observer's error handling runs, the view receives null, the
                    // same value a missing payload produces.
                    baseView?.onDeviceMessagePushParam(null)
                }
            })
    }

    override fun attach(baseView: AliMessageContract.View?) {
        this.baseView = baseView
    }

    override fun detach() {
        this.baseView = null
    }

    fun isAttach(): Boolean {
        return baseView != null
    }
}
