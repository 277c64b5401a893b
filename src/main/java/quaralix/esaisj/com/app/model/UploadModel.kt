/*
 * Packs local files into a multipart form and sends the parts through IUploadService. The result
 * list is returned through the BaseObserver.
 */
package quaralix.esaisj.com.app.model

import androidx.fragment.app.FragmentActivity
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseModel
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodsImg
import quaralix.esaisj.com.app.service.IUploadService

/**
 * 图片上传
 */
class UploadModel(activity: FragmentActivity) : BaseModel<IUploadService>(activity),
    IUploadModel {
    override fun upload(files: List<File>, callback: BaseObserver<List<GoodsImg>>) {
        // Each file becomes a part named files, with its file name as the filename, and is
        // labelled image/jpeg whatever its real type. With an empty list, build() throws
        // IllegalStateException, because OkHttp rejects a multipart body that has no parts.
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        files.forEach {
            val requestFile: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), it)
            builder.addFormDataPart("files", it.name, requestFile)
        }
        // Only the part list of the built body is passed on, not the body itself.
        rxjavaWithLoading(apiService().upload(builder.build().parts),callback)
    }

    override fun uploadByCml(url: String, files: List<File>, callback: BaseObserver<List<CmlGoodsImg>>) {
        val builder = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
        files.forEach {
            val requestFile: RequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), it)
            builder.addFormDataPart("files", it.name, requestFile)
        }
        // Builds the same form as upload, but sends it to the caller's url and through rxjava
        // instead of rxjavaWithLoading.
        rxjava(apiService().uploadByCml(url,builder.build().parts),callback)
    }
}
