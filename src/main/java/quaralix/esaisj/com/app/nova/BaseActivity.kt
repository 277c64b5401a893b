/*
 * Base for data-bound activities: onCreate inflates the layout into binding, registers the
 * activity with AppManager and, when asked, with the Router, then calls the subclass hooks
 * initView and initData in that order. onDestroy undoes the AppManager and Router registration.
 * One loading dialog is created lazily and reused.
 */
package quaralix.esaisj.com.app.nova

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.BarUtils
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.base.BaseCoroutineActivity
import quaralix.esaisj.basic_core.utils.AppManager
import quaralix.esaisj.basic_ui.dialog.LoadingDialog

abstract class BaseActivity<T : ViewDataBinding>(@LayoutRes val layoutResId: Int) :
        BaseCoroutineActivity() {
    protected var binding: T? = null
    private var loadingDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initView()
        initData()
    }

    /**
     * Must run before initView, because it is what sets binding; a subclass reading binding
     * earlier would see null.
     */
    fun init() {
        binding = DataBindingUtil.setContentView(this, layoutResId)
        binding!!.lifecycleOwner = this
        AppManager.pushActivity(this)
        BarUtils.setStatusBarLightMode(this, true)
        if (isRegisterEventBus()) {
            Router.instance().register(this)
        }

    }

    abstract fun initView()

    abstract fun initData()

    /**
     * Read in both init and onDestroy, so an override must return the same value each time or
     * registration and unregistration fall out of step.
     */
    protected open fun isRegisterEventBus() = false


    override fun onDestroy() {
        super.onDestroy()
        AppManager.popActivity(this)
        if (isRegisterEventBus()) {
            Router.instance().unregister(this)
        }


    }

    open fun showLoadingDialog() {

        loadingDialog ?: run {
            loadingDialog = LoadingDialog.with(this)
        }
        loadingDialog!!.show()
    }

    open fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }
}
