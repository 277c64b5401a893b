/*
 * Displays the act_youhuiquan_tips layout through the binding base activity; initData and initView
 * are empty, so only the layout's own content appears.
 */
package quaralix.esaisj.com.app.module.fragment.me.coupon

import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.databinding.ActYouhuiquanTipsBinding
import quaralix.esaisj.com.app.nova.BaseActivity

class YouhuiquanTipsAct : BaseActivity<ActYouhuiquanTipsBinding>(R.layout.act_youhuiquan_tips) {
    override fun initData() {

    }

    override fun initView() {



    }


}
