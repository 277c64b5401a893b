/*
 * Fills a span DSL with the total line: a 14sp "合计" label in the neirong color, then the
 * activity's gp value at 20sp in fuzhuse_hong.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.sp

import quaralix.esaisj.com.app.R

internal class TotalAmountSpanBuilder(
    private val activity: AddGoodsActivity
) : (SpanDsl) -> Unit {
    override fun invoke(p1: SpanDsl) = with(p1) {

        " 合计 ".textAppearance(size = 14.sp, color = activity.resources.getColor(R.color.neirong))

        activity.gp.textAppearance(size = 20.sp, color = activity.resources.getColor(R.color.fuzhuse_hong))
    }

}
