/*
 * Turns stored image paths into absolute URLs under Config.IMGURL and appends a watermark query
 * parameter. The list overloads map each element in order.
 */
package quaralix.esaisj.com.app.utils

import android.text.TextUtils
import quaralix.esaisj.basic_core.base.Config

/**
 * 附加图片水印参数和拼接绝对路经工具类
 */
object ImageWatermarkUtil {

    /**
     * 附加图片水印参数
     */
    @JvmStatic
    fun attachWatermarkParam(originUrl: String?): String? {
        // Null or empty input is returned as is, with no prefix added.
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl
        }
        var result: String? = originUrl
        // Example: "a/b.jpg" becomes IMGURL + "a/b.jpg?operateType=Watermark", while a URL that
        // already has a query gets "&operateType=Watermark" instead. If the marker is already
        // present, the original input is returned unchanged.
        spliceAbsoluteUrl(originUrl)?.let { url ->
            if (!url.contains("operateType=Watermark")) {
                result = if (url.contains("?")) {
                    "$url&operateType=Watermark"
                } else {
                    "$url?operateType=Watermark"
                }
            }
        }
        return result;
    }

    @JvmStatic
    fun attachWatermarkParam(images: List<String>?): List<String?> {
        // A null list yields an empty list, never null.
        val dist = mutableListOf<String?>()
        images?.apply {
            forEach {
                dist.add(attachWatermarkParam(it))
            }
        }
        return dist
    }

    @JvmStatic
    fun spliceAbsoluteUrl(relativeUrl: String?): String? {
        if (TextUtils.isEmpty(relativeUrl)) {
            return relativeUrl
        }
        return relativeUrl?.let {
            // Any value starting with "http", including https, is treated as already absolute and
            // kept unchanged.
            if (relativeUrl.startsWith("http") || it.startsWith("https")) {
                relativeUrl
            } else {
                Config.IMGURL + relativeUrl
            }
        } ?: relativeUrl
    }

    @JvmStatic
    fun spliceAbsoluteUrl(relativeUrl: List<String>?): List<String?> {
        val dist = mutableListOf<String?>()
        relativeUrl?.apply {
            forEach {
                dist.add(spliceAbsoluteUrl(it))
            }
        }
        return dist
    }

}
