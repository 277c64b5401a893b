/*
 * Lets the user set their own price: the screen shows a tip whose second sentence is in red, and
 * mirrors whatever is typed in the price field into a formatted amount row. The amount row appears
 * only while the field has text. The activity also takes the pay view and pay result roles, but
 * their callbacks and the view-model hook do nothing here.
 */
package quaralix.esaisj.com.app.module.fragment.order.daiguyong

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SpanUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.PayResultBean
import quaralix.esaisj.com.app.databinding.ActivityResetPriceBinding
import quaralix.esaisj.com.app.pay.ThirdPayContract
import quaralix.esaisj.com.app.router.PayResultRouter
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel

class ResetPriceActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActivityResetPriceBinding>(),
        ThirdPayContract.View, PayResultRouter {

    override fun getLayoutId(): Int = R.layout.activity_reset_price

    override fun onBoundViewModel() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        // SpanUtils applies a style only to the text appended just before it, so only the warning
        // about setting the price too low is shown in red.
        SpanUtils.with(binding.tvResetPriceTip)
                .append("自己定价并支付后，系统会创建一笔新订单重新推送给师傅，师傅会按您定的价格接单完工。")
                .append("请务必合理定价，价格过低可能没有师傅接单。")
                .setForegroundColor(ContextCompat.getColor(this, R.color.colorRed))
                .create()

        binding.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // Clearing the field hides the amount row again, so no stale amount stays on
                    // screen.
                    if (it.isEmpty()) {
                        binding!!.llAmount.visibility = View.GONE
                    } else {
                        binding!!.llAmount.visibility = View.VISIBLE
                        // The typed text is used as written, so typing 50 shows ￥50.00.
                        binding!!.tvAmount.text = "￥${it}.00"
                    }

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
    }


    private fun liveData() {
        // The observer is tied to this activity's lifecycle, and the check's result is not used.
        mViewModel.couponLiveData.observe(this) { wrapper ->
            wrapper.isOk()
        }
    }

    override fun onPayResult(bean: PayResultBean) {

    }

}
