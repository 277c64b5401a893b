/*
 * Runs the locksmith-count query for ClientInfoActivity and shows or hides tv_local_master
 * depending on the result. invoke gives the DSL a searchLocksmithInfoCount call built from params,
 * then registers success and failure handlers; onComplete is left empty. A positive total makes
 * the view visible with a styled sentence naming categoryName and the count. A missing or zero
 * total, or any failure, hides the view.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.TextView
import com.drake.spannable.addSpan
import com.drake.spannable.setSpan
import com.drake.spannable.span.ColorSpan
import quaralix.esaisj.basic_core.coroutine.RetrofitCoroutineDSL
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.LocationMasterCountBean
import quaralix.esaisj.com.app.service.ILocationApiService

class LocksmithInfoCountBlock(private val params: Map<String, String>, private val activity: ClientInfoActivity, private val categoryName: String) :
    (RetrofitCoroutineDSL<LocationMasterCountBean>) -> Unit {
    override fun invoke(dsl: RetrofitCoroutineDSL<LocationMasterCountBean>) {
        with(dsl) {
            build(
                RetrofitUtils.create(ILocationApiService::class.java).searchLocksmithInfoCount(
                    RetrofitUtils.convertParams(params)
                )
            )
            onSuccess {
                // total is nullable, so it is checked before the !! read; a total of 0 hides the
                // view just as null does.
                if (it.payload.total != null && it.payload.total!! > 0) {
                    activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.VISIBLE
                    // categoryName is coloured neirong and the count is coloured colorPrimary;
                    // with a total of 5, the count segment is 5 followed by the unit character.
                    // Each setSpan applies the 13-dip size to the text built so far, so the second
                    // call is what sizes the count segment.
                    activity.findViewById<TextView>(R.id.tv_local_master).text =
                        "该地区可提供".addSpan(categoryName, ColorSpan(activity.resources.getColor(R.color.neirong)))
                            .addSpan("服务的师傅共 ")
                            .setSpan(AbsoluteSizeSpan(13, true))
                            .addSpan(
                                it.payload.total.toString() + "位",
                                ColorSpan(
                                    activity.resources.getColor(
                                        R.color.colorPrimary
                                    )
                                )
                            )
                            .setSpan(AbsoluteSizeSpan(13, true))
                } else {
                    activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.GONE
                }
            }
            // Both failure arguments are ignored; any failure hides the view, so a stale count
            // from an earlier query does not stay on screen.
            onFailure { _, _ ->
                activity.findViewById<TextView>(R.id.tv_local_master).visibility = View.GONE
            }
            onComplete { }
        }
    }
}
