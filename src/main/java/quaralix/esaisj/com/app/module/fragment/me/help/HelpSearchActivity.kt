/*
 * Shows help-center entries as a paged list, either scoped to one help center (an "id" extra hides
 * the search bar and loads that center at once) or as a free search that re-queries on every
 * non-empty text change. Both paths run through findMerchantHelpCenterDetail, which fills
 * HelpItemAdapter. A first page replaces the list and later pages append to it. The fields page,
 * payloadBean and latestRequest are shared between the load-more listener, the text watcher and
 * the response callbacks. latestRequest makes sure that only answers belonging to the newest
 * first-page request are applied.
 */
package quaralix.esaisj.com.app.module.fragment.me.help

import android.content.Intent
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kennyc.view.MultiStateView
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.MultiStateUtils
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.HelpItemAdapter
import quaralix.esaisj.com.app.bean.HelpCenterDetail
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActHelpSearchBinding
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IQaApiService
import per.goweii.actionbarex.common.ActionBarCommon

class HelpSearchActivity : BaseActivity<ActHelpSearchBinding>(R.layout.act_help_search) {

    /**
     * Stays empty unless the "id" extra is present; when set, the initial load and every load-more
     * request send it as merchantHelpCenterId.
     */
    var id = ""

    private lateinit var helpItemAdapter: HelpItemAdapter
    /**
     * Holds the last first-page response; the load-more listener reads its totalElements to decide
     * whether more pages exist.
     */
    var payloadBean: HelpCenterDetail? = null
    /**
     * Page number of the most recent request. It is reset to 1 on each text change, raised by
     * load-more, and lowered again when a later page fails.
     */
    var page: Int = 1
    var pageSize: Int = 20
    /**
     * Sequence number of the newest first-page request; callbacks carrying an older number are
     * ignored.
     */
    private var latestRequest = 0

    override fun initView() {
        // The scoped mode is chosen only by the presence of the "id" extra; its title falls back
        // to an empty string.
        if (intent.getStringExtra("id") != null) {
            id = intent.getStringExtra("id")!!
            findViewById<LinearLayout>(R.id.ll_search).visibility = View.GONE
            if (intent.getStringExtra("title") != null) {
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = intent.getStringExtra("title").toString()
            } else {
                findViewById<ActionBarCommon>(R.id.abc).titleTextView.text = ""
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rv).layoutManager = linearLayoutManager
        (findViewById<RecyclerView>(R.id.rv).itemAnimator as SimpleItemAnimator).changeDuration = 0L
        helpItemAdapter = HelpItemAdapter(null, false)
        findViewById<RecyclerView>(R.id.rv).adapter = helpItemAdapter
        // Worked example: with totalElements 45 and pageSize 20, the list holds 40 rows after two
        // pages, so page becomes 3 and is requested. At 45 rows the check ends loading without a
        // request.
        helpItemAdapter.loadMoreModule.setOnLoadMoreListener {
            // Everything is already loaded
            if (payloadBean != null && payloadBean!!.payload != null) {
                if (helpItemAdapter.data.size >= payloadBean!!.payload.totalElements) {
                    helpItemAdapter.loadMoreModule.loadMoreEnd()
                    return@setOnLoadMoreListener
                }
            }
            page++
            if ((helpItemAdapter.data.size) > 0) {
                findMerchantHelpCenterDetail(findViewById<EditText>(R.id.et_search).text.trim().toString(), id)
            } else {
                helpItemAdapter.loadMoreModule.loadMoreComplete()
            }
        }

        // Both the complete and end states show tv_load_end, so a finished page and the end of the
        // data look the same.
        helpItemAdapter.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
            override fun getRootView(viewGroup: ViewGroup): View {
                return View.inflate(this@HelpSearchActivity, R.layout.qa_load_more, null)
            }

            override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_end)
            }

            override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_fail)
            }
        }

        helpItemAdapter.loadMoreModule.isEnableLoadMore = true
        helpItemAdapter.loadMoreModule.isAutoLoadMore = true
        //设置item点击事件
        helpItemAdapter.setOnItemClickListener { adapter, _, position ->
            val intent = Intent(this, HelpWebActivity::class.java)
            // Rows are passed to HelpWebActivity by value as title and content extras, not by id.
            val data = adapter.data as MutableList<HelpCenterDetail.Payload.ElementList>
            data.apply {
                intent.putExtra("title", this[position].title)
                intent.putExtra("content", this[position].content)
            }
            startActivity(intent)
        }

        findViewById<EditText>(R.id.et_search).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Each non-empty edit restarts at page 1 and sends an unscoped search with an
                // empty help-center id. Overlapping answers are sorted out by latestRequest.
                if (TextUtil.textNotEmpty(s.toString())) {
                    findViewById<AppCompatImageView>(R.id.aiv_clear).visibility = View.VISIBLE
                    page = 1
                    findMerchantHelpCenterDetail(findViewById<EditText>(R.id.et_search).text.trim().toString(), "")
                } else {
                    findViewById<AppCompatImageView>(R.id.aiv_clear).visibility = View.INVISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        findViewById<AppCompatImageView>(R.id.aiv_clear).setOnClickListener {
            // Clearing triggers afterTextChanged with empty text, which sends no request, so the
            // previous results stay on screen.
            findViewById<EditText>(R.id.et_search).setText("")
            findViewById<AppCompatImageView>(R.id.aiv_clear).visibility = View.INVISIBLE
        }

        findViewById<MultiStateView>(R.id.msv).findViewById<TextView>(R.id.tv_contact).setOnClickListener {
            startActivity(Intent(this, ServiceCenterActivity::class.java))
        }

        // After 100 ms the field takes focus and the keyboard opens; flag 1 is
        // InputMethodManager.SHOW_IMPLICIT.
        Handler().postDelayed({
            findViewById<EditText>(R.id.et_search).requestFocus()
            val inputManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(findViewById(R.id.et_search), 1)
        }, 100)
    }

    /**
     * Only scoped mode loads on start; search mode waits for typing.
     */
    override fun initData() {
        if (intent.getStringExtra("id") != null) {
            findMerchantHelpCenterDetail("", id)
        }
    }

    /**
     * Builds the query map, leaving out searchWord or merchantHelpCenterId when they are blank,
     * and always sending page and pageSize. A loading dialog is shown for every call, including
     * load-more.
     */
    private fun findMerchantHelpCenterDetail(searchWord: String, helpCenterId: String) {
        CmlLoadingDialog.showLoadingDialog(this)
        val hashMap: HashMap<String, Any> = HashMap()
        if (TextUtil.textNotEmpty(searchWord)) {
            hashMap["searchWord"] = searchWord
        }
        if (TextUtil.textNotEmpty(helpCenterId)) {
            hashMap["merchantHelpCenterId"] = helpCenterId
        }
        hashMap["page"] = page
        hashMap["pageSize"] = pageSize
        // The page is captured now because the field can change before the response arrives.
        val requestPage = page
        // Example: typing "a" sends seq 1 and "ab" sends seq 2; if the answer for "a" arrives
        // last, 1 != 2 and it is dropped. Later pages reuse the current number, so they are
        // dropped once a newer search has started.
        val requestSeq = if (requestPage == 1) ++latestRequest else latestRequest
        RetrofitUtils.create(IQaApiService::class.java)
            .findMerchantHelpCenterDetail(hashMap)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCenterDetail>() {
                override fun onSuccess(it: HelpCenterDetail?) {
                    // A stale answer changes neither the list nor payloadBean.
                    if (requestSeq != latestRequest) return
                    // A response without a payload or elementList leaves the list and load-more
                    // state unchanged.
                    if (it?.payload != null && (it.payload!!).elementList != null) {
                        if (requestPage == 1) {
                            // payloadBean is replaced only by first pages, so its totalElements
                            // belongs to the current search.
                            payloadBean = it

                            if ((it.payload!!).elementList != null && (it.payload!!).elementList!!.size >= 1) {
                                helpItemAdapter.setNewData((it.payload!!).elementList!!)
                                MultiStateUtils.toContent(findViewById(R.id.msv))
                            } else {
                                helpItemAdapter.setNewData(java.util.ArrayList<HelpCenterDetail.Payload.ElementList>())
                                // The empty state is shown only in unscoped search; in scoped mode
                                // an empty first page leaves the multi-state view as it was.
                                if (!TextUtil.textNotEmpty(helpCenterId)) MultiStateUtils.toEmpty(findViewById(R.id.msv))
                            }

                            // A first page that already holds every element, for example 12 of 12,
                            // ends load-more at once.
                            if (helpItemAdapter.data.size >= it.payload!!.totalElements!!) {
                                helpItemAdapter.loadMoreModule.loadMoreEnd()
                            } else {
                                helpItemAdapter.loadMoreModule.loadMoreComplete()
                            }
                        } else {
                            // An empty later page ends paging even if totalElements claims more
                            // rows.
                            if ((it.payload!!).elementList != null && (it.payload!!).elementList!!.size > 0) {
                                helpItemAdapter.addData((it.payload!!).elementList!!)
                                if (helpItemAdapter.data.size >= it.payload!!.totalElements!!) {
                                    helpItemAdapter.loadMoreModule.loadMoreEnd()
                                } else {
                                    helpItemAdapter.loadMoreModule.loadMoreComplete()
                                }
                            } else {
                                helpItemAdapter.loadMoreModule.loadMoreEnd()
                            }

                            // In scoped mode an empty list does not switch to the empty state.
                            if (helpItemAdapter.data.size > 0) MultiStateUtils.toContent(findViewById(R.id.msv)) else {
                                if (!TextUtil.textNotEmpty(helpCenterId)) MultiStateUtils.toEmpty(findViewById(R.id.msv))
                            }
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // On failure the dialog closes. A failed later page steps the page number back
                    // and marks the load-more state as failed; the list is left as it was.
                    CmlLoadingDialog.dismissLoadingDialog()
                    // Only the current request's later pages roll back. For example, if page 3
                    // fails, page returns to 2 and the next scroll asks for 3 again. A failed
                    // first page changes nothing but the dialog.
                    if (requestSeq == latestRequest && requestPage > 1) {
                        page--
                        helpItemAdapter.loadMoreModule.loadMoreFail()
                    }

                }

                override fun onComplete() {
                    // The dialog is closed on completion as well as on error, so it also closes
                    // after a stale answer that was ignored.
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
