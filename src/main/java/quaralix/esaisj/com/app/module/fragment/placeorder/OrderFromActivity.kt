/*
 * Lets the user pick the source shop for an order, either by typing a name or by tapping one of
 * the saved sources, and returns the chosen text to the caller under the key "result" with
 * RESULT_OK. initView sets up the list and the confirm button, initData loads the saved sources,
 * and a row's delete button removes that source on the server and then from the list. A waiting
 * dialog is shown before each request and dismissed when it errors or completes.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import kotlinx.android.synthetic.main.act_order_from.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderFromAdapter
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.OrderFromBean
import quaralix.esaisj.com.app.databinding.ActOrderFromBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class OrderFromActivity : BaseActivity<ActOrderFromBinding>(R.layout.act_order_from), OnItemChildClickListener {
    private lateinit var orderFromAdapter: OrderFromAdapter
    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = linearLayoutManager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        orderFromAdapter = OrderFromAdapter(null)
        rv.adapter = orderFromAdapter
        tv_confirm.setOnClickListener {
            // The text is trimmed only for this emptiness check; the value put into the result
            // below is the text as typed.
            if (!TextUtil.textNotEmpty(et_content.text.trim().toString())) {
                ToastUtils.show("请输入来源店铺")
            } else {
                val intent = Intent()
                intent.putExtra("result", et_content.text.toString())
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        orderFromAdapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        showWaitingDialog()
        RetrofitUtils.create(IOrderApiService::class.java)
            .GetTradeOrderSourcePaging(1, 100)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<OrderFromBean>() {
                override fun onSuccess(it: OrderFromBean) {
                    // A null payload, a null list or an empty list leaves the adapter unchanged
                    // rather than clearing it.
                    if (it.payload != null && it.payload.elementList != null && it.payload.elementList.size > 0) {
                        orderFromAdapter.setNewData(it.payload.elementList)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderFromActivity.dismissWaitingDialog()
                }

                override fun onComplete() {
                    this@OrderFromActivity.dismissWaitingDialog()
                    super.onComplete()
                }
            })

    }

    /**
     * Removes a saved source on the server; position is the adapter index of the tapped row and is
     * used to drop that row afterwards.
     */
    fun DelTradeOrderSource(id: String, position: Int) {
        showWaitingDialog()
        RetrofitUtils.create(IOrderApiService::class.java)
            .DelTradeOrderSource(id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>() {
                override fun onSuccess(it: BooleanBean) {
                    // Both the response flag and the boolean payload must be true before the row
                    // is removed; otherwise the server's message is shown and the list stays as
                    // is.
                    if (it.isSuccess && it.payload) {
                        orderFromAdapter.removeAt(position)
                        orderFromAdapter.notifyItemChanged(position)
                    } else {
                        ToastUtils.show(it.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderFromActivity.dismissWaitingDialog()
                }

                override fun onComplete() {
                    this@OrderFromActivity.dismissWaitingDialog()
                    super.onComplete()
                }
            })

    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to the list element type, so the adapter must hold only these elements.
        val data = adapter.getItem(position) as OrderFromBean.PayloadDTO.ElementListDTO
        when (view.id) {
            R.id.tv_delete -> {
                val orderId = data.id
                DelTradeOrderSource(orderId, position)
            }
            R.id.tv_title -> {
                val intent = Intent()
                // Tapping a title returns that source at once, with the same key and result code
                // as typed input.
                intent.putExtra("result", data.source)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }
}
