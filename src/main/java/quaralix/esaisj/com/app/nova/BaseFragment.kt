/*
 * Base for data-bound fragments built on SupportFragment: onCreateView inflates the layout once,
 * onViewCreated registers with the Router when asked and then calls initView and initData, and
 * onDestroyView tears down the loading UI and the Router registration. Two kinds of loading UI are
 * managed lazily, a dialog tied to the host activity and a bar attached to the binding root.
 * clearLoading drops both, so the next show creates fresh ones.
 */
package quaralix.esaisj.com.app.nova

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.silencedut.router.Router
import me.yokeyword.fragmentation.SupportFragment
import quaralix.esaisj.basic_core.utils.LoadingBarManager
import quaralix.esaisj.basic_ui.dialog.LoadingDialog

abstract class BaseFragment<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
        SupportFragment() {

    private var binding: T? = null

    protected var mContext: Context? = null

    override fun getContext() = activity as Context
    private var mLoadingBarManager: LoadingBarManager? = null
    private var mLoadingDialog: LoadingDialog? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Activity) {
            mContext = context

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initView()
        initData()
    }

    private fun init() {
        if (isRegisterEventBus()) {
            Router.instance().register(this)
        }

    }

    protected open fun isRegisterEventBus() = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflated only while binding is null; binding is kept after onDestroyView, so a recreated
        // view gets the same root back.
        binding ?: run {
            binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
            binding!!.lifecycleOwner = this
        }
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the loading bar from the view root before the view is torn down, and nulls both
        // loading fields.
        clearLoading()
        super.onDestroyView()
        if (isRegisterEventBus()) {
            Router.instance().unregister(this)
        }

        dismissLoadingDialog()
    }

    abstract fun initView()

    abstract fun initData()

    fun showLoadingDialog() {

        mLoadingDialog ?: run {
            mLoadingDialog = LoadingDialog.with(context)
        }

        mLoadingDialog!!.show()
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    fun showLoadingBar() {
        mLoadingBarManager ?: run {
            // Attached once to the binding root and reused until clearLoading discards it.
            mLoadingBarManager = LoadingBarManager.attach(binding?.root)
        }
        mLoadingBarManager!!.show()
    }

    fun dismissLoadingBar() {
        mLoadingBarManager?.dismiss()
    }

    fun clearLoading() {
        mLoadingBarManager?.run {
            clear()
            detach()
        }
        mLoadingBarManager = null
        mLoadingDialog?.run { clear() }
        mLoadingDialog = null
    }


    /**
     * Closes the host activity; does nothing when the fragment has no activity.
     */
    open fun finish() {
        activity?.run {
            finish()
        }

    }
}
