/*
 * Builds a template through a chain of network-driven picks and posts it as JSON. A tap on the
 * goods row fetches the top categories, then the sub-categories, then the goods, each shown in a
 * bottom sheet. The final pick fills the category, goods and SKU ids and clears the service. The
 * service row then offers only the services of the goods kept from that last pick. Picture cells
 * open a picker whose result comes back through onActivityResult and is uploaded; the returned
 * URLs go into the shared pictures list, which both the adapter and save read.
 */
package quaralix.esaisj.com.app.module.fragment.placeorder

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.luck.picture.lib.entity.LocalMedia

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import java.io.File

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.GsonUtil
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.CmlGoodsImg
import quaralix.esaisj.com.app.bean.GoodsPicListBean
import quaralix.esaisj.com.app.bean.GoodsThirdBean
import quaralix.esaisj.com.app.bean.GoodsTemplateBean
import quaralix.esaisj.com.app.bean.GoodsTypeBean
import quaralix.esaisj.com.app.bean.SaveTemplateBean
import quaralix.esaisj.com.app.databinding.ActGoodTemplateAddBinding
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.service.IUploadService
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager
import quaralix.esaisj.com.app.utils.PictureSelectorUtils
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.PlaceOrderViewModel
import quaralix.esaisj.com.app.widget.BottomSheetDialogUtil
import quaralix.esaisj.basic_core.base.BaseCallBack

/**
 * Adds ("isAdd") or edits (the "bean" extra) a purchase-order template of the "topCategoryId"
 * category: name, goods, service, specs, remark and pictures, saved with SaveTradeOrderSkuTemplate.
 * A saved template returns RESULT_OK, so the template list reloads.
 */
class AddTemplateActivity : BaseDataBindingActivity<PlaceOrderViewModel, ActGoodTemplateAddBinding>(),
    View.OnClickListener {

    companion object {
        /**
         * Request code handed to the picker and checked in onActivityResult; the two must stay
         * equal or uploads never start.
         */
        const val REQUEST_PICTURE = 1
        /**
         * Picture cap: getItemCount drops the add cell once it is reached, and the picker receives
         * it with the current count.
         */
        const val MAX_PICTURES = 9
    }

    /**
     * Holds every field that save sends. initView may replace it with the edited bean, and the
     * pickers write into it as choices are made.
     */
    var template = GoodsTemplateBean()
    /**
     * Goods from the latest pick, the only source of the service list. initView never sets it, so
     * an edited template must have its goods picked again before a service can be chosen.
     */
    private var goods: GoodsThirdBean.PayloadBean? = null
    /**
     * URLs of existing and uploaded pictures, in display order; save rebuilds goodsPictureList
     * from this list alone.
     */
    private val pictures: MutableList<String> = ArrayList()

    override fun getLayoutId(): Int = R.layout.act_good_template_add

    override fun onBoundViewModel() {
        binding.setPlaceOrderViewModel(mViewModel)
        binding.setAddTemplateActivity(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing "isAdd" reads as false, so a "bean" extra on its own opens edit mode.
        val edit = intent.getSerializableExtra("bean") as GoodsTemplateBean?
        if (!intent.getBooleanExtra("isAdd", false) && edit != null) {
            template = edit
            binding.tvTemplateName.setText(edit.title)
            binding.tvGoodType.text = goodsText(edit.categoryName, edit.goodsTitle)
            binding.tvServiceType.text = edit.serviceName ?: ""
            binding.etGoodSpecs.setText(edit.goodsRemark)
            binding.etRemark.setText(edit.remark)
            // Only the URLs are kept; any other field of the edited picture entries is lost when
            // save rebuilds the list.
            edit.goodsPictureList?.forEach { pictures.add(it.url) }
        }
        // An edited template keeps its own top category, and the extra only fills a blank one. If
        // both are absent, the id stays unset and chooseCategory lists every top category.
        if (!TextUtil.textNotEmpty(template.topCategoryId)) {
            template.topCategoryId = intent.getStringExtra("topCategoryId")
        }
        // Four columns, while each cell in PicAdapter is a fifth of the screen width.
        binding.rvGoodPic.layoutManager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
        binding.rvGoodPic.adapter = PicAdapter()
        binding.llGoodType.setOnClickListener(this)
        binding.llServiceType.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    /**
     * Example: ("Phones", "X1") gives "Phones>X1", and (null, "X1") gives ">X1". An empty or null
     * goods title gives "" whatever the category.
     */
    private fun goodsText(category: String?, goods: String?): String =
        if (TextUtil.textNotEmpty(goods)) "${category ?: ""}>${goods}" else ""

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        when (v?.id) {
            R.id.ll_good_type -> chooseCategory()
            R.id.ll_service_type -> chooseService()
            R.id.tv_submit -> save()
        }
    }

    /**
     * Picks a sub-category of the top category, then one of its goods. The template keeps the top
     * category's name for the list; without a top category (opened from Me) it is picked first.
     */
    private fun chooseCategory() {
        RetrofitUtils.create(IGoodsApiService::class.java).getGoodsPicList()
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsPicListBean>() {
                override fun onSuccess(bean: GoodsPicListBean) {
                    // A null payload ends the flow silently, with no sheet and no message.
                    val tops = bean.payload ?: return
                    // A match on the template's top category id skips the top-level sheet.
                    val top = tops.firstOrNull { it.id == template.topCategoryId }
                    if (top != null) {
                        chooseSubCategory(top)
                        return
                    }
                    BottomSheetDialogUtil.init(this@AddTemplateActivity, tops.map { it.name }.toTypedArray(), "选择类目") { _, position ->
                        chooseSubCategory(tops[position])
                    }.show()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    /**
     * The chosen top category is carried through to chooseGoods. Closing any sheet before the
     * goods tap leaves the template untouched.
     */
    private fun chooseSubCategory(top: GoodsPicListBean.PayloadBean) {
        RetrofitUtils.create(IGoodsApiService::class.java).querySubGoodsCategoryListForOrder(top.id)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsTypeBean>() {
                override fun onSuccess(bean: GoodsTypeBean) {
                    val list = bean.payload ?: return
                    BottomSheetDialogUtil.init(this@AddTemplateActivity, list.map { it.name }.toTypedArray(), "选择商品类型") { _, position ->
                        chooseGoods(top, list[position])
                    }.show()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun chooseGoods(top: GoodsPicListBean.PayloadBean, category: GoodsTypeBean.PayloadBean) {
        val params = HashMap<String, Any>()
        // Sent as the JSON body {"categoryId": ...} built by convertParams.
        params["categoryId"] = category.id
        RetrofitUtils.create(IGoodsApiService::class.java)
            .getThirdType(RetrofitUtils.convertParams(params, "application/json;charset=utf-8".toMediaTypeOrNull()))
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsThirdBean>() {
                override fun onSuccess(bean: GoodsThirdBean) {
                    val list = bean.payload ?: return
                    BottomSheetDialogUtil.init(this@AddTemplateActivity, list.map { it.title }.toTypedArray(), category.name) { _, position ->
                        val g = list[position]
                        // Every write below happens only on the final goods tap, so the template
                        // never holds a half-finished category chain.
                        goods = g
                        template.topCategoryId = top.id
                        template.topCategoryName = top.name
                        template.categoryId = category.id
                        template.categoryName = category.name
                        template.goodsId = g.id
                        template.goodsTitle = g.title
                        // The first SKU of the goods is used, or null when its list is null or
                        // empty.
                        template.skuId = g.skuEntityList?.firstOrNull()?.id
                        // The service belonged to the previous goods, so it is cleared both in the
                        // template and on screen.
                        template.serviceCatId = null
                        template.serviceName = null
                        binding.tvGoodType.text = goodsText(category.name, g.title)
                        binding.tvServiceType.text = ""
                    }.show()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    private fun chooseService() {
        val services = goods?.serviceList
        // An empty service list is treated the same as no goods picked.
        if (services == null || services.isEmpty()) {
            ToastUtils.show("请先选择商品类型")
            return
        }
        BottomSheetDialogUtil.init(this, services.map { it.serviceCatName }.toTypedArray(), "选择服务类型") { _, position ->
            template.serviceCatId = services[position].serviceCatId
            template.serviceName = services[position].serviceCatName
            binding.tvServiceType.text = template.serviceName
        }.show()
    }

    /** Name and goods are required; the rest goes as typed. */
    fun save() {
        // The name is trimmed, so a name of only spaces is rejected.
        val name = binding.tvTemplateName.text.toString().trim()
        if (!TextUtil.textNotEmpty(name)) {
            ToastUtils.show("请输入模板名称")
            return
        }
        // goodsId comes only from chooseGoods or from the edited bean.
        if (!TextUtil.textNotEmpty(template.goodsId)) {
            ToastUtils.show("请选择商品类型")
            return
        }
        template.title = name
        template.goodsRemark = binding.etGoodSpecs.text.toString().trim()
        template.remark = binding.etRemark.text.toString().trim()
        // Example: two URLs give two entries with only url set. An empty list sends an empty
        // picture list.
        template.goodsPictureList = pictures.map {
            val p = GoodsTemplateBean.GoodsPictureListBean()
            p.url = it
            p
        }
        // Gson serialises the whole template, including any ids carried over from the edited bean.
        val body = RequestBody.create("application/json;charset=utf-8".toMediaTypeOrNull(), GsonUtil.instance.toJson(template))
        RetrofitUtils.create(IGoodsApiService::class.java).saveTradeOrderSkuTemplate(body)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<SaveTemplateBean?>() {
                override fun onSuccess(bean: SaveTemplateBean?) {
                    // A null bean or a code other than HTTP_RESULT_OK falls through, so the
                    // activity stays open and shows no message.
                    if (bean != null && bean.code == BaseCallBack.HTTP_RESULT_OK) {
                        ToastUtils.show("保存成功")
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.msg)
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_PICTURE) {
            // Only a non-empty selection triggers an upload.
            val media = PictureSelectorUtils.forResult(this, resultCode, data)
            if (media.isNotEmpty()) upload(media)
        }
    }

    private fun upload(media: List<LocalMedia>) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (m in media) {
            // The compressed file is preferred, and the original path is used when there is none.
            val file = File(m.compressPath ?: m.path)
            // All parts share the field name "files" and are typed image/jpeg whatever the real
            // format.
            builder.addFormDataPart("files", file.name, RequestBody.create("image/jpeg".toMediaTypeOrNull(), file))
        }
        // Only the parts are passed, not the built multipart body.
        RetrofitUtils.create(IUploadService::class.java).uploadPic(builder.build().parts)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<List<CmlGoodsImg>>() {
                override fun onSuccess(list: List<CmlGoodsImg>) {
                    // New URLs are appended after the existing ones. The count is not checked
                    // here; the limit rests on the maximum passed to the picker.
                    for (img in list) pictures.add(img.url)
                    binding.rvGoodPic.adapter?.notifyDataSetChanged()
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    // The error field is shown here, where the other handlers show msg.
                    ToastUtils.show(baseErrorBean.error)
                }
            })
    }

    /** The pictures, then an add cell while fewer than nine; a tap on a picture removes it. */
    private inner class PicAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val cell = View.inflate(parent.context, R.layout.item_template_pic, null)
            // Square cells a fifth of the screen width wide, so four columns leave spare width.
            val size = parent.resources.displayMetrics.widthPixels / 5
            cell.layoutParams = RecyclerView.LayoutParams(size, size)
            return object : RecyclerView.ViewHolder(cell) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val iv = holder.itemView.findViewById<ImageView>(R.id.iv_pic)
            // The position equal to pictures.size is the add cell, and only it shows the add
            // label.
            holder.itemView.findViewById<View>(R.id.tv_add_pic).visibility = if (position < pictures.size) View.GONE else View.VISIBLE
            if (position < pictures.size) {
                Glide.with(iv).load(pictures[position]).into(iv)
                iv.setOnClickListener {
                    // adapterPosition is read at tap time rather than the bound position, because
                    // earlier removals shift the later pictures.
                    pictures.removeAt(holder.adapterPosition)
                    notifyDataSetChanged()
                }
            } else {
                iv.setImageResource(R.mipmap.ic_add_pic)
                iv.setOnClickListener {
                    // The current count and the cap go to the picker. Its result returns through
                    // onActivityResult under REQUEST_PICTURE.
                    PictureSelectorUtils.ofImage(this@AddTemplateActivity, false, REQUEST_PICTURE, pictures.size, MAX_PICTURES)
                }
            }
        }

        /**
         * Example: 3 pictures give 4 cells, the last one for adding. 9 pictures give 9 cells and
         * no add cell.
         */
        override fun getItemCount(): Int = if (pictures.size < MAX_PICTURES) pictures.size + 1 else pictures.size
    }
}
