/*
 * Shows a searchable list of logistics entries and returns the chosen entry's name to the calling
 * screen. initView sets up the list, then initData loads the entries over the network, flattens
 * every group's items into one list and hands it to the adapter. Typing in the search field hides
 * the full list and shows a single row with the first item whose name contains the query. Tapping
 * that row or a list item's name sets an OK result with the name under "result" and closes the
 * screen.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener

import kotlinx.android.synthetic.main.act_xuanzewuliugongsi.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.dismissWaitingDialog
import quaralix.esaisj.basic_core.base.showWaitingDialog
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.WuliuAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.WuliuInfoBean
import quaralix.esaisj.com.app.databinding.ActXuanzewuliugongsiBinding
import quaralix.esaisj.com.app.service.IOrderApiService
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

class XuanzewuliugongsiAct :
    BaseDataBindingActivity<PlaceOrderViewModel, ActXuanzewuliugongsiBinding>(),
    View.OnClickListener, OnItemChildClickListener {

    /**
     * Assigned in initView before initData runs, so the search watcher and the network callback
     * can use it.
     */
    private lateinit var wuliuAdapter: WuliuAdapter

    override fun getLayoutId(): Int {
        return R.layout.act_xuanzewuliugongsi
    }

    override fun initView(savedInstanceState: Bundle?) {
        rv.layoutManager = LinearLayoutManager(this)
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        // Starts with no data; the list stays empty until the request in initData succeeds.
        wuliuAdapter = WuliuAdapter(null)
        rv.adapter = wuliuAdapter
        wuliuAdapter.setOnItemChildClickListener(this)

        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // With text present, the list and the result row are hidden first, so the screen
                // stays blank when no name matches.
                if (TextUtil.textNotEmpty(s.toString())) {
                    aiv_clear.visibility = View.VISIBLE
                    rv.visibility = View.GONE
                    ll_search.visibility = View.GONE
                    for (itemsDTO in wuliuAdapter.data) {
                        // String.contains is case-sensitive here, so "Abc" does not match a query
                        // of "abc"; the loop stops at the first match.
                        if (itemsDTO.name.contains(s.toString().trim())) {
                            rv.visibility = View.GONE
                            ll_search.visibility = View.VISIBLE
                            tv_search_key.text = itemsDTO.key
                            tv_search_name.text = itemsDTO.name
                            break
                        }
                    }
                } else {
                    // An empty field restores the full list and hides both the result row and the
                    // clear button.
                    rv.visibility = View.VISIBLE
                    ll_search.visibility = View.GONE
                    aiv_clear.visibility = View.INVISIBLE

                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
        aiv_clear.setOnClickListener {
            // Clearing the text also fires afterTextChanged, which sets the same visibilities as
            // the lines below.
            et_search.setText("")
            aiv_clear.visibility = View.INVISIBLE
            rv.visibility = View.VISIBLE
            ll_search.visibility = View.GONE
        }
        ll_search.setOnClickListener {
            val intent = Intent()
            // Returns the name shown in the result row, which is the first match for the current
            // query.
            intent.putExtra("result",tv_search_name.text.toString())
            setResult(RESULT_OK, intent)
            finish()
        }
        initData()
    }

    override fun onBoundViewModel() {

    }

    override fun onClick(view: View) {
    }

    private fun initData() {
        // Only onError and onComplete dismiss this dialog; onSuccess leaves it to onComplete.
        showWaitingDialog()
         RetrofitUtils.create(IOrderApiService::class.java)
            .getList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<WuliuInfoBean>(){
                override fun onSuccess(wuliuInfoBean: WuliuInfoBean) {
                    // A null or empty response leaves the adapter unchanged, so the list stays
                    // empty.
                    if (wuliuInfoBean.data != null && wuliuInfoBean.data.size > 0){
                        val itemsList = ArrayList<WuliuInfoBean.DataDTO.ItemsDTO>()
                        // Items are flattened in group order; for example, groups of 3 and 2 items
                        // give 5 rows, and the search checks them in that order.
                        for (dataDTO in wuliuInfoBean.data) {
                            for (itemsDTO in dataDTO.items) {
                                itemsList.add(itemsDTO)
                            }
                        }
                        wuliuAdapter.setList(itemsList)
                        wuliuAdapter.setNewInstance(itemsList)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    dismissWaitingDialog()


                }

                override fun onComplete() {
                    dismissWaitingDialog()
                    super.onComplete()
                }
            })

    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast relies on the adapter holding only ItemsDTO entries, which is all initData ever
        // gives it.
        val itemsDTO = adapter.getItem(position) as WuliuInfoBean.DataDTO.ItemsDTO
        if (view.id == com.didi.chameleon.weex.R.id.tv_name) {
            val intent = Intent()
            intent.putExtra("result",itemsDTO.name)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
