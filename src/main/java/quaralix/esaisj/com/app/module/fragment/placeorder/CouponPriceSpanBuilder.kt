/*
 * Fills a span DSL with the coupon price line on the add-goods screen: a coupon icon, the coupon
 * name, the text held in da, a "合计" label and the activity's gp value. The name and the label use
 * the neirong color, and da and gp use fuzhuse_hong.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import com.drake.spannable.span.CenterImageSpan
import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.drawableSize
import com.itxca.spannablex.utils.sp

import kotlin.jvm.internal.Ref

import quaralix.esaisj.com.app.R

internal class CouponPriceSpanBuilder(
    private val activity: AddGoodsActivity,
    private val couponName: Ref.ObjectRef<String>,
    private val da: Ref.ObjectRef<String>
) : (SpanDsl) -> Unit {
    override fun invoke(p1: SpanDsl) = with(p1) {

        image(
            activity,

            R.mipmap.ic_quan,

            size = 15.sp.drawableSize,

            align = CenterImageSpan.Align.BASELINE
        )

        // Both Ref holders are read when invoke runs, so the line shows their values at build
        // time, not at construction.
        couponName.element.textAppearance(size = 14.sp, color = activity.resources.getColor(R.color.neirong))

        da.element.textAppearance(size = 14.sp, color = activity.resources.getColor(R.color.fuzhuse_hong))

        " 合计 ".textAppearance(size = 14.sp, color = activity.resources.getColor(R.color.neirong))

        // The total is drawn at 20sp, larger than the 14sp pieces before it.
        activity.gp.textAppearance(size = 20.sp, color = activity.resources.getColor(R.color.fuzhuse_hong))
    }

}
