package quaralix.esaisj.com.app.module.fragment.placeorder

import com.itxca.spannablex.SpanDsl
import com.itxca.spannablex.utils.getDrawableSize
import com.itxca.spannablex.utils.getSp
import quaralix.esaisj.com.app.R

/**
 * Builds a tip line: the ic_tanhao_orange icon sized to match 14sp text, then tipsText at 13sp.
 * activity supplies the icon and runActivity the colour.
 */
class CodeVerifyTipsSpanBuilder(
    private val activity: ClientInfoActivity,
    private val tipsText: String,
    private val runActivity: ClientInfoActivity
) :
    (SpanDsl) -> Unit {
    override fun invoke(spannable: SpanDsl) {
        spannable.image(spannable, activity, R.mipmap.ic_tanhao_orange, size = getDrawableSize(getSp(14)))
        spannable.textAppearance(
            text = tipsText, size = getSp(13), color = runActivity.resources.getColor(R.color.ciyaoneirong)
        )
    }
}
