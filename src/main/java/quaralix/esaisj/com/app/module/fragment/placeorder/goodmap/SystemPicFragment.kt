/*
 * Shows the system default goods photos for the category id kept in SPUtils as a four-column grid
 * where the user can select images, and passes selections to and from another PicMapData receiver
 * through Router. onViewCreated starts the load, the observer in getSysDefaultGoodsPhoto swaps in
 * a new adapter and then calls initLisenter to attach the item click handlers, and each checkbox
 * toggle reports the new selected count with systemToGoodCount. The selection limit depends on
 * maxCount, read from the activity intent, and on goodPicCount, which goodToSystemCount sets.
 * goodToSystem merges the other side's URLs with the selected ones and finishes the activity with
 * them. A separate path uploads images returned from a picture selector as a multipart request.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder.goodmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router
import java.io.File
import kotlinx.android.synthetic.main.frag_system_pic.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.SystemPicAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.SystemPicBean
import quaralix.esaisj.com.app.databinding.FragSystemPicBinding
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import quaralix.esaisj.com.app.router.PicMapData
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.SPUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel

/**
 * Implements PicMapData so Router can deliver the other side's image list and count here, and
 * handles clicks on the edit bar's back, select-all and confirm views.
 */
class SystemPicFragment : BaseDataBindingFragment<GoodMapViewModel, FragSystemPicBinding>(),
    View.OnClickListener,
    PicMapData {
    /**
     * Stays 0 until initView reads the activity intent, so the limit check depends on initView
     * having run first.
     */
    var maxCount = 0;
    /**
     * Read only as the page == 1 test in the load observer and set back to 1 after a successful
     * upload.
     */
    var page = 1
    var pageSize = 50
    /**
     * Replaced by a new instance on each non-empty load, so every handler reads the current field
     * and the click listeners must be attached again after each swap.
     */
    private var systemPicAdapter = SystemPicAdapter(null)
    var totalElements = 0
    /**
     * While true, the selection limit is skipped and a load rebuilds the grid's layout manager;
     * tv_edit_back sets it back to false.
     */
    var isEditing = false
    /**
     * Number of images already counted on the other side, subtracted from maxCount when checking
     * room for another selection.
     */
    var goodPicCount = 0
    override fun initView() {
        val gridLayoutManager0: FullyGridLayoutManager =
            FullyGridLayoutManager(getContext(), 4, OrientationHelper.VERTICAL, false)
        rv_pic.layoutManager = gridLayoutManager0
        (rv_pic.itemAnimator as SimpleItemAnimator).changeDuration = 0
        tv_edit_back.setOnClickListener(this)
        tv_select_all.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        // Falls back to 4 when the launching intent has no "maxCount" extra.
        maxCount = requireActivity().intent.getIntExtra("maxCount", 4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No stored category id means no request is made, and the views stay in their layout
        // defaults.
        if (SPUtils.getValue(activity, "categoryId", String::class.java) != null) {
            val categoryId: String =
                SPUtils.getValue(activity, "categoryId", String::class.java) as String
            getSysDefaultGoodsPhoto(categoryId)
        }
    }

    private fun initLisenter() {
        // Both child views must be registered before the child-click listener below receives their
        // clicks.
        systemPicAdapter?.addChildClickViewIds(
            R.id.iv_check,
            R.id.iv_pic
        )
        systemPicAdapter?.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.iv_check -> {
                    // Counts the selection before the toggle, for the limit check that follows.
                    var count = 0
                    for (b in systemPicAdapter.data) {
                        if (b.isSelected) count++
                    }
                    if (!isEditing && !(adapter.data[i] as SystemPicBean.PayLoad).isSelected) {
                        // Limit check runs before the toggle, only outside edit mode and only when
                        // selecting an item that is not yet selected. The slots
                        // left are maxCount minus the images already counted on the goods side.
                        // For example, maxCount 4 and goodPicCount 1 leave 3 slots, so with 3
                        // selected, 3 + 1 > 3 shows the toast and nothing changes.
                        if ((count + 1) > (maxCount - goodPicCount)) {
                            ToastUtils.show("最多只能选择${maxCount}张图片!")
                            return@setOnItemChildClickListener
                        }
                    }
                    // The toggle happens only after the limit check passes. The count is then
                    // recomputed so the label, the delete button colours and the count sent to the
                    // receiver all show the new total.
                    val payLoad = adapter.data[i] as SystemPicBean.PayLoad
                    payLoad.isSelected = !payLoad.isSelected
                    systemPicAdapter?.notifyItemChanged(i)
                    var selectedCount = 0
                    for (m in systemPicAdapter.data) {
                        if (m.isSelected) selectedCount++
                    }
                    tv_selected.setText("已选中 ${selectedCount} 张")
                    if (selectedCount > 0) {
                        tv_delete.setTextColor(resources.getColor(R.color.white))
                        tv_delete.setBackgroundResource(R.color.colorPrimary)
                    } else {
                        tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                        tv_delete.setBackgroundResource(R.color.bg)
                    }
                    Router.instance().getReceiver(PicMapData::class.java)
                        .systemToGoodCount(selectedCount)
                }
                R.id.iv_pic -> {
                    // The viewer gets every URL plus the tapped position; the position stays
                    // correct because getDataTuPian keeps one URL per item in adapter order.
                    var intent = Intent(getContext(), DutuxianshiActivity::class.java)
                    intent.putStringArrayListExtra(
                        "图片地址",
                        getDataTuPian(systemPicAdapter.data)
                    )
                    intent.putExtra("index", i)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Any imageUrl containing "http" anywhere is kept as is, and every other one gets
     * Config.IMGURL in front. For example, "a/b.jpg" becomes Config.IMGURL + "a/b.jpg". The output
     * has the same size and order as the input.
     */
    fun getDataTuPian(listBeans: List<SystemPicBean.PayLoad>): ArrayList<String> {
        val datas: ArrayList<String> = ArrayList<String>()
        listBeans.forEach {
            if (it.imageUrl.contains("http")) {
                datas.add(it.imageUrl)
            } else {
                datas.add(Config.IMGURL + it.imageUrl)
            }
        }
        return datas
    }

    /**
     * Observes the ViewModel's LiveData with this fragment as owner; each call registers a new
     * observer.
     */
    private fun getSysDefaultGoodsPhoto(categoryId: String) {
        (mViewModel as GoodMapViewModel).getSysDefaultGoodsPhoto(categoryId).observe(this,
            Observer { wrapper ->
                if (wrapper.isOk) {
                    val systemPicBean: SystemPicBean = wrapper.data as SystemPicBean
                    val payload: MutableList<SystemPicBean.PayLoad>? = systemPicBean.payload
                    // Only a first-page response changes the views. A null or empty payload shows
                    // ll_empty and hides the tip, the grid, the scroll view and the edit bar.
                    if (page == 1) {
                        if (payload == null || payload.size <= 0) {
                            ll_empty.visibility = View.VISIBLE
                            tv_tip.visibility = View.GONE
                            rv_pic.visibility = View.GONE
                            sv_pic.visibility = View.GONE
                            ll_editing.visibility = View.GONE
                        } else {
                            ll_empty.visibility = View.GONE
                            tv_tip.visibility = View.VISIBLE
                            rv_pic.visibility = View.VISIBLE
                            sv_pic.visibility = View.VISIBLE
                            if (isEditing) {
                                // In edit mode the grid gets a fresh four-column layout manager
                                // before the new adapter is set.
                                val gridLayoutManager0: FullyGridLayoutManager =
                                    FullyGridLayoutManager(
                                        getContext(),
                                        4,
                                        OrientationHelper.VERTICAL,
                                        false
                                    )
                                rv_pic.layoutManager = gridLayoutManager0
                            }
                            // Selection state lives in the payload items, so a new response starts
                            // with that response's own isSelected values.
                            systemPicAdapter = SystemPicAdapter(payload)
                            rv_pic.adapter = systemPicAdapter
                            initLisenter()
                        }
                    }
                } else {
                    // A failed response shows the same empty state as an empty payload.
                    ll_empty.visibility = View.VISIBLE
                    tv_tip.visibility = View.GONE
                    rv_pic.visibility = View.GONE
                    sv_pic.visibility = View.GONE
                    ll_editing.visibility = View.GONE
                }
            })
    }

    override fun onBoundViewModel() {
        // Exposes the ViewModel and this fragment to the layout's data-binding variables.
        binding.goodMapViewModel = mViewModel
        binding.goodMapStorageActivity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_system_pic
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 is handled; results with any other code are ignored.
        when (requestCode) {
            1 -> {
                uploadImages(1, PictureSelectorUtils.forResult(getContext(), resultCode, data))
            }
        }
    }

    /**
     * For each media item the path chosen is compressPath if it is not empty, otherwise realPath,
     * otherwise path, and items with none of these are skipped. A null or empty list uploads
     * nothing, and a null entry throws at the !! dereference.
     */
    private fun uploadImages(type: Int, selectList: MutableList<LocalMedia?>?) {
        if (selectList != null && selectList.size > 0) {
            val uploadpaths: MutableList<String> = java.util.ArrayList<String>()
            for (media in selectList) {
                if (TextUtil.textNotEmpty(media!!.compressPath)) {
                    val path: String = media.compressPath
                    uploadpaths.add(path)
                } else {
                    if (media!!.realPath != null) {
                        uploadpaths.add(media!!.realPath)
                    } else {
                        if (media!!.path != null) {
                            uploadpaths.add(media!!.path)
                        }
                    }
                }
            }
            uploadFiles(type, uploadpaths)
        }
    }

    fun uploadFiles(type: Int, urls: List<String>) {
        // Each path becomes a "files" form part labelled image/jpeg with the file's own name. The
        // parts go to IUploadService.uploadPic on the threads chosen by RxSchedulersHelper;
        // success resets page to 1 and an error is shown as a toast.
        val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in urls.indices) {
            val file = File(urls.get(i))
            val requestBody: RequestBody =
                RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            builder.addFormDataPart("files", file.name, requestBody)
        }
        RetrofitUtils.create(IUploadService::class.java).uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<List<CmlGoodsImg>>() {
                override fun onSuccess(goodsImg: List<CmlGoodsImg>) {
                    page = 1
                }

                override fun onError(bean: BaseErrorBean) {
                    ToastUtils.show(bean.getError())
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_select_all -> {
                for (b in systemPicAdapter.data) {
                    // The current label decides the direction: the text "全选" selects every item
                    // and any other text clears all, and the label is then switched to the other
                    // value.
                    b.isSelected = tv_select_all.text == "全选"
                }
                systemPicAdapter?.notifyDataSetChanged()
                if (tv_select_all.text == "全选") {
                    tv_selected.setText("已选中 ${systemPicAdapter.data.size} 张")
                    tv_select_all.setText("取消全选")
                    tv_delete.setTextColor(resources.getColor(R.color.white))
                    tv_delete.setBackgroundResource(R.color.colorPrimary)
                } else {
                    tv_selected.setText("已选中 0 张")
                    tv_select_all.setText("全选")
                    tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                    tv_delete.setBackgroundResource(R.color.bg)
                }
            }
            R.id.tv_edit_back -> {
                // Leaving edit mode hides the bar, turns load-more back on and clears every
                // selection.
                ll_editing.visibility = View.GONE
                systemPicAdapter.loadMoreModule.isEnableLoadMore = true
                isEditing = false
                for (b in systemPicAdapter.data) {
                    b.isSelected = false
                }
                systemPicAdapter?.notifyDataSetChanged()
            }
            R.id.tv_confirm -> {
                var list = arrayListOf<String>()
                // Collects the raw imageUrl values of the selected items, without the
                // Config.IMGURL prefix, and hands them to the receiver's systemToGood.
                for (payload in systemPicAdapter.data) {
                    if (payload.isSelected) {
                        list.add(payload.imageUrl)
                    }
                }
                Router.instance().getReceiver(PicMapData::class.java).systemToGood(list)

            }
        }
    }

    /**
     * The incoming list goes first and the selected URLs follow, so list ["x"] and one selected
     * "y" give ["x","y"]. A non-empty result is returned under "result" with RESULT_OK and the
     * activity finishes. An empty result only shows a toast and the activity stays open.
     */
    override fun goodToSystem(list: ArrayList<String>?) {
        super.systemToGood(list)
        var goodList = arrayListOf<String>()
        if (list != null && list.size > 0) {
            goodList.addAll(list)
        }
        if (systemPicAdapter.data.size > 0) {
            for (payload in systemPicAdapter.data) {
                if (payload.isSelected) {
                    goodList.add(payload.imageUrl)
                }
            }
        }
        if (goodList.size > 0) {
            var intent = Intent()
            intent.putStringArrayListExtra("result", goodList)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            ToastUtils.show("请先选择图片")
            return
        }
    }

    override fun goodToSystemCount(i: Int) {
        super.goodToSystemCount(i)
        // The stored value is used in the next limit check in the checkbox handler.
        goodPicCount = i
    }
}
