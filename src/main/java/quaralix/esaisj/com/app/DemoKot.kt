/*
 * BaseActivity subclass whose setup hooks have empty bodies and that supplies no presenter.
 */
package quaralix.esaisj.com.app

import quaralix.esaisj.basic_core.base.BaseActivity
import quaralix.esaisj.basic_core.base.BasePresenter

class DemoKot: BaseActivity<BasePresenter<*>>() {
    override fun getLayoutId(): Int {
        TODO("not implemented")
    }

    override fun initView() {
    }

    override fun loadData() {
    }

    override fun initListen() {
    }

    /**
     * Returns null, supplying no presenter.
     */
    override fun initPresenter(): BasePresenter<*>? {
        return null
    }
}
