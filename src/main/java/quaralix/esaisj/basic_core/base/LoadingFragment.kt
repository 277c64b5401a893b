/*
 * Shows a loading dialog fragment and adds SupportActivity extensions that show and dismiss it,
 * looking it up by FRAGMENT_TAG. showWaitingDialog reuses a fragment it finds, and
 * dismissWaitingDialog removes it. Both return early once the fragment manager is destroyed. Both
 * commit with state loss allowed, so calls made after state is saved are not rejected.
 */
package quaralix.esaisj.basic_core.base

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import me.yokeyword.fragmentation.SupportActivity
import quaralix.esaisj.basic_core.R

class LoadingFragment : BaseDialogFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.base_dialog_loading
    }

    override fun initData(view: View) {
        init(view)
    }

    private fun init(view: View) {
        val textView = view.findViewById<TextView>(R.id.tv_base_loading)
        // The text view is shown only when the argument string is non-empty. Null arguments or a
        // null or empty text hide it.
        if (arguments != null && !TextUtils.isEmpty(requireArguments().getString(FRAGMENT_ARGUMENTS_KEY))) {
            textView.visibility = View.VISIBLE
            textView.text = requireArguments().getString(FRAGMENT_ARGUMENTS_KEY)
        } else {
            textView.visibility = View.GONE
        }
    }

    companion object {
        /**
         * 当前Fragment的Tag
         */
        const val FRAGMENT_TAG = "base_waiting"
        const val FRAGMENT_ARGUMENTS_KEY = "alert"
        @JvmStatic
        fun newInstance(text: String, isCancelable: Boolean): LoadingFragment {
            val loadingFragment = LoadingFragment()
            val bundle = Bundle()
            bundle.putString(FRAGMENT_ARGUMENTS_KEY, text)
            loadingFragment.arguments = bundle
            loadingFragment.isCancelable = isCancelable //设置是否可以通过back键取消
            return loadingFragment
        }
    }
}

/**
 * 打开加载等待Fragment
 */
fun SupportActivity.showWaitingDialog(
    text: String = "加载中...",
    isCancelable: Boolean = true
) {
    if (supportFragmentManager.isDestroyed) return
    // A fragment that is found is reused as it is, so new text or isCancelable values are ignored
    // while it exists.
    var waitingFragment = supportFragmentManager.findFragmentByTag(LoadingFragment.FRAGMENT_TAG) as LoadingFragment?
    if (waitingFragment == null) {
        waitingFragment = LoadingFragment.newInstance(text, isCancelable)
    }
    if (!waitingFragment.isAdded) {
        supportFragmentManager.beginTransaction().add(waitingFragment, LoadingFragment.FRAGMENT_TAG).commitAllowingStateLoss()
    }
}


/**
 * 关闭加载等待Fragment
 */
fun SupportActivity.dismissWaitingDialog() {
    if (supportFragmentManager.isDestroyed) return
    val waitingFragment = supportFragmentManager.findFragmentByTag(LoadingFragment.FRAGMENT_TAG)
    if (waitingFragment != null && waitingFragment.isAdded) {
        supportFragmentManager.beginTransaction().remove(waitingFragment).commitAllowingStateLoss()
    } else {
        // A fragment added by a commit that is still pending is not returned by findFragmentByTag.
        // Running pending transactions first lets it be found and removed. Any
        // IllegalStateException from executePendingTransactions, such as when it is called during
        // another transaction, is swallowed.
        try {
            if (supportFragmentManager.executePendingTransactions()) {
                val waitingFragment2 = supportFragmentManager.findFragmentByTag(LoadingFragment.FRAGMENT_TAG)
                if (waitingFragment2 != null && waitingFragment2.isAdded) {
                    supportFragmentManager.beginTransaction().remove(waitingFragment2).commitAllowingStateLoss()
                }
            }
        } catch (e: IllegalStateException) {
        }
    }
}
