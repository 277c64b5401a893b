/*
 * Shows the confirmation screen after an order is published and gives two ways out: back to the
 * main screen, or straight to the new order's detail page. The order id arrives as the "Id" intent
 * extra and is passed on unchanged to DingdanxiangqingActivity. Both paths finish this activity,
 * so it does not stay on the back stack.
 */
package quaralix.esaisj.com.app.module.fragment.pushorder.dingdanzhifuzhuangtai

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.silencedut.router.Router
import quaralix.esaisj.basic_core.base.BaseRobotVerifyActivity
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.databinding.ActPublishSuccessBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.fragment.order.dingdanxiangqing.DingdanxiangqingActivity
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

class PublishSuccessActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActPublishSuccessBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            // The back navigation runs only when the "MY_ORDER" check calls onNext; otherwise this
            // click has no effect here.
            PermissUtils.hasPermiss((this@PublishSuccessActivity as BaseRobotVerifyActivity), "MY_ORDER", object : PermissUtils.IListener {
                override fun onNext() {
                    // Unwinds the stack down to MainActivity, keeping it, then asks the
                    // Tiaozhuanquanbudingdan receiver to switch with "-1", and finally closes this
                    // screen.
                    ActivityUtils.finishToActivity(MainActivity::class.java, false, true)
                    Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("-1")
                    finish()
                } })
        }

        findViewById<TextView>(R.id.tv_check).setOnClickListener {
            // Without an "Id" extra the button does nothing and this screen stays open.
            if (intent.getStringExtra("Id") != null) {
                val intent1 = Intent(this@PublishSuccessActivity, DingdanxiangqingActivity::class.java)
                intent1.putExtra("Id", intent.getStringExtra("Id"))
                startActivity(intent1)
                finish()
            }
        }
    }

    override fun getLayoutId() = R.layout.act_publish_success
    override fun onBoundViewModel() {
    }
}
