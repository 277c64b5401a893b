/*
 * Hosts a data-binding screen with a ViewPager of gallery fragments. initView builds the fragment
 * list and attaches a SearchPagerAdapter with the title array. onBoundViewModel puts both the view
 * model and the activity into the binding, so layout expressions can reach either one.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import quaralix.esaisj.basic_core.base.SearchPagerAdapter
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.databinding.ActGoodMapBinding
import quaralix.esaisj.com.app.module.fragment.placeorder.goodmap.GoodPicFragment
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel

class GoodMapStorageActivity : BaseDataBindingActivity<GoodMapViewModel, ActGoodMapBinding>(),
    View.OnClickListener {
    override fun getLayoutId() = R.layout.act_good_map
    private val mTitle = arrayOf("商品图库", "系统图库")
    private val mFragments = mutableListOf<Fragment>()

    override fun initView(savedInstanceState: Bundle?) {
        // Clearing first stops the list from growing if initView runs again on the same instance.
        mFragments.clear()
        mFragments.add(GoodPicFragment())
        // The page limit equals the title count, 2, so the pager keeps neighbouring pages alive
        // instead of recreating them on each swipe.
        findViewById<ViewPager>(R.id.vp_view).offscreenPageLimit = mTitle.size
        findViewById<ViewPager>(R.id.vp_view).adapter =
            SearchPagerAdapter(supportFragmentManager, mFragments, mTitle)
    }

    override fun onBoundViewModel() {
        binding.goodMapViewModel = mViewModel
        binding.goodMapStorageActivity = this
    }

    override fun onClick(v: View?) {
        when (v?.id) {
        }
    }

}
