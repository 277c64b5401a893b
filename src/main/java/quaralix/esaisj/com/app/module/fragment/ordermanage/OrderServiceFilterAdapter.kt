/*
 * Builds the tag views for a service-type filter in a flow layout and writes the chosen tag back
 * into the order manage fragment. getView inflates one item per service bean, showing its name
 * and, when positive, its order count. onSelected and unSelected restyle the tapped tag and set or
 * clear the fragment's orderBody.serviceTypeId and orderServiceType, so the fragment's request
 * body follows the current tag.
 */
package quaralix.esaisj.com.app.module.fragment.ordermanage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.OrderItemServiceListBean

class OrderServiceFilterAdapter(
    private val fragment: OrderManageFragment,
    private val minWidth: Int,
    private val orderServiceList: List<OrderItemServiceListBean.OrderItemServiceBean>
) :
    TagAdapter<OrderItemServiceListBean.OrderItemServiceBean>(orderServiceList) {
    override fun getView(
        parent: FlowLayout?,
        position: Int,
        bean: OrderItemServiceListBean.OrderItemServiceBean
    ): View {
        // The item is inflated with a null parent, so wrap-content layout params are set by hand
        // below.
        val view: View = LayoutInflater.from(fragment.requireActivity()).inflate(
            R.layout.item_dialog_order_filter_menu,
            null
        )
        val mlparams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        view.layoutParams = mlparams
        val text = view.findViewById<TextView>(com.didi.chameleon.sdk.R.id.tv_content)
        // Each tag's text gets the same minimum width passed to the constructor.
        text.minimumWidth = minWidth
        text.text = bean.serviceTypeName
        val number = view.findViewById<TextView>(R.id.tv_number)
        // The badge is shown only for counts above zero; otherwise it keeps the layout's own
        // visibility. Counts over 99 read "99+", so 150 shows "99+" and 42 shows "42".
        if (bean.serviceTypeOrderCount > 0) {
            number.text = if (bean.serviceTypeOrderCount > 99) {
                "99+"
            } else {
                bean.serviceTypeOrderCount.toString()
            }
            number.visibility = View.VISIBLE
        }
        return view
    }

    override fun onSelected(position: Int, view: View?) {
        val text: TextView? = view?.findViewById(com.didi.chameleon.sdk.R.id.tv_content)
        text?.setBackgroundResource(R.drawable.out_orange_in_orange)
        text?.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.colorPrimary
            )
        )
        // The name is stored only when the id is non-empty, so a bean with an empty id leaves the
        // previous orderServiceType in place.
        fragment.orderBody.serviceTypeId = orderServiceList[position].serviceTypeId
        if (TextUtil.textNotEmpty(fragment.orderBody.serviceTypeId)) {
            val name = orderServiceList[position].serviceTypeName
            fragment.orderServiceType = name
        }
    }

    override fun unSelected(position: Int, view: View?) {
        val text: TextView? = view?.findViewById(com.didi.chameleon.sdk.R.id.tv_content)
        text?.setBackgroundResource(R.drawable.bg_gray_light)
        text?.setTextColor(
            ContextCompat.getColor(
                fragment.requireActivity(),
                R.color.text_8B8B8B
            )
        )
        // Deselecting clears both the id and the name that onSelected stored.
        fragment.orderBody.serviceTypeId = null
        fragment.orderServiceType = ""
    }

}
