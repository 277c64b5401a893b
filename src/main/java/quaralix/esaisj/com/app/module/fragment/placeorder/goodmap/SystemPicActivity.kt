/*
 * Lets the user choose default product pictures from a server catalogue and returns the chosen
 * image URLs to the calling screen. The intent picks the mode. With "thirdId", pictures for that
 * one category load straight into a four-column grid. With "topCategoryId", subcategories first
 * fill the left list, the first one is selected and its pictures fill a two-column grid. Both
 * modes share systemPicAdapter, whose items carry an isSelected flag that the check, preview and
 * confirm handlers read. The tip banners stay hidden once the "first_pic_tips" preference holds
 * "1".
 */
package quaralix.esaisj.com.app.module.fragment.placeorder.goodmap

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.act_system_pic.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.base.Config
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.PreferencesHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.SystemPicAdapter
import quaralix.esaisj.com.app.adapter.pic.SystemPicLeftAdapter
import quaralix.esaisj.com.app.base.mvvm.BaseDataBindingActivity
import quaralix.esaisj.com.app.bean.GoodsTypeBean
import quaralix.esaisj.com.app.bean.SystemPicBean
import quaralix.esaisj.com.app.cml.CmlLoadingDialog
import quaralix.esaisj.com.app.databinding.ActSystemPicBinding
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.chakandatu.datuxianshi.DutuxianshiActivity
import quaralix.esaisj.com.app.router.PicMapData
import quaralix.esaisj.com.app.service.IGoodsApiService
import quaralix.esaisj.com.app.utils.FullyGridLayoutManager
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.viewmodel.GoodMapViewModel

/**
 * 选择系统默认商品图片
 */
class SystemPicActivity : BaseDataBindingActivity<GoodMapViewModel, ActSystemPicBinding>(), View.OnClickListener,
    PicMapData {

    /**
     * Upper limit on selected pictures; initView overwrites it with the "maxCount" extra, keeping
     * 9 when that extra is absent.
     */
    var maxSelectCount = 9
    private lateinit var systemPicLeftAdapter: SystemPicLeftAdapter
    private lateinit var systemPicAdapter: SystemPicAdapter

    /**
     * Set only in the "thirdId" mode; getSysDefaultGoodsPhoto uses it to decide which grid and
     * empty view a successful response updates.
     */
    var isThird = false

    /**
     * Which extra is present decides which of the two grids gets systemPicAdapter; the left list
     * is always created but only filled in the "topCategoryId" mode.
     */
    override fun initView(savedInstanceState: Bundle?) {
        maxSelectCount = intent.getIntExtra("maxCount", 9)
        rv_1.layoutManager = LinearLayoutManager(this)
        systemPicLeftAdapter = SystemPicLeftAdapter(null)
        rv_1.adapter = systemPicLeftAdapter
        iv_close_tip.setOnClickListener {
            rl_tip.visibility = View.GONE
            // Closing either banner stores "1", so later picture loads in getSysDefaultGoodsPhoto
            // keep both banners hidden.
            PreferencesHelper.putString(this, "first_pic_tips", "1")
        }
        iv_close_tip2.setOnClickListener {
            rl_tip2.visibility = View.GONE
            PreferencesHelper.putString(this, "first_pic_tips", "1")
        }
        // "thirdId" is checked before "topCategoryId", so when both extras are present the
        // single-category mode wins.
        if (intent.getStringExtra("thirdId") != null) {
            rv_3.layoutManager = FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false)
            systemPicAdapter = SystemPicAdapter(null)
            // A zero change duration stops the default item animator from cross-fading a cell each
            // time notifyItemChanged toggles its check mark.
            rv_3.itemAnimator?.changeDuration = 0
            rv_3.adapter = systemPicAdapter
            isThird = true
            ll_content2.visibility = View.VISIBLE
            ll_content1.visibility = View.GONE
            // The extra was read as non-null in the condition above, which is what the !! relies
            // on.
            val thirdId = intent.getStringExtra("thirdId")!!
            getSysDefaultGoodsPhoto(thirdId)
        } else if (intent.getStringExtra("topCategoryId") != null) {
            ll_content1.visibility = View.VISIBLE
            ll_content2.visibility = View.GONE
            rv_2.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
            systemPicAdapter = SystemPicAdapter(null)
            rv_2.itemAnimator?.changeDuration = 0
            rv_2.adapter = systemPicAdapter
            val topCategoryId = intent.getStringExtra("topCategoryId")!!
            querySubGoodsCategoryListForOrder(topCategoryId)
        }
        // Switching category replaces the picture list, so when any picture is already selected
        // the user must confirm in a dialog before the switch happens. Choosing "重新选择" leaves both
        // the category and the selection unchanged.
        systemPicLeftAdapter.setOnItemClickListener { _, view, i ->
            val dataTuPian = ArrayList<String>()
            if (systemPicAdapter.data.size > 0) {
                systemPicAdapter.data.forEach {
                    if (it.isSelected) {
                        dataTuPian.add(it.imageUrl)
                    }
                }
            }
            if (dataTuPian.size > 0) {
                TipDialog.with(this)
                    .cancelableOnKeyBack(false)
                    .cancelable(false)
                    .title("温馨提示")
                    .message("您已选择了【${systemPicLeftAdapter.data[systemPicLeftAdapter.selectPos].name}】类目下的商品图片，更换类目将会清空已选择的图片，您确定要更换吗?")
                    .noText("重新选择")
                    .yesText("确定更换")
                    .onYes {
                        systemPicLeftAdapter.setSelectPos(i)
                        getSysDefaultGoodsPhoto(systemPicLeftAdapter.data[i].id)
                    }
                    .show()
            } else {
                systemPicLeftAdapter.setSelectPos(i)
                getSysDefaultGoodsPhoto(systemPicLeftAdapter.data[i].id)
            }
        }
        // Only views registered here reach the child-click listener below: the check box toggles
        // selection and the picture opens a preview.
        systemPicAdapter.addChildClickViewIds(R.id.iv_check, R.id.iv_pic)
        systemPicAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_check -> {
                    //设置选中和未选中
                    var count = 0//已选中的数量
                    // Counts the items already selected and rejects the tap when the item is
                    // unselected and the count would reach the limit. For example, with
                    // maxSelectCount 3 and three items selected, the third selected item gives 2 +
                    // 1 == 3, so the tap is refused. With two selected, the count tops out at 1 +
                    // 1 = 2 and the tap is allowed. Deselecting always passes because the tapped
                    // item is itself selected.
                    systemPicAdapter.data.forEach {
                        if (it.isSelected) {
                            //item是未选择状态且已选满时不能再选
                            if (!(systemPicAdapter.data[position] as SystemPicBean.PayLoad).isSelected
                                && count + 1 == maxSelectCount
                            ) {
                                ToastUtils.show("最多只能选择9张图片!")
                                return@setOnItemChildClickListener
                            }
                            count++
                        }
                    }
                    (adapter.data[position] as SystemPicBean.PayLoad).isSelected =
                        !(adapter.data[position] as SystemPicBean.PayLoad).isSelected
                    // Only the tapped row is redrawn, which keeps scroll position and the other
                    // rows untouched.
                    systemPicAdapter.notifyItemChanged(position)
                    //判断是否选择了图片
                    var selectPictureNum = 0
                    systemPicAdapter.data.forEach { data ->
                        if (data.isSelected) {
                            selectPictureNum++
                        }
                    }
                }
                R.id.iv_pic -> {
                    //查看
                    val intent = Intent(this, DutuxianshiActivity::class.java)
                    intent.putStringArrayListExtra(
                        "图片地址",
                        getDataTuPian(systemPicAdapter.data)
                    )
                    intent.putExtra("index", position)
                    startActivity(intent)
                }
            }
        }


        //确定
        tv_confirm.setOnClickListener {
            // The label is set by getSysDefaultGoodsPhoto: "确定" when pictures were loaded, "返回"
            // when the list is empty or the request failed. Only the "确定" path returns a result;
            // both paths close the screen.
            if (tv_confirm.text == "确定") {
                val dataTuPian = ArrayList<String>()
                if (systemPicAdapter.data.size > 0) {
                    systemPicAdapter.data.forEach {
                        if (it.isSelected) {
                            dataTuPian.add(it.imageUrl)
                        }
                    }
                }
                // With nothing selected the screen stays open and no result is set.
                if (dataTuPian.size < 1) {
                    ToastUtils.show("请先选择图片")
                    return@setOnClickListener
                }
                val intent = Intent()
                // Selected URLs are returned exactly as the server sent them, without the
                // Config.IMGURL prefix that the preview adds.
                intent.putStringArrayListExtra("result", dataTuPian)
                setResult(Activity.RESULT_OK, intent)
            }
            finish()
        }
    }

    /**
     * 获取穿入网络的图片数据
     */
    fun getDataTuPian(listBeans: List<SystemPicBean.PayLoad>): ArrayList<String> {
        // Any URL containing "http" is kept as is; anything else is treated as a relative path and
        // prefixed with Config.IMGURL, so "a/b.png" becomes Config.IMGURL + "a/b.png".
        val dataTuPian = ArrayList<String>()
        for (bean in listBeans) {
            if (bean.imageUrl.contains("http")) {
                dataTuPian.add(bean.imageUrl)
            } else {
                dataTuPian.add(Config.IMGURL + bean.imageUrl)
            }
        }
        return dataTuPian
    }

    override fun getLayoutId(): Int {
        return R.layout.act_system_pic
    }

    private fun getSysDefaultGoodsPhoto(categoryId: String) {
        // Each call observes a fresh result from the view model. A non-empty payload replaces the
        // adapter data, shows the grid and sets the confirm label to "确定". An empty payload shows
        // the empty view and sets it to "返回".
        mViewModel.getSysDefaultGoodsPhoto(categoryId).observe(this) { it ->
            if (it.isOk) {
                (it.data as SystemPicBean).apply {
                    if (isThird) {
                        if (this.payload.size > 0) {
                            systemPicAdapter.setNewInstance(this.payload)
                            ll_empty.visibility = View.GONE
                            rv_3.visibility = View.VISIBLE
                            // The banners show until the user has closed one of them once, which
                            // stored "1" under "first_pic_tips".
                            if (!TextUtils.isEmpty(
                                    PreferencesHelper.getString(
                                        this@SystemPicActivity,
                                        "first_pic_tips"
                                    )
                                ) && PreferencesHelper.getString(
                                    this@SystemPicActivity,
                                    "first_pic_tips"
                                ) == "1"
                            ) {
                                rl_tip.visibility = View.GONE
                                rl_tip2.visibility = View.GONE
                            } else {
                                rl_tip.visibility = View.VISIBLE
                                rl_tip2.visibility = View.VISIBLE
                            }
                            tv_confirm.text = "确定"
                        } else {
                            ll_empty.visibility = View.VISIBLE
                            rv_3.visibility = View.GONE
                            rl_tip.visibility = View.GONE
                            rl_tip2.visibility = View.GONE
                            tv_confirm.text = "返回"
                        }
                    } else {
                        if (this.payload.size > 0) {
                            systemPicAdapter.setNewInstance(this.payload)
                            ll_empty_right.visibility = View.GONE
                            rv_2.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(
                                    PreferencesHelper.getString(
                                        this@SystemPicActivity,
                                        "first_pic_tips"
                                    )
                                ) && PreferencesHelper.getString(
                                    this@SystemPicActivity,
                                    "first_pic_tips"
                                ) == "1"
                            ) {
                                rl_tip.visibility = View.GONE
                                rl_tip2.visibility = View.GONE
                            } else {
                                rl_tip.visibility = View.VISIBLE
                                rl_tip2.visibility = View.VISIBLE
                            }
                            tv_confirm.text = "确定"
                        } else {
                            // In the two-column mode the previous category's pictures are dropped
                            // from the adapter, so no earlier selection can be returned through
                            // the confirm button.
                            systemPicAdapter.data.clear()
                            ll_empty_right.visibility = View.VISIBLE
                            rv_2.visibility = View.GONE
                            rl_tip.visibility = View.GONE
                            rl_tip2.visibility = View.GONE
                            tv_confirm.text = "返回"
                        }
                    }
                }
            } else {
                // A failed request hides the banners and turns the confirm button into a plain
                // back button.
                ll_empty_right.visibility = View.VISIBLE
                rv_2.visibility = View.GONE
                rl_tip.visibility = View.GONE
                rl_tip2.visibility = View.GONE
                tv_confirm.text = "返回"
            }
        }
    }

    override fun onBoundViewModel() {

    }

    override fun onClick(v: View) {
    }

    /**
     * 根据二级类目id获取三级类目
     */
    private fun querySubGoodsCategoryListForOrder(secondTypeId: String) {
        // The loading dialog stays up through the subcategory request and is dismissed on either
        // error or completion.
        CmlLoadingDialog.showLoadingDialog(this)
        RetrofitUtils.create(IGoodsApiService::class.java)
            .querySubGoodsCategoryListForOrder(secondTypeId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<GoodsTypeBean>() {
                override fun onSuccess(bean: GoodsTypeBean?) {
                    if (bean != null && bean.payload != null) {
                        val titles = mutableListOf<String>()
                        for (payloadBean in bean.payload) {
                            titles.add(payloadBean.name)
                        }
                        // The subcategories fill the left list. The first one is then selected and
                        // its pictures requested, so the right grid is populated without a tap. An
                        // empty list leaves the grid as it was.
                        systemPicLeftAdapter.setNewInstance(bean.payload)
                        if (bean.payload.size > 0) {
                            systemPicLeftAdapter.setSelectPos(0)
                            getSysDefaultGoodsPhoto(bean.payload[0].id)
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    CmlLoadingDialog.dismissLoadingDialog()
                }

                override fun onComplete() {
                    CmlLoadingDialog.dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }
}
