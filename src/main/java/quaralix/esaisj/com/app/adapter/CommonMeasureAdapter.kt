/*
 * Renders one measurement-detail field per row and picks one of three sections by fieldType:
 * single-line text, scrollable long text, or an image thumbnail. convert shows the matching
 * section and hides the other two. A text section shows "/" when the value is missing, is not a
 * String, or is rejected by TextUtil.textNotEmpty. For image fields it rebuilds Images beans from
 * the raw list and turns them into URLs with getDataTuPian. It then shows the first image and a
 * count, and a tap opens DutuxianshiActivity with every URL.
 */
package quaralix.esaisj.com.app.adapter

import android.content.Intent
import android.text.method.ScrollingMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.internal.LinkedTreeMap

import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.bean.CommonMeasureDetailBean
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity

class CommonMeasureAdapter(newsData: MutableList<CommonMeasureDetailBean.PayloadDTO>?) :
    BaseQuickAdapter<CommonMeasureDetailBean.PayloadDTO, BaseViewHolder>(
        R.layout.item_measure_common, newsData
    ) {

    override fun convert(helper: BaseViewHolder, item: CommonMeasureDetailBean.PayloadDTO) {
        /**
         * COMMON_TEXT
         * 文本框
         */
        if (item.fieldType == "COMMON_TEXT") {
            helper.setVisible(R.id.ll_text, true);
            helper.setText(R.id.tv_text_label, item.fieldName)
            // fieldValue is tested with is String because image rows use the same field for a
            // list; any non-String value falls back to "/".
            var textMsg = item.fieldValue
            if (textMsg is String) {
                if (TextUtil.textNotEmpty(textMsg)) {
                    helper.setText(R.id.tv_text, textMsg)
                } else {
                    helper.setText(R.id.tv_text, "/")
                }
            } else {
                helper.setText(R.id.tv_text, "/")
            }
        } else {
            helper.setGone(R.id.ll_text, true);
        }

        /**
         * COMMON_TEXTAREA
         * 文本域
         */
        if (item.fieldType == "COMMON_TEXTAREA") {
            helper.setVisible(R.id.ll_longText, true);
            helper.setText(R.id.tv_longText_label, item.fieldName)
            var textMsg = item.fieldValue
            if (textMsg is String) {
                if (TextUtil.textNotEmpty(textMsg)) {
                    helper.setText(R.id.tv_longText, textMsg)

                    // ScrollingMovementMethod lets the TextView scroll its own text.
                    helper.getView<TextView>(R.id.tv_longText).movementMethod =
                        ScrollingMovementMethod.getInstance()
                    // While a finger is down or moving, the parent is told not to intercept, so
                    // the list does not take a drag meant for this text. ACTION_UP allows
                    // interception again. Returning false leaves the event to the TextView, so its
                    // scrolling still runs.
                    helper.getView<TextView>(R.id.tv_longText)
                        .setOnTouchListener { v: View, event: MotionEvent ->
                            when (event.action) {
                                MotionEvent.ACTION_DOWN ->
                                    v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                            if (MotionEvent.ACTION_MOVE == event.action) {
                                v.parent.requestDisallowInterceptTouchEvent(true)
                            }
                            if (MotionEvent.ACTION_UP == event.action) {
                                //允许父布局拦截触摸事件
                                v.parent.requestDisallowInterceptTouchEvent(false)
                            }
                            false
                        }


                } else {
                    helper.setText(R.id.tv_longText, "/")
                }
            } else {
                helper.setText(R.id.tv_longText, "/")
            }
        } else {
            helper.setGone(R.id.ll_longText, true);
        }


        // Image rows need a non-null fieldValue; a null value hides the section even for IMAGES or
        // MEASURE_DATA_VIEW.
        if (item.fieldValue != null && (item.fieldType == "IMAGES" || item.fieldType == "MEASURE_DATA_VIEW")) {
            helper.setVisible(R.id.ll_imageList, true);
            helper.setText(R.id.tv_imageList_label, item.fieldName)
            if (TextUtil.textNotEmpty(item.subTitle)) {

                helper.setVisible(R.id.tv_subText, true);
                helper.setText(R.id.tv_subText, item.subTitle)
            } else {
                helper.setGone(R.id.tv_subText, true);
            }
            var imageList = item.fieldValue
            // Rows are recycled, so the old Glide request, the count text and the click listener
            // are reset first. Otherwise an empty list would keep the previous row's picture and
            // open its images.
            Glide.with(context).clear(helper.getView<AppCompatImageView>(R.id.iv_imageList_label))
            helper.setText(R.id.value, "")
            helper.getView<AppCompatImageView>(R.id.iv_imageList_label).setOnClickListener(null)
            if (imageList is MutableList<*>) {
                imageList = imageList as ArrayList<*>
                if (imageList.size > 0) {
                    var lImageListDTO = mutableListOf<CommonMeasureDetailBean.PayloadDTO.Images>()
                    for (i in 0..imageList.size - 1) {
                        var bean = CommonMeasureDetailBean.PayloadDTO.Images()
                        // Each element is expected to be a Gson LinkedTreeMap with string keys
                        // fileId and fileUrl, which is the form Gson gives JSON objects read
                        // without a concrete type.
                        var map = imageList.get(i) as LinkedTreeMap<String, String>
                        bean.fileId = map.get("fileId")
                        bean.fileUrl = map.get("fileUrl")
                        lImageListDTO.add(bean)
                    }
                    // Only the first URL is shown as the thumbnail; the count label covers the
                    // rest, so three entries give "(3图)".
                    Glide.with(context)
                        .load(getDataTuPian(lImageListDTO)[0])
                        .centerCrop()
                        .into(helper.getView<AppCompatImageView>(R.id.iv_imageList_label))
                    var s = "(" + imageList.size + "图)"
                    helper.setText(R.id.value, s)
                    helper.getView<AppCompatImageView>(R.id.iv_imageList_label).setOnClickListener {
                        val intent = Intent(context, DutuxianshiActivity::class.java)
                        intent.putStringArrayListExtra(
                            "图片地址",
                            getDataTuPian(lImageListDTO)
                        )
                        // The viewer gets every URL under the "图片地址" key and opens at index 0, the
                        // same image as the thumbnail.
                        intent.putExtra("index", 0)
                        context.startActivity(intent)
                    }
                }
            }
        } else {
            helper.setGone(R.id.ll_imageList, true);
        }


    }

    /**
     * Maps beans to display URLs in the same order, one per bean. A fileUrl containing "http"
     * anywhere is kept as is; any other is prefixed with Config.IMGURL, so "/a.jpg" becomes
     * Config.IMGURL + "/a.jpg".
     */
    fun getDataTuPian(listBeans: List<CommonMeasureDetailBean.PayloadDTO.Images>): ArrayList<String> {
        val listDataTuPian: ArrayList<String> = ArrayList()
        for (listBean in listBeans) {
            if (listBean.fileUrl.contains("http")) {
                listDataTuPian.add(listBean.fileUrl)
            } else {
                listDataTuPian.add(Config.IMGURL + listBean.fileUrl)
            }
        }
        return listDataTuPian
    }
}
