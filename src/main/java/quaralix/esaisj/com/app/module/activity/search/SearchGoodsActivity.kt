/*
 * Lets the user search goods by keyword and pick a result, or start publishing under the "OTHER"
 * category. Typing, hot-word taps and the search button all call searchGoodsPaging. Its results
 * fill a paged list, and load-more calls that method again with the next page. searchPage and
 * latestKeyword are shared by every request: latestKeyword drops responses for keywords the user
 * has since replaced. In parallel, initView takes the category list from the SPUtils
 * "goodsPicList" cache, or fetches and caches it first, so checkIdInCache can set topCategoryId
 * for the publish intents.
 */
package quaralix.esaisj.com.app.module.activity.search

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import kotlinx.android.synthetic.main.act_goods_search.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.SearchGoodsByPublishAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.SearchBean
import quaralix.esaisj.com.app.bean.SearchGoodsListBean
import quaralix.esaisj.com.app.bean.SearchHotWordsBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActGoodsSearchBinding
import quaralix.esaisj.com.app.module.fragment.placeorder.AddGoodsActivity
import quaralix.esaisj.com.app.module.fragment.placeorder.OrderModelActivity
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.InputFilterUtils
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.OrderManageViewModel

/**
 * 搜索关键字商品
 */
class SearchGoodsActivity : BaseDataBindingActivity<OrderManageViewModel, ActGoodsSearchBinding>(), View.OnClickListener {
    /**
     * Set by checkIdInCache to the id of the first cached category whose customType is "OTHER";
     * until then, or if no such category exists, both publish entries send an empty string.
     */
    var topCategoryId=""
    var itemPosition=0

    override fun initView(savedInstanceState: Bundle?) {
        // Must be created before the load-more view is configured below, since searchGoodsAdapter
        // is lateinit and reading it earlier would throw.
        searchGoodsAdapter= SearchGoodsByPublishAdapter(this,"")
        rv_search.layoutManager = LinearLayoutManager(this)

        //获取热词
        getHotWords()
        //搜索框输入监听
        et_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // setText calls this watcher again with the filtered text; the selection is moved
                // to the end so the caret stays after the last character.
                val speString = InputFilterUtils.StringFilter(s.toString())
                if (s.toString() != speString) {
                    et_search.setText(speString)
                    et_search.setSelection(speString.length)
                }
                // Every edit restarts paging, so a later load-more continues from page 1 of the
                // new keyword rather than the previous keyword's page.
                searchPage=1
                if (TextUtil.textNotEmpty(s.toString().trim())){
                    aiv_clear.visibility= View.VISIBLE
                    if (TextUtil.textNotEmpty(et_search.text.toString().trim())) {
                        // A request goes out on each non-blank edit; replies can come back out of
                        // order, so onSuccess ignores any whose keyword is no longer
                        // latestKeyword.
                        searchGoodsPaging(et_search.text.toString().trim(),searchPage,searchPageSize,false)
                    } else {
                        aiv_clear.visibility = View.GONE
                    }
                } else {
                    // Blank input hides the result list and shows the hot-word area ll_search
                    // again.
                    aiv_clear.visibility= View.GONE
                    srl.visibility= View.GONE
                    rv_search.visibility=View.GONE
                    ll_search.visibility=View.VISIBLE
                }
                tv_clear_x.visibility = aiv_clear.visibility
            }
        })
        // A cached category list is read directly; otherwise getGoodsPicList fetches it, caches
        // it, and then runs checkIdInCache itself.
        if (SPUtils.getObject(this, "goodsPicList") != null) {
            checkIdInCache()
        } else {
            getGoodsPicList()
        }

        aiv_clear.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        tv_go_back.setOnClickListener { finish() }

        //发布
        tv_publish.setOnClickListener {
            // Publishing starts from an empty SearchBean, the "OTHER" category id and the typed
            // text as the goods name; the load-end link below builds the same intent.
            val intent=Intent(this, AddGoodsActivity::class.java).apply {
                putExtra("isSearch", SearchBean())
                putExtra("topCategoryId", topCategoryId)
                putExtra("isOther",true)
                putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE,1)
                putExtra("otherGoodName",et_search.text.toString().trim())
            }
            startActivity(intent)
        }
        //加载更多展示布局
        searchGoodsAdapter.loadMoreModule.loadMoreView= object : BaseLoadMoreView() {
            // Each load-more state maps to a view in the loadmore_search_good layout, which is
            // inflated without a parent.
            override fun getRootView(parent: ViewGroup): View {
                return View.inflate(this@SearchGoodsActivity,R.layout.loadmore_search_good,null)
            }

            override fun getLoadingView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_complete)
            }

            override fun getLoadEndView(holder: BaseViewHolder): View {
                // The end view shows a two-colour message; its tap listener is set again each time
                // the view is fetched and always reads et_search's current text.
                val tv_load_end: TextView =holder.getView(R.id.tv_load_end)
                SpanUtils.with(tv_load_end)
                    .append("没有找到对应商品，")
                    .setForegroundColor(resources.getColor(R.color.neirong))
                    .append("通过【其它】类目立即下单找师傅>")
                    .setForegroundColor(resources.getColor(R.color.fuzhuse_hong))
                    .create()
                tv_load_end.setOnClickListener {
                    val intent=Intent(this@SearchGoodsActivity, AddGoodsActivity::class.java).apply {
                        putExtra("isSearch", SearchBean())
                        putExtra("topCategoryId", topCategoryId)
                        putExtra("isOther",true)
                        putExtra(AddGoodsActivity.INTENT_EXTRA_SERVICE_TYPE,1)
                        putExtra("otherGoodName",et_search.text.toString().trim())
                    }
                    startActivity(intent)
                }
                return tv_load_end
            }

            override fun getLoadFailView(holder: BaseViewHolder): View {
                return holder.getView(R.id.tv_load_fail)
            }
        }
    }

    /**
     * Exposes the view model and this activity to the data-binding layout.
     */
    override fun onBoundViewModel() {
        binding.orderManageViewModel=mViewModel
        binding.searchGoodsActivity=this
    }

    override fun getLayoutId(): Int {
        return R.layout.act_goods_search
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clearing the text also runs the watcher's blank branch; the explicit visibility
            // changes here give the same final state.
            R.id.aiv_clear -> {
                //清空输入内容
                et_search.setText("")
                aiv_clear.visibility= View.GONE
                tv_clear_x.visibility = aiv_clear.visibility
                ll_search.visibility=View.VISIBLE
                rv_search.visibility=View.GONE
                srl.visibility=View.GONE
            }
            R.id.tv_search -> {
                //点击搜索
                if (TextUtil.textNotEmpty(et_search.text.toString().trim())) {
                    searchPage=1
                    searchGoodsPaging(et_search.text.toString().trim(),searchPage,searchPageSize,false)
                } else {
                    ToastUtils.show("请输入搜索内容")
                }
            }
        }
    }
    /**
     * Page number of the most recent request; load-more increments it, and the watcher and search
     * button reset it to 1.
     */
    var searchPage=1
    var searchPageSize=10
    /**
     * Keyword of the latest fresh (non-load-more) search, used to discard responses for older
     * keywords.
     */
    private var latestKeyword=""
    /**
     * 获取热词
     */
    private fun getHotWords(){
        // Fetches hot words once, when the view is initialised; on success they are shown as tags
        // in tfl_search.
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getHotWords(6)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object: BaseObserver<SearchHotWordsBean>() {
                override fun onSuccess(bean: SearchHotWordsBean?) {
                    // With no payload or an empty payload, no adapter is set and the hot-word flow
                    // layout stays empty.
                    if (bean!=null && bean.payload!=null && bean.payload.size>0){
                        tfl_search.adapter = object :TagAdapter<String>(bean.payload) {
                                override fun getView(parent: FlowLayout, position: Int,s: String?): View {
                                    // Each tag is a TextView inflated against tfl_search without
                                    // attaching, since the FlowLayout adds it itself.
                                    val tv: TextView = LayoutInflater.from(this@SearchGoodsActivity)
                                        .inflate(R.layout.item_round_corner_gray_small,
                                            tfl_search, false) as TextView
                                    tv.text = s

                                    return tv}
                            }

                        //热词点击事件
                        tfl_search.setOnTagClickListener { view, position, parent ->
                            et_search.setText(bean.payload[position])
                            et_search.setSelection(et_search.text.length)
                            searchGoodsPaging(bean.payload[position],searchPage,searchPageSize,false)
                            true
                        }
                    }
                }

                // Hot-word failures are ignored, leaving only the search box.
                override fun onError(baseErrorBean: BaseErrorBean) {}

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    lateinit var searchGoodsAdapter: SearchGoodsByPublishAdapter
    /**
     * Sends page and pageSize as an Int map and the keyword as a JSON body; isLoadMore false
     * replaces the list, true appends to it.
     */
    private fun searchGoodsPaging(keyword:String,page:Int,pageSize:Int,isLoadMore:Boolean) {
        var intMap= mutableMapOf<String,Int> ().apply {
            put("page",page)
            put("pageSize",pageSize)
        }
        var stringMap= mutableMapOf<String,String> ().apply {
            put("keyword",keyword)
        }
        // Only fresh searches move latestKeyword, so load-more replies for the current keyword
        // pass the check in onSuccess while replies for older keywords fail it.
        if (!isLoadMore) latestKeyword=keyword
        RetrofitUtils.create(IGoodsApiService::class.java)
            .searchGoodsPaging(intMap,RetrofitUtils.convertParamsByJson(stringMap))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SearchGoodsListBean?>() {
                override fun onError(baseErrorBean: BaseErrorBean) {
                    // Any request failure shows the empty prompt, whatever page was requested.
                    showEmpty()
                }

                override fun onSuccess(bean: SearchGoodsListBean?) {
                    if (keyword != latestKeyword) return
                    if (bean?.payload?.elementList!= null && bean.payload?.elementList!!.size>0) {
                        if (!isLoadMore) {
                            searchGoodsAdapter.keyWords=keyword
                            // A fresh result replaces the adapter data and records the keyword on
                            // the adapter before the list and refresh layout are shown.
                            searchGoodsAdapter.setNewData(bean.payload.elementList)
                            rv_search.adapter=searchGoodsAdapter
                            rv_search.visibility= View.VISIBLE
                            srl.visibility= View.VISIBLE
                            ll_search.visibility=View.GONE
                            ll_empty.visibility=View.GONE
                            // Item taps pass the tapped entry's category, top category and goods
                            // id to OrderModelActivity, then close this search screen.
                            searchGoodsAdapter.setOnItemClickListener { adapter, view, position ->
                                var intent = Intent(this@SearchGoodsActivity, OrderModelActivity::class.java).apply {
                                    val searchBean = SearchBean()
                                    searchBean.categoryId=bean.payload.elementList[position].categoryId
                                    searchBean.topCategoryId=bean.payload.elementList[position].topCategoryId
                                    searchBean.goodsId=bean.payload.elementList[position].goodsId
                                    putExtra("isSearch", searchBean)
                                    putExtra("topCategoryId", searchBean.topCategoryId)
                                }
                                startActivity(intent)
                                finish()
                            }
                            searchGoodsAdapter.loadMoreModule.setOnLoadMoreListener {
                                // totalElements comes from this first-page response. Example: with
                                // 23 results and pageSize 10, taps on load-more request pages 2
                                // and 3; after page 3 the list holds 23 items, and 23 >= 23 ends
                                // loading.
                                if (searchGoodsAdapter.data.size >= bean.payload.totalElements) {
                                    searchGoodsAdapter.loadMoreModule.loadMoreEnd()
                                }
                                else {
                                    searchPage += 1
                                    searchGoodsPaging(keyword, searchPage, searchPageSize, true)
                                }
                            }
                        }
                        else {
                            // Appended pages reuse the listeners set by the first page, which
                            // still read that first response's bean.
                            searchGoodsAdapter.addData(bean.payload.elementList)
                            searchGoodsAdapter.loadMoreModule.loadMoreComplete()
                            if (searchGoodsAdapter.data.size >= bean.payload.totalElements) {
                                //数据全部加载完毕
                                searchGoodsAdapter.loadMoreModule.loadMoreEnd()
                            }
                        }
                    }
                    else {
                        // Only an empty first page shows the empty prompt; an empty later page
                        // leaves the list as it is.
                        if (this@SearchGoodsActivity.searchPage==1)
                        showEmpty()
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    /**
     * Hides results and hot words and asks whether to publish an order for the typed text. Text
     * over 20 characters is cut: a 25-character query shows its first 20 characters followed by
     * "...".
     */
    private fun showEmpty() {
        srl.visibility=View.GONE
        ll_search.visibility=View.GONE
        ll_empty.visibility=View.VISIBLE
        var content= et_search.text.toString().trim()
        if (et_search.text.toString().trim().length>20) {
            content= et_search.text.toString().trim().substring(0,20)
            content+="..."
        }
        SpanUtils.with(tv_search_qa)
            .append("您要发布一笔")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .append("“"+content+"”")
            .setForegroundColor(resources.getColor(R.color.colorPrimary))
            .append("的订单吗？")
            .setForegroundColor(resources.getColor(R.color.neirong))
            .create()
    }

    /**
     * 缓存本地取其它id
     */
    private fun checkIdInCache() {
        // The cached object is cast straight to a list of PayloadBean; the loop stops at the first
        // "OTHER" entry, so later matches are ignored.
        val list = SPUtils.getObject(this, "goodsPicList") as List<GoodsPicListBean.PayloadBean>
        //取其它类目id
        for (bean in list) {
            if (bean.customType!=null && bean.customType == "OTHER") {
                topCategoryId=bean.id
                break
            }
        }
    }

    /**
     * 获取所有类目并缓存
     */
    private fun getGoodsPicList() {
        // The dialog is dismissed in onSuccess, onError and onComplete, so a successful call
        // dismisses it twice.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getGoodsPicList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsPicListBean>() {
                override fun onSuccess(bean: GoodsPicListBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                    // Only a non-empty payload is cached; otherwise nothing is stored, the next
                    // visit fetches again, and topCategoryId stays empty.
                    if (bean.payload != null && bean.payload.isNotEmpty()) {
                        SPUtils.setObject(
                            applicationContext,
                            "goodsPicList",
                            bean.payload
                        )
                        checkIdInCache()
                    }
                }

                override
                fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override
                fun onComplete() {
                    super.onComplete()
                CmlLoadingDialog.dismissLoadingDialog()
                }
            })
    }

}
