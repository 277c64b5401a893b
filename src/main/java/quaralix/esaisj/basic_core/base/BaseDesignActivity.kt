/*
 * Runs a fixed setup for subclasses during onCreate: it records the activity in AppManager, makes
 * the status bar light, sets the subclass layout, optionally registers with Router, then calls
 * initData. onDestroy undoes these steps, so registering and unregistering both depend on
 * isRegisterEventBus returning the same value each time.
 */
package quaralix.esaisj.basic_core.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import com.blankj.utilcode.util.BarUtils
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.utils.AppManager

abstract class BaseDesignActivity : BaseCoroutineActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * 初始化
     */
    fun init() {
        AppManager.pushActivity(this)
        BarUtils.setStatusBarLightMode(this, true)
        // The layout is set before initData so subclasses can find their views there.
        setContentView(getLayoutResId())
        if (isRegisterEventBus()) {
            Router.instance().register(this)
        }
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        AppManager.popActivity(this)
        if (isRegisterEventBus()) {
            Router.instance().unregister(this)
        }
        dismissWaitingDialog()
    }

    /**
     * 获取质感设计布局的资源
     *
     * @return 布局的资源
     */
    @LayoutRes
    protected abstract fun getLayoutResId(): Int

    /**
     * 初始化数据
     */
    protected abstract fun initData()

    protected open fun isRegisterEventBus(): Boolean {
        return false
    }
}
