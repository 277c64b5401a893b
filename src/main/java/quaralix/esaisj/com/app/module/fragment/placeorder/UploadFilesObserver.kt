/*
 * Receives the uploaded image results. It collects each image's url, in the returned order, and
 * passes that list to the activity under the given type. It then passes the full results to
 * addToGallery. An error is shown as a toast with its error text.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.utils.ToastUtils

internal class UploadFilesObserver(
    private val activity: AddGoodsActivity,
    private val type: Int
) : BaseObserver<List<CmlGoodsImg>>() {

    override fun onSuccess(goodsImg: List<CmlGoodsImg>) {
        val pics: MutableList<String> = ArrayList()
        for (item in goodsImg) {
            pics.add(item.url)
        }
        activity.addPics(type, pics)
        activity.addToGallery(goodsImg)
    }

    override fun onError(bean: BaseErrorBean) {
        ToastUtils.show(bean.error)
    }

    override fun onComplete() {
        super.onComplete()
    }

}
