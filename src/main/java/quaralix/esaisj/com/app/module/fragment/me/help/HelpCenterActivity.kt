/*
 * Shows a help center screen: it fetches the help categories, builds one tab per category, and
 * lists the help entries of the selected category in a RecyclerView. initView wires the adapter
 * and click handlers; initData requests the categories, and on success stores them in titles and
 * runs initViewPager and then initTabLayout. initTabLayout loads the entries of the first
 * category, and each later tab selection loads that tab's entries through
 * findMerchantHelpCenterDetail. Position i in titles, in mFragments, in the pager and in the tab
 * bar all refer to the same category.
 */
package quaralix.esaisj.com.app.module.fragment.me.help

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ActivityUtils
import com.flyco.tablayout.listener.OnTabSelectListener
import kotlinx.android.synthetic.main.act_help_center.*
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.HelpItemAdapter
import quaralix.esaisj.com.app.bean.HelpCenterDetail
import quaralix.esaisj.com.app.bean.HelpCenterTabBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActHelpCenterBinding
import quaralix.esaisj.com.app.module.activity.service.ServiceCenterActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.service.IQaApiService

/**
 * 帮助中心
 * */
class HelpCenterActivity : BaseActivity<ActHelpCenterBinding>(R.layout.act_help_center) {
    /**
     * Categories from the server; they stay empty until getAllMerchantHelpCenter succeeds, and
     * position i is tab i.
     */
    private var titles: List<HelpCenterTabBean.PayloadDTO> = mutableListOf()
    private lateinit var helpItemAdapter: HelpItemAdapter
    /**
     * Holds one plain Fragment per category; the pager pages exist so the tabs have something to
     * bind, while the entries are shown in rv.
     */
    private val mFragments: MutableList<Fragment> = ArrayList()
    override fun initView() {
        val layoutManager = LinearLayoutManager(this)
        rv.layoutManager = layoutManager
        (rv.itemAnimator as SimpleItemAnimator).changeDuration = 0
        helpItemAdapter= HelpItemAdapter(null,true)
        rv.adapter =helpItemAdapter
        // Load-more is off because each detail request asks only for page 1.
        helpItemAdapter.loadMoreModule.isEnableLoadMore = false
        ll_search.setOnClickListener {
            ActivityUtils.startActivity(HelpSearchActivity::class.java)
        }
        ll_contact.setOnClickListener {
           ActivityUtils.startActivity(ServiceCenterActivity::class.java)
        }
        // This button is visible only after a category returned more than five entries, so the
        // current tab then has a matching entry in titles; the id and name let the search screen
        // open on that category.
        ll_more.setOnClickListener {
            val intent= Intent(this,HelpSearchActivity::class.java)
            intent.putExtra("id",titles[tab_layout.currentTab].id)
            intent.putExtra("title",titles[tab_layout.currentTab].configName)
            startActivity(intent)
        }
        iv_course.setOnClickListener {
            ActivityUtils.startActivity(OrderCourseActivity::class.java)
        }
       // The cast matches the ElementList items passed to setNewData.
       helpItemAdapter.setOnItemClickListener { adapter, view, position ->
           val intent= Intent(this,HelpWebActivity::class.java)
           intent.putExtra("title",(adapter.data[position] as HelpCenterDetail.Payload.ElementList).title)
           intent.putExtra("content",(adapter.data[position] as HelpCenterDetail.Payload.ElementList).content)
           startActivity(intent)
       }

    }

    override fun initData() {
        // The dialog is closed in onComplete or onError, not in onSuccess.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IQaApiService::class.java)
            .getAllMerchantHelpCenter()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCenterTabBean>() {
                override fun onSuccess(bean: HelpCenterTabBean?) {
                    if (bean?.payload != null) {
                        // titles must be set before both calls because both read it, and the pager
                        // gets its adapter before the tab bar is bound to it.
                        titles=bean.payload
                        initViewPager()
                        initTabLayout()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()

                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }

            })


    }

    private fun initViewPager() {
        //页面数据
        for (index in titles.indices) {
            // Adds one page per category, so a payload of 4 categories gives 4 pages and 4 tabs.
            mFragments.add(Fragment())
        }
        vp_contain.adapter = SimpleFragmentPagerAdapter(supportFragmentManager)
        // Keeps up to two pages on each side of the current page alive.
        vp_contain.offscreenPageLimit = 2
        vp_contain.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
               tab_layout.currentTab
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }

    /**
     * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the fragment of the current page reaches
     * the resumed state.
     */
    private inner class SimpleFragmentPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm,FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        //viewpager中的内容
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            // The page title is the category's configName, so titles must be at least as long as
            // mFragments.
            return titles[position].configName
        }
    }

    private fun initTabLayout() {
       // The tab bar is bound to a pager that already has its adapter.
       tab_layout.setViewPager(vp_contain)
        tab_layout.currentTab = 0
        tab_layout.setSnapOnTabClick(true)
        tab_layout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Every tab selection sends a new request for that category with no search word.
                findMerchantHelpCenterDetail("",titles[position].id)
            }

            override fun onTabReselect(position: Int) {
            }
        })
        // The first category is loaded directly, and the size check skips the request when the
        // payload is empty.
        if(titles.size>0){
            findMerchantHelpCenterDetail("",titles[0].id)
        }

    }
    /**
     * Builds the query map, drops empty arguments, and always asks for page 1 with 10 items.
     */
    private fun findMerchantHelpCenterDetail(searchWord:String,merchantHelpCenterId:String){
        CmlLoadingDialog.showLoadingDialog(this)
        val map= hashMapOf<String,Any>()
        if(TextUtil.textNotEmpty(searchWord)){ map["searchWord"]=searchWord }
        if(TextUtil.textNotEmpty(merchantHelpCenterId)){ map["merchantHelpCenterId"]=merchantHelpCenterId }
        map["page"]="1"
        map["pageSize"]="10"
        RetrofitUtils.create(IQaApiService::class.java)
            .findMerchantHelpCenterDetail(map)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<HelpCenterDetail>() {
                override fun onSuccess(bean: HelpCenterDetail?) {
                    // A missing payload or list leaves the previous rows and the ll_more state
                    // unchanged.
                    if (bean?.payload != null&&bean.payload.elementList!=null) {
                        val elementList=bean.payload.elementList
                        // With 8 entries, items 0 to 4 are shown and ll_more appears; with 5 or
                        // fewer entries, all are shown and ll_more is hidden.
                        if(elementList.size>5){
                            val list=mutableListOf<HelpCenterDetail.Payload.ElementList>()
                            for(index in 0..4){
                                list.add(elementList[index])
                            }
                            helpItemAdapter.setNewData(list)
                            ll_more.visibility=View.VISIBLE
                        }else{
                            helpItemAdapter.setNewData(elementList)
                            ll_more.visibility=View.GONE
                        }
                    }
                }

                // On a failed request only the dialog is closed, and the list keeps its old rows.
                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()

                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }

            })

    }
}
