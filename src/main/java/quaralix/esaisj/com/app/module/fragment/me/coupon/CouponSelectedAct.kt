/*
 * Lets the user pick a coupon and returns the choice to the caller through setResult. The
 * launching intent supplies a SerializableHashMap under "map", used as the request body. It also
 * supplies a "Baojia" flag that picks one of two modes: BaojiaCouponAdapter fed by
 * isCouponsAvailable, or YouhuiSelectAdapter fed by prePaymentOrderCouponsVerify. A tap on a
 * coupon's select view edits that one shared map and sends it again, and each successful reply
 * replaces the list, so the check states shown come from the server. The confirm button returns
 * the whole Baojia list or the selected id list.
 */
package quaralix.esaisj.com.app.module.fragment.me.coupon

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.io.Serializable
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.BaojiaCouponAdapter
import quaralix.esaisj.com.app.adapter.YouhuiSelectAdapter
import quaralix.esaisj.com.app.bean.CouponSelectBean
import quaralix.esaisj.com.app.bean.OptimalCombinCoupons
import quaralix.esaisj.com.app.bean.OptimalCombineCouponBean
import quaralix.esaisj.com.app.bean.SerializableHashMap
import quaralix.esaisj.com.app.databinding.ActCouponSelectBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.ICouponApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class CouponSelectedAct : BaseActivity<ActCouponSelectBinding>(R.layout.act_coupon_select),
    OnItemChildClickListener {

    /**
     * Both adapters are built in initView whatever the mode, so the listeners and confirm handler
     * can use either without a null check; only one is attached to the list.
     */
    lateinit var youhuiSelectAdapter: YouhuiSelectAdapter
    lateinit var baojiaCouponAdapter: BaojiaCouponAdapter
    override fun initData() {

    }

    override fun initView() {

        // Throws if the activity is started without extras; "map" is also asserted non-null in
        // both branches below, so it must always be passed.
        val extras = intent.extras!!
        val serializableHashMap = extras["map"] as SerializableHashMap?

        findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(this)
        youhuiSelectAdapter = YouhuiSelectAdapter(0,null,this)
        youhuiSelectAdapter.addChildClickViewIds(R.id.iv_coupon_get)
        baojiaCouponAdapter = BaojiaCouponAdapter(null,this)
        baojiaCouponAdapter.addChildClickViewIds(R.id.iv_coupon_get)
        // The confirm button reads the same flag again, so the mode decides both the endpoint used
        // here and the shape of the returned result.
        if ( extras.getBoolean("Baojia",false)){
            findViewById<RecyclerView>(R.id.rv).adapter = baojiaCouponAdapter
            isCouponsAvailable(serializableHashMap!!.map)
        }else{
            findViewById<RecyclerView>(R.id.rv).adapter = youhuiSelectAdapter
            prePaymentOrderCouponsVerify(serializableHashMap!!.map)
        }

        baojiaCouponAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {

                    R.id.aiv_select -> {
                        val dto = baojiaCouponAdapter.data[position] as OptimalCombinCoupons.DataBean
                        // checkStatus picks the action: 0 clears the selection, 1 selects this
                        // coupon, 2 only shows a toast. No !! is needed on the map because the
                        // earlier assertion smart-casts the captured local val to non-null.
                        when {
                            dto.checkStatus == 0 -> {
                                // Removing the whole couponsList clears every selected coupon, not
                                // just this one, before the list is requested again.
                                serializableHashMap.map.remove("couponsList")
                                isCouponsAvailable(serializableHashMap.map)
                            }
                            dto.checkStatus == 1 -> {
                                // The new list replaces any earlier one, so at most one coupon is
                                // sent. Tapping a coupon with id "A" sends couponsList = ["A"],
                                // and "sorted" is dropped from the body.
                                val ids: MutableList<String?> =
                                    ArrayList()
                                ids.add(dto.id)
                                serializableHashMap.map.remove("sorted")
                                serializableHashMap.map["couponsList"] = ids
                                isCouponsAvailable(serializableHashMap.map)
                            }
                            dto.checkStatus == 2 -> {
                               ToastUtils.show("请先取消已勾选优惠券再进行选择")
                            }
                            else -> {
                            }
                        }
                    }

                }
            }

        })


        youhuiSelectAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.aiv_select -> {
                        // Same status rules as the Baojia list, but the selection is stored under
                        // couponIds and checked through prePaymentOrderCouponsVerify.
                        val dto = youhuiSelectAdapter.data[position] as CouponSelectBean.PayloadDTO.CouponsDTO
                        when {
                            dto.checkStatus == 0 -> {
                                serializableHashMap.map.remove("couponIds")
                                prePaymentOrderCouponsVerify(serializableHashMap.map)
                            }
                            dto.checkStatus == 1 -> {
                                val ids: MutableList<String?> =
                                    ArrayList()
                                ids.add(dto.id)
                                serializableHashMap.map.remove("sorted")
                                serializableHashMap.map["couponIds"] = ids
                                prePaymentOrderCouponsVerify(serializableHashMap.map)
                            }
                            dto.checkStatus == 2 -> {
                               ToastUtils.show("请先取消已勾选优惠券再进行选择")
                            }
                            else -> {
                            }
                        }
                    }
                }
            }

        })


        //确认
        findViewById<TextView>(R.id.tv_ok).setOnClickListener {

            if(extras.getBoolean("Baojia",false)){

                val intent = Intent()
                val coupons = OptimalCombinCoupons()
                // Every item in the current list is returned, selected or not, so the selection
                // travels in each item's state rather than in a separate id list.
                coupons.data = (baojiaCouponAdapter.data)
                intent.putExtra("result", coupons as Serializable)
                setResult(RESULT_OK, intent)
                finish()
            }else{
                val intent = Intent()
                // Ids set by the click handler are stored as ArrayList, so this cast holds for
                // them; with no selection the result extra is null.
                if(serializableHashMap.map["couponIds"]!=null){
                    val ids = serializableHashMap.map["couponIds"] as ArrayList<String?>?
                    intent.putStringArrayListExtra("result", ids)
                }else{
                    intent.putStringArrayListExtra("result", null)
                }

                setResult(RESULT_OK, intent)
                finish()
            }
        }



    }


    /**
     * Left empty: child clicks are handled by the listeners set on each adapter in initView.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {}


    /**
     * 调用接口查询优惠券可用性
     */
     private fun isCouponsAvailable(requestBody: HashMap<String, Any?>) {
        // Sends the map as a JSON body, shows the loading dialog on subscribe and hides it in
        // doFinally; onError and onComplete also hide it.
        RetrofitUtils.create(
            ICouponApiService::class.java
        ).isCouponsAvailable(RetrofitUtils.convertParamsByJson(requestBody))
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<OptimalCombineCouponBean?>() {
                override fun onSuccess(t: OptimalCombineCouponBean?) {

                    // A null payload leaves the previous list on screen unchanged.
                    if (t!!.payload != null) {
                        baojiaCouponAdapter.setNewData(t.payload)
                    }
                }

                // The error is shown as a toast and the list keeps its last contents.
                override fun onError(baseErrorBean: BaseErrorBean?) {
                    ToastUtils.show(baseErrorBean!!.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 调用接口查询优惠券可用性
     */
     private fun prePaymentOrderCouponsVerify(requestBody: HashMap<String, Any?>) {
        // Same flow as isCouponsAvailable, for the non-Baojia mode; only payload.coupons is placed
        // in the list.
        RetrofitUtils.create(
            ICouponApiService::class.java
        ).prePaymentOrderCouponsVerify(RetrofitUtils.convertParamsByJson(requestBody))
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<CouponSelectBean?>() {
                override fun onSuccess(t: CouponSelectBean?) {

                    if (t!!.payload != null) {
                        youhuiSelectAdapter.setNewData(t.payload.coupons)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean?) {
                    ToastUtils.show(baseErrorBean!!.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
