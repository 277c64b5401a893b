/*
 * Pages through the user's workers from the account service, switching between a "favorite" list
 * and a "block" list that share one RecyclerView and adapter. The mutable page counter and the
 * isFavor flag are read by queryWorkerPaging. Every tab switch, mutation or return from the remark
 * screen first resets page to 1 and then reloads, so the first page replaces the adapter data
 * while later pages append to it. Tapping an item's edit control opens a bottom sheet whose
 * actions depend on the current list and on PermissUtils flags. Those actions lead to the remark
 * screen or to cancel-favorite, block and cancel-block requests, each of which reloads from page 1
 * on a "0" result code, while tapping the row itself opens the worker detail screen.
 */
package quaralix.esaisj.com.app.module.fragment.me.master

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kongzue.dialog.util.BaseDialog
import com.kongzue.dialog.v3.CustomDialog
import com.silencedut.router.Router

import kotlinx.android.synthetic.main.act_master_manage.*

import quaralix.esaisj.basic_core.base.BaseErrorBean
import quaralix.esaisj.basic_core.base.BaseObserver
import quaralix.esaisj.basic_core.rxjava.RxSchedulersHelper
import quaralix.esaisj.basic_core.utils.RetrofitUtils
import quaralix.esaisj.basic_ui.dialog.TipDialog
import quaralix.esaisj.basic_utils.TextUtil
import quaralix.esaisj.com.app.R
import quaralix.esaisj.com.app.adapter.MasterManageAdapter
import quaralix.esaisj.com.app.bean.MasterManageBean
import quaralix.esaisj.com.app.bean.UpdateWorkerRelationshipStatusData
import quaralix.esaisj.com.app.databinding.ActMasterManageBinding
import quaralix.esaisj.com.app.module.activity.main.MainActivity
import quaralix.esaisj.com.app.module.fragment.home.shifuchaxun.shifuxinxi.ShifuxinxiActivity
import quaralix.esaisj.com.app.nova.BaseActivity
import quaralix.esaisj.com.app.permission.PermissUtils
import quaralix.esaisj.com.app.router.Tiaozhuanquanbudingdan
import quaralix.esaisj.com.app.service.IAccountApiService
import quaralix.esaisj.com.app.utils.ToastUtils
import quaralix.esaisj.com.app.widget.BlackListDialog

/**
 * 师傅管理页：收藏列表与黑名单
 */
class MasterManageAct : BaseActivity<ActMasterManageBinding>(R.layout.act_master_manage),OnItemChildClickListener, OnItemClickListener {

    /**
     * Next page to request; load-more raises it before the call, and onError rolls it back by one
     * when a later page fails.
     */
    var page = 1
    /**
     * Rows per request, passed unchanged to every queryWorkerPaging call.
     */
    var pageSize = 10
    /**
     * Selects the list type sent to the service: true sends "favorite", false sends "block". It
     * also decides which empty view, add entry and bottom-sheet actions appear.
     */
    var isFavor = true

    private lateinit var adapter: MasterManageAdapter
    /**
     * Holds the payload of the latest first-page response; later pages do not overwrite it.
     */
    private var payloadBean:MasterManageBean.PayloadDTO?=null

    override fun initView() {
        val linearLayoutManager = LinearLayoutManager(this)
        rv.layoutManager = linearLayoutManager
        val itemAnimator: SimpleItemAnimator =  rv.itemAnimator as SimpleItemAnimator
        // A zero change duration makes the animator swap changed rows without its cross-fade.
        itemAnimator.changeDuration = 0

        // Starts with no data; the first successful page-1 response fills it through setNewData.
        adapter = MasterManageAdapter(null)
        rv.adapter = adapter

        adapter.loadMoreModule.setOnLoadMoreListener {
            // Runs when the list reaches the footer; page is raised first so the request asks for
            // the next page, e.g. from 1 to 2.
            page++
            if(adapter.data.size>0){
                // Only requests when rows already exist; with an empty adapter the counter still
                // advances but no call is made.
                queryWorkerPaging(page,pageSize)
            }
        }
        // Child clicks go to onItemChildClick (edit sheet), and whole-row clicks go to onItemClick
        // (detail screen).
        adapter.setOnItemChildClickListener(this)
        adapter.setOnItemClickListener(this)

        //设置加载更多布局
        adapter.loadMoreModule.loadMoreView = object :BaseLoadMoreView(){
            // Each getter returns a child of master_load_more for one footer state: loading,
            // complete, end and fail.
            override fun getRootView(viewGroup: ViewGroup): View {
                return View.inflate(this@MasterManageAct,R.layout.master_load_more,null)
            }

            override fun getLoadingView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_loading)
            }

            override fun getLoadComplete(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_complete)
            }

            override fun getLoadEndView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_end)
            }

            override fun getLoadFailView(baseViewHolder: BaseViewHolder): View {
                return baseViewHolder.getView(R.id.tv_load_fail)
            }
        }

        //去收藏师傅
        tv_go_to_favor.setOnClickListener {
            // The empty-state link and the add row open the same prompt.
            toFavor()
        }
        ll_add.setOnClickListener {
            toFavor()
        }

        //收藏列表按钮
        ll_favor.setOnClickListener {
            // The flag flips and page resets before the reload, so the request asks for "favorite"
            // from page 1 and its first-page branch replaces the block rows.
            isFavor = true
            page = 1
            queryWorkerPaging(page,pageSize)
            ll_add.visibility = View.VISIBLE
            tv_favor.setTextColor(resources.getColor(R.color.colorPrimary))
            tv_block.setTextColor(resources.getColor(R.color.biaoti))
            v_favor.visibility = View.VISIBLE
            v_block.visibility = View.INVISIBLE
        }

        //黑名单按钮
        ll_block.setOnClickListener {
            // Mirrors the favorite tab with "block" from page 1; the add row is hidden because
            // this list offers no add entry.
            isFavor = false
            page = 1
            queryWorkerPaging(page,pageSize)
            ll_add.visibility = View.GONE
            tv_favor.setTextColor(resources.getColor(R.color.biaoti))
            tv_block.setTextColor(resources.getColor(R.color.colorPrimary))
            v_favor.visibility = View.INVISIBLE
            v_block.visibility = View.VISIBLE
        }
    }

    /**
     * 去收藏师傅
     */
    private fun toFavor() {
        // Confirming finishes the activities above MainActivity, keeping MainActivity itself, then
        // asks the Tiaozhuanquanbudingdan receiver for "home"; the other button only closes the
        // prompt.
        TipDialog.with(this)
            .message("前往首页查询师傅后进行收藏")
            .noText("我再想想")
            .yesText("去首页")
            .onYes {
                ActivityUtils.finishToActivity(MainActivity::class.java, false)
                Router.instance().getReceiver(Tiaozhuanquanbudingdan::class.java).tiaozhuanquanbudingdan("home")
            }.show()
    }

    /**
     * The first load always starts at page 1.
     */
    override fun initData() {
        page=1
        queryWorkerPaging(1,pageSize)
    }

    /**
     * 查询师傅管理列表
     */
    private fun queryWorkerPaging(pageIndex: Int, pageSize: Int) {
        // Each of onSuccess, onError and onComplete dismisses the loading dialog.
        showLoadingDialog()
        // The list type string is chosen from isFavor when the request is built.
        RetrofitUtils.create(IAccountApiService::class.java)
            .queryWorkerPaging(pageIndex, pageSize, if (isFavor) "favorite" else "block")
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<MasterManageBean>() {
                override fun onSuccess(t: MasterManageBean) {
                    dismissLoadingDialog()
                    // A null payload skips all view updates, leaving the list as it was.
                    t.payload?.let {
                        val elementList:MutableList<MasterManageBean.PayloadDTO.ElementListDTO>? = it.elementList
                        // The first page decides the whole layout, either the empty state or the
                        // filled list; later pages only append.
                        if(pageIndex==1){
                            this@MasterManageAct.payloadBean = it   //第一页时记录分页数据

                            //列表为空时，显示师傅为空的提示文本
                            if(elementList==null||elementList.size<1){
                                // A null or empty first page hides the list and shows the empty
                                // view for the current tab; the add row is hidden in both cases.
                                rv.visibility=View.GONE
                                if(isFavor){
                                    ll_favor_empty.visibility = View.VISIBLE
                                    ll_block_empty.visibility = View.GONE
                                    ll_add.visibility = View.GONE
                                }else{
                                    ll_favor_empty.visibility = View.GONE
                                    ll_block_empty.visibility = View.VISIBLE
                                    ll_add.visibility = View.GONE
                                }
                            }else{
                                //隐藏师傅为空的提示文本
                                ll_favor_empty.visibility = View.GONE
                                ll_block_empty.visibility = View.GONE
                                if(isFavor){
                                    ll_add.visibility = View.VISIBLE
                                }else{
                                    ll_add.visibility = View.GONE
                                }
                                rv.visibility = View.VISIBLE
                                // setNewData replaces any rows left from the other tab or from
                                // before a mutation.
                                adapter.setNewData(elementList)
                            }

                        }else{
                            rv.visibility = View.VISIBLE
                            // A non-empty later page is appended and the footer returns to idle.
                            // An empty page marks the end, so the footer shows its end view and
                            // stops asking for more.
                            if(elementList!=null&&elementList.size>0){
                                adapter.addData(elementList)
                                adapter.loadMoreModule.loadMoreComplete()
                            }else{
                                adapter.loadMoreModule.loadMoreEnd()
                            }
                        }

                        //收藏列表下没有取消收藏权限时，隐藏添加入口
                        if(!(PermissUtils.shoucangquxiao&&isFavor)&&isFavor){
                            // The condition reduces to isFavor && !PermissUtils.shoucangquxiao. On
                            // the favorite list without that flag, both add entries are hidden,
                            // overriding the visibility set above; on the block list nothing
                            // changes here.
                            ll_add.visibility = View.GONE
                            tv_go_to_favor.visibility = View.GONE
                        }
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                    // A first-page failure only shows the toast; the list keeps its previous rows
                    // and the footer state is untouched.
                    if (pageIndex > 1) {
                        // Rolls back only if the counter still points at the failed page, and a
                        // reset to 1 made meanwhile is kept. Example: page 3 fails while page is
                        // 3, so page becomes 2 and the next load-more asks for 3 again.
                        if (page == pageIndex) {
                            page = pageIndex - 1
                        }
                        // Shows the fail view in the footer so the page can be retried.
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * recyclerView的Item子View的 监听事件
     */
    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The cast expects every adapter item to be an ElementListDTO; the row captured here is
        // used by all sheet actions below.
        val dto = adapter.getItem(position) as MasterManageBean.PayloadDTO.ElementListDTO
        // Only the edit control is handled; other child ids do nothing.
        when (view.id) {
            R.id.ll_edit -> {

                //点击编辑按钮弹出底部弹窗
                val dialogView = View.inflate(this, R.layout.dialog_master_bottom, null)
                // The sheet is inflated fresh on each tap, so its listeners capture the tapped
                // row's dto.
                CustomDialog.show(
                    this,
                    dialogView) { dialog, v ->

                    val tv_add_remark = v.findViewById(R.id.tv_add_remark) as TextView //添加备注文本
                    val ll_add_remark = v.findViewById(R.id.ll_add_remark) as LinearLayout
                    val tv_block_master = v.findViewById(R.id.tv_block_master) as TextView
                    val ll_cancel_favor = v.findViewById(R.id.ll_cancel_favor) as LinearLayout
                    val tv_cancel_block = v.findViewById(R.id.tv_cancel_block) as TextView

                    v.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.doDismiss()
                    }

                    // One intent per sheet; its extras are filled only when the remark action is
                    // tapped.
                    val intent = Intent(this, MasterRemarkAct::class.java)

                    //点击弹窗中添加/修改备注
                    tv_add_remark.setOnClickListener {
                        // legacyId and the list type go to MasterRemarkAct. isModify and content
                        // are added only for a non-empty remark, so a first remark starts blank.
                        intent.putExtra("legacyId",dto.legacyId)
                        intent.putExtra("isFavor",isFavor)
                        if(TextUtil.textNotEmpty(dto.remark)){
                            intent.putExtra("isModify",true)
                            intent.putExtra("content",dto.remark)
                        }

                        // Request code 8 is matched in onActivityResult to reload the list.
                        startActivityForResult(intent,8)
                        dialog.doDismiss()
                    }

                    //根据备注是否为空，显示添加/修改备注
                    if (TextUtil.textNotEmpty(dto.remark)) {
                        tv_add_remark.text = "修改备注"
                    } else {
                        tv_add_remark.text = "添加备注"
                    }

                    //根据是否是收藏列表，显示拉黑或取消收藏
                    if(isFavor){
                        //取消收藏
                        if(PermissUtils.shoucangquxiao){
                            // Cancel-favorite shows only with the shoucangquxiao flag and block
                            // only with laheiquxiao; cancel-block never appears on the favorite
                            // list.
                            ll_cancel_favor.visibility = View.VISIBLE
                        }else{
                            ll_cancel_favor.visibility = View.GONE
                        }
                        //拉黑
                        if(PermissUtils.laheiquxiao){
                            tv_block_master.visibility = View.VISIBLE
                        }else{
                            tv_block_master.visibility = View.GONE
                        }
                        tv_cancel_block.visibility = View.GONE

                    }else{
                        //取消收藏和拉黑
                        ll_cancel_favor.visibility = View.GONE
                        // On the block list only cancel-block can appear, and only with the
                        // laheiquxiao flag.
                        tv_block_master.visibility = View.GONE
                        //取消黑名单
                        if(PermissUtils.laheiquxiao){
                            tv_cancel_block.visibility = View.VISIBLE
                        }else{
                            tv_cancel_block.visibility = View.GONE
                        }
                    }

                    //点击底部弹窗中取消收藏布局
                    ll_cancel_favor.setOnClickListener {
                        // The sheet closes before the confirmation, so one dialog is on screen at
                        // a time.
                        dialog.doDismiss()
                        // The confirm label sits on the "no" button, so onNo runs the
                        // cancel-favorite request; the "yes" button, labelled cancel, just closes.
                        TipDialog.with(this)
                            .message("确定取消收藏" + dto.locksmithName + "吗?")
                            .noText("确定")
                            .yesText("取消")
                            .onNo {
                                //网络请求取消收藏
                                cancelFavoriteWorker(dto,dialog)
                            }
                            .show()
                    }

                    //点击底部弹窗中拉黑布局
                    tv_block_master.setOnClickListener {
                        val blackListDialog =
                            BlackListDialog(this, dto.locksmithName)
                        // The length check runs on the trimmed reason. A reason longer than 50
                        // characters keeps the dialog open with a toast, and one of 50 or fewer
                        // closes it and sends the request.
                        blackListDialog.setOnButtonClickListener { reson ->
                            //去掉前后空格后校验备注长度
                            if(reson.trim { it <= ' ' }.length>50){
                                ToastUtils.show("备注说明不能超过50个字")
                                return@setOnButtonClickListener
                            }
                            blackListDialog.dismiss()
                            val legacyId = dto.legacyId
                            //发送拉黑网络请求
                            postBlockWorker(legacyId,reson,dialog)
                        }
                        blackListDialog.show()
                    }

                    //点击取消拉黑布局
                    tv_cancel_block.setOnClickListener {
                        dialog.doDismiss()
                        // As with cancel-favorite, the request runs in onNo, which carries the
                        // confirm label.
                        TipDialog.with(this)
                            .message("确定将" + dto.locksmithName + "移出黑名单吗?")
                            .noText("确定")
                            .yesText("取消")
                            .onNo {
                                //发送取消拉黑的网络请求
                                val legacyId = dto.legacyId
                                cancelBlockWorker(legacyId,dialog)
                            }
                            .show()
                    }
                }
                    .setAlign(BaseDialog.ALIGN.BOTTOM)
                    .setCustomLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT))

            }
        }
    }

    /**
     * 取消黑名单
     */
    private fun cancelBlockWorker(legacyId: String, dialog: CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .cancelBlockWorker(legacyId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(t: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    // Only the code "0" counts as success; any other code shows the server's msg
                    // and leaves the list unchanged.
                    if (t.code.equals("0")) {
                        ToastUtils.show("已取消拉黑")
                        dialog.doDismiss()
                        page = 1
                        // Reloads from page 1 so the removed worker disappears, and the empty view
                        // appears if the list is now empty.
                        queryWorkerPaging(page,pageSize)
                    }else{
                        ToastUtils.show(t.msg)
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 拉黑
     */
    private fun postBlockWorker(legacyId: String, reson: String, dialog:CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .blockWorker(legacyId,reson)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(t: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    if(t.code.equals("0")){
                        ToastUtils.show("已拉黑")
                        dialog.doDismiss()
                        page = 1
                        queryWorkerPaging(page,pageSize)
                    }else{
                        // A non-"0" code shows a fixed message, not the server text.
                        ToastUtils.show("拉黑失败")
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 取消收藏
     */
    private fun cancelFavoriteWorker(bean: MasterManageBean.PayloadDTO.ElementListDTO, dialog: CustomDialog) {
        showLoadingDialog()
        RetrofitUtils.create(IAccountApiService::class.java)
            .cancelFavoriteWorker(bean.legacyId)
            .compose(RxSchedulersHelper.schedulerThread())
            .subscribe(object : BaseObserver<UpdateWorkerRelationshipStatusData>() {
                override fun onSuccess(t: UpdateWorkerRelationshipStatusData) {
                    dismissLoadingDialog()
                    // Same success rule: "0" reloads from page 1 so the worker leaves the favorite
                    // list.
                    if(t.code.equals("0")){
                        ToastUtils.show("已取消收藏")
                        dialog.doDismiss()
                        page = 1
                        queryWorkerPaging(page,pageSize)
                    }else{
                        ToastUtils.show("取消失败")
                    }
                }

                override fun onError(baseErrorBean: BaseErrorBean) {
                    ToastUtils.show(baseErrorBean.error)
                    dismissLoadingDialog()
                }

                override fun onComplete() {
                    dismissLoadingDialog()
                    super.onComplete()
                }
            })
    }

    /**
     * 编辑备注页面返回时
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode and data are ignored, so any return from the remark screen reloads page 1,
        // even when nothing was saved.
        if(requestCode==8){
            page=1
            queryWorkerPaging(1,pageSize)
        }
    }

    /**
     * recyclerView的Item的 监听事件
     */
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Same cast as the child click; the detail screen receives legacyId under the "Id" key.
        val dto = adapter.getItem(position) as MasterManageBean.PayloadDTO.ElementListDTO
        val intent = Intent(this, ShifuxinxiActivity::class.java)
        intent.putExtra("Id", dto.legacyId)
        startActivity(intent)
    }
}
