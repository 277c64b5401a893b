/*
 * Shows the merchant's stored goods pictures in a four-column grid and supports three actions:
 * pick some pictures to hand back to the calling activity, upload new ones, or delete selected
 * ones. Pages come from GoodMapViewModel.getMerchantPhotos. A page-1 load builds a fresh
 * GoodMapAdapter and re-wires its listeners, while later pages are appended through the adapter's
 * load-more module. Selection lives in each ElementListBean's isSelected flag and is counted by
 * scanning the adapter data. isEditing switches between picking mode, which is capped by maxCount
 * minus systemPicCount, and delete mode, which has no cap and no load-more. Through the PicMapData
 * receiver the fragment reports its selected count out and accepts a count and URLs chosen
 * elsewhere, merging those URLs into its own result.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder.goodmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.entity.LocalMedia
import com.silencedut.router.Router
import kotlinx.android.synthetic.main.frag_good_pic.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.GoodMapAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingFragment
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodMapBean.PayloadBean.ElementListBean
import quaralix.esaisj.com.app.databinding.FragGoodPicBinding
import quaralix.esaisj.com.app.dialog.NewBottomSheetDialog
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import quaralix.esaisj.com.app.router.PicMapData
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager
import quaralix.esaisj.com.app.utils.PermissionRequestUtil
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel
import java.io.File

/**
 * Every button click goes through onClick, and the PicMapData overrides carry selection counts and
 * URLs in and out through the Router.
 */
class GoodPicFragment : BaseDataBindingFragment<GoodMapViewModel, FragGoodPicBinding>(),PicMapData,View.OnClickListener {

    /**
     * Replaced on each successful non-empty page-1 load; the empty instance made in onViewCreated
     * only stands in until the first load returns.
     */
    private lateinit var goodMapAdapter: GoodMapAdapter
    /**
     * Read from the hosting activity's intent in initView.
     */
    var maxCount = 0//最大选择图片数量
    /**
     * Set by systemToGoodCount and subtracted from maxCount, so pictures chosen here and elsewhere
     * share one cap. With maxCount 4 and systemPicCount 1, at most 3 can be picked here.
     */
    var systemPicCount = 0//系统图片选择数量
    /**
     * True in delete mode. It lifts the picking cap, keeps load-more off, and is passed as
     * isDelete when more pages load.
     */
    var isEditing = false
    override fun initView() {
        val gridLayoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
        rv_pic.layoutManager = gridLayoutManager
        val itemAnimator = rv_pic.itemAnimator as SimpleItemAnimator
        // A zero change duration keeps notifyItemChanged from cross-fading a cell each time its
        // check mark toggles.
        itemAnimator.changeDuration = 0

        ll_to_edit.setOnClickListener(this)
        tv_upload_picture.setOnClickListener(this)
        tv_edit_back.setOnClickListener(this)

        tv_select_all.setOnClickListener(this)
        tv_confirm.setOnClickListener(this)
        tv_delete.setOnClickListener(this)

        // Falls back to 4 when the activity was started without a "maxCount" extra.
        maxCount = requireActivity().intent.getIntExtra("maxCount", 4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        goodMapAdapter = GoodMapAdapter(null)
        // The first load uses page 1 and pageSize 50 with isDelete false, so the bottom action bar
        // is shown once data arrives.
        getMerchantPhotos(page, pageSize, false)
    }

    private fun initLisenter() {
        // Called after each new adapter is created, because listeners belong to the adapter
        // instance being replaced.
        goodMapAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_pic)
        goodMapAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_check ->{
                    //判断选择数量
                    var selectCount = 0
                    for (elementListBean in goodMapAdapter.data) {
                        //选中的图片
                        if (elementListBean.isSelected) {
                            selectCount++
                        }
                    }

                    // The cap applies only in picking mode and only when a picture is being
                    // checked, never when it is being unchecked.
                    if (!isEditing) {//选择图片的时候
                        if (!goodMapAdapter.data[position].isSelected) {
                            selectCount++
                            if (selectCount > maxCount - systemPicCount) {
                                ToastUtils.show("最多只能选择${maxCount}张图片!")
                                return@setOnItemChildClickListener
                            }
                        }
                    }

                    val elementListBean = adapter.data[position] as ElementListBean
                    elementListBean.isSelected = !elementListBean.isSelected
                    goodMapAdapter.notifyItemChanged(position)

                    // Recounts after the toggle, so the badge, the delete button colour and the
                    // routed count all reflect the new state.
                    var totalCount = 0
                    //判断选择数量
                    for (elementListBean in goodMapAdapter.data) {
                        if (elementListBean.isSelected) {//选中的图片
                            totalCount++
                        }
                    }
                    tv_selected.text = "${totalCount}"
                    if (totalCount > 0) {
                        tv_delete.setTextColor(resources.getColor(R.color.white))
                        tv_delete.setBackgroundResource(R.color.colorPrimary)
                    }else {
                        tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                        tv_delete.setBackgroundResource(R.color.bg)
                    }

                    // Sends the count through the Router to the PicMapData receiver; this happens
                    // in edit mode too.
                    Router.instance().getReceiver(PicMapData::class.java).goodToSystemCount(totalCount)
                }

                R.id.iv_pic -> {
                    val intent = Intent(context, DutuxianshiActivity::class.java)
                    // The full URL list and the tapped position go to the viewer, which works
                    // because the list keeps adapter order.
                    val dataTuPian = getDataTuPian(goodMapAdapter.data)
                    intent.putStringArrayListExtra("图片地址", dataTuPian);
                    intent.putExtra("index", position);
                    startActivity(intent)
                }
            }
        }
    }


    /**
     * Builds the viewer's URL list in adapter order. A URL containing "http" is kept as is, and
     * any other is prefixed with Config.IMGURL. The returned list is never null.
     */
    fun getDataTuPian(listBeans: List<ElementListBean>): ArrayList<String>? {
        val images = ArrayList<String>()
        for (serviceDetailBean in listBeans) {
            if (serviceDetailBean.url.contains("http")) {
                images.add(serviceDetailBean.url)
            } else {
                images.add(Config.IMGURL + serviceDetailBean.url)
            }
        }
        return images
    }

    /**
     * 商品图片列表
     */
    private fun getMerchantPhotos(currentPage: Int, pageSize: Int, isDelete: Boolean) {
        // Each call observes a new LiveData with the fragment as owner. On a failed page-1 load
        // nothing on screen changes.
        mViewModel.getMerchantPhotos(currentPage, pageSize).observe(this,{
            it.apply {
                if (isOk()){
                    val elementList = data!!.payload.elementList

                    // Page 1 rebuilds the whole list; this path is used for the first load, after
                    // an upload and after a delete.
                    if (currentPage == 1) {
                        //列表为空时显示空页面
                        if (elementList != null && elementList.size > 0) {
                            ll_empty.visibility = View.GONE
                            rv_pic.visibility = View.VISIBLE
                            // After a delete, the bottom bar is left as it was and a fresh grid
                            // layout manager is installed in its place.
                            if (!isDelete) {
                                ll_bottom.visibility = View.VISIBLE
                            } else {
                                val gridLayoutManager = FullyGridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false)
                                rv_pic.layoutManager = gridLayoutManager
                            }
                            // A new adapter instance needs its child-click listener and load-more
                            // setup attached again, which initLisenter and setLoadMoreListener do.
                            goodMapAdapter = GoodMapAdapter(elementList)
                            rv_pic.adapter = goodMapAdapter

                            initLisenter()
                        } else {
                            ll_empty.visibility = View.VISIBLE
                            rv_pic.visibility = View.GONE
                            ll_bottom.visibility = View.GONE
                            ll_editing.visibility = View.GONE
                        }

                        // The total is captured here and handed to setLoadMoreListener, which
                        // keeps this value until the next page-1 load.
                        totalElements = data!!.payload.totalElements
                        setLoadMoreListener(data!!.payload.totalElements)
                    } else {
                        // Later pages are appended, and the load-more footer goes back to its idle
                        // state.
                        goodMapAdapter.addData(elementList)
                        goodMapAdapter.loadMoreModule.loadMoreComplete()

                        //已加载全部则结束加载更多
                        if (goodMapAdapter.data.size >= data!!.payload.totalElements) {
                            goodMapAdapter.loadMoreModule.loadMoreEnd()
                        }
                    }
                } else if (currentPage > 1) {
                    // Rolling page back makes the next load-more request retry the same page
                    // instead of skipping it.
                    page = currentPage - 1
                    goodMapAdapter.loadMoreModule.loadMoreFail()
                }
            }
        })
    }

    var totalElements = 0
    var page = 1
    var pageSize = 50
    /**
     * When the user scrolls to the end, the listener compares the loaded count with the captured
     * total. It either ends loading or increments page and fetches that page, passing isEditing as
     * the isDelete flag.
     */
    private fun setLoadMoreListener(totalElements: Int) {
        try {
            goodMapAdapter!!.loadMoreModule.setOnLoadMoreListener {
                //已加载全部则结束加载更多
                if (goodMapAdapter!!.data.size >= totalElements) {
                    goodMapAdapter!!.loadMoreModule.loadMoreEnd()
                } else {
                    ++page
                    getMerchantPhotos(page, pageSize,isEditing)
                }
            }

            //自定义加载更多的view
            goodMapAdapter!!.loadMoreModule.loadMoreView = object : BaseLoadMoreView() {
                override fun getRootView(parent: ViewGroup): View {
                    return View.inflate(context, R.layout.good_map_load_more, null)
                }
                override fun getLoadingView(holder: BaseViewHolder): View {
                    return holder.getView(R.id.tv_loading)
                }
                override fun getLoadComplete(holder: BaseViewHolder): View {
                    return holder.getView(R.id.tv_load_end)
                }
                override fun getLoadEndView(holder: BaseViewHolder): View {
                    return holder.getView(R.id.tv_load_end)
                }
                override fun getLoadFailView(holder: BaseViewHolder): View {
                    return holder.getView(R.id.tv_load_fail)
                }
            }
            // Load-more stays off while editing, so the list cannot grow during a select-all or a
            // delete.
            goodMapAdapter!!.loadMoreModule.isEnableLoadMore = !isEditing
        } catch (e: Exception) {
        }
    }

    override fun onBoundViewModel() {
        // Exposes the view model and this fragment to the layout's data-binding variables.
        binding!!.goodMapViewModel = mViewModel
        binding!!.goodMapStorageActivity = this
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_good_pic
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Request code 1 is the upload path: picker results are turned into LocalMedia and
        // uploaded.
        when (requestCode) {
            1 -> {
                uploadImages(1, PictureSelectorUtils.forResult(context, resultCode, data))
            }
        }
    }

    /**
     * 上传文件
     */
    private fun uploadImages(type: Int, selectList: List<LocalMedia>?) {
        // A null or empty selection does nothing.
        if (selectList != null && selectList.size > 0) {
            val paths: MutableList<String> = ArrayList()
            for (localMedia in selectList) {
                // Chooses one path per item in order of preference: the compressed path if it is
                // non-empty, else the real path, else the plain path. Items with none of these are
                // skipped.
                if (TextUtil.textNotEmpty(localMedia.compressPath)) {
                    paths.add(localMedia.compressPath)
                } else if (localMedia.realPath != null) {
                    paths.add(localMedia.realPath)
                } else if (localMedia.path != null) {
                    paths.add(localMedia.path)
                }
            }
            uploadFiles(type, paths)
        }
    }

    /**
     * Each path becomes a multipart "files" part typed image/jpeg under the file's own name. All
     * parts go out in a single upload request.
     */
    fun uploadFiles(type: Int, urls: List<String>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (i in urls.indices) {
            val file = File(urls[i])
            val requestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), file)
            builder.addFormDataPart("files", file.name, requestBody)
        }
        val parts = builder.build().parts
        RetrofitUtils.create(IUploadService::class.java).uploadPic(parts)
                .compose(RxSchedulersHelper.schedulerThread())
                .subscribe(object : BaseObserver<List<CmlGoodsImg>>() {
                    // The returned image list is not used. The grid reloads from page 1 so new
                    // pictures appear in server order.
                    override fun onSuccess(imgs: List<CmlGoodsImg>) {
                        page = 1
                        getMerchantPhotos(page, pageSize, false)
                    }

                    override fun onError(errorBean: BaseErrorBean) {
                        ToastUtils.show(errorBean.error)
                    }

                    override fun onComplete() {
                        super.onComplete()

                    }
                })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Enters delete mode by swapping the bottom bar for the editing bar and stopping
            // load-more.
            R.id.ll_to_edit -> {//编辑
                ll_bottom.visibility = View.GONE
                ll_editing.visibility = View.VISIBLE
                goodMapAdapter!!.loadMoreModule.isEnableLoadMore = false
                isEditing = true
            }

            R.id.tv_upload_picture -> {//上传图片
                val activity = requireActivity()
                // The dialog chooses camera or storage, permission is requested for that choice,
                // and only then does the picker open; its result comes back through
                // onActivityResult.
                NewBottomSheetDialog.openCameraOrExternalStorage(activity) { camera: Boolean ->
                    PermissionRequestUtil.requestCameraOrExternalStoragePermission(requireActivity(), camera) {
                        PictureSelectorUtils.ofImage(this@GoodPicFragment, camera, 1, 0, 9)
                    }
                }
            }

            // Leaving delete mode clears every selection and resets the counter so picking starts
            // from zero.
            R.id.tv_edit_back -> {//取消编辑
                ll_bottom.visibility = View.VISIBLE
                ll_editing.visibility = View.GONE
                goodMapAdapter!!.loadMoreModule.isEnableLoadMore = true
                isEditing = false

                for (item in goodMapAdapter!!.data) {
                    item.isSelected = false
                }
                goodMapAdapter!!.notifyDataSetChanged()
                tv_selected.text = "0"
            }

            // The button's current label decides the direction: "全选" selects every loaded item and
            // relabels the button "取消全选", while any other label clears them all. Pages not loaded
            // yet are not included.
            R.id.tv_select_all -> {//全选
                for (item in goodMapAdapter!!.data) {
                    item.isSelected = tv_select_all.text == "全选"
                }
                goodMapAdapter!!.notifyDataSetChanged()

                if (tv_select_all.text == "全选") {
                    tv_selected.text = "${goodMapAdapter!!.data.size}"
                    tv_select_all.text = "取消全选"
                    tv_delete.setTextColor(resources.getColor(R.color.white))
                    tv_delete.setBackgroundResource(R.color.colorPrimary)
                } else {
                    tv_selected.text = "0"
                    tv_select_all.text = "全选"
                    tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                    tv_delete.setBackgroundResource(R.color.bg)
                }
            }

            // Returns the stored URLs of the selected items, without the Config.IMGURL prefix,
            // under "result" with RESULT_OK and closes the activity. If nothing is selected, a
            // toast is shown instead.
            R.id.tv_confirm -> {//确认
                val strings = ArrayList<String>()
                //判断选择数量
                for (elementListBean in goodMapAdapter.data) {
                    if (elementListBean.isSelected) {//选中的图片
                        strings.add(elementListBean.url)
                    }
                }
                if (strings!!.size > 0) {
                    val intent = Intent()
                    intent.putStringArrayListExtra("result", strings)
                    requireActivity().setResult(Activity.RESULT_OK, intent)
                    requireActivity().finish()
                } else {
                    ToastUtils.show("请先选择图片")
                }
            }

            // Collects the ids of the selected items and deletes them only after the user confirms
            // in the dialog.
            R.id.tv_delete -> {//删除
                val ids: ArrayList<String> = ArrayList<String>()
                val strings = ArrayList<Int>()
                 //判断选择数量
                for (i in goodMapAdapter!!.data.indices){
                    if (goodMapAdapter!!.data[i].isSelected) {//选中的图片
                        ids.add(goodMapAdapter!!.data.get(i).id)
                        strings.add(i)
                    }
                }
                if (ids.size > 0) {
                    TipDialog.with(context)
                            .title("")
                            .message("确定删除所选定的商品图片吗？\n删除后，将无法恢复哦")
                            .noText("取消")
                            .yesText("确定")
                            .onYes {
                                mViewModel.deleteMerchantImageById(ids).observe(this,{
                                    it.apply {
                                        if (isOk()){
                                            if (TextUtil.textNotEmpty(data!!.payload.message)) {
                                                ToastUtils.show(data!!.payload.message)
                                            }
                                            // After a successful delete the list reloads from page
                                            // 1 with isDelete true, and the counter and delete
                                            // button return to their empty state.
                                            page = 1
                                            getMerchantPhotos(page, pageSize, true)
                                            tv_selected.text = "0"
                                            tv_delete.setTextColor(resources.getColor(R.color.zhushi))
                                            tv_delete.setBackgroundResource(R.color.bg)
                                        }else{
                                            errorBean?.apply {
                                                ToastUtils.show(msg)
                                            }
                                        }
                                    }
                                })
                            }
                            .show()
                }
            }
        }
    }

    /**
     * Merges this fragment's selected URLs, which come first, with the URLs passed in. For
     * example, 2 selected here plus 3 passed in returns 5. If both are empty, a toast asks the
     * user to choose a picture.
     */
    override fun systemToGood(list: java.util.ArrayList<String>?) {
        super.systemToGood(list)
        val strings = ArrayList<String>()
        //判断选择数量
        for (elementListBean in goodMapAdapter.data) {
            //选中的图片
            if (elementListBean.isSelected) {
                strings.add(elementListBean.url)
            }
        }
        if (list != null && list.size > 0) {
            strings.addAll(list)
        }

        if (strings.size > 0) {
            val intent = Intent()
            intent.putStringArrayListExtra("result", strings)
            requireActivity().setResult(Activity.RESULT_OK, intent)
            requireActivity().finish()
        } else {
            ToastUtils.show("请先选择图片")
        }
    }

    /**
     * Stores the outside count so the iv_check handler can subtract it from maxCount.
     */
    override fun systemToGoodCount(count: Int) {
        super.systemToGoodCount(count)
        systemPicCount = count
    }
}
