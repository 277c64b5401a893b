/*
 * Declares file uploads from a list of local files. uploadByCml also takes a target url, and each
 * result list arrives through the observer.
 */
package quaralix.esaisj.com.app.model

import java.io.File
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodsImg

interface IUploadModel {

    fun upload(files: List<File>, callback: BaseObserver<List<GoodsImg>>)

    fun uploadByCml(url: String, files: List<File>, callback: BaseObserver<List<CmlGoodsImg>>)

}
