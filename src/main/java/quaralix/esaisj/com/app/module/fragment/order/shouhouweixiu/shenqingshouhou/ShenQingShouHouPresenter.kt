/*
 * Implements the after-sale presenter: each request goes to a PostSaleModel, and the model's
 * result goes to the attached view. Three of the requests show the loading dialog before calling
 * the model and hide it in onComplete. The button lookup shows no dialog. A success with a null
 * body is dropped, and a success reaches the view only while isAttach() holds. Failures go to the
 * view for the two retest calls, to a toast for the warranty check, and only to BaseObserver for
 * the button lookup.
 */
package quaralix.esaisj.com.app.module.fragment.order.shouhouweixiu.shenqingshouhou

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.BasePresenter
import quaralix.esaisj.com.app.bean.AfterSaleCheckBean
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.MeasurementRetestResponse
import quaralix.esaisj.com.app.bean.ShenQingShouHouButtonBean
import quaralix.esaisj.com.app.model.PostSaleModel
import quaralix.esaisj.com.app.utils.ToastUtils

class ShenQingShouHouPresenter: BasePresenter<ShenQingShouHouContract.View>() ,ShenQingShouHouContract.Presenter {
    /**
     * Built on the first request and shared by all later ones.
     */
    private val postSaleModel by lazy { PostSaleModel() }

    override fun findOrderPostSaleBtnsByLegacyOrderId(orderId: String?) {
        // There is no onError override here, so a failed lookup gets only BaseObserver's default
        // handling and the view hears nothing.
        postSaleModel.findOrderPostSaleBtnsByLegacyOrderId(orderId,object: BaseObserver<ShenQingShouHouButtonBean>(){
            override fun onSuccess(t: ShenQingShouHouButtonBean?) {
                t?.apply {
                    if (isAttach()){
                        baseView.onFindOrderPostSaleBtnsByLegacyOrderId(this)
                    }
                }
            }
        })
    }

    /**
     * A null payOrderId is passed to the model as it is, together with the action.
     */
    override fun warrantyPeriodCheck(payOrderId: String?, action: String) {
        showLoadingDialog()
        postSaleModel.warrantyPeriodCheck(payOrderId,action,object: BaseObserver<AfterSaleCheckBean>(){
            override fun onSuccess(t: AfterSaleCheckBean?) {
                t?.apply {
                    if(isAttach()){
                        baseView.onWarrantyPeriodCheck(this)
                    }
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean?) {
                super.onError(baseErrorBean)
                baseErrorBean?.apply {
                    // The toast shows the error text from the failure bean; the view is not told
                    // of the failure.
                    ToastUtils.show(error)
                }
            }

            override fun onComplete() {
                super.onComplete()
                // Runs after super.onComplete(), so the loading dialog closes whether the request
                // succeeded or failed.
                dismissLoadingDialog()
            }
        })
    }

    override fun curtainMeasurementRevokeRetest(orderId: String) {
        showLoadingDialog()
        postSaleModel.curtainMeasurementRevokeRetest(orderId,object: BaseObserver<BooleanBean>(){
            override fun onSuccess(t: BooleanBean?) {
                t?.apply {
                    if(isAttach()){
                        baseView.onCurtainMeasurementRevokeRetest(this)
                    }
                }
            }

            // Unlike onSuccess, the failure is passed to baseView without an isAttach() check.
            override fun onError(baseErrorBean: BaseErrorBean?) {
                super.onError(baseErrorBean)
                baseErrorBean?.apply{
                    baseView.onCurtainMeasurementRevokeRetestFail(this)
                }
            }
            override fun onComplete() {
                super.onComplete()
                dismissLoadingDialog()
            }
        })
    }

    override fun curtainMeasurementRetest(orderId: String) {
        showLoadingDialog()
        // This follows the same pattern as the revoke call: dialog, model call, view callback on
        // success or failure, then dismissal in onComplete.
        postSaleModel.curtainMeasurementRetest(orderId,object : BaseObserver<MeasurementRetestResponse>(){
            override fun onSuccess(t: MeasurementRetestResponse?) {
                t?.apply {
                   if (isAttach()){
                       baseView.onCurtainMeasurementRetest(this)
                   }
                }
            }

            override fun onError(baseErrorBean: BaseErrorBean?) {
                super.onError(baseErrorBean)
                baseErrorBean?.apply {
                    baseView.onCurtainMeasurementRetestFail(this)
                }
            }

            override fun onComplete() {
                super.onComplete()
                dismissLoadingDialog()
            }
        })
    }
}
