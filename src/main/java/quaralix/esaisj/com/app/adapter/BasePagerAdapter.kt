/*
 * FragmentPagerAdapter that serves a fragment list set from outside. setFragments replaces list
 * entries with fragments the FragmentManager already holds under the pager's tags, so the pager
 * reuses existing instances instead of the new ones passed in. It needs the container whose id the
 * pager uses and should be called before the pager asks for items.
 */
package quaralix.esaisj.com.app.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BasePagerAdapter @JvmOverloads constructor(
    private val fm: FragmentManager, behavior: Int =
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) : FragmentPagerAdapter(fm, behavior) {
    /**
     * Empty until setFragments, so getCount is 0 before then.
     */
    private var mFragments: List<Fragment> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    fun setFragments(container: ViewGroup, fragments: MutableList<Fragment>) {
        for (i in 0 until fragments.size) {
            // Writes into the caller's list in place; positions without a tagged fragment keep the
            // passed instance.
            findFragment(container.id, i)?.also { fragments[i] = it }
        }
        this.mFragments = fragments
    }

    private fun findFragment(viewId: Int, position: Int): Fragment? {
        val name = makeFragmentName(viewId, getItemId(position))
        return fm.findFragmentByTag(name)
    }

    private fun makeFragmentName(viewId: Int, id: Long): String {
        // Builds the tag format FragmentPagerAdapter uses; with container id 123 and default item
        // id 2 (the position) it yields "android:switcher:123:2".
        return "android:switcher:$viewId:$id"
    }
}
