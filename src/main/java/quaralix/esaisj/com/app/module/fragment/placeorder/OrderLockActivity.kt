/*
 * Lets the user enter, or pick from earlier entries, a text value of one of three kinds chosen by
 * the "type" extra, and hands it back to the caller as an activity result holding "result" and the
 * caller's own "position". initView sets the title, hint and prefilled text, attaches the list
 * adapter and wires the confirm button. initData loads entries saved for the same type from the
 * order API into that list. Tapping an entry's title returns it at once, and tapping its delete
 * control goes through deleteLockById. The type field is read as the request parameter and by the
 * empty-input toasts, so it must be set before initData runs.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.OrderLockAdapter
import quaralix.esaisj.com.app.bean.BooleanBean
import quaralix.esaisj.com.app.bean.MerchantLockInfoResponse
import quaralix.esaisj.com.app.databinding.ActOrderLockBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.utils.ToastUtils
import per.goweii.actionbarex.common.ActionBarCommon

class OrderLockActivity : BaseActivity<ActOrderLockBinding>(R.layout.act_order_lock) , OnItemChildClickListener {

    /**
     * Created empty in initView and filled only by initData; deleteLockById and the row clicks
     * depend on it, so it must exist before either is used.
     */
    private lateinit var orderLockAdapter : OrderLockAdapter

    //0 锁体规格  1门的类型     2 锁具品牌
    private var type = "0"

    override fun initView() {
        // Only "0", "1" and "2" change the title and hint; any other value keeps the layout's
        // defaults but is still sent to getLockHistory.
        if(intent.getStringExtra("type")!=null){
            type = intent.getStringExtra("type")!!
            if(type=="0"){
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "锁体规格"
                findViewById<EditText>(R.id.et_content).hint = "请输入锁具的锁体规格"
            }else if(type=="1"){
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "门的类型"
                findViewById<EditText>(R.id.et_content).hint = "请输入门的类型"
            }else if(type=="2"){
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = "商品品牌"
                findViewById<EditText>(R.id.et_content).hint = "请输入锁具的商品品牌"
            }
        }
        // A "content" extra prefills the field, so an existing value can be edited and not just
        // retyped.
        if(intent.getStringExtra("content")!=null){
            findViewById<EditText>(R.id.et_content).setText(intent.getStringExtra("content"))
        }
        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = linearLayoutManager
        (findViewById<RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0
        orderLockAdapter = OrderLockAdapter(null)
        findViewById<RecyclerView>(R.id.rv).adapter = orderLockAdapter
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener{
            // Emptiness is tested on trimmed text, but the untrimmed text is returned, so "  A "
            // passes and comes back with its spaces.
            if(TextUtil.textNotEmpty(findViewById<EditText>(R.id.et_content).text.trim().toString())){
                val intent = Intent()
                intent.putExtra("result", findViewById<EditText>(R.id.et_content).text.toString())
                // The caller's position is echoed back unchanged, defaulting to 0, so the caller
                // can tell which of its rows the result belongs to.
                intent.putExtra("position", this@OrderLockActivity.intent.getIntExtra("position",0))
                this@OrderLockActivity.setResult(Activity.RESULT_OK, intent)
                this@OrderLockActivity.finish()
            }else{
                // For a type outside "0" to "2", empty input shows no toast and nothing happens.
                if(type=="0"){
                    ToastUtils.show("请输入锁体规格")
                } else if(type=="1"){
                    ToastUtils.show("请输入门的类型")
                }
                else if(type=="2"){
                    ToastUtils.show("请输入商品品牌")
                }
            }
        }
        orderLockAdapter.setOnItemChildClickListener(this)
    }

    override fun initData() {
        // The dialog is closed in onComplete or onError, whichever ends the stream.
        showWaitingDialog()
        var retrofitUtils = RetrofitUtils.create(IOrderApiService::class.java)
        retrofitUtils.getLockHistory(type)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<MerchantLockInfoResponse>(){
                override fun onSuccess(it: MerchantLockInfoResponse) {
                    if(it.payload!=null){
                        // A null or empty payload leaves the adapter as it was created; setNewData
                        // runs only with at least one entry.
                        if(it.payload!=null&&it.payload.size>0){
                            orderLockAdapter.setNewData(it.payload)
                        }
                    }
                }

                override fun onComplete() {
                    this@OrderLockActivity.dismissWaitingDialog()
                    super.onComplete()
                }

                // On error the list stays empty and only the dialog is closed here.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderLockActivity.dismissWaitingDialog()
                }

            })
    }

    /**
     * Deletes the saved entry on the server and then removes the row at the position captured when
     * it was clicked.
     */
    fun deleteLockById(id: String, position: Int) {
        showWaitingDialog()
        var retrofitUtils = RetrofitUtils.create(IOrderApiService::class.java)
        retrofitUtils.deleteLockById(id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<BooleanBean>(){
                override fun onSuccess(it: BooleanBean) {
                    // The row is removed only when both the response's success flag and its
                    // payload are true; otherwise the server's message is shown.
                    if(it.isSuccess&&it.payload){
                        orderLockAdapter.removeAt(position)
                        orderLockAdapter.notifyItemChanged(position)
                    }else ToastUtils.show(it.msg)
                }

                override fun onComplete() {
                    this@OrderLockActivity.dismissWaitingDialog()
                    super.onComplete()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    this@OrderLockActivity.dismissWaitingDialog()
                }

            })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The cast assumes every adapter item is a PayloadDTO, which holds as long as initData is
        // the only source of data.
        val dataBean = adapter.getItem(position) as MerchantLockInfoResponse.PayloadDTO
        when(view.id){
            R.id.tv_title ->{
                val intent = Intent()
                // Returns the stored lockProperty, not the text in the edit field, and skips the
                // empty check.
                intent.putExtra("result", dataBean.lockProperty)
                intent.putExtra("position", this@OrderLockActivity.intent.getIntExtra("position",0))
                this@OrderLockActivity.setResult(Activity.RESULT_OK, intent)
                this@OrderLockActivity.finish()
            }
            R.id.tv_delete ->{
                deleteLockById(dataBean.id,position)
            }
        }
    }
}
