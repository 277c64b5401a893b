/*
 * Shows the act_peichangquan_tips layout as a static screen; both hooks are empty, so no views are
 * wired and no data loads.
 */
package quaralix.esaisj.com.app.module.fragment.me.peichangquan

import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.ActPeichangquanTipsBinding
import quaralix.esaisj.com.app.nova.BaseActivity

class PeichangquanTipsAct :
    BaseActivity<ActPeichangquanTipsBinding>(R.layout.act_peichangquan_tips) {
    override fun initView() {
    }

    override fun initData() {

    }
}
