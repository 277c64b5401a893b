/*
 * Shows a list of saved client entries fetched from the goods service, lets the user mark one
 * entry or delete entries, and returns the marked entry to the caller as an activity result.
 * initView wires the list and buttons, then initData loads the entries into the adapter. The
 * adapter's selectPos is the shared state: row taps set it, deletions shift it, and the confirm
 * button reads it. Both network calls show a loading dialog on subscribe and dismiss it when the
 * stream ends.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.app.Activity
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import java.io.Serializable
import kotlinx.android.synthetic.main.act_history_client.*
import androidx.recyclerview.widget.LinearLayoutManager
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import quaralix.esaisj.basic_core.base.BaseBean
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.HistoryClientAdapter
import quaralix.esaisj.com.app.bean.MerchantCustomBean
import quaralix.esaisj.com.app.databinding.ActHistoryClientBinding
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.ToastUtils

class HistoryClientAct : BaseActivity<ActHistoryClientBinding>(R.layout.act_history_client) ,
    OnItemChildClickListener{
    companion object {
        const val REQUEST_CODE = 111
    }
    /**
     * Paging values passed to the list request; with these defaults it asks for page 1 holding 10
     * entries.
     */
    var page = 1
    var pageSize = 10

    lateinit var historyClientAdapter: HistoryClientAdapter

    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        // The adapter starts with no data; rows appear only after the request started in initData
        // returns.
        historyClientAdapter = HistoryClientAdapter(0, null, this)
        historyClientAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.aiv_delete -> {
                    // The id is read from the adapter's current data at the tapped position, so
                    // that position must still match the list on screen.
                    val id = (historyClientAdapter.data[position] as MerchantCustomBean.PayloadDTO
                        .ElementListDTO).id
                    deleteMerchantCustom(id, position)
                }
                R.id.rl_left -> {
                    // Only records the chosen index; nothing is returned to the caller until the
                    // confirm button is pressed.
                    historyClientAdapter.selectPos = position
                }
            }
        }

        rv.adapter = historyClientAdapter

        tv_ok.setOnClickListener {
            // A selectPos of -1 means no entry is marked; then no result is set and the activity
            // closes with the platform default RESULT_CANCELED.
            if (historyClientAdapter.selectPos > -1) {
                val intent = Intent()
                val historyClientBean = historyClientAdapter.data[historyClientAdapter.selectPos] as MerchantCustomBean.PayloadDTO
                .ElementListDTO
                // The entry is sent under the key "history" as a Serializable, so the caller must
                // read it back with that key and cast it to the same type.
                intent.putExtra("history", historyClientBean as Serializable)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }

    }

    /**
     * Deletes one entry on the server by id, then removes it from the list only when the response
     * reports success.
     */
    private fun deleteMerchantCustom(s: String, position: Int) {
        val hashMap = hashMapOf<String, Any>()
        val list = mutableListOf<String>()
        list.add(s)
        // The service takes a list under "ids" in a JSON body, so the single id is wrapped in a
        // one-element list.
        hashMap["ids"] = list
        RetrofitUtils.create(IGoodsApiService::class.java)
            .deleteMerchantCustom(RetrofitUtils.convertParams(hashMap, "application/json;charset=utf-8".toMediaTypeOrNull()))
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<BaseBean>() {
                override fun onSuccess(it: BaseBean) {
                    if (it.isSuccess) {
                        // Keeps selectPos pointing at the same entry after removal: with entry 3
                        // marked, deleting entry 3 clears it to -1, deleting entry 1 moves it to
                        // 2, and deleting entry 5 leaves it at 3.
                        if (position == historyClientAdapter.selectPos) {
                            historyClientAdapter.selectPos = -1
                        } else if (position < historyClientAdapter.selectPos) {
                            historyClientAdapter.selectPos -= 1
                        }
                        historyClientAdapter.removeAt(position)
                        historyClientAdapter.notifyItemRemoved(position)
                        historyClientAdapter.notifyDataSetChanged()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    override fun initData() {
        getMerchantCustom()
    }

    private fun getMerchantCustom() {
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getMerchantCustom(page, pageSize)
            .compose(RxSchedulersHelper.schedulerThread())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribe(object : BaseObserver<MerchantCustomBean>() {
                override fun onSuccess(it: MerchantCustomBean) {
                    // Replaces the whole adapter list with the returned elements.
                    historyClientAdapter.setNewInstance(it.payload.elementList)
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
    }
}
