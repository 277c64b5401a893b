/*
 * Builds a warning tip line for ClientInfoActivity: an orange exclamation icon sized 14sp,
 * followed by tipsText at 13sp in the ciyaoneirong colour.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.drawableSize
import com.itxca.spannablex.utils.sp
import quaralix.esaisj.com.app.R

class CodeVerifyTipsSpanBuilder(
    private val activity: ClientInfoActivity,
    private val tipsText: String,
    private val runActivity: ClientInfoActivity
) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) = with(spannable) {
        image(activity, R.mipmap.ic_tanhao_orange, size = 14.sp.drawableSize)
        // The colour comes from runActivity's resources, while the icon above is loaded through
        // activity.
        tipsText.textAppearance(size = 13.sp, color = runActivity.resources.getColor(R.color.ciyaoneirong))
    }
}
